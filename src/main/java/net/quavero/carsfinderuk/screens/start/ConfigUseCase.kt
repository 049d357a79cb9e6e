/*
 * Prepares the app's startup state by copying saved preferences, opened Realm databases and
 * fetched Firebase Remote Config values into the static holders StaticWorker and AdsHelper, and by
 * scheduling or cancelling background sync through WorkManager. initPrefFields reads the
 * preferences-backed settings and builds the year list. initRealm opens the user database first
 * and then the other databases. fetchFirebaseRemoteConfig fetches and activates remote values,
 * copies them over the static defaults, and then notifies the registered Listeners before running
 * the caller's callback. updateBgSync turns the two sync switches and bgSyncFreq into one unique
 * periodic job.
 */
package net.quavero.carsfinderuk.screens.start

import android.content.Context

import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import io.realm.Realm
import io.realm.RealmConfiguration

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.quavero.carsfinderuk.backgroundworkers.BgWorker
import net.quavero.carsfinderuk.common.BaseObservable
import net.quavero.carsfinderuk.constans.AD_HEIGHT_GRID
import net.quavero.carsfinderuk.constans.AD_HEIGHT_LAND
import net.quavero.carsfinderuk.constans.AD_HEIGHT_LIST
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_LISTING
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_NEWLY
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_ONE_PAGE
import net.quavero.carsfinderuk.constans.YEAR_MIN
import net.quavero.carsfinderuk.helpers.AdsHelper
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.realmworker.CarMigration
import net.quavero.carsfinderuk.realmworker.CarModule
import net.quavero.carsfinderuk.realmworker.FavoriteSearchMigration
import net.quavero.carsfinderuk.realmworker.FavoriteSearchModule
import net.quavero.carsfinderuk.realmworker.FavoritesMigration
import net.quavero.carsfinderuk.realmworker.FavoritesModule
import net.quavero.carsfinderuk.realmworker.HistoryMigrationV2
import net.quavero.carsfinderuk.realmworker.HistoryModule
import net.quavero.carsfinderuk.realmworker.OfferMigration
import net.quavero.carsfinderuk.realmworker.OfferRealmModule
import net.quavero.carsfinderuk.realmworker.StringModule
import net.quavero.carsfinderuk.realmworker.UserMigration
import net.quavero.carsfinderuk.realmworker.UserModule
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Has an injectable no-argument constructor; the listeners told about remote-config completion are
 * kept by BaseObservable.
 */
class ConfigUseCase @Inject constructor() : BaseObservable<ConfigUseCase.Listener>() {
    /**
     * Every fetch, activate and read in fetchFirebaseRemoteConfig goes through this one shared
     * Remote Config instance.
     */
    private val remoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * Most preference reads pass the current StaticWorker value as their default, so the static
     * initial value is kept until the user has saved one. Layout type, the last-opened and stats
     * flags, and the fragment position use fixed defaults instead.
     */
    fun initPrefFields(mContext: Context) {
        val prefs = PreferencesWorker(mContext.applicationContext)
        // versionName is read from the installed package; no preference is involved.
        StaticWorker.appVersion = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionName
        StaticWorker.layoutType = prefs.getString("LayoutType", "grid")
        StaticWorker.bgSyncFavoriteEnable = prefs.getBoolean("bg_sync_favorite_enabled", StaticWorker.bgSyncFavoriteEnable)
        StaticWorker.bgSyncFreq = prefs.getLong("bg_sync_freq", StaticWorker.bgSyncFreq)
        StaticWorker.bgSyncSSEnable = prefs.getBoolean("bg_sync_ss_enabled", StaticWorker.bgSyncSSEnable)
        StaticWorker.swipeViewEnabled = prefs.getBoolean("swipe_view_enabled", StaticWorker.swipeViewEnabled)
        StaticWorker.isVisibleLastOpened = prefs.getBoolean("is_visible_last_opened", true)
        StaticWorker.isVisibleStats = prefs.getBoolean("is_visible_stats", false)
        StaticWorker.lastCarFragment = prefs.getInt("last_cars_fragment_position", 0)
        // Cached car offers are cleared before the start date and year list are prepared.
        StaticWorker.clearAllCarsOffers()
        initAppStartDate(prefs)
        prepareYearsArr()
    }

