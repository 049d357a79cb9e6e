/*
 * Settings screen that shows and edits app-wide flags held in StaticWorker: a swipe-view switch,
 * two background-sync switches and a sync-frequency spinner, plus links to external pages.
 * onCreateView fills the controls from StaticWorker. onStart registers the hosting StartActivity
 * as a listener and, after a delay, attaches the handlers. Each handler updates StaticWorker,
 * saves the value through preferencesWorker, notifies listeners and sets a Firebase Analytics user
 * property. onStop unregisters the activity, so callbacks reach it only between onStart and
 * onStop.
 */
package net.quavero.carsfinderuk.settings

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.drawerlayout.widget.DrawerLayout

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Inject

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.SETTINGS_FRAG_ID
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class SettingsFragment : BaseFragmentObservable<IStartView.Listener>() {

    /**
     * Views are assigned in onCreateView and always accessed with ?., so a view id missing from
     * the layout makes that step do nothing instead of throwing.
     */
    private var googlePlayCL: ConstraintLayout? = null
    private var emailCL: ConstraintLayout? = null
    private var swipeViewSwitch: Switch? = null
    private var favoritesSwitch: Switch? = null
    private var ssSwitch: Switch? = null
    private var freepik: ImageView? = null
    private var pexels: ImageView? = null
    private var bgWorkerFreqSpinner: Spinner? = null
    private var bgWorkerSummary: TextView? = null
    private var searchHeaderCl: ConstraintLayout? = null
    private var drawer: DrawerLayout? = null
    private var bttmNav: BottomNavigationView? = null
    private var backBtn: ImageView? = null
    private var gotoFB: Button? = null
    private var gotoFBIcon: ImageView? = null

    companion object {

        fun newInstance() = SettingsFragment()
    }

    /**
     * Filled by presentationComponent.inject in onCreate. It must be set before any switch or
     * spinner handler runs, because each handler writes through it.
     */
    @Inject lateinit var preferencesWorker: PreferencesWorker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_settings, container, false)

        googlePlayCL = rootView.findViewById(R.id.about_google_play_cl)
        emailCL = rootView.findViewById(R.id.about_email_cl)
        swipeViewSwitch = rootView.findViewById(R.id.pref_swipe_switch)
        favoritesSwitch = rootView.findViewById(R.id.pref_favorites_switch)
        ssSwitch = rootView.findViewById(R.id.pref_ss_switch)
        bgWorkerSummary = rootView.findViewById(R.id.pref_check_bg_subtitle)
        bgWorkerFreqSpinner = rootView.findViewById(R.id.pref_freq_spinner)
        freepik = rootView.findViewById(R.id.freepik_logo_iv)
        pexels = rootView.findViewById(R.id.pexels_logo_iv)
        backBtn = rootView.findViewById(R.id.settings_back)
        gotoFB = rootView.findViewById(R.id.settings_fb_goto)
        gotoFBIcon = rootView.findViewById(R.id.settings_fb_icon)

        swipeViewSwitch?.isChecked = StaticWorker.swipeViewEnabled
        favoritesSwitch?.isChecked = StaticWorker.bgSyncFavoriteEnable
        ssSwitch?.isChecked = StaticWorker.bgSyncSSEnable

        // The adapter shows BG_FREQ_NAMES, and onItemSelected reads BG_FREQ_VALUES at the same
        // position, so the two arrays are treated as parallel lists.
        bgWorkerFreqSpinner?.adapter = ArrayAdapter(requireContext(), R.layout.item_settings_list, R.id.item_freq_tv, ConstParam.BG_FREQ_NAMES)

        // Converts the stored frequency back to its spinner position by looking up its index in
        // BG_FREQ_VALUES.
        bgWorkerFreqSpinner?.setSelection(ConstParam.BG_FREQ_VALUES.indexOf(StaticWorker.bgSyncFreq.toInt()))

        // Frequency only matters while at least one background sync is on. With both off, the
        // spinner is disabled and dimmed to 0.4.
        bgWorkerFreqSpinner?.isEnabled = StaticWorker.bgSyncFavoriteEnable || StaticWorker.bgSyncSSEnable
        bgWorkerFreqSpinner?.alpha = if (StaticWorker.bgSyncFavoriteEnable || StaticWorker.bgSyncSSEnable) 1f else 0.4f

        return rootView
    }

    override fun onStart() {
        super.onStart()
        // The host must be a StartActivity, otherwise this cast throws ClassCastException. The
        // registration is undone in onStop.
        registerListener(lifecycleActivity as StartActivity)
        // Attach the view listeners after a short delay
        Handler().postDelayed({ initListeners() }, 300)
    }

    override fun onResume() {
        super.onResume()
        // Reports SETTINGS_FRAG_ID to every registered listener on each resume, not only the
        // first.
        listeners.forEach { it.onFragmentLoaded(SETTINGS_FRAG_ID) }
    }

    private fun initListeners() {
        // The Facebook button and its icon both trigger the same gotoFbGroup callback.
        gotoFB?.setOnClickListener { listeners.forEach { it.gotoFbGroup() } }

        gotoFBIcon?.setOnClickListener { listeners.forEach { it.gotoFbGroup() } }

        backBtn?.setOnClickListener { listeners.forEach { it.fragmentFlows.closeSettings() } }

        freepik?.setOnClickListener { (lifecycleActivity as StartActivity).gotoWWW("https://freepik.com/", "open_freepik", true) }

        pexels?.setOnClickListener { (lifecycleActivity as StartActivity).gotoWWW("https://www.pexels.com/", "open_pexels", true) }

        googlePlayCL?.setOnClickListener { (lifecycleActivity as StartActivity).gotoGooglePlay() }

        emailCL?.setOnClickListener {
            (lifecycleActivity as StartActivity).sendEmail("Hello, here is my opinion about Cars Finder.")
        }

        // All three switch handlers follow the same order. StaticWorker is updated first, so
        // listeners notified afterwards, such as swipeConfig or updateBgWorker, read the new
        // value. The value is then persisted and reported to analytics.
        swipeViewSwitch?.setOnCheckedChangeListener { _, isChecked ->
            StaticWorker.swipeViewEnabled = isChecked
            preferencesWorker.putBoolean("swipe_view_enabled", StaticWorker.swipeViewEnabled)
            listeners.forEach { it.swipeConfig() }
            FirebaseAnalytics.getInstance(requireContext()).setUserProperty("swipe_view_enabled", StaticWorker.swipeViewEnabled.toString())
        }

        favoritesSwitch?.setOnCheckedChangeListener { _, isChecked ->
            StaticWorker.bgSyncFavoriteEnable = isChecked
            preferencesWorker.putBoolean("bg_sync_favorite_enabled", StaticWorker.bgSyncFavoriteEnable)
            listeners.forEach { it.updateBgWorker() }
            // Recomputes spinner availability from the new flag. For example, turning favorites
            // off while ssSwitch is already off disables the spinner and sets its alpha to 0.4.
            bindSpinnerEnabled()
            FirebaseAnalytics.getInstance(requireContext()).setUserProperty("bg_favorites_enabled", StaticWorker.bgSyncFavoriteEnable.toString())
        }

        ssSwitch?.setOnCheckedChangeListener { _, isChecked ->
            StaticWorker.bgSyncSSEnable = isChecked
            preferencesWorker.putBoolean("bg_sync_ss_enabled", StaticWorker.bgSyncSSEnable)
            listeners.forEach { it.updateBgWorker() }
            bindSpinnerEnabled()
            FirebaseAnalytics.getInstance(requireContext()).setUserProperty("bg_ss_enabled", StaticWorker.bgSyncSSEnable.toString())
        }

        bgWorkerFreqSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                // The position is mapped to its numeric value through BG_FREQ_VALUES and stored as
                // a Long, matching the putLong key read back as bgSyncFreq.
                StaticWorker.bgSyncFreq = ConstParam.BG_FREQ_VALUES[position].toLong()
                preferencesWorker.putLong("bg_sync_freq", StaticWorker.bgSyncFreq)
                listeners.forEach { it.updateBgWorker() }
                // Uses context!!, which throws if this callback runs while the fragment is
                // detached.
                FirebaseAnalytics.getInstance(context!!).setUserProperty("bg_freq", StaticWorker.bgSyncFreq.toString())
            }

            override fun onNothingSelected(parent: AdapterView<*>) {}
        }
    }

    /**
     * Applies the same rule as onCreateView. The spinner is enabled at full opacity if either sync
     * is on. With both off, it is disabled at alpha 0.4.
     */
    private fun bindSpinnerEnabled() {
        bgWorkerFreqSpinner?.isEnabled = StaticWorker.bgSyncFavoriteEnable || StaticWorker.bgSyncSSEnable
        bgWorkerFreqSpinner?.alpha = if (StaticWorker.bgSyncFavoriteEnable || StaticWorker.bgSyncSSEnable) 1f else 0.4f
    }

    override fun onStop() {
        super.onStop()
        // Pairs with registerListener in onStart, so the activity is registered only once per
        // start and receives no callbacks while this fragment is stopped.
        unregisterListener(lifecycleActivity as StartActivity)
    }
}
