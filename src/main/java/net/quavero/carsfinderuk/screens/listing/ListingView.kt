package net.quavero.carsfinderuk.screens.listing

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.controls.LandscapeLinearLayoutManager
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.FragmentListingBinding
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker
import org.jsoup.internal.StringUtil

// This file shows the first part of the ListingView class: its setup, the click and
// page listeners, the site loaders, and the no-results and web view configuration.
// Members from other parts that this code uses:
//   fun webViewGumtListingClient()
//   private fun scrollList()
//   private fun offerPositionListener()
//   private fun hideOffersSlider()
//   private fun updateLoaderStates(state: ConnectionState, site: String)
//   private fun lastPageNum(): Int
//   fun isPortrait(): Boolean
//   fun isLandscape(): Boolean
//   private fun isList(): Boolean
//   private fun isGrid(): Boolean
//   fun prepareNoResultsParams()
//   private fun clearNoResultsParams()
//   class OffersAdapter : BaseCategoriesAdapter<Offer>
//   class LastOpenedAdapter : BaseCategoriesAdapter<Offer>
class ListingView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<IListing.Listener>(), IListing.View {

    private var reloadAdView: Boolean = false
    override val bd: FragmentListingBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_listing, parent, false) as FragmentListingBinding
    override val rootView: View = bd.root
    private var lastOpenedList: ArrayList<Offer> = ArrayList()
    private val offersAdapter: OffersAdapter = OffersAdapter(ArrayList())
    private val lastOpenedAdapter: LastOpenedAdapter = LastOpenedAdapter()
    private val webViewOnePage: WebView = WebView(context)
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    private lateinit var prevBtnFoot: Button
    private lateinit var nextBtnFoot: Button
    private var posRv: Int = 0

    var landscapeLLM = LandscapeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var lastOpenedLLM = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    private var wrapLLMVertical = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var favoritesList: ArrayList<Favorite> = ArrayList()
    private var ssMatch: SavedSearch? = null
    private var additionalRvItems: Int = if (isPortrait()) 2 else 0
    private var shouldDisplayImageOptions = true
    private var hasMore: Boolean = true
    private var stateMap = HashMap<String, ConnectionState>()
    private var mLandscapeScaleType = ImageView.ScaleType.FIT_CENTER
    private val posToShowSlider: Int = if (isList()) 8 else 5
    var canSlideRv = true

    /**
     * Landscape takes precedence over list and grid. Any other layout falls back to FIT_CENTER.
     */
    private val scaleType: ImageView.ScaleType
        get() = when {
            isLandscape() -> mLandscapeScaleType
            isList() -> ImageView.ScaleType.CENTER_CROP
            isGrid() -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.FIT_CENTER
        }

    override fun reloadOffers(offersList: java.util.ArrayList<Offer>) {
        offersAdapter.updateList(offersList)
        // Passing true removes and recycles the old item views, so no view from the previous list
        // is reused as-is.
        bd.offersRv.swapAdapter(offersAdapter, true)
        scrollList()
        hideOffersSlider()

        // Emptiness is judged by the per-site counts, not by the adapter. The adapter list may
        // hold rows that are not offers.
        val offersCount = Auto.offersCount.plus(Moto.offersCount).plus(Park.offersCount).plus(Gumt.offersCount).plus(Ebay.offersCount)

        if (offersCount == 0) {
            showNoResults()
            FirebaseAnalytics.getInstance(context).logEvent("results_is_empty", null)
        } else hideNoResults()
    }

    private fun initListeners() {

        bd.noResultsReload.setOnClickListener {
            hideNoResults()
            for (listener in listeners)
                listener.loadResults()
        }

        bd.offersNextHeaderBtn.setOnClickListener {
            for (listener in listeners) {
                StaticWorker.currentPageNum++
                listener.loadPage(StaticWorker.currentPageNum)
            }
        }

        bd.offersPrevHeaderBtn.setOnClickListener {
            for (listener in listeners) {
                StaticWorker.currentPageNum--
                listener.loadPage(StaticWorker.currentPageNum)
            }
        }

        // Reads the header field as a page number. It is only reachable while the watcher below
        // shows the button.
        bd.offersGoToBtn.setOnClickListener {
            for (listener in listeners) {
                val currentPageNum = bd.offersPageHeader.text.toString().toInt()
                listener.loadPage(currentPageNum)
            }
        }

        bd.offersPageHeader.setText(StaticWorker.currentPageNum.toString())
        bd.offersPageHeader.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty() && StringUtil.isNumeric(s.toString())) {
                    val pageInInput = s.toString().toInt()
                    // The go-to button is shown only while the field holds a non-empty number that
                    // differs from the current page. Any other text hides it.
                    bd.offersGoToBtn.visibility = if (pageInInput == StaticWorker.currentPageNum) View.GONE else View.VISIBLE

                    // Set max number page if exceeded the max
                    if (pageInInput > lastPageNum() && lastPageNum() != 0) {
                        bd.offersPageHeader.setText(lastPageNum().toString())
                        Toast.makeText(context, R.string.max_page_reached, Toast.LENGTH_LONG).show()
                    }

                } else bd.offersGoToBtn.visibility = View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })

        bd.offersSlideUpIv.setOnClickListener {
            StaticWorker.lastVisibleOfferUrl = ""
            scrollToFirstPostion()
        }

        offerPositionListener()

        bd.listingSrl.setOnRefreshListener {
            // Swipe refresh reloads only outside landscape. The indicator is cleared at once in
            // both cases.
            if (!isLandscape()) for (listener in listeners) listener.loadResults()
            bd.listingSrl.isRefreshing = false
        }
    }

    override fun scrollToFirstPostion() {

        // Jumping straight to item 12 before the smooth scroll keeps the animation short on long
        // lists. For example, from item 150 the list first jumps to 12, then animates to 0 after
        // 200 ms. At item 20 or less it only animates.
        if (wrapLLMVertical.findFirstVisibleItemPosition() > 20) {
            bd.offersRv.scrollToPosition(12)
            val handler = Handler()
            handler.postDelayed({ bd.offersRv.smoothScrollToPosition(0) }, 200)
        } else bd.offersRv.smoothScrollToPosition(0)
    }

    override fun showListingLoader() {

        bd.listingLoader.visibility = View.VISIBLE
        bd.listingLoaderFooterStatus.visibility = View.VISIBLE
        // For example: "Page: 3".
        bd.loaderTitle.text = context.resources.getString(R.string.Page).plus(": ").plus(StaticWorker.currentPageNum)
        bd.loaderSubtitle.text = Filters.sortName

        // For example: "Filters\nA | B". When no filters are set, the footer is empty.
        bd.listingLoaderFooterStatus.text = if (Filters.info(context).isNotEmpty())
            "Filters\n".plus(Filters.info(context).joinToString(separator = " | ", transform = { it.toString() }).trim())
        else ""

        bd.listingLoader.animAlpha(1.0f)
    }

    /**
     * A site's loader row is shown and given a state only when that site will load offers.
     * Otherwise the row is hidden and its state is left untouched.
     */
    override fun initAutoLoader(connectionState: ConnectionState) {
        if (Auto.shouldLoadOffers()) {
            bd.autoLoader.visibility = View.VISIBLE
            updateLoaderStates(connectionState, "Autotrader")
        } else bd.autoLoader.visibility = View.GONE
    }

    override fun initMotoLoader(connectionState: ConnectionState) {
        if (Moto.shouldLoadOffers()) {
            bd.motoLoader.visibility = View.VISIBLE
            updateLoaderStates(connectionState, "Motors")
        } else bd.motoLoader.visibility = View.GONE
    }

    override fun initParkLoader(connectionState: ConnectionState) {
        if (Park.shouldLoadOffers()) {
            bd.parkLoader.visibility = View.VISIBLE
            updateLoaderStates(connectionState, "Parkers")
        } else bd.parkLoader.visibility = View.GONE
    }

    override fun initGumtLoader(connectionState: ConnectionState) {
        if (Gumt.shouldLoadOffers()) {
            bd.gumtLoader.visibility = View.VISIBLE
            updateLoaderStates(connectionState, "Gumtree")
        } else bd.gumtLoader.visibility = View.GONE
    }

    override fun initEbayLoader(connectionState: ConnectionState) {
        if (Ebay.shouldLoadOffers()) {
            bd.ebayLoader.visibility = View.VISIBLE
            updateLoaderStates(connectionState, "Ebay")
        } else bd.ebayLoader.visibility = View.GONE
    }

    override fun hideListingLoader() {

        // Fades the loader to transparent over 200 ms. The listener is attached after start() but
        // still receives the end, which arrives on a later frame.
        val animator = ObjectAnimator.ofFloat(bd.listingLoader, "alpha", 0.0f)
        animator.duration = 200
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {

            // Leaves every per-site row hidden and the titles blank. The next showListingLoader
            // and init*Loader calls then decide afresh what to show. Making it non-clickable stops
            // the hidden overlay from taking taps.
            override fun onAnimationEnd(animation: Animator) {
                bd.listingLoader.isClickable = false
                bd.listingLoader.visibility = View.GONE
                bd.autoLoader.visibility = View.GONE
                bd.gumtLoader.visibility = View.GONE
                bd.ebayLoader.visibility = View.GONE
                bd.motoLoader.visibility = View.GONE
                bd.parkLoader.visibility = View.GONE
                bd.loaderTitle.text = ""
                bd.loaderSubtitle.text = ""
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationStart(animation: Animator) {

            }
        })

    }

    override fun enableHeaderPageNum() {
        bd.offersPageHeader.isEnabled = true
    }

    override fun disableHeaderPageNum() {
        bd.offersPageHeader.isEnabled = false
    }

    override fun isOffersAdapterEmpty(): Boolean {
        // A single row still counts as empty.
        return offersAdapter.itemCount <= 1
    }

    override fun disableRv() {
        bd.offersRv.stopScroll()
        bd.offersRv.isEnabled = false
    }

    override fun enableRv() {
        bd.offersRv.isEnabled = true
    }

    override fun setLoaderTitles() {
        bd.autoLoaderSubtitle.text = Auto.fullCategoryName
        bd.motoLoaderSubtitle.text = Moto.fullCategoryName
        bd.parkLoaderSubtitle.text = Park.fullCategoryName
        bd.gumtLoaderSubtitle.text = Gumt.fullCategoryName
        bd.ebayLoaderSubtitle.text = Ebay.fullCategoryName
    }

    private fun showNoResults() {
        bd.noResultsSv.visibility = View.VISIBLE
        // While no results are shown, reloading goes through the reload button only.
        bd.listingSrl.isEnabled = false
        bd.listingHeaderCl.visibility = View.GONE
        prepareNoResultsParams()
    }

    private fun hideNoResults() {

        bd.noResultsSv.visibility = View.GONE
        // In landscape the refresh gesture and header are left as they were.
        if (!isLandscape()) {
            bd.listingSrl.isEnabled = true
            bd.listingHeaderCl.visibility = View.VISIBLE
        }

        clearNoResultsParams()
    }

    /**
     * Web views are configured before the listeners are attached. initListeners also writes the
     * current page into the header field.
     */
    fun onStart() {
        initWebViews()
        initListeners()
    }

    fun onStop() {
        bd.offersRv.stopScroll()
    }

    private fun initWebViews() {
        configListingWebView()
        configOnePageWebView()
    }

    /**
     * Images are neither shown nor fetched, and nothing comes from the cache, so every load
     * fetches fresh markup. Scripts in the page can call this view's annotated methods as HTMLOUT.
     */
    private fun configListingWebView() {

        bd.listingWebview.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        bd.listingWebview.clearCache(true)
        bd.listingWebview.settings.loadsImagesAutomatically = false
        bd.listingWebview.settings.blockNetworkImage = true
        bd.listingWebview.settings.javaScriptEnabled = true
        bd.listingWebview.addJavascriptInterface(this, "HTMLOUT")

        webViewGumtListingClient()

    }

    /**
     * Same settings as the listing web view. This web view is built in code and also starts with
     * its history cleared.
     */
    private fun configOnePageWebView() {
        webViewOnePage.clearCache(true)
        webViewOnePage.clearHistory()
        webViewOnePage.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webViewOnePage.settings.loadsImagesAutomatically = false
        webViewOnePage.settings.blockNetworkImage = true
        webViewOnePage.settings.javaScriptEnabled = true
        webViewOnePage.addJavascriptInterface(this, "HTMLOUT")
    }

    companion object {

        /**
         * View type ids for the adapters. Each must stay distinct.
         */
        private const val TYPE_AD = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_FIRST_ITEM = 3
        private const val TYPE_LAST = 4
        private const val TYPE_FEATURED = 5
    }

}
