/*
 * Hosts the app's six-page bottom pager and serves as the single callback target for StartView,
 * the fragments and ConfigUseCase. onCreate injects dependencies, builds StartView, gets the
 * activity-scoped view models, copies the bundled Realm file and sets the content view. initConf
 * then wires fragmentFlows, the config listener, the pager adapter and GoogleAuth, and starts the
 * view only after the first history entry has been applied. Fragments report back through
 * onFragmentLoaded, which records the screen id and rebuilds the toolbar for the current
 * orientation. Page state shared with the fragments (listingResultsType, currentPageNum,
 * layoutType, intent extras) lives in StaticWorker, and the activity sets it before each page
 * switch so the target page reads fresh values.
 */
package net.quavero.carsfinderuk.screens.start

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.ListFragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import java.util.HashSet
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.GoogleAuth
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.CARS_FRAG_ID
import net.quavero.carsfinderuk.constans.CARS_POS
import net.quavero.carsfinderuk.constans.FAVORITES_FRAG_ID
import net.quavero.carsfinderuk.constans.FAVORITES_POS
import net.quavero.carsfinderuk.constans.FEAT_FRAG_ID
import net.quavero.carsfinderuk.constans.FILTERS_FRAG_ID
import net.quavero.carsfinderuk.constans.FILTERS_POS
import net.quavero.carsfinderuk.constans.GOOGLE_DELETE_ACCOUNT
import net.quavero.carsfinderuk.constans.GOOGLE_RC_SING_IN
import net.quavero.carsfinderuk.constans.HISTORY_FRAG_ID
import net.quavero.carsfinderuk.constans.HISTORY_POS
import net.quavero.carsfinderuk.constans.LISTING_FRAG_ID
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.MOT_FRAG_ID
import net.quavero.carsfinderuk.constans.SAVED_POS
import net.quavero.carsfinderuk.constans.SETTINGS_FRAG_ID
import net.quavero.carsfinderuk.constans.SIGN_FRAG_ID
import net.quavero.carsfinderuk.constans.SS_FRAG_ID
import net.quavero.carsfinderuk.constans.SUBS_FRAG_ID
import net.quavero.carsfinderuk.constans.USER_FRAG_ID
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.account.sign.SignFragment
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment
import net.quavero.carsfinderuk.screens.cars.CarsFragment
import net.quavero.carsfinderuk.screens.cars.CarsVM
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.controllers.BaseActivity
import net.quavero.carsfinderuk.screens.controllers.IBackPressDispatcher
import net.quavero.carsfinderuk.screens.controllers.IBackPressedListener
import net.quavero.carsfinderuk.screens.dialoghelper.DialogDeleteAccount
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFeatured
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFeaturedForm
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterBody
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterFuel
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterMileage
import net.quavero.carsfinderuk.screens.dialoghelper.DialogLocationFilter
import net.quavero.carsfinderuk.screens.dialoghelper.DialogPriceFilter
import net.quavero.carsfinderuk.screens.dialoghelper.DialogSubs
import net.quavero.carsfinderuk.screens.dialoghelper.DialogYearFilter
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.favorites.FavoritesFragment
import net.quavero.carsfinderuk.screens.filters.FiltersFragment
import net.quavero.carsfinderuk.screens.history.HistoryFragment
import net.quavero.carsfinderuk.screens.history.HistoryUseCase
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM
import net.quavero.carsfinderuk.screens.listing.ListingFragment
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesFragment
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Implements the view listener, back-press dispatcher and config listener interfaces, so
 * StartView, fragments and ConfigUseCase all call back into this one activity instance.
 */
