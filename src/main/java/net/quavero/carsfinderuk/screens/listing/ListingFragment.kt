/*
 * Drives the car-offer listing screen: it collects offers that the Auto, Moto, Park, Gumt, Ebay
 * and Featured site objects keep in shared static state, then merges, de-duplicates and sorts
 * them, and hands them to ListingView. A load starts in loadResults. It resets the sites and asks
 * ListingVM to fetch pages, and for Gumt it loads a page in a web view whose source returns
 * through prepareListingSourceCode. Per-site LiveData states then update loader views until
 * loadingComplete turns true and displayResults runs. StaticWorker.listingResultsType is shared
 * state that decides on each resume whether to load, rebuild or keep the current results. The
 * fragment also runs the rate prompt, matches saved searches against the current filters, and
 * observes activity-scoped favorites, history and last-opened view models.
 */
package net.quavero.carsfinderuk.screens.listing

import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FETCH_ALL_IMG_DELAY
import net.quavero.carsfinderuk.constans.IMAGE_LOADER_THREAD_POOL_SIZE
import net.quavero.carsfinderuk.constans.LISTING_FRAG_ID
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.SORT_HIGHEST
import net.quavero.carsfinderuk.constans.SORT_LOWEST
import net.quavero.carsfinderuk.constans.SORT_NEWLY
import net.quavero.carsfinderuk.helpers.AdsHelper
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.helpers.StringHelper
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.cars.CarsVM
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.dialoghelper.DialogSS
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.ConfigUseCase
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Featured
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.NetworkUtil
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * ListingView calls back into this class through IListing.Listener. The hosting StartActivity is
 * registered in registerListeners as the IStartView.Listener that receives loader, badge and
 * keyboard calls.
 */
class ListingFragment : BaseFragmentObservable<IStartView.Listener>(), IListing.Listener {

    /**
     * Built in onCreate by viewFactory rather than inflated in onCreateView, so onCreateView
     * depends on onCreate having run first.
     */
    private lateinit var listingView: ListingView

    @Inject
    lateinit var preferencesWorker: PreferencesWorker

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var viewFactory: ViewMvcFactory

    @Inject
    lateinit var configUseCase: ConfigUseCase

    // view model
    private lateinit var listingVM: ListingVM
    /**
     * These view models come from the hosting StartActivity's ViewModel store, so they outlive
     * this fragment and hold the same instances for any other fragment of that activity that asks
     * for them.
     */
    private lateinit var favVM: FavVM
    private lateinit var lastVM: LastOpenedVM
    private lateinit var ssVM: SavedSearchesVM
    private lateinit var histVM: HistoryVM
    private lateinit var carsVM: CarsVM

    // saved searches matched against current filters
    private var ssList = arrayListOf<SavedSearch>()

    // last opened offers shown in listing
    private val lastOpenedList = arrayListOf<Offer>()

    // ad request for listing
    private lateinit var adListingRequest: AdRequest

    // delay before listing is displayed on resume
    private var startDelay: Long = 1000

    // posts the web view listing timeout
    private val webViewTimeoutHandler = Handler()

    // click for rate block
    private var rateClicked = false