    /**
     * On first launch the stored date is missing, so today's date is saved once. Every later call
     * keeps returning that first date.
     */
    private fun initAppStartDate(prefs: PreferencesWorker) {
        StaticWorker.appStartDate = prefs.getString("app_start_date", "")
        if (StaticWorker.appStartDate.isEmpty()) {
            StaticWorker.appStartDate = StaticWorker.getToday()
            prefs.putString("app_start_date", StaticWorker.appStartDate)
        }
    }

    /**
     * Each year is inserted at index 0, so the newest year comes first and "None" ends up at the
     * very top. For a range 2019..2021 the inserts give 2021, 2020, 2019, and then "None" goes in
     * front of 2021.
     */
    private fun prepareYearsArr() {
        for (i in YEAR_MIN..StaticWorker.currentYear) {
            StaticWorker.yearsArr.add(0, i.toString())
        }
        StaticWorker.yearsArr.add(0, "None")
    }

    /**
     * With both sync switches off, the method cancels all WorkManager work, not only the
     * "check_bg_tag" job. Otherwise it keeps exactly one periodic BgWorker job that repeats every
     * bgSyncFreq hours and needs a connected network.
     */
    fun updateBgSync(settingsChanged: Boolean = false) {
        if (!StaticWorker.bgSyncFavoriteEnable && !StaticWorker.bgSyncSSEnable)
            WorkManager.getInstance().cancelAllWork()
        else {
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            val request =
                    PeriodicWorkRequest.Builder(BgWorker::class.java, StaticWorker.bgSyncFreq, TimeUnit.HOURS)
                            .setConstraints(constraints)
                            .build()
            // At start, KEEP leaves an already scheduled "check_bg_tag" job unchanged. A change in
            // Settings replaces it, so a new bgSyncFreq applies.
            WorkManager.getInstance().enqueueUniquePeriodicWork("check_bg_tag", if (settingsChanged) ExistingPeriodicWorkPolicy.REPLACE else ExistingPeriodicWorkPolicy.KEEP, request)
        }
    }

    /**
     * Listeners are called in the order BaseObservable returns them, and always before the
     * callback passed to fetchFirebaseRemoteConfig.
     */
    private fun remoteCompleted() { getListeners().forEach { it.onFetchRemoteConfigCompleted() } }

    /**
     * Prints the stack trace and reports the exception through FirebaseWorker.addCrash under this
     * class's simple name with the "initRemoteConfig()" label. Listeners are not notified.
     */
    private fun notifyFailed(e: Exception) {
        e.printStackTrace()
        FirebaseWorker.addCrash(this::class.java.simpleName, "initRemoteConfig()", "error", Unit.toString(), e.toString())
    }

    /**
     * Realm.init must run before any Realm.getInstance call. The user database is opened and
     * cached in StaticWorker.realmUser before initStartID and the other databases are set up.
     */
    fun initRealm(context: Context) {
        Realm.init(context)
        // A stored file with a schema version below 8 is upgraded by UserMigration on open.
        val uConfig = RealmConfiguration.Builder()
                .name("user.realm")
                .schemaVersion(8L)
                .migration(UserMigration())
                .allowWritesOnUiThread(true)
                .modules(UserModule())
                .build()

        StaticWorker.realmUser = Realm.getInstance(uConfig)
        initStartID()
        initOtherRealm()
    }

    /**
     * When no start ID is stored, devID() is saved and then read back, so devStartID always holds
     * the stored value rather than the freshly computed one.
     */
    private fun initStartID() {
        val realmRepository = UserRealmRepository()
        StaticWorker.devStartID = realmRepository.startID()
        if (StaticWorker.devStartID.isEmpty()) {
            realmRepository.startID(StaticWorker.devID())
            StaticWorker.devStartID = realmRepository.startID()
        }
    }