class StartActivity : BaseActivity(),
        IStartView.Listener,
        IBackPressDispatcher,
        ConfigUseCase.Listener {

    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Overrides an interface property; bound to this activity in initConf through bindActivity
     * before any navigation call is made through it.
     */
    @Inject
    override lateinit var fragmentFlows: FragmentFlows
    /**
     * Registered as listener in initConf before initRealm runs; also drives background sync at
     * startup, 8 seconds later and from updateBgWorker.
     */
    @Inject
    lateinit var configUseCase: ConfigUseCase
    @Inject
    lateinit var preferencesWorker: PreferencesWorker
    @Inject
    lateinit var historyUseCase: HistoryUseCase

    /**
     * Created in onCreate; bindFiltersBadge checks isInitialized because it can be called when
     * this field is not yet assigned.
     */
    internal lateinit var startView: StartView
    private lateinit var startVM: StartVM
    /**
     * These view models come from the activity's ViewModelProvider and are exposed as overridden
     * properties, so code using the interface reaches the same activity-scoped instances that
     * survive re-creation.
     */
    override lateinit var carsVM: CarsVM
    override lateinit var favVM: FavVM
    override lateinit var ssVM: SavedSearchesVM
    override lateinit var lastVM: LastOpenedVM
    override lateinit var histVM: HistoryVM

    /**
     * Assigned in initConf; onActivityResult and reauthorizeGoogleAccount use it for the sign-in
     * and delete-account results.
     */
    internal lateinit var googleAuth: GoogleAuth

    /**
     * Id of the last loaded screen of any kind; onBackPressed compares it with 20 to decide
     * whether back rotates to portrait.
     */
    private var idAllFragments = 0
    /**
     * Only pager page ids (10..19) are stored here, so bindCurrentFragment can restore the toolbar
     * for the page that is visible again after a back press; starts as the listing page.
     */
    private var idVPFragments = LISTING_FRAG_ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StaticWorker.lifePrintln("Activity onCreate")
        // Must run first: every @Inject lateinit field below is read in this method and would
        // throw if accessed before injection.
        presentationComponent.inject(this)

        // mvc
        startView = viewMvcFactory.newInstance(StartView::class.java, null)

        // init vm
        startVM = ViewModelProviders.of(this, viewModelFactory).get(StartVM::class.java)
        // ViewModelProviders.of(this) scopes each view model to this activity, so a re-created
        // activity gets back the same instances with their loaded data.
        carsVM = ViewModelProviders.of(this, viewModelFactory).get(CarsVM::class.java)
        favVM = ViewModelProviders.of(this, viewModelFactory).get(FavVM::class.java)
        ssVM = ViewModelProviders.of(this, viewModelFactory).get(SavedSearchesVM::class.java)
        lastVM = ViewModelProviders.of(this, viewModelFactory).get(LastOpenedVM::class.java)
        histVM = ViewModelProviders.of(this, viewModelFactory).get(HistoryVM::class.java)

        // Copy the Realm file from the raw resource
        startVM.copyRealm(this, resources.openRawResource(R.raw.agemp), "agemp.realm")

        // init view
        setContentView(startView.rootView)
        // Runs after setContentView, so startView's root is already attached when initStartView
        // starts the view with the pager adapter.
        initConf()

        // init last opened saved
        carsVM.categoriesByLast()

        // bind DB Data
        bindDBData()

        finishStartSetup(this)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop: StartView events reach this activity only while it is started.
        startView.registerListener(this)
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("Activity onResume")
    }

    override fun onPause() {
        super.onPause()
        StaticWorker.lifePrintln("Activity onPause")
        // Dismisses any toast shown by this screen when it leaves the foreground.
        startView.hideMyToast()
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("Activity onStop")
        startView.unregisterListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the listener stored by firebaseAuthListener; if that method was never called the
        // field is null and nothing happens.
        authStateListener?.let { FirebaseAuth.getInstance().removeAuthStateListener(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StaticWorker.lifePrintln("Activity onActivityResult rq:$requestCode / rs:$resultCode")

        // The loader stays up until the auth listener callback or deleteAccountAfterReauthorize
        // hides it.
        showSimpleLoader()

        when (requestCode) {
            // The Google sign-in result goes to GoogleAuth; when it finishes, both the sign and
            // subscription screens are closed, whichever one started sign-in. Both callback
            // arguments are ignored.
            GOOGLE_RC_SING_IN -> googleAuth.signInWithGoogle(data) { _, _ ->
                fragmentFlows.closeSign()
                fragmentFlows.closeSubs()
            }
            // Result of the Google re-sign-in started for account deletion; its credential
            // reauthenticates the user before the delete.
            GOOGLE_DELETE_ACCOUNT -> reauthorizeGoogleAccount(data)
        }
    }

    private fun initConf() {
        setInitialUserProperties(this, this)
        // Gives fragmentFlows its host before any goto or close call can reach it.
        fragmentFlows.bindActivity(this)
        // Listener registered before initRealm, so callbacks fired during Realm setup already
        // reach this activity.
        configUseCase.registerListener(this)
        configUseCase.initRealm(this)

        // Built before initStartView, which hands it to startView.onStart; the bundle is null, so
        // every page factory receives null.
        mainPagerAdapter = MainPagerAdapter(this, null)
        googleAuth = GoogleAuth(this)
        initStartView()

        // Two child coroutines run at the same time: sync on IO and showing the bottom tabs on
        // Main; the tabs do not wait for sync to finish.
        CoroutineScope(Dispatchers.IO).launch {
            launch(Dispatchers.IO) {
                configUseCase.updateBgSync()
            }
            launch(Dispatchers.Main) {
                showBttmTabs()
            }
        }

        // A second sync request 8000 ms later, posted on the looper of the thread running initConf
        // (the main thread here, since it is called from onCreate).
        Handler().postDelayed({ configUseCase.updateBgSync() }, 8000)
    }


    /**
     * Delegates the fetch; configUseCase decides when the callback runs.
     */
    override fun reloadFirebaseRemoteConfig(callback: () -> Unit) {
        configUseCase.fetchFirebaseRemoteConfig(callback)
    }

    /**
     * Config listener callback; this activity takes no action when a fetch completes.
     */
    override fun onFetchRemoteConfigCompleted() {}

    /**
     * Both branches adjust the window and then jump to the listing page without animation, so a
     * rotation made on, say, favorites ends on the listing page.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        StaticWorker.lifePrintln("Activity onConfigurationChanged")

        super.onConfigurationChanged(newConfig)

        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitConfiguration()
            bindFragment(LISTING_POS, false)
        } else {
            landscapeConfiguration()
            bindFragment(LISTING_POS, false)
        }
    }

    private lateinit var mainPagerAdapter: MainPagerAdapter

    /**
     * The view is started only inside bindLastHistory's callback, so the first listing page sees
     * categories and NEW_DATA already set from the newest history entry.
     */
    private fun initStartView() {
        bindLastHistory {
            startView.registerListener(this)
            startView.onStart(mainPagerAdapter)
        }
    }

    /**
     * FirebaseAuth calls this listener once on registration and again on each sign-in state
     * change. Every call closes the subscription, sign and user screens, marks the listing for
     * reload, refetches local data and hides the loader; only a signed-in user also triggers
     * userSignIn and the success toast.
     */
    fun firebaseAuthListener() {
        FirebaseAuth.getInstance().addAuthStateListener(FirebaseAuth.AuthStateListener { user ->
            if (user.currentUser != null) {
                startVM.userSignIn()
                startView.showMyToast("Logged success", false, true)
            }
            fragmentFlows.closeSubs()
            fragmentFlows.closeSign()
            fragmentFlows.closeUser()

            // RELOAD makes the listing refresh its results after the account state changes.
            StaticWorker.listingResultsType = ListingResultsType.RELOAD
            bindDBData()
            hideSimpleLoader()
        }.also { authStateListener = it })
    }

    // Kept so onDestroy can remove it: the listener holds this activity.
    private var authStateListener: FirebaseAuth.AuthStateListener? = null

    /**
     * Refetches favorites, last opened, history and saved searches; called at startup, after each
     * auth state callback and after account deletion.
     */
    private fun bindDBData() {
        favVM.fetchFavoritesFromDBs()
        lastVM.fetchLastOpenedFromDBs()
        histVM.fetchHistoriesFromDBs()
        ssVM.fetchSSAllFromDBs()
    }

    /**
     * FragmentStateAdapter asks createFragment for each position on demand; the count 6 matches
     * the six position constants, and any other position falls back to the cars page.
     */
    inner class MainPagerAdapter(fa: FragmentActivity, private val bundle: Bundle?) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = 6
        override fun createFragment(position: Int): Fragment = when (position) {
            CARS_POS -> newCarsInstance()
            FILTERS_POS -> newFiltersInstance()
            LISTING_POS -> newListingInstance(bundle)
            HISTORY_POS -> newHistoryInstance(bundle)
            FAVORITES_POS -> newFavoritesInstance(bundle)
            SAVED_POS -> newSavedInstance(bundle)
            else -> newCarsInstance()
        }
    }

    override fun swipeConfig() {
        startView.swipeConfig()
    }

    /**
     * Update the toolbar each time a fragment is loaded
     *
     * In portrait we display the Toolbar with the fragment's title.
     * In landscape the app bar is collapsed.
     *
     * @param fragmentId: the loaded screen's id (10 to 19 for the pager's pages)
     * @param hideLoader: condition for hiding loader
     */
    override fun onFragmentLoaded(fragmentId: Int, hideLoader: Boolean) {
        StaticWorker.toFragName(fragmentId)

        // Example: an id of 12 updates both fields; an id of 21 updates only idAllFragments, so
        // idVPFragments still names the last pager page.
        idAllFragments = fragmentId
        if (fragmentId in 10..19) idVPFragments = fragmentId

        var title = ""

        // In portrait, pager pages expand the app bar and keep the bottom menu; full screens (MOT,
        // settings, subscription, account, featured, sign) collapse it and pass showBttmMenu =
        // false. An id with no branch leaves the toolbar as it was.
        if (StaticWorker.isPortrait(this)) when(fragmentId) {
            CARS_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.Car_brands)
                startView.prepareView(title)
            }
            LISTING_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.CARS_LIST)
                // Only the listing screen shows the list/grid toggle, which toggleLayoutType
                // handles.
                startView.prepareView(title, showListingType = true)
            }
            FILTERS_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.Filters)
                // Only the filters screen shows the apply action.
                startView.prepareView(title, showApply = true)
            }
            HISTORY_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.History)
                startView.prepareView(title)
            }
            FAVORITES_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.FAVORITES)
                startView.prepareView(title)
            }
            SS_FRAG_ID -> {
                startView.expandAppBar(true)
                title = getString(R.string.Saved_searches)
                startView.prepareView(title)
            }
            MOT_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.MOT_Check)
                startView.prepareView(title, showListingType = false, showSettings = false, showBttmMenu = false)
            }
            SETTINGS_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.About_app)
                startView.prepareView(title, showListingType = false, showSettings = false, showBttmMenu = false)
            }
            SUBS_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.Subscription)
                startView.prepareView(title, showSettings = false, showBttmMenu = false)
            }

            USER_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.ACCOUNT)
                startView.prepareView(title, showSettings = false, showBttmMenu = false)
            }

            FEAT_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.Featured_offer)
                startView.prepareView(title, showSettings = false, showBttmMenu = false)
            }
            SIGN_FRAG_ID -> {
                startView.expandAppBar(false)
                title = getString(R.string.Sign_up_or_log_in)
                startView.prepareView(title, showSettings = false, showBttmMenu = false)
            }
        }
        else {
            // LANDSCAPE
            startView.expandAppBar(false)
        }

        // Callers that are still loading pass false and hide the loader themselves later.
        if (hideLoader) hideSimpleLoader()

        // Runs for every screen in both orientations: keyboard closed, bottom tabs shown, user
        // view refreshed.
        hideKeyboard()
        showBttmTabs()
        startView.bindUserView()
    }


    /**
     * Open the MOT fragment for the given registration number
     */
    override fun gotoMotFragment(regNo: String) {
        fragmentFlows.gotoMotFragment(regNo)
    }

    override fun gotoSettingsFragment() {
        fragmentFlows.gotoSettingsFragment()
    }

    override fun gotoAccount() {
        StaticWorker.lifePrintln("GOTO ACCOUNT")
        fragmentFlows.gotoAccount()
    }

    override fun gotoFeatured() {
        StaticWorker.lifePrintln("GOTO FEATURED")
        fragmentFlows.gotoFeaturedFragment()
    }

    /**
     * Configure the screen for Portrait Orientation
     */
    override fun portraitConfiguration() {
        // The tabs are shown again 1000 ms later on the main looper, after the window change
        // below.
        Handler().postDelayed({
            showBttmTabs()
        }, 1000)

        // Undoes the fullscreen flag set by landscapeConfiguration.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        startView.portraitOrientation()
    }

    /**
     * Display bar on the bottom of the page with buttons for navigation through app
     */
    override fun showBttmTabs() {
        startView.showBttmTabs(true)
    }

    /**
     * Hide the bottom navigation bar
     */
    override fun hideBttmTabs() {
        startView.hideBttmTabs(true)
    }

    /**
     * Configure the screen for Landscape Orientation
     *
     * window goes fullscreen
     */
    override fun landscapeConfiguration() {
        // Landscape hides the status bar; portraitConfiguration clears this flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        startView.landscapeOrientation()
    }

    override fun rotateToLandscape() {
        // The listing is marked for reload before rotation, so it rebuilds its results in the new
        // layout.
        StaticWorker.listingResultsType = ListingResultsType.RELOAD
        // Setting requestedOrientation fixes the orientation, so sensor rotation is ignored until
        // it is set again; rotateToPortrait does the same for portrait.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
    }

    override fun rotateToPortrait() {
        StaticWorker.listingResultsType = ListingResultsType.RELOAD
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

    }

    /**
     * disable/enable swipe on listing banner VP2
     */
    override fun disableVP2Swipe() {
        startView.swipeViewDisable()
    }
    override fun enableVP2Swipe() {
        startView.swipeViewSet()
    }

    /**
     * BACK PRESS FUNCTIONS
     *
     * Navigations inside the app requires listening BACK PRESSES
     */
    private val mBackPressedListeners = HashSet<IBackPressedListener>()

    /**
     * A HashSet stores each listener once; removing one that is absent does nothing.
     */
    override fun registerListener(listenerI: IBackPressedListener) {
        mBackPressedListeners.add(listenerI)
    }
    override fun unregisterListener(listenerI: IBackPressedListener) {
        mBackPressedListeners.remove(listenerI)
    }


    /**
     * Page can be opened from an Intent
     *
     * Intent data can contain favorite offer links or a saved search to display
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // New intents follow the same path as the first one, through openIntentFragment.
        openIntentFragment(intent)
    }

    fun openIntentFragment(intent: Intent?) {
        // A null intent leaves the StaticWorker intent fields unchanged.
        if (intent == null) return

        // Both extras are written on every intent, so a missing extra resets its field to null and
        // stops an older value from being handled again.
        StaticWorker.favoritesIntent = intent.getStringArrayListExtra("favorite_urls")
        StaticWorker.ssIntent = intent.getStringExtra("favorite_search_createdAt")

        /**
         * Favorite offer links clicked Intent
         */
        if (StaticWorker.favoritesIntent != null) {
            // Favorite links win when both extras are present; the favorites page reads the URLs
            // from StaticWorker.
            bindFragment(FAVORITES_POS)

        } else if (StaticWorker.ssIntent != null) {
            // Saved Search clicked
            ssVM.findSS(StaticWorker.ssIntent!!) {
                // The saved search lookup is asynchronous; if no search matches the id, nothing is
                // shown and the page stays as it is.
                if (it != null) {
                    StaticWorker.savedSearchToDisplay = it
                    StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
                    bindFragment(LISTING_POS)
                }
            }
        }
    }


    override fun bindFiltersBadge() {
        // Without the view the badge cannot be drawn, so the call is reported as a crash entry
        // instead of throwing.
        if (::startView.isInitialized) startView.prepareBadge()
        else FirebaseWorker.addCrash(javaClass.simpleName, "bindFiltersBadge", "startView is not init", "null")
    }

    /**
     * HISTORY TOOLBAR
     */
    override fun historyItemClicked(historyItem: HistoryRealm, newly: Boolean, destinationPos: Int) {
        // Restarts paging at page 1 so the listing loads the first page of the chosen search.
        StaticWorker.currentPageNum = 1
        // carsVM and the history use case both take the chosen entry, then NEW_DATA tells the
        // listing to fetch instead of reusing old results.
        carsVM.categoriesByHistory(historyItem)
        historyUseCase.updateChosenCarsByHistoryUseCase(historyItem)

        StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
        bindFragment(LISTING_POS)
        FirebaseAnalytics.getInstance(this).logEvent("results_history", null)
    }

    // bind initial history
    private fun bindLastHistory(callback: () -> Unit) {
        // Same preparation as historyItemClicked, but without changing page or logging analytics.
        StaticWorker.currentPageNum = 1
        histVM.fetchFirstHistory {
            if (it != null) {
                StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
                carsVM.categoriesByHistory(it)
                historyUseCase.updateChosenCarsByHistoryUseCase(it)
                // The callback runs in both branches, so startView starts whether or not any
                // history exists.
                callback()
            } else {
                callback()
            }
        }
    }


    // Snackbar
    override fun bindFavoriteSnackbar(msg: String, callback: () -> Unit) {
        startView.bindFavoriteSnackbar(msg, callback)
    }


    /**
     * TOGGLE LISTING LAYOUT TYPE: list | grid
     */
    override fun toggleLayoutType() {
        // Example: "list" becomes "grid" and is saved under LayoutType; any other value is left
        // unchanged and not saved, but the user property below is still set to it.
        if (StaticWorker.layoutType == "list") {
            StaticWorker.layoutType = "grid"
            preferencesWorker.putString("LayoutType", StaticWorker.layoutType)
        }
        else if (StaticWorker.layoutType == "grid") {
            StaticWorker.layoutType = "list"
            preferencesWorker.putString("LayoutType", StaticWorker.layoutType)
        }

        // FIREBASE ANALYTICS : user properties
        FirebaseAnalytics.getInstance(this).setUserProperty("layout_type", StaticWorker.layoutType)
    }

    ////////////////////////////
    /// Simple Loader Methods
    ///////////////////////////

    override fun showSimpleLoader() {
        startView.showSimpleLoader()
    }

    /**
     * The view invokes the callback; gotoOffer and the delete-account flow use it to run their
     * work after the loader appears.
     */
    override fun showSimpleLoaderCallback(anim: Boolean, callback: () -> Unit) {
        startView.showSimpleLoaderCallback(anim,callback)
    }
    override fun hideSimpleLoader() {
        startView.hideSimpleLoader()
    }

    /////////////////////////////
    /// Dialog Subscriptions
    /////////////////////////
    override fun subsDialogClicked(successCallback: (Boolean) -> Unit) {
        // On success the account screen opens before the result goes to the caller; the dialog is
        // stretched to full width.
        dialogDisplayConfig(DialogSubs(this, doneCallback = {
            if (it) gotoAccount()
            successCallback(it)
        }), true)
    }

    /////////////////////////////
    /// Dialog Featured
    /////////////////////////
    override fun featuredDialogClicked(successCallback: (Boolean) -> Unit) {
        // On success the featured screen opens first; this dialog keeps its own width.
        dialogDisplayConfig(DialogFeatured(this, doneCallback = {
            if (it) gotoFeatured()
            successCallback(it)
        }), false)
    }
    override fun featuredFormDialogClicked(offer: Offer, successCallback: (Boolean) -> Unit) {
        println(">>> StartActivity.featuredFormDialogClicked")
        startVM.findFeatured()
        // The form's offer is saved, then the featured dialog leads to the featured screen.
        dialogDisplayConfig(DialogFeaturedForm(this, offer) {
            // The form's result is saved, then the same successCallback is passed on, so the
            // caller gets its answer from the featured dialog.
            startVM.saveFeatured(it)
            featuredDialogClicked(successCallback)
        }, true)
    }
    /////////////////////////////
    /// Dialog FILTERS
    /////////////////////////
    override fun locationFilterClicked(callback: () -> Unit) {
        // Each filter dialog keeps its own width and forwards completion to the caller's callback
        // unchanged.
        dialogDisplayConfig(DialogLocationFilter(this) { callback() }, false)
    }
    override fun priceFilterClicked(callback: () -> Unit) {
        dialogDisplayConfig(DialogPriceFilter(this) { callback() }, false)
    }
    override fun yearFilterClicked(callback: () -> Unit) {
        dialogDisplayConfig(DialogYearFilter(this) { callback() }, false)
    }
    override fun mileFilterClicked(callback: () -> Unit) {
        dialogDisplayConfig(DialogFilterMileage(this) { callback() }, false)
    }
    override fun bodyFilterClicked(callback: () -> Unit) {
        dialogDisplayConfig(DialogFilterBody(this) { callback() }, false)
    }
    override fun fuelFilterClicked(callback: () -> Unit) {
        dialogDisplayConfig(DialogFilterFuel(this) { callback() }, false)
    }

    /**
     * keep dialog configuration to single method
     *
     * change BG to transparent
     * use width with size MATCH_PARENT
     */
    private fun dialogDisplayConfig(dialog: BaseDialog, bindWidth: Boolean) {
        // The window is styled right after show(); the null-safe calls skip styling if the dialog
        // has no window. bindWidth stretches the dialog to full width with content height.
        dialog.show()
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        if (bindWidth) dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
    }

    ///////////////////////////
    //// Share Category Link
    /////////////////////////
    override fun shareLink(address: String) {
        // Plain ACTION_SEND with text/plain and no chooser; the system picks the handler for the
        // shared address.
        val i = Intent()
        i.action = Intent.ACTION_SEND
        i.putExtra(Intent.EXTRA_TEXT, address)
        i.type = "text/plain"
        startActivity(i)

        // FIREBASE ANALYTICS
        FirebaseAnalytics.getInstance(this).logEvent("share_link", null)
    }

    override fun shareApp() {
        val i = Intent()
        i.action = Intent.ACTION_SEND
        // The store link is built from this app's packageName, so it follows the installed package
        // id.
        i.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=$packageName")
        i.type = "text/plain"
        startActivity(i)

        // FIREBASE ANALYTICS
        FirebaseAnalytics.getInstance(this).logEvent("share_app", null)
    }

    override fun gotoGooglePlay() {
        try {
            // The market scheme opens a store app; without one, ActivityNotFoundException falls
            // back to the web page in a Custom Tab. The event is logged in both cases.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (anfe: ActivityNotFoundException) {
            // if not available display Custom Tab
            openCustomTabs("https://play.google.com/store/apps/details?id=$packageName")
        }
        // FIREBASE ANALYTICS
        FirebaseAnalytics.getInstance(this).logEvent("goto_play", null)
    }

    override fun gotoFbGroup() {
        try {
            // The Facebook app URI is tried first; without a handler the same group opens as a web
            // URL. The event is logged either way.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/100000000000000/")))
        }  catch (anfe: ActivityNotFoundException) {
            // if not available display FB mobile site
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/groups/100000000000000/")))
        }
        // FIREBASE ANALYTICS
        FirebaseAnalytics.getInstance(this).logEvent("go_to_fb_group", null)
    }

    override fun gotoWWW(url: String, TAG: String, customTab: Boolean) {
        if (!customTab) {
            // customTab false opens the URL in an external app; true keeps it inside a Custom Tab.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            openCustomTabs(url)
        }

        // FIREBASE ANALYTICS
        FirebaseAnalytics.getInstance(this).logEvent(TAG, Bundle().apply {
            putBoolean("is_custom_tab", customTab)
        })
    }

    override fun gotoOffer(offer: BaseOffer, TAG: String) {
        // Debug log of the offer URL; the loader callback below does the actual opening.
        StaticWorker.lPrintln(">>> gotoOffer ${offer.url}")
        // Once the loader callback fires, the offer is kept among the last opened and opens in a Custom Tab.
        showSimpleLoaderCallback(callback = OpenOfferAction(offer, this, TAG))
    }


    fun openCustomTabs(offerUrl: String) {
        // The action button fires this PendingIntent, which views the same URL; FLAG_IMMUTABLE is
        // needed because Android 12 and later require every PendingIntent to declare mutability.
        val actionIntent = Intent(Intent.ACTION_VIEW, Uri.parse(offerUrl))
        val pendingIntent = PendingIntent.getActivity(this, 1000,
                actionIntent, PendingIntent.FLAG_IMMUTABLE)

        // Share is done via action button.
        val builder = CustomTabsIntent.Builder()
        // Adds the browser's default share entry to the tab's menu, separate from the action
        // button below.
        builder.addDefaultShareMenuItem()
        // ActionButton setup
        builder.setActionButton(BitmapFactory.decodeResource(
                this.resources,
                R.drawable.ic_share_white_24dp),
                "Share link", pendingIntent)

        // The page title is shown under the toolbar, which uses the app's primary color.
        builder.setShowTitle(true)
        builder.setToolbarColor(ContextCompat.getColor(
            this,
            R.color.colorPrimary))

        // BackButton setup
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(
                this.resources,
                R.drawable.ic_arrow_back_white_24dp))

        val customTabsIntent = builder.build()
        // Opens the page immediately with the options built above.
        customTabsIntent.launchUrl(this, Uri.parse(offerUrl))
    }

    /////////////////////////////////////
    //// Open Affiliate Link Intent
    /////////////////////////////////////
    override fun gotoAffiliate(url: String, TAG: String) {
        // The keyboard is closed before another app takes over.
        this.hideKeyboard()
        try {
            // Any failure, including no app for the URL, is reported through addCrash instead of
            // crashing; the affiliate event is logged only when startActivity returned.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

            // FIREBASE ANALYTICS : affiliate
            FirebaseAnalytics.getInstance(this).logEvent("affiliate", Bundle().apply {
                putString("affiliate_tag", TAG)
            })
        } catch (e: Exception) {
            FirebaseWorker.addCrash("StartActivity", "gotoAffiliate", e.toString())
        }
    }

    override fun sendEmail(subject: String) {
        // Logged before the intent is built, so it also counts attempts that do not open an app.
        FirebaseAnalytics.getInstance(this).logEvent("email_send", null)

        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.type = "text/plain"
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
        emailIntent.data = Uri.parse("mailto:office@mail.example") // only email apps should handle this
        startActivity(emailIntent)
    }


    //////////////////////////////////////
    //////////////////////////////////////
    //////  Keyboard Methods
    //////////////////////////////////////
    //////////////////////////////////////

    override fun showKeyboard() {
        // Pan mode shifts the window instead of resizing it; the toggle runs 500 ms later on the
        // main looper.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Handler().postDelayed({
            (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
        }, 500)
    }

    override fun showKeyboardResize() {
        // Resize mode shrinks the layout above the keyboard, and the keyboard is toggled at once
        // with no delay.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
    }

    override fun hideKeyboard() {
        // Check if no view has focus:
        val view = currentFocus
        // Only a focused view supplies a window token; with nothing focused there is no keyboard
        // to hide and the call is skipped.
        view?.let {
            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                ?.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * Decline terms kill app
     */
    override fun termsDeclineClicked() {
        // finishAffinity closes this activity and the activities below it with the same affinity
        // in the task.
        finishAffinity()
    }

    override fun updateBgWorker() {
        // Same sync as at startup, but this call passes true.
        configUseCase.updateBgSync(true)
    }


    fun keyboardListener() {
        // The listener runs after each layout pass of the decor view, keyboard changes included.
        window.decorView.viewTreeObserver.addOnGlobalLayoutListener {
            val rect = Rect()
            window.decorView.getWindowVisibleDisplayFrame(rect)
            val screenHeight = window.decorView.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - rect.bottom
            // Example: root height 2000 and visible bottom 1900 give 100, below 2000 * 0.15 = 300,
            // so the keyboard counts as hidden and this block runs; a bottom of 1200 gives 800 and
            // skips it.
            if (!(keypadHeight > screenHeight * 0.15)) {
                val orientation = resources.configuration.orientation
            }
        }
    }


    /**
     * Handle onBACK PRESS events
     * connected to bottom pager navigation system
     */
    override fun onBackPressed() {
        // IF LANDSCAPE ROTATE TO PORTRAIT
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE && idAllFragments < 20) {
            // In landscape on a screen id below 20, back rotates to portrait instead of leaving
            // the screen.
            rotateToPortrait()
            return
        }

        // The sign fragment is looked up by tag; once it is past its first step, it handles back
        // itself and moves to its previous step.
        val fsf = supportFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment

        // IF PROCESSING SIGN FORM... POP UP
        if (fsf != null && fsf.currentSignFragPos > 0) fsf.onBackPressed()
        else {
            // super pops the back stack or finishes the activity; bindCurrentFragment then
            // restores the toolbar for the pager page that is visible again.
            super.onBackPressed()
            bindCurrentFragment()
        }
    }


    //  -------------------------------  Helpers -------------------------------

    override fun bindCurrentFragment() {
        // Uses the interface's default for hideLoader.
        onFragmentLoaded(idVPFragments)
    }

    /**
     * After bottom button click or manual goto set current page position
     *
     * @param position required destination position
     * @param smoothScroll scroll to the page with animation or not
     * @param popBeforeScroll pop back stack first and change page after a delay
     */
    override fun bindFragment(position: Int, smoothScroll: Boolean, popBeforeScroll: Boolean) {
        // Pops the back stack first, then after 300 ms re-enters with the interface's default
        // arguments to change the page.
        if (popBeforeScroll) {
            onBackPressed()
            Handler().postDelayed({
                bindFragment(position)
            }, 300)
        } else {
            // startView moves the pager to the position, animated only when smoothScroll is true.
            startView.changeFragment(position, smoothScroll)
        }
    }

    ////////////////////// ACCOUNT FRAGMENT
    override fun deleteAccountDialog() {
        // The dialog's result decides, in the loader callback, how the account is deleted.
        dialogDisplayConfig(DialogDeleteAccount(this) { result: String? ->
            showSimpleLoaderCallback(callback = DeleteAccountCallback(result, this))
        }, true)
    }

    // received AuthCredential from DataResultIntent
    private fun reauthorizeGoogleAccount(data: Intent?) {
        // Reauthenticate with the Google account credential before deleting the account
        googleAuth.deleteAccountWithCredential(data) {
            // The completion listener fires after success or failure of reauthentication, so
            // deleteAccountAfterReauthorize runs in both cases; failures are also reported.
            FirebaseAuth.getInstance().currentUser?.reauthenticate(it)
                ?.addOnFailureListener { e -> FirebaseWorker.addCrash(javaClass.simpleName, "reauthenticate", "$e") }
                ?.addOnCompleteListener { deleteAccountAfterReauthorize() }
        }
    }

    // then delete in after passed reauthorization process
    fun deleteAccountAfterReauthorize() {
        // uid and email are read before delete() so the delete report carries this account's
        // values.
        val uid = User.uid
        val email = User.email

        User.currentUser?.delete()
                ?.addOnFailureListener { e -> FirebaseWorker.addCrash(javaClass.simpleName, "deleteAccountDialog reauthorize pass", "$e", "${User.email}") }
                ?.addOnCompleteListener {
                    // Runs after success or failure of the delete: writes the report, refetches
                    // local data, closes the user screen and hides the loader.
                    FirebaseWorker.addDeleteReport("$uid", "$email", "delete Account After Reauthorize")
                    bindDBData()
                    fragmentFlows.closeUser()
                    hideSimpleLoader()
                }
    }


    ////////////////////////////////////////////////////////////////////////////
    ///  SUPPORTED CLASSES
    ////////////////////////////////////////////////////////////////////////////
    inner class ArrayListFragment : ListFragment() {
        var mNum: Int = 0
    }

    /**
     * Factory helpers; MainPagerAdapter uses the page factories and passes on its bundle where a
     * factory accepts one.
     */
    companion object {
        fun newCarsInstance(): CarsFragment = CarsFragment.newInstance()
        fun newHistoryInstance(bundle: Bundle?): HistoryFragment = HistoryFragment.newInstance(bundle)
        fun newFiltersInstance(): FiltersFragment = FiltersFragment.newInstance()
        fun newListingInstance(bundle: Bundle?): ListingFragment = ListingFragment.newInstance(bundle)
        fun newSavedInstance(bundle: Bundle?): SavedSearchesFragment = SavedSearchesFragment.newInstance(bundle)
        fun newFavoritesInstance(bundle: Bundle?): FavoritesFragment = FavoritesFragment.newInstance(bundle)
        fun newUserInstance(bundle: Bundle?): UserFragment = UserFragment.newInstance()
    }
}
