/*
 * Starts a remote-config fetch with a no-op completion and initializes preference fields. It then
 * sets four analytics user properties from StaticWorker values, using toString() on the non-string
 * ones.
 */
package net.quavero.carsfinderuk.screens.start

import com.google.firebase.analytics.FirebaseAnalytics
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Both parameters are StartActivity: activity supplies configUseCase, while context goes to
 * initPrefFields and to FirebaseAnalytics.
 */
internal fun setInitialUserProperties(activity: StartActivity, context: StartActivity) {
    activity.configUseCase.fetchFirebaseRemoteConfig(ConfigFetchedCallback)
    activity.configUseCase.initPrefFields(context)
    FirebaseAnalytics.getInstance(context).setUserProperty("layout_type", StaticWorker.layoutType)
    FirebaseAnalytics.getInstance(context).setUserProperty("bg_freq", StaticWorker.bgSyncFreq.toString())
    FirebaseAnalytics.getInstance(context)
            .setUserProperty("bg_favorites_enabled", StaticWorker.bgSyncFavoriteEnable.toString())
    FirebaseAnalytics.getInstance(context).setUserProperty("bg_ss_enabled", StaticWorker.bgSyncSSEnable.toString())
}