    companion object {
        /**
         * Arguments are set only when a bundle is passed; otherwise they stay null.
         */
        fun newInstance(bundle: Bundle? = null) = ListingFragment().apply {
            if(bundle != null) arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before anything else here: viewFactory and viewModelFactory are
        // lateinit and reading them earlier would throw.
        presentationComponent.inject(this)
        StaticWorker.lifePrintln("LIST onCreate")
        // Built once per fragment instance and kept in the field for reuse.
        adListingRequest = AdRequest.Builder().build()
        listingView = viewFactory.newInstance(ListingView::class.java, null)
        listingVM = ViewModelProviders.of(this, viewModelFactory).get(ListingVM::class.java)
        // The cast means this fragment can only live in a StartActivity; any other host makes it
        // throw ClassCastException.
        favVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(FavVM::class.java)
        lastVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(LastOpenedVM::class.java)
        ssVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(SavedSearchesVM::class.java)
        histVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(HistoryVM::class.java)
        listingVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(ListingVM::class.java)
        carsVM = ViewModelProviders.of(this.lifecycleActivity as StartActivity, viewModelFactory).get(CarsVM::class.java)
        // Sets up the global image loader before the view is started and configured for
        // orientation, which need it for their images.
        initConf()
        listingView.onStart()
        orientConf()
        registerListeners()

        // observe viewmodel
        offersObserverVM()

        // fetch data
        favVM.fetchFavorites()

        // listing initialization or only configuration on recreate
        if (shouldLoadNewData() && StaticWorker.lastCarFragment != LISTING_POS)
            // Loads only when new data is required and StaticWorker.lastCarFragment differs from
            // LISTING_POS. Otherwise, for example on recreation, the offers already in static
            // state are kept, and the delayed displayListing in onResume decides what to show.
            loadResults()

    }

    /**
     * inflater and container are unused, because the root view already exists in listingView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return listingView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("LIST onStart")
        // Registers again after onStop removed the listeners. On the first start this repeats the
        // registration already made in onCreate.
        registerListeners()
        // Runs on every start, so the rate block is shown or removed each time the screen becomes
        // visible.
        checkRate()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("LIST onResume")
        // startDelay is 1000 ms until the first loadResults call, which sets it to 0, so later
        // resumes check the listing state without waiting.
        Handler().postDelayed({
            displayListing()
        }, startDelay)
        // Runs at once, not after startDelay, so the activity badge and fragment id update before
        // the listing decision is made.
        listeners.forEach {
            it.bindFiltersBadge()
            it.onFragmentLoaded(LISTING_FRAG_ID)
        }
    }

    /**
     * Chooses from the shared results type. CURRENT only hides the activity's simple loader.
     * Otherwise a new load runs when shouldLoadNewData is true, and RELOAD rebuilds the list from
     * offers already held without any network call. Any other type, such as FIRST_POS, with
     * unchanged filters and non-empty offers does nothing here.
     */
    private fun displayListing(){
        if(currentResults()){
            listeners.forEach { it.hideSimpleLoader()}
        }
        else {
            if (shouldLoadNewData())
                loadResults()
            else if (reloadResults())
                displayResults()
        }

    }

    /**
     * True when the type is NEW_DATA, when no site holds offers, or when Filters.isEqualTmp()
     * returns false. loadResults calls Filters.bindTmp() before each load.
     */
    private fun shouldLoadNewData() = StaticWorker.listingResultsType == ListingResultsType.NEW_DATA ||
            StaticWorker.allOffersListEmpty() || !Filters.isEqualTmp()

    private fun reloadResults() = StaticWorker.listingResultsType == ListingResultsType.RELOAD

    private fun currentResults() = StaticWorker.listingResultsType == ListingResultsType.CURRENT

    private fun firstPos() = StaticWorker.listingResultsType == ListingResultsType.FIRST_POS

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("LIST onStop")
        listingView.onStop()
        unregisterListeners()
        // After a stop the type is CURRENT. A later onResume then only hides the loader and keeps
        // the offers shown, unless other code changes listingResultsType first.
        StaticWorker.listingResultsType = ListingResultsType.CURRENT
    }