    /**
     * Each database has its own file, module set, migration and schema version. A migration runs
     * only when the file on disk has a lower version than the one given here.
     */
    private fun initOtherRealm() {
        val carConfig = RealmConfiguration.Builder()
                .name("agemp.realm")
                .modules(CarModule())
                .allowWritesOnUiThread(true)
                .migration(CarMigration())
                .schemaVersion(4L)
                .build()

        val favConfig = RealmConfiguration.Builder()
                .name("realmLastOpened.realm")
                .schemaVersion(9L)
                .allowWritesOnUiThread(true)
                .modules(OfferRealmModule())
                .migration(OfferMigration())
                .build()

        val hConfig = RealmConfiguration.Builder()
                .name("dbHistoryV3.realm")
                .schemaVersion(12L)
                .allowWritesOnUiThread(true)
                .migration(HistoryMigrationV2())
                .modules(HistoryModule())
                .build()

        // This configuration is the only one that combines two modules, FavoritesModule and
        // StringModule, in a single file.
        val fConfig = RealmConfiguration.Builder()
                .name("dbFav.realm")
                .schemaVersion(21L)
                .allowWritesOnUiThread(true)
                .modules(FavoritesModule(), StringModule())
                .migration(FavoritesMigration())
                .build()

        val ssConfig = RealmConfiguration.Builder()
                .name("favoriteSearch.realm")
                .schemaVersion(12L)
                .allowWritesOnUiThread(true)
                .migration(FavoriteSearchMigration())
                .modules(FavoriteSearchModule())
                .build()

        // The cars and history databases are reopened on every call. The last-opened, favorites
        // and saved-search databases are opened only when their field is null or has no
        // configuration, so an existing instance is kept.
        StaticWorker.realmCars = Realm.getInstance(carConfig)
        if(StaticWorker.realmLastOpenedLocal?.configuration == null) StaticWorker.realmLastOpenedLocal = Realm.getInstance(favConfig)
        if(StaticWorker.realmFavoritesLocal?.configuration == null) StaticWorker.realmFavoritesLocal = Realm.getInstance(fConfig)
        if(StaticWorker.realmSS?.configuration == null) StaticWorker.realmSS = Realm.getInstance(ssConfig)
        StaticWorker.realmHistory = Realm.getInstance(hConfig)
    }

    /**
     * Nothing is fetched, and neither the listeners nor the callback run, when
     * AdsHelper.remoteTest already holds a value.
     */
    fun fetchFirebaseRemoteConfig(callback: () -> Unit) {
        if (AdsHelper.remoteTest.isEmpty()) {
            // The 60-second setting applies to later fetches. fetch(0) passes its own zero
            // interval, so this call always goes to the server.
            remoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(60).build())
            val task = remoteConfig.fetch(0)
            // Completion listeners fire on success and on failure, so activate runs and the values
            // are read even when the fetch failed. In that case the previously activated or
            // default remote values are used.
            task.addOnCompleteListener {
                remoteConfig.activate().addOnCompleteListener {
                // A missing key reads back as 0 or an empty string, so each check only overwrites
                // the local default when the remote value is positive or non-empty. For example,
                // if "ads_every_grid" is absent, getLong returns 0 and adsEveryGrid keeps its
                // current value.
                if (remoteConfig.getString("test").isNotEmpty()) AdsHelper.remoteTest = remoteConfig.getString("test")
                if (remoteConfig.getLong("ad_first_pos_grid") > 0) AdsHelper.adsFirstPosGrid = remoteConfig.getLong("ad_first_pos_grid").toInt()
                if (remoteConfig.getLong("ad_first_pos_list") > 0) AdsHelper.adsFirstPosList = remoteConfig.getLong("ad_first_pos_list").toInt()
                if (remoteConfig.getLong("ad_first_pos_land") > 0) AdsHelper.adsFirstPosLand = remoteConfig.getLong("ad_first_pos_land").toInt()
                if (remoteConfig.getLong("ad_first_pos_mid") > 0) AdsHelper.adsFirstPosMid = remoteConfig.getLong("ad_first_pos_mid").toInt()
                if (remoteConfig.getLong("ad_first_pos_fav") > 0) AdsHelper.adsFirstPosFav = remoteConfig.getLong("ad_first_pos_fav").toInt()
                if (remoteConfig.getLong("ad_first_pos_cat") > 0) AdsHelper.adsFirstPosCat = remoteConfig.getLong("ad_first_pos_cat").toInt()
                if (remoteConfig.getLong("ads_every_grid") > 0) AdsHelper.adsEveryGrid = remoteConfig.getLong("ads_every_grid").toInt()
                if (remoteConfig.getLong("ads_every_list") > 0) AdsHelper.adsEveryList = remoteConfig.getLong("ads_every_list").toInt()
                if (remoteConfig.getLong("ads_every_land") > 0) AdsHelper.adsEveryLand = remoteConfig.getLong("ads_every_land").toInt()
                if (remoteConfig.getLong("ads_every_mid") > 0) AdsHelper.adsEveryMid = remoteConfig.getLong("ads_every_mid").toInt()
                if (remoteConfig.getLong("ads_every_fav") > 0) AdsHelper.adsEveryFav = remoteConfig.getLong("ads_every_fav").toInt()
                if (remoteConfig.getLong("ads_every_cat") > 0) AdsHelper.adsEveryCat = remoteConfig.getLong("ads_every_cat").toInt()
                if (remoteConfig.getLong("firestore_delay") > 0) StaticWorker.firestoreDelay = remoteConfig.getLong("firestore_delay")
                if (remoteConfig.getLong("rate_diff_count") > 0) StaticWorker.rateDiffCount = remoteConfig.getLong("rate_diff_count").toInt()
                if (remoteConfig.getLong("rate_diff_days") > 0) StaticWorker.rateDiffDays = remoteConfig.getLong("rate_diff_days").toInt()
                // These assignments replace top-level values from the constants package at
                // runtime, so code that reads them after this point sees the remote values.
                if (remoteConfig.getLong("timeout") > 0) CONNECTION_TIMEOUT = remoteConfig.getLong("timeout").toInt()
                if (remoteConfig.getLong("ad_h_list") > 0) AD_HEIGHT_LIST = remoteConfig.getLong("ad_h_list").toInt()
                if (remoteConfig.getLong("ad_h_grid") > 0) AD_HEIGHT_GRID = remoteConfig.getLong("ad_h_grid").toInt()
                if (remoteConfig.getLong("ad_h_land") > 0) AD_HEIGHT_LAND = remoteConfig.getLong("ad_h_land").toInt()
                if (remoteConfig.getLong("file_limit_newly").toInt() > 0) WEB_VIEW_FILE_LIMIT_NEWLY = remoteConfig.getLong("file_limit_newly").toInt()
                if (remoteConfig.getLong("file_limit_listing").toInt() > 0) WEB_VIEW_FILE_LIMIT_LISTING = remoteConfig.getLong("file_limit_listing").toInt()
                if (remoteConfig.getLong("file_limit_one_page").toInt() > 0) WEB_VIEW_FILE_LIMIT_ONE_PAGE = remoteConfig.getLong("file_limit_one_page").toInt()
                if (remoteConfig.getString("aff_left_title").isNotEmpty()) StaticWorker.affLeftTitle = remoteConfig.getString("aff_left_title")
                if (remoteConfig.getString("aff_left_subtitle").isNotEmpty()) StaticWorker.affLeftSubtitle = remoteConfig.getString("aff_left_subtitle")
                if (remoteConfig.getString("aff_left_link").isNotEmpty()) StaticWorker.affLeftLink = remoteConfig.getString("aff_left_link")
                // The remote "aff_right_*" keys fill the affFinance* fields.
                if (remoteConfig.getString("aff_right_title").isNotEmpty()) StaticWorker.affFinanceTitle = remoteConfig.getString("aff_right_title")
                if (remoteConfig.getString("aff_right_subtitle").isNotEmpty()) StaticWorker.affFinanceSubtitle = remoteConfig.getString("aff_right_subtitle")
                if (remoteConfig.getString("aff_right_link").isNotEmpty()) StaticWorker.affFinanceLink = remoteConfig.getString("aff_right_link")
                if (remoteConfig.getString("rate_ask").isNotEmpty()) StaticWorker.rateAsk = remoteConfig.getString("rate_ask")
                // Unlike the other keys, this one is assigned without a check, so a missing key
                // sets displayStartAd to false.
                StaticWorker.displayStartAd = remoteConfig.getBoolean("ad_start_display")
                // Runs only after all the values above have been copied, so listeners and the
                // callback always see the updated statics.
                remoteCompleted()
                callback()
                }
            }
        }
    }

    /**
     * Implemented by whoever must react once remote values have been applied. It is called inside
     * the activate completion listener.
     */
    interface Listener {
        fun onFetchRemoteConfigCompleted()
    }
}