    /**
     * Registers both this fragment and the activity with the view, and the activity with this
     * fragment. unregisterListeners removes the same three, so the two stay in step.
     */
    private fun registerListeners() {
        listingView.registerListener(this)
        listingView.registerStartListener((lifecycleActivity as StartActivity))
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners(){
        listingView.unregisterListener(this)
        listingView.unregisterStartListener((lifecycleActivity as StartActivity))
        unregisterListener(lifecycleActivity as StartActivity)
    }

    /**
     * Configures the process-wide Universal Image Loader singleton. Failed loads show no_img, and
     * RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, with caching in both memory
     * and disk.
     */
    private fun initConf(){
        val options = DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.no_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build()

        // Uses the application context, so the singleton keeps no reference to this activity.
        val configuration = ImageLoaderConfiguration.Builder(requireActivity().applicationContext)
                .defaultDisplayImageOptions(options)
                .threadPoolSize(IMAGE_LOADER_THREAD_POOL_SIZE)
                .build()

        ImageLoader.getInstance().init(configuration)
        listingView.initConf()
    }

    /**
     * The same orientation is applied to the fragment's view and to every registered start
     * listener, so fragment and activity layouts match.
     */
    private fun orientConf() {
        if (isLandscape()) {
            // listing fragment
            listingView.landscapeConfiguration()
            // main activity
            startListeners.forEach { it.landscapeConfiguration() }
        } else {
            // listing fragment
            listingView.portraitConfiguration()
            // main activity
            startListeners.forEach { it.portraitConfiguration() }
        }
    }

    /**
     * Reads the requested orientation, not the current configuration. Only an explicit
     * SCREEN_ORIENTATION_LANDSCAPE counts, and a sensor or unspecified request is treated as
     * portrait.
     */
    private fun isLandscape() = requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE

    /**
     * Orders newest first by updatedAtDate, then copies into the field before AdsHelper and the
     * view get it. The sort runs in place, so the list handed in by the LiveData is reordered too;
     * a one-element list needs no sort.
     */
    private fun bindLastOpened(lastList: ArrayList<Offer>) {
        if (lastList.size > 1)
            lastList.sortByDescending { it.updatedAtDate }
        lastOpenedList.clear()
        lastOpenedList.addAll(lastList)
        AdsHelper.bindAdsToOffersList(lastOpenedList, ListingLayoutType.MID)
        listingView.bindLastOpened(lastOpenedList)
    }

    /**
     * Replaces the whole list, then re-highlights whichever saved search now matches the current
     * filters, or none.
     */
    private fun bindSS(list: ArrayList<SavedSearch>){
        ssList.clear()
        ssList.addAll(list)
        listingView.bindMatchedSS(currentSSMatch())
    }

    /**
     * Works as a toggle. With no saved search matching the current filters, a dialog lets the user
     * save one; with a match, that saved search is deleted.
     */
    override fun ssDialogClicked(ssMatch: SavedSearch?) {
        if(ssMatch == null){
            // A null result from the dialog adds nothing, and the keyboard is hidden either way.
            val ss = DialogSS(requireActivity()) {
                ssSaved ->
                    ssSaved?.let { ssVM.addSS(it) }
                    listeners.forEach { it.hideKeyboard() }
            }
            // A transparent window background means only the dialog's own layout is drawn.
            ss.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
            ss.show()
        }
        else{
            ssVM.deleteSS(ssMatch)
        }
    }

    /**
     * Starts a full load for the current page and filters. startDelay is cleared before the
     * isAdded check, so even an aborted call makes the next resume check the listing immediately.
     * With no network the loader is hidden and the method returns, leaving the results type and
     * site offers unchanged. Setting CURRENT early means a resume during loading only hides the
     * simple loader and starts no second load.
     */
    override fun loadResults() {

        startDelay = 0

        if(!isAdded) return

        if(!NetworkUtil.isNetworkAvailable(requireContext())){
            listingView.hideListingLoader()
            return
        }

        // set argument to current
        StaticWorker.listingResultsType = ListingResultsType.CURRENT
        // bind tmp filters
        Filters.bindTmp()
        // bind car name from SS
        StaticWorker.savedSearchToDisplay?.let { savedSearch ->
            listeners.forEach { it.carsVM.categoriesBySS(savedSearch) }
            // The saved search to display is applied here but not cleared. reloadCurrentResults
            // clears it once results are shown, after passing it to ssVM.bindNewOffersSS.
            FiltersTmp.bindSS(savedSearch)
        }
        // AUTO OFFERS NOT EMPTY
        bindCategoryAll()
        // clear previous results
        clearSites()
        resetLastVisibleOfferUrl()
        // save filters to preferences
        Filters.saveInPreferences(requireContext())
        // display listing loader
        listingView.disableHeaderPageNum()
        // Loader titles and the state map are reset before fetching, so per-site states from the
        // previous load are dropped; displayResults later sends the new map.
        listingView.setLoaderTitles()
        listingView.clearStateMap()
        listingView.showListingLoader()
        // fetch html from ui
        listingVM.fetchOffersFromSites(requireActivity())
        //init gumt
        if(Gumt.shouldLoadOffers()) {
            // Gumt is loaded through a web view. Its page source comes back through
            // prepareListingSourceCode, and its loader is marked as loading first.
            updateGumtState(ConnectionState.ON_LOADING)
            StaticWorker.resetGumtListingLoop()
            // Cancels a timeout still pending from an earlier load, so that timeout cannot stop
            // this newer web view load early.
            webViewTimeoutHandler.removeCallbacksAndMessages(null)
            // After CONNECTION_TIMEOUT milliseconds the web view listing is stopped if nothing has
            // stopped it before; postDelayed needs a Long.
            webViewTimeoutHandler.postDelayed({ listingView.stopWebViewListing() }, CONNECTION_TIMEOUT.toLong())
            listingView.loadGumtListing(Gumt.linkParam())
        }else{
            // When Gumt is skipped its counts are zeroed and its state set to ON_STOP. The
            // gumtWorkingLD observer then marks its loader stopped and calls
            // listingVM.updateOffers().
            Gumt.offersCount = 0
            Gumt.pagesCount = 0
            updateGumtState(ConnectionState.ON_STOP)
        }
        // firebase analytics result car name
        bindResultToFirebaseEvent()
    }

    /**
     * Only when StaticWorker.isAllCarValuesEmpty() is true does each of the five sites call
     * bindCategoryAll(); otherwise every site keeps its current category values.
     */
    private fun bindCategoryAll(){
        if(StaticWorker.isAllCarValuesEmpty()){
            Auto.bindCategoryAll()
            Moto.bindCategoryAll()
            Park.bindCategoryAll()
            Gumt.bindCategoryAll()
            Ebay.bindCategoryAll()
        }
    }

    /**
     * Reached from the loadingComplete observer and from displayListing on RELOAD. It re-enables
     * the header controls that loadResults and loadPage disabled, and increments the use count
     * that feeds the rate prompt. ssVM.fetchSS() is asynchronous, so bindMatchedSS here uses the
     * saved searches already held, and bindSS re-matches when new ones arrive.
     */
    private fun displayResults() {

        if(!isAdded) return

        // display listing rv
        listingView.showOfferRv()
        // stop existed listing
        listingView.stopWebViewListing()
        // update loading layouts page num
        listingView.updatePageNum()
        // fetch saved searches
        ssVM.fetchSS()
        // bind listing to list
        reloadCurrentResults()
        // hide listing loader
        listingView.hideListingLoader()
        // enable chip epa click and btns
        listingView.enableHeaderPageNum()
        // Enables the recycler view together with the header page number, both turned off while a
        // load runs.
        listingView.enableRv()
        // init header btns state
        listingView.initHeadBtns()
        // init loading layouts status
        listingView.sendStateMap()
        // increase usecount for rate dialog
        listingVM.userIncrementUseCount()
        // set header filters badge and hide simple loader in activity
        listeners.forEach {
            // Tells the activity to refresh its filters badge and hide its simple loader once
            // results are on screen.
            it.bindFiltersBadge()
            it.hideSimpleLoader()
        }
        // bind item highlight for ss
        listingView.bindMatchedSS(currentSSMatch())
        // last search analytics
        Filters.bindFiltersToFirebaseEvent(requireContext())
    }

    /**
     * Builds the displayed list from the static site offers. The saved search to display is passed
     * on and then cleared, so it applies once. Only switched-on sites contribute, and Featured
     * offers are always appended last. De-duplication by url keeps the first copy, so source order
     * decides which one survives: when Auto and Featured both hold url u, Auto's offer stays.
     */
    override fun reloadCurrentResults(){
        StaticWorker.savedSearchToDisplay?.let {
            ssVM.bindNewOffersSS(it)
            StaticWorker.savedSearchToDisplay = null
        }
        // get all sources offers
        val offersList = arrayListOf<Offer>()
        if(Auto.switchOn)
            offersList.addAll(Auto.offers)
        if(Moto.switchOn)
            offersList.addAll(Moto.offers)
        if(Park.switchOn)
            offersList.addAll(Park.offers)
        if(Gumt.switchOn)
            offersList.addAll(Gumt.offers)
        if(Ebay.switchOn)
            offersList.addAll(Ebay.offers)
        offersList.addAll(Featured.offers)
        // remove duplicates
        val newList = arrayListOf<Offer>()
        val duplicateSet = hashSetOf<String>()
        // HashSet.add returns false for a url already seen, so later duplicates are dropped
        // without changing the order of first copies.
        offersList.forEach { offer ->
            if (duplicateSet.add(offer.url)) {
                newList.add(offer)
            }
        }
        offersList.clear()
        offersList.addAll(newList)
        // sort if needed
        when (Filters.sortPos) {
            // low price
            SORT_LOWEST -> {
                // Kotlin's in-place list sort is stable, so equal values keep their merged order.
                // Prices 5000, 3000a, 3000b become 3000a, 3000b, 5000.
                if(offersList.size > 1)
                    offersList.sortBy { it.priceDouble }
            }
            // high price
            SORT_HIGHEST -> {
                if(offersList.size > 1)
                    offersList.sortByDescending{ it.priceDouble }
            }
            // new offers first
            SORT_NEWLY -> {
                if(offersList.size > 1)
                    // Descending order puts offers with the greater isNewOffer value first, and
                    // equal values keep their merged order. Any sortPos other than the three
                    // handled leaves the merged order as it is.
                    offersList.sortByDescending { it.isNewOffer }
            }
        }

        // Ads are inserted according to the layout type the view currently uses, before the view
        // receives the list.
        AdsHelper.bindAdsToOffersList(offersList, listingView.offersLayoutType())
        listingView.reloadOffers(offersList)
    }

    // preload pictures of given offers after a short delay
    private fun fetchAllImages(newList: ArrayList<Offer>) {
        Handler().postDelayed({
            newList.forEach { offer ->
                if (isAdded)
                    Glide.with(requireActivity()).load(offer.picture).preload()
            }
        }, FETCH_ALL_IMG_DELAY)
    }

    private fun resetLastVisibleOfferUrl() {
        StaticWorker.lastVisibleOfferUrl = ""
    }

    override fun updateGumtState(state: ConnectionState){
        // LiveData setValue must run on the main thread. That is why prepareListingSourceCode
        // calls this method inside runOnUiThread.
        listingVM._gumtWorkingLD.value = state
    }

    override fun stopGumtListingWebViewOnUI() {
        // The web view is only touched through runOnUiThread, so callers need not be on the main
        // thread. With no activity attached, nothing happens.
        lifecycleActivity?.runOnUiThread {
            listingView.stopWebViewListing()
        }
    }

    /**
     * With no network the method returns before disabling the buttons, and the page number is left
     * unchanged. The page number is stored in StaticWorker before loadResults, which also sends it
     * in the results_load analytics event.
     */
    override fun loadPage(pageNum: Int) {
        // hide keyboard
        listeners.forEach { it.hideKeyboard() }
        // test network connectivity before sending request
        if(!NetworkUtil.isNetworkAvailable(requireContext()))
            return
        // disable header btn's
        listingView.disableBtns()
        StaticWorker.currentPageNum = pageNum
        // update display page num
        listingView.updatePageNum()
        // pass resource to loader and load page
        loadResults()
    }

    private fun checkRate() {
        if(shouldDisplayRate())
            listingView.showRateDialog()
        else
            listingView.removeRateDialog()
    }

    /**
     * All four conditions must hold. rateClicked is kept only in memory, so a choice made on this
     * fragment instance hides the block until the fragment is recreated, while the stored rate
     * state covers later instances.
     */
    private fun shouldDisplayRate() = isRateDaysAchieve() && isRateCountAchieve() &&
            isRateStateSetToDisplay() && !rateClicked


    private fun isRateDaysAchieve(): Boolean {
        val currentDate = Date()
        // Strictly after displayRateDate; the current time is compared to the millisecond.
        return currentDate > listingVM.user().displayRateDate
    }

    /**
     * Strictly greater: with rateDiffCount 5, a sixth use is needed. Each displayResults call adds
     * one use.
     */
    private fun isRateCountAchieve() = listingVM.user().useCount > StaticWorker.rateDiffCount


    private fun isRateStateSetToDisplay(): Boolean {
        val rateState = listingVM.user().rateState
        // No recorded state, or any state containing rate_later, keeps the prompt eligible. For
        // example, rate_positive stops it for good, while rate_later allows it again once the date
        // and count checks pass.
        return rateState.isEmpty() || rateState.contains("rate_later")
    }

    override fun lastOpenedVisibilityPref(visible: Boolean) {
        // Persists the visibility choice under a fixed preference key.
        preferencesWorker.putBoolean("is_visible_last_opened", visible)
    }

    override fun statsVisibilityPref(visible: Boolean) {
        preferencesWorker.putBoolean("is_visible_stats", visible)
    }

    override fun reviewRateClicked() {
        rateClicked = true
        // Each rate handler sets the flag, stores its own state string through the view model and
        // logs its own analytics event. The block is removed on the next checkRate.
        listingVM.userRateState("rate_positive")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("rate_positive_clicked", null)
    }

    override fun negativeRateClicked() {
        rateClicked = true
        listingVM.userRateState("rate_negative")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("rate_remove_clicked", null)
    }

    override fun emailRateClicked() {
        rateClicked = true
        listingVM.userRateState("rate_email")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("rate_email_clicked", null)
    }

    override fun dontAskRateClicked() {
        rateClicked = true
        listingVM.userRateState("rate_dont_ask")
        FirebaseAnalytics.getInstance(requireContext()).logEvent("rate_dont_ask_clicked", null)
    }

    /**
     * Unlike the other rate handlers, the event name comes from the caller, while the stored state
     * is always rate_later.
     */
    override fun laterRateClicked(laterType: String) {
        rateClicked = true
        listingVM.userRateState("rate_later")
        FirebaseAnalytics.getInstance(requireContext()).logEvent(laterType, null)
    }

    override fun prepareListingSourceCode(listingContent: String) {
        // Receives the Gumt page source. On the UI thread it marks Gumt as loading and passes the
        // source to the view model for parsing.
        lifecycleActivity?.runOnUiThread {
            updateGumtState(ConnectionState.ON_LOADING)
            listingVM.loadGumt(listingContent)
        }
    }

    override fun bindImageHelper(currentVH: CurrentVH): ImageLoaderHelper{
        // Builds a new helper on each call from the view holder's current views and offer; the
        // return inside apply leaves the method itself.
        currentVH.apply {
            return ImageLoaderHelper(
                        requireActivity(), pictureIV, webView, picturePrevCL, picturePB, pictureCounter,
                        offer, regDialogEt, regDialogHintHelper, additionalText, layoutType
                )
        }
    }

    override fun preloadOfferImage(offer: BaseOffer) {
        // Preloads the larger thumbnail variant of the offer picture into Glide's cache;
        // requireActivity throws if the fragment is detached.
        requireActivity().let { Glide.with(it).load(StringHelper.largeThumbPic(offer.picture)).preload() }
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<<< viewmodel methods

    private fun offersObserverVM() {
        // favorites
        favVM.favoritesList.observe(this, Observer {
            // Every observer uses this fragment as lifecycle owner, so updates arrive only while
            // it is started and stop when it is destroyed.
            fav ->
            listingView.bindFavoritesToLists(fav)
        })
        // removed fav
        favVM.favoriteRemoved.observe(this, Observer {
            favorite ->
            listingView.favoriteRemoved(favorite)
        })
        // fav firebase change
        favVM.favFireChanged().observe(this, Observer {
            listingView.favFireChanged(it)
        })

        // last list
        lastVM.lastOpenedList.observe(this, Observer {
            lastOpenedList ->
            bindLastOpened(lastOpenedList)
        })
        // last visible change
        lastVM.lastFireChanged().observe(this, Observer {
            listingView.lastFireChanged(it)
        })
        // more last list
        lastVM.lastOpenedMore.observe(this, Observer {
            lastOpenedMore ->
            if(lastOpenedMore.size > 1) lastOpenedMore.sortByDescending { it.updatedAtDate }
            listingView.bindMore(lastOpenedMore)
        })

        // ss
        ssVM.liveSS().observe(this, Observer {
            savedSearches ->
                bindSS(savedSearches)
        })

        //listing progress
        listingVM.loadingComplete.observe(this, Observer {
            percent ->
                if(percent == true){
                    histVM.addHistoryDelay()
                    displayResults()
                }
        })

        // loading layouts state
        listingVM.autoWorkingLD.observe(this, Observer {
            state ->
                listingView.initAutoLoader(state)
                // Each site's state change updates its loader and then calls
                // listingVM.updateOffers(). This includes the ON_LOADING and ON_STOP values set
                // through updateGumtState.
                listingVM.updateOffers()
        })

        listingVM.motoWorkingLD.observe(this, Observer {
            state ->
                listingView.initMotoLoader(state)
                listingVM.updateOffers()
        })

        listingVM.parkWorkingLD.observe(this, Observer {
            state ->
                listingView.initParkLoader(state)
                listingVM.updateOffers()
        })

        listingVM.gumtWorkingLD.observe(this, Observer {
            state ->
                listingView.initGumtLoader(state)
                listingVM.updateOffers()
        })

        listingVM.ebayWorkingLD.observe(this, Observer {
            state ->
                listingView.initEbayLoader(state)
                listingVM.updateOffers()
        })
    }

    /**
     * Empties the five site lists and switches every site back on, so reloadCurrentResults
     * includes all of them until one is switched off. Featured offers are not cleared here.
     */
    private fun clearSites() {
        Auto.offers.clear()
        Gumt.offers.clear()
        Ebay.offers.clear()
        Moto.offers.clear()
        Park.offers.clear()
        Auto.switchOn = true
        Gumt.switchOn = true
        Ebay.switchOn = true
        Moto.switchOn = true
        Park.switchOn = true
    }

    // <<<<<<<<<<<<<<<<<<<<<<<<<<<< utils

    private fun bindResultToFirebaseEvent(){
        val bundle = Bundle()
        // Takes the first non-empty full category name in the order Auto, Moto, Park, Ebay, Gumt.
        // Ebay comes before Gumt here, unlike the merge order in reloadCurrentResults.
        val fullCategoryName =
            when{
                Auto.fullCategoryName.isNotEmpty() -> {
                    Auto.fullCategoryName
                }
                Moto.fullCategoryName.isNotEmpty() -> {
                    Moto.fullCategoryName
                }
                Park.fullCategoryName.isNotEmpty() -> {
                    Park.fullCategoryName
                }
                Ebay.fullCategoryName.isNotEmpty() -> {
                    Ebay.fullCategoryName
                }
                Gumt.fullCategoryName.isNotEmpty() -> {
                    Gumt.fullCategoryName
                }
                else -> {
                    "empty car name"
                }
            }

        // add crash event to firebase
        if(fullCategoryName == "empty car name"){
            // When no site has a full category name, a crash record is added that lists every
            // site's categoryName, then the event is still logged with the fallback label.
            FirebaseWorker.addCrash(this::class.java.simpleName, "Empty car name",
                    "${Auto.categoryName}, " +
                            "${Moto.categoryName}, " +
                            "${Park.categoryName}, " +
                            "${Gumt.categoryName}, " +
                            "${Ebay.categoryName}, " )
        }

        bundle.putString("page_num", StaticWorker.currentPageNum.toString())
        bundle.putString("car_name", fullCategoryName)
        FirebaseAnalytics.getInstance(requireContext()).logEvent("results_load", bundle)
    }

    /**
     * Returns the first saved search whose categories and filters equal the current ones. The list
     * fields use containsAll in both directions, so they must hold the same elements. For example,
     * saved [a, b] does not match current [a], and saved [a] does not match current [a, b].
     */
    private fun currentSSMatch(): SavedSearch? {
        // A linear scan returns the first hit, so if two saved searches match, the earlier one in
        // ssList wins, and an empty list gives null. Scalar fields use Kotlin ==, which compares
        // by equals, so strings such as postcode are compared by content.
        for(ssIte in ssList){
            if(ssIte.autoCategoryName == Auto.categoryName &&
                    ssIte.autoCategoryValue == Auto.categoryValue &&
                    ssIte.autoCategoryParentName == Auto.categoryParentName &&
                    ssIte.motoCategoryName == Moto.categoryName &&
                    ssIte.motoCategoryValue == Moto.categoryValue &&
                    ssIte.motoCategoryParentName == Moto.categoryParentName &&
                    ssIte.parkCategoryName == Park.categoryName &&
                    ssIte.parkCategoryValue == Park.categoryValue &&
                    ssIte.parkCategoryParentName == Park.categoryParentName &&
                    ssIte.gumtCategoryName == Gumt.categoryName &&
                    ssIte.gumtCategoryValue == Gumt.categoryValue &&
                    ssIte.gumtCategoryParentName == Gumt.categoryParentName &&
                    ssIte.ebayCategoryName == Ebay.categoryName &&
                    ssIte.ebayCategoryValue == Ebay.categoryValue &&
                    ssIte.ebayCategoryParentName == Ebay.categoryParentName &&
                    ssIte.priceFrom == Filters.priceFrom &&
                    ssIte.priceTo == Filters.priceTo &&
                    ssIte.yearFrom == Filters.yearFrom &&
                    ssIte.yearTo == Filters.yearTo &&
                    ssIte.distancePos == Filters.distancePos &&
                    ssIte.doors == Filters.doors &&
                    ssIte.seats == Filters.seats &&
                    ssIte.transPos == Filters.transPos &&
                    ssIte.enginePos == Filters.enginePos &&
                    ssIte.colourPos == Filters.colourPos &&
                    ssIte.postcode == Filters.postcode &&
                    ssIte.allFuelPos == Filters.allFuelPos &&
                    ssIte.allBodyPos == Filters.allBodyPos &&
                    ssIte.allMilePos == Filters.allMilePos &&
                    ssIte.autoMileFrom == Filters.autoMileFrom &&
                    ssIte.autoMileTo == Filters.autoMileTo &&
                    ssIte.autoMileTo == Filters.autoMileTo &&
                    ssIte.motoMilePos == Filters.motoMilePos &&
                    ssIte.motoFuelPos == Filters.motoFuelPos &&
                    ssIte.motoBodyPos == Filters.motoBodyPos &&
                    ssIte.parkMilePos == Filters.parkMilePos &&
                    ssIte.parkFuelPos == Filters.parkFuelPos &&
                    ssIte.parkBodyPos == Filters.parkBodyPos &&
                    ssIte.gumtYearPos == Filters.gumtYearPos &&
                    ssIte.gumtMilePos == Filters.gumtMilePos &&
                    ssIte.gumtFuelPos == Filters.gumtFuelPos &&
                    ssIte.gumtBodyPos == Filters.gumtBodyPos &&
                    ssIte.autoBodyArr.containsAll(Filters.autoBodyArr) &&
                    Filters.autoBodyArr.containsAll(ssIte.autoBodyArr) &&
                    ssIte.autoFuelArr.containsAll(Filters.autoFuelArr) &&
                    Filters.autoFuelArr.containsAll(ssIte.autoFuelArr) &&
                    ssIte.ebayBodyArr.containsAll(Filters.ebayBodyArr) &&
                    Filters.ebayBodyArr.containsAll(ssIte.ebayBodyArr) &&
                    ssIte.ebayFuelArr.containsAll(Filters.ebayFuelArr) &&
                    Filters.ebayFuelArr.containsAll(ssIte.ebayFuelArr) &&
                    ssIte.ebayMileArr.containsAll(Filters.ebayMileArr) &&
                    Filters.ebayMileArr.containsAll(ssIte.ebayMileArr) ){
                return ssIte
            }
        }
        return null
    }
}
