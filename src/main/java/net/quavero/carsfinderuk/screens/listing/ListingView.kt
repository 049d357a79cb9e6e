/*
 * Drives the car-offer listing screen: offers gathered by five site objects are shown through
 * OffersAdapter, and clicks become calls on two listener sets, listeners for listing actions and
 * startListeners for navigation. Portrait wraps the offers in a leading row (stats, saved search,
 * a recently opened strip run by LastOpenedAdapter) and a pager footer, while landscape shows one
 * snapped card per page. Page number, last visible offer URL and panel flags live in StaticWorker,
 * shared by header, footer and scroll restore. onStart wires the web views and controls, and
 * favorites and recently opened offers arrive through bind calls and server change events.
 */
package net.quavero.carsfinderuk.screens.listing

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.firestore.DocumentChange
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.ceil
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.CARS_POS
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FADE_IN_VH_DURATION
import net.quavero.carsfinderuk.constans.FILTERS_POS
import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.constans.HISTORY_POS
import net.quavero.carsfinderuk.constans.LAST_PART_LIMIT
import net.quavero.carsfinderuk.constans.LastFireChanged
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.RegDialogType
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_LISTING
import net.quavero.carsfinderuk.controls.LandscapeLinearLayoutManager
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.CardLastOpenedAdBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedLastItemBinding
import net.quavero.carsfinderuk.databinding.CardOfferFeaturedBinding
import net.quavero.carsfinderuk.databinding.FragmentListingBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterHelper
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.CarsHelper
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker
import org.jsoup.internal.StringUtil

/**
 * Screen view for the offer listing: its setup, the click and page listeners, the site loaders,
 * the no-results and web view configuration, and its OffersAdapter and LastOpenedAdapter. It owns
 * one WebView and one banner AdView that are shared by every bound row.
 */
@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
class ListingView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<IListing.Listener>(), IListing.View {

    /**
     * Set by resetAdView. The next bind of an ad row in OffersAdapter discards the current banner,
     * builds and loads a new AdView in that row's container, then clears the flag, so one reset
     * causes one rebuild.
     */
    private var reloadAdView: Boolean = false
    /**
     * Inflated without attaching to parent, so whoever hosts this view adds rootView to the
     * hierarchy.
     */
    override val bd: FragmentListingBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_listing, parent, false) as FragmentListingBinding
    override val rootView: View = bd.root
    /**
     * Backing list of recently opened offers. LastOpenedAdapter reads its count and items straight
     * from this list, so every change here must be followed by the matching notify call on
     * lastOpenedAdapter. When the strip may appear or vanish (going from empty to one item or
     * back), offersAdapter.notifyItemChanged(0) is also needed.
     */
    private var lastOpenedList: ArrayList<Offer> = ArrayList()
    /**
     * Starts empty and is filled by reloadOffers. Its init block loads the first banner and adds a
     * touch listener to bd.offersRv, so this property must stay below bd; Kotlin runs property
     * initializers top to bottom.
     */
    private val offersAdapter: OffersAdapter = OffersAdapter(ArrayList())
    /**
     * Feeds the horizontal recently opened strip inside the first offers row, indexing
     * lastOpenedList for every position.
     */
    private val lastOpenedAdapter: LastOpenedAdapter = LastOpenedAdapter()
    /**
     * Off-screen WebView that is not placed in any layout here. configOnePageWebView sets it up,
     * and every bound offer card passes it to its CurrentVH, so all image helpers share this one
     * instance.
     */
    private val webViewOnePage: WebView = WebView(context)
    /**
     * Attached to offersRv only in landscape, so the horizontal list stops on one card at a time;
     * portraitConfiguration detaches it by passing null.
     */
    private val snapHelper: PagerSnapHelper = PagerSnapHelper()
    /**
     * Footer pager buttons, captured when the footer row is bound. They stay null until then,
     * which is why initFootBtns and disableBtns use safe calls; after a rebind they point at the
     * most recently bound footer.
     */
    private var prevBtnFoot: Button? = null
    private var nextBtnFoot: Button? = null
    /**
     * First visible adapter position. bindPosRV refreshes it on each scroll state change, and
     * bindLastVisibleURL reads it right after.
     */
    private var posRv: Int = 0

    /**
     * Horizontal layout manager for landscape, kept as a field so initConf and
     * landscapeConfiguration can swap the same instance back in and query its visible positions.
     */
    var landscapeLLM = LandscapeLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Vertical layout manager for portrait; bindSliderUp, bindPosRV and scrollToFirstPostion query
     * its visible positions.
     */
    private var wrapLLMVertical = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * Local copy of the user's favorites, matched against offers by URL only. Every bind of an
     * offer or last-opened card sets its toggle from this list, so a change here reaches the
     * screen only through the notifyOfferChanged calls that follow it.
     */
    private var favoritesList: ArrayList<Favorite> = ArrayList()
    /**
     * Saved search that matches the current filters, or null. bindMatchedSS sets it, matchSS
     * renders it in the first row, and the saved-search button hands it to ssDialogClicked.
     */
    private var ssMatch: SavedSearch? = null

    /**
     * Number of non-offer rows in portrait: the leading first row and the trailing footer. It is
     * computed once, when the view is built. Portrait getItemCount adds it to the offer count, and
     * several checks compare itemCount against it to tell whether any offer row exists.
     */
    private var additionalRvItems: Int = if (isPortrait()) 2 else 0

    /**
     * Whether the landscape overlay (title, price/site bar, bottom buttons, new-offer label) is
     * shown. toggleOptionsVisibility flips it, displayFullscreenBottomButtons applies it on each
     * bind, and both configuration methods reset it to true.
     */
    private var shouldDisplayImageOptions = true
    /**
     * True when the last fetched part of recently opened offers was full, with a size of at least
     * LAST_PART_LIMIT. The trailing strip row asks for another part only while this holds.
     */
    private var hasMore: Boolean = false
    /**
     * Latest ConnectionState per site name, written by updateLoaderStates; a repeated site
     * overwrites its entry. clearStateMap empties it, and sendStateMap reports it under the "List"
     * tag.
     */
    private var stateMap = HashMap<String, ConnectionState>()
    /**
     * Scale type for pictures in landscape. onPictureScaleClick swaps it between FIT_CENTER and
     * CENTER_CROP, and the scaleType getter returns it in landscape.
     */
    private var mLandscapeScaleType = ImageView.ScaleType.FIT_CENTER
    /**
     * Last visible position past which the scroll-to-top button appears: 8 for the list layout and
     * 5 otherwise. The layout type is read only once, at construction.
     */
    private val posToShowSlider: Int = if (isList()) 8 else 5

    /**
     * Whether the landscape prev/next buttons may smooth-scroll. It is true when the current
     * picture is not zoomed (scale below 1.1 with FIT_CENTER) and on ad rows. When false,
     * onTouchFullscreenBtn jumps to the neighbour instead.
     */
    var canSlideRv = true

    /**
     * Picture scale type for the current layout: the swappable landscape value first, then
     * CENTER_CROP for the list layout, and FIT_CENTER for grid or any other layout type.
     * Orientation is checked on every read, so the result follows rotations.
     */
    private val scaleType: ImageView.ScaleType
        get() = when {
            isLandscape() -> mLandscapeScaleType
            isList() -> ImageView.ScaleType.CENTER_CROP
            isGrid() -> ImageView.ScaleType.FIT_CENTER
            else -> ImageView.ScaleType.FIT_CENTER
        }

    /**
     * Replaces the adapter's offers and swaps the adapter in with existing views removed and
     * recycled, so every visible row binds again. The remembered offer is then scrolled back into
     * view and the scroll-to-top button is hidden.
     */
    override fun reloadOffers(offersList: java.util.ArrayList<Offer>) {
        offersAdapter.updateList(offersList)
        bd.offersRv.swapAdapter(offersAdapter, true)
        scrollList()
        hideOffersSlider()

        // Totals the counts reported by all five sites, not the rows in the adapter. Only a total
        // of 0 shows the no-results panel and logs the empty-results event; any other total hides
        // the panel.
        val offersCount = Auto.offersCount.plus(Moto.offersCount).plus(Park.offersCount).plus(Gumt.offersCount).plus(Ebay.offersCount)

        if (offersCount == 0) {
            showNoResults()
            FirebaseAnalytics.getInstance(context).logEvent("results_is_empty", null)
        } else hideNoResults()
    }

    /**
     * Wires the header pager, the page-number field, the scroll-to-top button, the list scroll
     * listener and pull-to-refresh; onStart calls it.
     */
    private fun initListeners() {

        // Reload first hides the no-results panel, which also clears that panel's click handlers,
        // then asks each listener to load results again.
        bd.noResultsReload.setOnClickListener {
            hideNoResults()
            for (listener in listeners)
                listener.loadResults()
        }

        // The shared page number is raised before loadPage, so the listener loads the new page;
        // the prev button below does the same with a decrement. initHeadBtns hides prev on page 1
        // and next on the last page.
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

        // Reads the number typed into the header field. The text watcher below makes this button
        // visible only after it finds a numeric value that differs from the current page.
        bd.offersGoToBtn.setOnClickListener {
            for (listener in listeners) {
                val currentPageNum = bd.offersPageHeader.text.toString().toInt()
                listener.loadPage(currentPageNum)
            }
        }

        // Seeded with the current page before the watcher below is added.
        bd.offersPageHeader.setText(StaticWorker.currentPageNum.toString())
        bd.offersPageHeader.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Runs after each edit. A numeric value that differs from the current page shows
                // the go-to button. A value past the last page is replaced with the last page and
                // a toast: with lastPageNum() at 12, typing 30 becomes 12, and the watcher runs
                // again on 12, which is not above 12, so it stops. A lastPageNum() of 0 skips the
                // cap. Empty or non-numeric text hides the button.
                if (s.isNotEmpty() && StringUtil.isNumeric(s.toString())) {
                    val pageInInput = s.toString().toInt()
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

        // Clearing the saved URL stops scrollList from jumping back to the previously viewed offer
        // after the next reload.
        bd.offersSlideUpIv.setOnClickListener {
            StaticWorker.lastVisibleOfferUrl = ""
            scrollToFirstPostion()
        }

        offerPositionListener()

        // Pull-to-refresh reloads only outside landscape, and the swipe spinner is cleared at once
        // rather than left running during the load.
        bd.listingSrl.setOnRefreshListener {
            if (!isLandscape()) for (listener in listeners) listener.loadResults()
            bd.listingSrl.isRefreshing = false
        }
    }

    /**
     * Shortens a long smooth scroll. When the first visible position is above 20 (say 60), the
     * list jumps to position 12 and, 200 ms later, smooth-scrolls from there to the top. From
     * position 20 or less it smooth-scrolls directly.
     */
    override fun scrollToFirstPostion() {

        if (wrapLLMVertical.findFirstVisibleItemPosition() > 20) {
            bd.offersRv.scrollToPosition(12)
            val handler = Handler()
            handler.postDelayed({ bd.offersRv.smoothScrollToPosition(0) }, 200)
        } else bd.offersRv.smoothScrollToPosition(0)
    }

    /**
     * Fills the loader overlay with the page number, sort name and active filters before fading it
     * in. With two filters, the footer reads "Filters" followed by a line with both joined by " |
     * "; with none, it is empty.
     */
    override fun showListingLoader() {

        bd.listingLoader.visibility = View.VISIBLE
        bd.listingLoaderFooterStatus.visibility = View.VISIBLE
        bd.loaderTitle.text = context.resources.getString(R.string.Page).plus(": ").plus(StaticWorker.currentPageNum)
        bd.loaderSubtitle.text = Filters.sortName

        bd.listingLoaderFooterStatus.text = if (Filters.info(context).isNotEmpty())
            "Filters\n".plus(Filters.info(context).joinToString(separator = " | ").trim())
        else ""

        bd.listingLoader.animAlpha(1.0f)
    }

    /**
     * Each of the five init*Loader methods shows its site's row only when that site will load
     * offers, then sets the row's icon and warning from connectionState; otherwise it hides the
     * row. The site name passed on picks the views in updateLoaderStates and is the key in
     * stateMap.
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

    /**
     * Fades the overlay out over 200 ms. Only when the fade ends is the overlay made non-clickable
     * and hidden, every site row hidden and the titles cleared, so a new showListingLoader starts
     * from blank rows. The listener is added right after start, before the animation can end on
     * this thread.
     */
    override fun hideListingLoader() {

        val animator = ObjectAnimator.ofFloat(bd.listingLoader, "alpha", 0.0f)
        animator.duration = 200
        animator.start()

        animator.addListener(object : Animator.AnimatorListener {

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
        // Holding only the extra non-offer rows counts as empty.
        return offersAdapter.itemCount <= if (isPortrait()) additionalRvItems else 0
    }

    /**
     * Stops any fling before disabling, so the list does not keep moving while it is disabled.
     */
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

    /**
     * Shows the no-results panel, turns off pull-to-refresh and the pager header, and fills the
     * panel's filter rows with their current values and click handlers.
     */
    private fun showNoResults() {
        bd.noResultsSv.visibility = View.VISIBLE
        bd.listingSrl.isEnabled = false
        bd.listingHeaderCl.visibility = View.GONE
        prepareNoResultsParams()
    }

    /**
     * Hides the panel. Pull-to-refresh and the header come back only outside landscape, matching
     * landscapeConfiguration, which keeps both off. The filter rows lose their click handlers.
     */
    private fun hideNoResults() {

        bd.noResultsSv.visibility = View.GONE
        if (!isLandscape()) {
            bd.listingSrl.isEnabled = true
            bd.listingHeaderCl.visibility = View.VISIBLE
        }

        clearNoResultsParams()
    }

    /**
     * Web views are configured before listeners are wired, so the listing WebView has its client
     * and JavaScript bridge before any listener can start a load.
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
     * Listing WebView settings: no cache, images neither loaded nor fetched, and JavaScript on.
     * This object is exposed to page scripts as window.HTMLOUT, so fetchListing can receive the
     * page source.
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
     * Same setup for the off-screen shared WebView, which also drops its history and exposes the
     * same bridge name.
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

    /**
     * Installs the client that guards listing page loads. A shared request counter is reset when a
     * page starts and when it finishes. shouldInterceptRequest runs on a WebView background thread
     * while the other callbacks run on the main thread, so every access to the counter and the
     * loaded flag is synchronized on StaticWorker.
     */
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun webViewGumtListingClient() {

        bd.listingWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                webView: WebView?,
                url: String?,
                favIcon: Bitmap?
            ) {
                super.onPageStarted(webView, url, favIcon)
                synchronized(StaticWorker) { StaticWorker.resetGumtListingLoop() }
            }

            // Each resource request raises the counter. Once the counter is past
            // WEB_VIEW_FILE_LIMIT_LISTING while the page is unfinished, this request and every
            // later one ask the listeners to stop. After onPageFinished sets the loaded flag, no
            // request triggers a stop. The request itself is not altered: the default result lets
            // the WebView fetch it.
            override fun shouldInterceptRequest(
                webView: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Stop loading when too many resources are requested before the page has finished
                val stop = synchronized(StaticWorker) {
                    StaticWorker.gumtListingLimit++
                    StaticWorker.gumtListingLimit > WEB_VIEW_FILE_LIMIT_LISTING && !StaticWorker.gumtListingPageLoaded
                }
                if (stop) {
                    for(listener in listeners)
                        listener.stopGumtListingWebViewOnUI()
                }
                return super.shouldInterceptRequest(webView, request)
            }

            override fun onPageFinished(
                webView: WebView?,
                url: String?
            ) {
                // Order matters. The counter is reset, the script that posts the page HTML is
                // injected, and only then is the page marked loaded, so requests made after the
                // finish cannot trip the limit. The HTML is wrapped in head tags before it reaches
                // fetchListing.
                super.onPageFinished(webView, url)
                synchronized(StaticWorker) { StaticWorker.resetGumtListingLoop() }
                // Pass the page HTML back through the JavaScript bridge to fetchListing
                webView?.loadUrl("javascript:window.HTMLOUT.fetchListing('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                synchronized(StaticWorker) { StaticWorker.gumtListingPageLoaded = true }
            }
        }
    }

    /**
     * Called from page JavaScript through the HTMLOUT bridge. The bridge runs on a WebView thread
     * rather than the main thread, so listeners receive the source off the UI thread. Both
     * WebViews expose this method.
     */
    @JavascriptInterface
    fun fetchListing(listingContent: String) {
        for (listener in listeners) {
            listener.prepareListingSourceCode(listingContent)
        }
    }

    override fun stopWebViewListing() {
        bd.listingWebview.stopLoading()
    }

    /**
     * Loads the listing page into the layout's WebView, whose client from webViewGumtListingClient
     * counts the requests.
     */
    override fun loadGumtListing(link: String) {
        bd.listingWebview.loadUrl(link)
    }

    /**
     * Switches the list to the vertical layout: pull-to-refresh and the header on, snap paging
     * removed, header height set back to the toolbar height, and the top list padding applied. The
     * adapter is set again and fully notified so rows are rebuilt for portrait view types, then
     * the saved offer is scrolled into view.
     */
    override fun portraitConfiguration() {
        bd.listingSrl.isEnabled = true
        shouldDisplayImageOptions = true
        bd.offersRv.layoutManager = wrapLLMVertical
        bd.listingHeaderCl.visibility = View.VISIBLE
        bd.offersSlideUpIv.visibility = View.VISIBLE
        snapHelper.attachToRecyclerView(null)
        bd.offersRv.adapter = offersAdapter
        offersAdapter.notifyDataSetChanged()
        bd.listingHeaderCl.layoutParams.height =
            context.resources.getDimension(R.dimen.toolbar_height).toInt()
        bd.offersRv.setPadding(
            0,
            context.resources.getDimension(R.dimen.list_rv_top_padding).toInt(),
            0,
            0
        )
        requestView()
        scrollList()
    }

    /**
     * Switches to one full-screen card per page: horizontal manager with snapping, refresh spinner
     * stopped and disabled, header and scroll-to-top button gone, padding removed. The same
     * adapter is set again and fully notified so each row binds with landscape view types, then
     * the saved offer is scrolled into view.
     */
    override fun landscapeConfiguration() {
        bd.listingSrl.isEnabled = false
        bd.listingSrl.isRefreshing = false
        shouldDisplayImageOptions = true
        bd.offersRv.layoutManager = landscapeLLM
        snapHelper.attachToRecyclerView(bd.offersRv)
        bd.offersRv.adapter = offersAdapter
        bd.offersSlideUpIv.visibility = View.GONE
        bd.listingHeaderCl.visibility = View.GONE
        bd.offersRv.setPadding(0, 0, 0, 0)
        bd.listingHeaderCl.layoutParams.height = 1
        offersAdapter.notifyDataSetChanged()
        landscapeLLM.requestLayout()
        requestView()
        scrollList()
    }

    /**
     * Restores the offer whose URL StaticWorker remembers, using the index only when it is above 0
     * and inside the item count. In portrait, getIndexByUrl adds one for the first row, so an
     * unknown URL gives -1 + 1 = 0 and nothing scrolls; in landscape, an unknown URL gives -1.
     */
    private fun scrollList() {
        if (StaticWorker.lastVisibleOfferUrl.isNotEmpty()) {
            val indexByUrl = offersAdapter.getIndexByUrl(StaticWorker.lastVisibleOfferUrl)
            if (indexByUrl > 0 && indexByUrl < offersAdapter.itemCount)
                bd.offersRv.scrollToPosition(indexByUrl)
        }
    }

    override fun requestView() {
        landscapeLLM.requestLayout()
        wrapLLMVertical.requestLayout()
        rootView.requestLayout()
    }

    /**
     * Fills the rate prompt with the message from StaticWorker, fades it in and wires its four
     * buttons. Each button reports its own choice to the listeners and then removes the prompt;
     * the positive one also calls gotoGooglePlay on the start listeners.
     */
    override fun showRateDialog() {
        bd.rateDialog.let { rl ->
            bd.rateDialogMsg.text = StaticWorker.rateAsk
            animAlpha(rl, 1f, 300, 0)
            bd.rateDialogClose.setOnClickListener {
                for (listener in listeners)
                    listener.laterRateClicked("rate_close_clicked")
                removeRateDialog()
            }
            bd.rateDialogNeutralCl.setOnClickListener {
                for (listener in listeners)
                    listener.laterRateClicked("rate_later_clicked")
                removeRateDialog()
            }
            bd.rateDialogDontAsk.setOnClickListener {
                for (listener in listeners)
                    listener.dontAskRateClicked()
                removeRateDialog()
            }
            bd.rateDialogPositiveCl.setOnClickListener {
                for (listener in startListeners)
                    listener.gotoGooglePlay()
                for (listener in listeners)
                    listener.reviewRateClicked()
                removeRateDialog()
            }
        }
        FirebaseAnalytics.getInstance(context).logEvent("rate_show", null)
    }

    /**
     * Starts the hide animation and clears the close button's handler; the other buttons keep
     * theirs until showRateDialog sets them again.
     */
    override fun removeRateDialog() {
        bd.rateDialog.let { rl ->
            hideRateView(rl)
            bd.rateDialogClose.setOnClickListener(null)
        }
    }

    /**
     * Does nothing unless the prompt is visible. It fades to transparent over 300 ms while sliding
     * 250 px down over 400 ms. When the fade ends, the view is hidden and its alpha, offset and
     * children's visibility are restored, so the next showRateDialog starts from a normal layout.
     */
    private fun hideRateView(v: View) {
        if (v.visibility == View.VISIBLE) {
            ObjectAnimator
                .ofFloat(v, "alpha", 0f).apply {
                    duration = 400 - 100
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            v.visibility = View.GONE
                            v.alpha = 1f
                            v.translationY = 0f
                            (v as ConstraintLayout).children.forEach {
                                it.visibility = View.VISIBLE
                            }
                        }
                    })
                    start()
                }

            ObjectAnimator
                .ofFloat(v, "translationY", 250f).apply {
                    this.duration = 400L
                    start()
                }
        }
    }

    override fun updatePageNum() {
        bd.offersPageHeader.setText(StaticWorker.currentPageNum.toString())
    }

    override fun resetAdView() {
        reloadAdView = true
    }

    /**
     * Prev shows only above page 1, and next hides once the current page reaches the last page.
     * With lastPageNum() at 5, page 1 shows only next, page 3 shows both, and page 5 shows only
     * prev. When the adapter holds no offer rows, both hide. All header controls are re-enabled,
     * undoing disableBtns.
     */
    override fun initHeadBtns() {
        bd.offersPrevHeaderBtn.visibility =
            if (StaticWorker.currentPageNum > 1) View.VISIBLE else View.GONE
        bd.offersNextHeaderBtn.visibility =
            if (StaticWorker.currentPageNum >= lastPageNum()) View.GONE else View.VISIBLE
        if (offersAdapter.itemCount <= additionalRvItems) {
            bd.offersNextHeaderBtn.visibility = View.GONE
            bd.offersPrevHeaderBtn.visibility = View.GONE
        }
        bd.offersGoToBtn.isEnabled = true
        bd.offersNextHeaderBtn.isEnabled = true
        bd.offersPrevHeaderBtn.isEnabled = true
    }

    /**
     * Same rules as initHeadBtns, applied to the footer buttons. It is called on every scroll
     * state change and on each footer bind; before a footer is bound, the null fields make it a
     * no-op.
     */
    override fun initFootBtns() {
        prevBtnFoot?.visibility =
            if (StaticWorker.currentPageNum > 1) View.VISIBLE else View.GONE
        nextBtnFoot?.visibility =
            if (StaticWorker.currentPageNum >= lastPageNum()) View.GONE else View.VISIBLE
        if (offersAdapter.itemCount <= additionalRvItems) {
            nextBtnFoot?.visibility = View.GONE
            prevBtnFoot?.visibility = View.GONE
        }
        nextBtnFoot?.isEnabled = true
        prevBtnFoot?.isEnabled = true
    }

    /**
     * Disables every pager control while a page loads; initHeadBtns and initFootBtns enable them
     * again.
     */
    override fun disableBtns() {
        bd.offersGoToBtn.isEnabled = false
        bd.offersNextHeaderBtn.isEnabled = false
        bd.offersPrevHeaderBtn.isEnabled = false

        nextBtnFoot?.isEnabled = false
        prevBtnFoot?.isEnabled = false
    }

    /**
     * Clearing the layout manager before setting it detaches the previous one, so the manager for
     * the current orientation is attached fresh. The page field starts disabled until
     * enableHeaderPageNum is called.
     */
    override fun initConf() {
        bd.offersRv.layoutManager = null
        bd.offersRv.layoutManager = if (isPortrait()) wrapLLMVertical else landscapeLLM
        disableHeaderPageNum()
    }

    /**
     * Sets the offers adapter and adds a scroll listener that acts only when the scroll state
     * changes, not on each scrolled pixel. In portrait, it disables ViewPager2 swiping in the
     * start listeners while the list moves and enables it again when idle. It then records the
     * first visible position, the offer URL there and the scroll-to-top button state.
     */
    private fun offerPositionListener() {
        bd.offersRv.adapter = offersAdapter
        bd.offersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                initFootBtns()
                if (!isLandscape()) {
                    for (listener in startListeners) {
                        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                            listener.disableVP2Swipe()
                        } else {
                            listener.enableVP2Swipe()
                        }
                    }
                }
                bindPosRV()
                bindLastVisibleURL()
                bindSliderUp()
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
        })
    }

    /**
     * Maps the first visible position to an offer URL, skipping the extra rows. In portrait with
     * 20 offers (22 rows), position 0, the first row, uses row 1; position 21, the footer, uses
     * row 20; anything in between is used as is. Nothing is stored while no offer row exists.
     */
    private fun bindLastVisibleURL() {
        if (offersAdapter.itemCount > additionalRvItems) {
            StaticWorker.lastVisibleOfferUrl =
                when {
                    posRv < 1 -> offersAdapter.getOfferItem(1).url
                    posRv >= offersAdapter.itemCount - 1 -> offersAdapter.getOfferItem(offersAdapter.itemCount - 2).url
                    else -> offersAdapter.getOfferItem(posRv).url
                }
        }
    }

    private fun bindPosRV() {
        posRv = if (isPortrait()) wrapLLMVertical.findFirstVisibleItemPosition()
        else landscapeLLM.findFirstVisibleItemPosition()
    }

    /**
     * Shows the scroll-to-top button once the last visible position passes posToShowSlider, and
     * hides it when the position drops below. scaleX is compared with 0 and 1, so only a fully
     * hidden button is shown and only a fully shown one is hidden. With the list threshold of 8,
     * position 9 shows it, 7 hides it, and exactly 8 leaves it as it is. Landscape skips all of
     * this.
     */
    private fun bindSliderUp() {
        if (isLandscape()) return
        val findLastVisibleItemPosition = wrapLLMVertical.findLastVisibleItemPosition()
        if (findLastVisibleItemPosition > posToShowSlider && bd.offersSlideUpIv.scaleX == 0f)
            showOffersSlider()
        else if (findLastVisibleItemPosition < posToShowSlider && bd.offersSlideUpIv.scaleX == 1f)
            hideOffersSlider()

    }

    /**
     * Scales the button to zero on both axes and sets it GONE only when that ends;
     * showOffersSlider makes it visible before growing it back.
     */
    private fun hideOffersSlider() {
        bd.offersSlideUpIv.animate().scaleX(0f)
        bd.offersSlideUpIv.animate().scaleY(0f).withEndAction {
            bd.offersSlideUpIv.visibility = View.GONE
        }
    }

    private fun showOffersSlider() {
        bd.offersSlideUpIv.visibility = View.VISIBLE
        bd.offersSlideUpIv.animate().scaleX(1f)
        bd.offersSlideUpIv.animate().scaleY(1f)
    }

    override fun clearStateMap() {
        stateMap.clear()
    }

    override fun sendStateMap() {
        FirebaseWorker.sendConnState(context, "List", stateMap)
    }

    /**
     * Routes a state to the site row named by site. The names must match the strings passed by the
     * init*Loader methods; any other name updates no row but is still stored in stateMap.
     */
    private fun updateLoaderStates(state: ConnectionState, site: String) {
        when (site) {
            "Motors" -> {
                prepareLoaderState(
                    state,
                    bd.motoDoneIc,
                    bd.motoLoaderPb,
                    bd.motoLoaderWarn
                )
            }
            "Autotrader" -> {
                prepareLoaderState(
                    state,
                    bd.autoDoneIc,
                    bd.autoLoaderPb,
                    bd.autoLoaderWarn
                )
            }
            "Ebay" -> {
                prepareLoaderState(
                    state,
                    bd.ebayDoneIc,
                    bd.ebayLoaderPb,
                    bd.ebayLoaderWarn
                )
            }
            "Parkers" -> {
                prepareLoaderState(
                    state,
                    bd.parkDoneIc,
                    bd.parkLoaderPb,
                    bd.parkLoaderWarn
                )
            }
            "Gumtree" -> {
                prepareLoaderState(
                    state,
                    bd.gumtDoneIc,
                    bd.gumtLoaderPb,
                    bd.gumtLoaderWarn
                )
            }
        }
        stateMap[site] = state
    }

    /**
     * Loading shows the spinner, timeout and failure show a red cross with a warning, and any
     * other state shows a green tick. The warning is cleared first, so a row reused after a
     * failure loses its old text. The timeout text gets its first letter upper-cased, and the
     * failure text puts each word on its own line.
     */
    private fun prepareLoaderState(
        state: ConnectionState,
        doneIc: ImageView,
        progressBar: ProgressBar,
        warnTV: TextView
    ) {
        warnTV.text = ""
        when (state) {
            ConnectionState.ON_LOADING -> {
                doneIc.visibility = View.GONE
                progressBar.visibility = View.VISIBLE
            }
            ConnectionState.TIMEOUT -> {
                doneIc.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                doneIc.setImageResource(R.drawable.ic_close_red)
                warnTV.text = getString(R.string.timed_out).replaceFirstChar { it.uppercase() }
            }
            ConnectionState.FAILED -> {
                doneIc.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                doneIc.setImageResource(R.drawable.ic_close_red)
                warnTV.text = getString(R.string.Connection_problem).replace(" ", "\n")
            }
            else -> {
                doneIc.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                doneIc.setImageResource(R.drawable.ic_done_green_24dp)
            }
        }
    }

    // Highest page count over all sites (the first site's count is halved), capped at 50
    private fun lastPageNum() = run {
        // Worked example: Auto at 7 pages gives ceil(7 / 2.0) = 4; with Moto 3, Park 0, Gumt 6 and
        // Ebay 5, the result is 6. If Ebay reported 80, the result would be capped at 50. With
        // every count at 0 the result is 0, which the page field treats as no limit.
        var number = 0
        if (Auto.pagesCount > 0)
            number = ceil(Auto.pagesCount / 2.0).toInt()
        if (Moto.pagesCount > number) number = Moto.pagesCount
        if (Park.pagesCount > number) number = Park.pagesCount
        if (Gumt.pagesCount > number) number = Gumt.pagesCount
        if (Ebay.pagesCount > number) number = Ebay.pagesCount
        if (number > 50) 50 else number
    }

    override fun isPortrait(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun isLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    /**
     * Layout type strings. Any value other than "list" falls to the grid case in offersLayoutType,
     * and gets FIT_CENTER from the scaleType getter.
     */
    private fun isList() = StaticWorker.layoutType == "list"

    private fun isGrid() = StaticWorker.layoutType == "grid"

    /**
     * Landscape wins over the stored layout type, so a list layout rotated to landscape binds as
     * LAND.
     */
    override fun offersLayoutType(): ListingLayoutType {
        return when {
            isLandscape() -> ListingLayoutType.LAND
            isList() -> ListingLayoutType.LIST
            else -> ListingLayoutType.GRID
        }
    }

    override fun showOfferRv() {
        animAlpha(bd.offersRv, 1f, 200, 0)
    }

    /**
     * Fills each filter row of the no-results panel from FiltersTmp, or "Not selected" when that
     * filter is unset, and gives it a click handler. Car opens the cars page; location, price,
     * year, mileage, body and fuel go through the start listeners; the other five open a
     * DialogFilterHelper dialog directly. Every callback is this method, so the panel redraws with
     * the new value once a choice is made.
     */
    fun prepareNoResultsParams() {
        bd.noResultsCarValue.text =
            if (CarsHelper.carsTitle().isEmpty()) getString(R.string.Not_selected) else CarsHelper.carsTitle()
        bd.noResultsCarValue.setOnClickListener { _ ->
            startListeners.forEach {
                it.bindFragment(CARS_POS)
            }
        }

        bd.noResultsLocationValue.setOnClickListener {
            startListeners.forEach {
                it.locationFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.postcode.isNotEmpty())
            bd.noResultsLocationValue.text = FiltersTmp.locationValue()
        else
            bd.noResultsLocationValue.text = context.getString(R.string.Not_selected)

        bd.noResultsPriceValue.setOnClickListener {
            startListeners.forEach {
                it.priceFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.priceFrom > 0 || FiltersTmp.priceTo > 0)
            bd.noResultsPriceValue.text = FiltersTmp.priceValue()
        else
            bd.noResultsPriceValue.text = context.getString(R.string.Not_selected)

        bd.noResultsYearValue.setOnClickListener {
            startListeners.forEach {
                it.yearFilterClicked { prepareNoResultsParams() }
            }
        }
        // Year counts as set when any of its three fields is above zero.
        if (FiltersTmp.gumtYearPos > 0 || FiltersTmp.yearFrom > 0 || FiltersTmp.yearTo > 0)
            bd.noResultsYearValue.text = FiltersTmp.yearValueShort()
        else
            bd.noResultsYearValue.text = context.getString(R.string.Not_selected)


        bd.noResultsMileageValue.setOnClickListener {
            startListeners.forEach {
                it.mileFilterClicked { prepareNoResultsParams() }
            }
        }
        // Mileage, body and fuel show a fixed "Other" label when their other-value flag is set,
        // and the chosen name otherwise; a position of 0 with no flag means unset.
        if (FiltersTmp.allMilePos > 0 || FiltersTmp.otherMileSet)
            bd.noResultsMileageValue.text =
                if (FiltersTmp.otherMileSet) "Other mileage" else FiltersTmp.allMileName
        else
            bd.noResultsMileageValue.text = context.getString(R.string.Not_selected)


        bd.noResultsBodyValue.setOnClickListener {
            startListeners.forEach {
                it.bodyFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.allBodyPos > 0 || FiltersTmp.otherBodySet)
            bd.noResultsBodyValue.text = if (FiltersTmp.otherBodySet) "Other body" else FiltersTmp.allBodyName
        else
            bd.noResultsBodyValue.text = context.getString(R.string.Not_selected)


        bd.noResultsFuelValue.setOnClickListener {
            startListeners.forEach {
                it.fuelFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.allFuelPos > 0 || FiltersTmp.otherFuelSet)
            bd.noResultsFuelValue.text = if (FiltersTmp.otherFuelSet) "Other fuel" else FiltersTmp.allFuelName
        else
            bd.noResultsFuelValue.text = context.getString(R.string.Not_selected)


        bd.noResultsEngineValue.setOnClickListener {
            DialogFilterHelper(context).engineTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.enginePos > 0)
            bd.noResultsEngineValue.text = FiltersTmp.engineName
        else
            bd.noResultsEngineValue.text = context.getString(R.string.Not_selected)

        bd.noResultsSeatsValue.setOnClickListener {
            DialogFilterHelper(context).seatsTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.seats > 0)
            bd.noResultsSeatsValue.text = FiltersTmp.seatsName
        else
            bd.noResultsSeatsValue.text = context.getString(R.string.Not_selected)

        bd.noResultsDoorsValue.setOnClickListener {
            DialogFilterHelper(context).doorsTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.doors > 0)
            bd.noResultsDoorsValue.text = FiltersTmp.doorsName
        else
            bd.noResultsDoorsValue.text = context.getString(R.string.Not_selected)

        bd.noResultsTransmissionValue.setOnClickListener {
            DialogFilterHelper(context).transTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.transPos > 0)
            bd.noResultsTransmissionValue.text = FiltersTmp.transName
        else
            bd.noResultsTransmissionValue.text = context.getString(R.string.Not_selected)

        bd.noResultsColorValue.setOnClickListener {
            DialogFilterHelper(context).colorTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.colourPos > 0)
            bd.noResultsColorValue.text = FiltersTmp.colourName
        else
            bd.noResultsColorValue.text = context.getString(R.string.Not_selected)
    }

    /**
     * Removes every filter row handler, so the hidden panel keeps no callbacks into the filter
     * dialogs.
     */
    private fun clearNoResultsParams() {
        bd.noResultsCarValue.setOnClickListener(null)
        bd.noResultsLocationValue.setOnClickListener(null)
        bd.noResultsPriceValue.setOnClickListener(null)
        bd.noResultsYearValue.setOnClickListener(null)
        bd.noResultsMileageValue.setOnClickListener(null)
        bd.noResultsBodyValue.setOnClickListener(null)
        bd.noResultsFuelValue.setOnClickListener(null)
        bd.noResultsEngineValue.setOnClickListener(null)
        bd.noResultsSeatsValue.setOnClickListener(null)
        bd.noResultsDoorsValue.setOnClickListener(null)
        bd.noResultsTransmissionValue.setOnClickListener(null)
        bd.noResultsColorValue.setOnClickListener(null)
    }

    private fun favoriteButtonClicked(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.animClickIcon()
        // The favorite is looked up once, before the list changes; a found entry is the one passed
        // to deleteFavorite. A newly added favorite is flagged onServer when a user is logged in.
        val favorite = favoritesList.find { it.url == offer.url }
        startListeners.forEach {
            // The list is updated at once and rolled back if the server call fails
            if (favorite == null) {
                addToFavoritesList(toggleButton, offer, layoutType)
                it.favVM.addFavorite(offer.toFavorite().apply { onServer = User.isLogged() }) { added ->
                    if (!added) removeFromFavoritesList(toggleButton, offer, layoutType)
                }
            } else {
                removeFromFavoritesList(toggleButton, offer, layoutType)
                it.favVM.deleteFavorite(favorite) { deleted ->
                    if (!deleted) addToFavoritesList(toggleButton, offer, layoutType)
                }
            }
        }
    }

    /**
     * The clicked toggle is set directly; the other list is notified so a card for the same URL
     * there rebinds its toggle. A MID (last-opened) click refreshes the offers list, and a LIST
     * click refreshes the strip. An offer already present by URL is not added twice and triggers
     * no notify.
     */
    private fun addToFavoritesList(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.isChecked = true
        if (favoritesList.none { it.url == offer.url }) {
            favoritesList.add(offer.toFavorite())
            if (layoutType == ListingLayoutType.MID)
                offersAdapter.notifyOfferChanged(offer.url)
            if (layoutType == ListingLayoutType.LIST)
                lastOpenedAdapter.notifyOfferChanged(offer.url)
        }
    }

    /**
     * Mirror of addToFavoritesList: it unchecks the clicked toggle, drops the entry with the same
     * URL if there is one, and notifies the other list whether or not an entry was found.
     */
    private fun removeFromFavoritesList(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.isChecked = false
        val found = favoritesList.find { it.url == offer.url }
        found?.let { favoritesList.remove(it) }
        if (layoutType == ListingLayoutType.MID)
            offersAdapter.notifyOfferChanged(offer.url)
        if (layoutType == ListingLayoutType.LIST)
            lastOpenedAdapter.notifyOfferChanged(offer.url)
    }

    /**
     * Replaces the recently opened list with a fresh fetch. A fetch of LAST_PART_LIMIT or more
     * sets hasMore. Row 0 of the offers list is rebound because it decides whether the strip is
     * shown.
     */
    override fun bindLastOpened(fetchedList: ArrayList<Offer>) {
        lastOpenedList.clear()
        lastOpenedList.addAll(fetchedList)
        hasMore = lastOpenedList.size >= LAST_PART_LIMIT
        offersAdapter.notifyItemChanged(0)
        lastOpenedAdapter.notifyDataSetChanged()
    }

    /**
     * Replaces the favorites, then notifies both lists at each URL in the new set.
     */
    override fun bindFavoritesToLists(pFavoritesList: ArrayList<Favorite>) {
        favoritesList.clear()
        favoritesList.addAll(pFavoritesList)
        pFavoritesList.forEach {
            lastOpenedAdapter.notifyOfferChanged(it.url)
            offersAdapter.notifyOfferChanged(it.url)
        }
    }

    /**
     * Drops the first favorite with the same URL, and refreshes both lists at that URL even when
     * nothing was removed.
     */
    override fun favoriteRemoved(favorite: Favorite) {
        var toBeRemoved: Favorite? = null
        for (currentFavorite in favoritesList) if (currentFavorite.url == favorite.url) {
            toBeRemoved = currentFavorite
            break
        }
        if (toBeRemoved != null) favoritesList.remove(toBeRemoved)
        lastOpenedAdapter.notifyOfferChanged(favorite.url)
        offersAdapter.notifyOfferChanged(favorite.url)
    }

    override fun bindMore(fetchedMoreList: ArrayList<Offer>) {
        // A full page means more results may follow
        hasMore = fetchedMoreList.size >= LAST_PART_LIMIT
        // The old size is taken before appending, so the insert range starts right after the
        // existing items: with 20 items and 10 fetched, rows 20 to 29 are inserted. The last row
        // is then rebound; with ten or more offers that is the trailing load-more row.
        val itemsCount: Int = lastOpenedList.size
        lastOpenedList.addAll(fetchedMoreList)
        lastOpenedAdapter.notifyItemRangeInserted(itemsCount, fetchedMoreList.size)
        lastOpenedAdapter.notifyItemChanged(lastOpenedAdapter.itemCount - 1)
    }

    override fun bindMatchedSS(ss: SavedSearch?) {
        ssMatch = ss
        offersAdapter.notifyItemChanged(0)
    }

    /**
     * Applies a server change to the favorites. A null favorite removes the first entry flagged
     * onServer, one per event. Otherwise ADDED appends the favorite if its URL is new, and REMOVED
     * drops the first entry with that URL; each refreshes that URL in both lists when it changed
     * something. Other change types are ignored.
     */
    override fun favFireChanged(favFireChanged: FavFireChanged) {
        if (favFireChanged.favorite == null) {
            var favoriteToDelete: Favorite? = null
            for (favorite in favoritesList) if (favorite.onServer) {
                favoriteToDelete = favorite
                break
            }
            if (favoriteToDelete != null) {
                favoritesList.remove(favoriteToDelete)
                lastOpenedAdapter.notifyOfferChanged(favoriteToDelete.url)
                offersAdapter.notifyOfferChanged(favoriteToDelete.url)
            }
        } else {
            val emittedFavorite = favFireChanged.favorite
            when (favFireChanged.changeType) {
                DocumentChange.Type.ADDED -> {
                    var exists = false
                    for (favorite in favoritesList) if (favorite.url == emittedFavorite.url) exists = true
                    if (!exists) {
                        favoritesList.add(emittedFavorite)
                        lastOpenedAdapter.notifyOfferChanged(emittedFavorite.url)
                        offersAdapter.notifyOfferChanged(emittedFavorite.url)
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    var toBeRemoved: Favorite? = null
                    for (favorite in favoritesList) if (favorite.url == emittedFavorite.url) {
                        toBeRemoved = favorite
                        break
                    }
                    if (toBeRemoved != null) {
                        favoritesList.remove(toBeRemoved)
                        lastOpenedAdapter.notifyOfferChanged(toBeRemoved.url)
                        offersAdapter.notifyOfferChanged(toBeRemoved.url)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Applies a server change to the recently opened list, matching offers by createdAt. A null
     * offer removes the first entry flagged onServer. ADDED puts a new offer at the front and
     * rebinds row 0 of the offers list when it is the only one. REMOVED deletes the match, and
     * MODIFIED moves the match to the front and redraws the strip. Other change types are ignored.
     */
    override fun lastFireChanged(lastFireChanged: LastFireChanged) {
        if (lastFireChanged.offer == null) {
            var lastOffer: Offer? = null
            for (lastOpened in lastOpenedList) if (lastOpened.onServer) {
                lastOffer = lastOpened
                break
            }
            if (lastOffer != null) {
                val position: Int = lastOpenedList.indexOf(lastOffer)
                lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedAdapter.itemCount - position)
                lastOpenedList.removeAt(position)
                offersAdapter.notifyItemChanged(0)
            }
        } else {
            val lastOffer: Offer = lastFireChanged.offer
            when (lastFireChanged.changeType) {
                DocumentChange.Type.ADDED -> {
                    var isContained = false
                    var lastOffer2: Offer? = null
                    for (offer in lastOpenedList) if (offer.createdAt == lastOffer.createdAt) {
                        lastOffer2 = offer
                        break
                    }
                    if (lastOffer2 != null) isContained = true
                    if (!isContained) {
                        lastOpenedList.add(0, lastOffer)
                        lastOpenedAdapter.notifyItemInserted(0)
                        if (lastOpenedList.size == 1) offersAdapter.notifyItemChanged(0)
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    var toBeRemoved: Offer? = null
                    for (lastOpened in lastOpenedList) if (lastOpened.createdAt == lastOffer.createdAt) {
                        toBeRemoved = lastOpened
                        break
                    }
                    if (toBeRemoved != null) {
                        val position: Int = lastOpenedList.indexOf(toBeRemoved)
                        lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedAdapter.itemCount - position)
                        lastOpenedList.removeAt(position)
                    }
                }
                DocumentChange.Type.MODIFIED -> {
                    var toBeRemoved: Offer? = null
                    for (lastOpened in lastOpenedList) if (lastOpened.createdAt == lastOffer.createdAt) {
                        toBeRemoved = lastOpened
                        break
                    }
                    if (toBeRemoved != null) {
                        val position: Int = lastOpenedList.indexOf(toBeRemoved)
                        lastOpenedList.removeAt(position)
                        lastOpenedList.add(0, toBeRemoved)
                        lastOpenedAdapter.notifyDataSetChanged()
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Removes the last-opened card at the position captured when it was bound. It rebinds row 0 of
     * the offers list when the strip becomes empty, and asks each start listener's view model to
     * delete the offer.
     */
    private fun removeLastOpened(position: Int, offer: Offer) {
        lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedList.size - position)
        lastOpenedList.removeAt(position)
        if (lastOpenedList.isEmpty()) offersAdapter.notifyItemChanged(0)
        for (listener in startListeners) listener.lastVM.deleteLastOpened(offer)
    }

    /**
     * Remembers the offer URL so a return to the list scrolls back to it, and opens the offer
     * through the start listeners. It then marks the offer onServer when a user is logged in and
     * records it as recently opened.
     */
    private fun gotoOffer(offer: Offer) {
        StaticWorker.lastVisibleOfferUrl = offer.url
        for (listener in startListeners) listener.gotoOffer(offer, "goto_offer")
        offer.onServer = User.isLogged()
        addLastOpened(offer)
    }

    private fun addLastOpened(offer: Offer) {
        // An offer opened again moves to the front of the list
        var existing: Offer? = null
        // Offers are matched by createdAt here, not by URL.
        for (lastOpened in lastOpenedList) if (lastOpened.createdAt == offer.createdAt) {
            existing = lastOpened
            break
        }
        if (existing != null) lastOpenedList.remove(existing)
        lastOpenedList.add(0, offer)
        // A full refresh covers both a new item and a move from any index to the front. A list
        // growing from 0 to 1 also rebinds row 0 of the offers list so the strip appears.
        lastOpenedAdapter.notifyDataSetChanged()
        if (lastOpenedList.size == 1) offersAdapter.notifyItemChanged(0)
    }

    /**
     * Banner size per layout: a medium rectangle for last-opened cards and grid, a fixed 600 by
     * 300 slot in landscape, and a large banner for the list layout.
     */
    private fun mAdSize(layoutType: ListingLayoutType): AdSize {
        return when (layoutType) {
            ListingLayoutType.MID -> AdSize.MEDIUM_RECTANGLE
            ListingLayoutType.LAND -> AdSize(600, 300)
            ListingLayoutType.GRID -> AdSize.MEDIUM_RECTANGLE
            ListingLayoutType.LIST -> AdSize.LARGE_BANNER
            else -> AdSize.LARGE_BANNER
        }
    }

    /**
     * Adapter for the main offers list. getOfferItem maps rows to masterList. In portrait, row 0
     * is the first row and the last row is the footer, so offer i sits at row i + 1; in landscape,
     * rows and offers line up. getItemViewType picks the holder, and each holder type is bound in
     * its own branch of onBindViewHolder.
     */
    inner class OffersAdapter(offersList: ArrayList<Offer>) :
        BaseCategoriesAdapter<Offer>(offersList) {
        /**
         * Banner for the ad rows; the reload branch in onBindViewHolder swaps in a new instance.
         */
        private var mAdView: AdView = AdView(this@ListingView.context)
        private val dialogDuration: Long
        private val formatterNumber: NumberFormat

        /**
         * At construction, loads the first banner, installs a gesture detector that is fed every
         * touch on the list, and sets a US number format and a 100 ms reg-dialog fade.
         */
        init {
            initFirstAd()
            val offersGestureDetector = GestureDetector(this@ListingView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })
            // Returning false means the list never claims the touch here; the detector only
            // observes events.
            bd.offersRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    offersGestureDetector.onTouchEvent(e)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
            // US grouping, so 12345 offers are shown as "12,345".
            formatterNumber = NumberFormat.getNumberInstance(Locale.US)
            dialogDuration = 100L
        }

        /**
         * Picks the card layout for grid or landscape and the row layout for the list layout, then
         * returns the holder for viewType. An unknown type is reported to the crash log before the
         * exception is thrown.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            @LayoutRes val offerItemResource: Int
            if (isGrid() || isLandscape()) {
                offerItemResource = R.layout.card_offer
            } else {
                offerItemResource = R.layout.item_offer
            }

            val offerItemView: View = inflater.inflate(offerItemResource, parent, false)
            val adView: View = inflater.inflate(R.layout.item_ad, parent, false)
            val footerView: View = inflater.inflate(R.layout.item_offers_footer, parent, false)
            val firstItemView: View = inflater.inflate(R.layout.item_offers_first, parent, false)
            val featuredView: View = inflater.inflate(R.layout.card_offer_featured, parent, false)
            val firstItemBinding: ItemOffersFirstBinding = ItemOffersFirstBinding.bind(firstItemView)
            val itemAdBinding: ItemAdBinding = ItemAdBinding.bind(adView)
            val cardOfferFeaturedBinding: CardOfferFeaturedBinding = CardOfferFeaturedBinding.bind(featuredView)
            return if (viewType == TYPE_FEATURED) {
                VHFeatured(cardOfferFeaturedBinding)
            } else if (viewType == TYPE_ITEM) {
                VHItem(offerItemView)
            } else if (viewType == TYPE_AD) {
                VHAd(itemAdBinding)
            } else if (viewType == TYPE_FIRST_ITEM) {
                VHFirstItem(firstItemBinding)
            } else if (viewType == TYPE_FOOTER) {
                VHFooter(footerView)
            } else {
                FirebaseWorker.addCrash(
                    "ListingView",
                    "onCreateViewHolder",
                    "there is no type that matches the type $viewType + make sure your using types correctly"
                )
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }

        inner class VHAd(val db: ItemAdBinding) : RecyclerView.ViewHolder(db.getRoot()) {
            init {
                // The single banner view is shared, so it is attached only once
                if (mAdView.parent == null) db.adContainerCl.addView(mAdView)
                // Each new ad holder sets the banner's listener, so the container of that holder
                // becomes visible once an ad loads.
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        db.adContainerCl.visibility = View.VISIBLE
                    }
                }
            }
        }

        inner class VHFeatured(val db: CardOfferFeaturedBinding) : RecyclerView.ViewHolder(db.root)


        /**
         * Binds by holder type. The first row gets panel visibility, saved search, strip, counts,
         * stats and listeners. Offer rows get pictures, texts, finance, header label, listeners
         * and favorite state, and featured rows get pictures and their detail fields. Ad rows
         * manage the banner and landscape navigation, and the footer wires paging.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is VHFirstItem -> {
                    bindVisibility(holder.db)
                    matchSS(holder.db)
                    prepareFirstItemLastOpened(holder.db)
                    bindOffersCount(holder.db)
                    prepareStats(holder.db)
                    firstItemListeners(holder.db)
                }

                is VHItem -> {
                    // Every bind fades the card in from transparent over FADE_IN_VH_DURATION.
                    val anim = AlphaAnimation(0f, 1f).apply { duration = FADE_IN_VH_DURATION }
                    holder.offerCL.startAnimation(anim)

                    val offer = getOfferItem(position)
                    var imgHelper: ImageLoaderHelper? = null

                    //Binding is ImageHelper
                    holder.apply {
                        // Each listener binds an image helper for this card; only the last one
                        // returned is kept and used for the first picture and for next-image
                        // clicks.
                        val CurrentVH = CurrentVH(pictureIV, webViewOnePage, offersLayoutType(), picturePrevCL, picturePB, pictureCounter, regDialogCL, regDialogEt, null, regDialogHelper, offer)
                        listeners.forEach{imgHelper = it.bindImageHelper(CurrentVH)}
                    }
                    //preload images of the next offer
                    if (position < (masterList.size -1))
                        listeners.forEach{it.preloadOfferImage(getOfferItem(position + 1))}
                    imgHelper?.bindFirstPicture(scaleType)// Load first image
                    // A recycled holder may still show a reg dialog from another offer, so it is
                    // closed on each bind.
                    closeOfferRegDialog(holder)

                    // Re-enables the picture and hides the previous-image control for the new
                    // offer.
                    holder.pictureIV.also {
                        it.isEnabled = true
                        holder.picturePrevCL.visibility = View.GONE
                    }
                    holder.apply {
                        priceTv.text = offer.price
                        titleTv.text = offer.title
                        detailsTV.text = offer.desc
                        siteAuthorityTv.apply{
                            text = "${offer.siteTag} »"
                            setBackgroundColor(StaticWorker.getSiteAuthorityColor(offer.siteTag, this@ListingView.context))
                        }
                        pictureCounter.text = getString(R.string.Next_pic)
                    }

                    bindFinanceToOffer(offer, holder)
                    bindOfferHeader(offer, holder)
                    initOfferListeners(holder, offer, imgHelper, position)
                    // Toggle state comes from favoritesList by URL, so notifyOfferChanged must
                    // follow any change to that list.
                    holder.favoritesTg.isChecked = favoritesList.any{it.url == offer.url}

                    // In landscape the card takes the shared scale type, and canSlideRv is
                    // recomputed from this picture's zoom and scale type.
                    if (isLandscape()) {
                        holder.pictureIV.scaleType = mLandscapeScaleType
                        canSlideRv = holder.pictureIV.scale < 1.1f && holder.pictureIV.scaleType == ImageView.ScaleType.FIT_CENTER
                    }
                }

                is VHFeatured -> {
                    println(">>> OffersAdapter.onBindViewHolder featured")
                    val offer = getOfferItem(position)

                    //Binding is ImageHelper
                    holder.db.apply {
                        val CurrentVH = CurrentVH(featuredPicture, webViewOnePage, offersLayoutType(), featuredPrevImageCl, featuredImgPb, featuredImgCount, featuredRegDialogCl, featuredRegDialogEt, null, featuredRegDialogHint, offer)
                        listeners.forEach{it.bindImageHelper(CurrentVH)}
                    }
                    holder.db.apply {
                        featuredTitle.text = offer.title
                        featuredPicture.isEnabled = true
                        featuredPrevImage.visibility = View.GONE
                        featuredPrice.text = offer.price
                        featuredPhone.text = offer.phone
                        featuredCompanyName.text = offer.companyName
                        featuredLocationTv.text = offer.postcode
                        featuredYearTv.text = offer.year.toString()
                        featuredFuelTv.text = offer.fuelName
                        featuredBodyTv.text = offer.bodyName
                        featuredEngineTv.text = offer.engineName
                        featuredTransmissionTv.text = offer.transmissionName
                        featuredDoorsTv.text = "${offer.doors} doors"
                        featuredSeatsTv.text = "${offer.seats} seats"
                        featuredColorTv.text = offer.colorName

                        featuredImgCount.text = getString(R.string.Next_pic)
                    }
                }

                is VHAd -> {
                    // Ad rows reset canSlideRv to true, so the neighbour buttons smooth-scroll
                    // again.
                    canSlideRv = true
                    // After resetAdView, the first ad row bound clears its container, builds a new
                    // banner sized for the current layout, loads it, adds it and clears the flag.
                    // Later ad binds leave the banner alone until the next reset.
                    if (reloadAdView) {
                        holder.db.adContainerCl.removeAllViews()
                        mAdView = AdView(context)
                        mAdView.adListener = object : AdListener() {}

                        mAdView.adSize = mAdSize(offersLayoutType())
                        mAdView.adUnitId = getString(R.string.lis_ad_id)

                        // Request an ad.
                        mAdView.loadAd(AdRequest.Builder().build())
                        holder.db.adContainerCl.addView(mAdView)
                        reloadAdView = false
                    }


                    // Landscape-only controls from nullable bindings. Closing remembers the offer
                    // before this ad, so the portrait list returns to it.
                    holder.db.adLandCloseIv?.apply{
                        setOnClickListener {
                            if (position > 0) StaticWorker.lastVisibleOfferUrl = getOfferItem(position - 1).url
                            startListeners.forEach { it.rotateToPortrait() }
                        }
                    }
                    // Prev hides on the first row and next on the last; each button's click and
                    // touch handlers move one position from this row.
                    holder.db.adLandPrevCl?.visibility = if (position == 0) View.GONE else View.VISIBLE
                    holder.db.adLandPrevCl?.apply {
                        setOnClickListener { bd.offersRv.smoothScrollToPosition(position - 1) }
                    }
                    holder.db.adLandNextCl?.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
                    holder.db.adLandNextCl?.apply {
                        setOnClickListener { bd.offersRv.smoothScrollToPosition(position + 1) }
                    }
                    onTouchFullscreenBtn(holder.db.adLandPrevCl, holder.db.adLandNextCl, position)
                }

                is VHFooter -> {
                    // Stores this footer's buttons in the view fields, so initFootBtns, called on
                    // scroll, can update them later.
                    nextBtnFoot = holder.nextBtnFooter
                    prevBtnFoot = holder.prevBtnFooter

                    initFootBtns()
                    nextBtnFoot?.setOnClickListener {
                        // Prefix ++ and -- change the shared page number before loadPage receives
                        // it, so the footer and header work from the same counter.
                        listeners.forEach { listener -> listener.loadPage(++StaticWorker.currentPageNum) }
                    }
                    prevBtnFoot?.setOnClickListener {
                        listeners.forEach { listener -> listener.loadPage(--StaticWorker.currentPageNum) }
                    }
                    holder.pageNumTvFooter.text = StaticWorker.currentPageNum.toString()
                }
            }
        }

        /**
         * A matched saved search shows a checked button with its category name; otherwise the
         * button is unchecked and offers to save the search.
         */
        private fun matchSS(fb: ItemOffersFirstBinding) {
            if (ssMatch != null) {
                fb.firstItemSavedSearch.isChecked = true
                fb.firstItemSavedSearch.text = ssMatch!!.categoryName
            }
            else {
                fb.firstItemSavedSearch.isChecked = false
                fb.firstItemSavedSearch.text = context.getString(R.string.Save_search)
            }
        }

        /**
         * Restores the stats and strip panels from the saved StaticWorker flags; the arrow turns
         * 180 degrees when the strip is hidden.
         */
        private fun bindVisibility(fb: ItemOffersFirstBinding) {
            animAlpha(fb.statsCbs, if (StaticWorker.isVisibleStats) 1f else 0f)
            animAlpha(fb.lastOpenedRv, (if (StaticWorker.isVisibleLastOpened) 1f else 0f))
            animAlpha(fb.lastOpenedSlideBack, (if (StaticWorker.isVisibleLastOpened) 1f else 0f))
            fb.lastOpenedHideArrow.animate().rotation(if (!StaticWorker.isVisibleLastOpened) 180f else 0f)
        }

        /**
         * Flips the strip flag, passes the new value to the listeners to store as a preference,
         * and animates the panels and arrow to match.
         */
        private fun toggleLastOpenedVisibility(lastOpenedSlideBack: ItemOffersFirstBinding) {
            StaticWorker.isVisibleLastOpened = !StaticWorker.isVisibleLastOpened
            listeners.forEach { it.lastOpenedVisibilityPref(StaticWorker.isVisibleLastOpened) }

            animAlpha(lastOpenedSlideBack.lastOpenedRv, if (StaticWorker.isVisibleLastOpened) 1f else 0f)
            animAlpha(lastOpenedSlideBack.lastOpenedSlideBack, if (StaticWorker.isVisibleLastOpened) 1f else 0f)
            lastOpenedSlideBack.lastOpenedHideArrow.animate().rotation(if (!StaticWorker.isVisibleLastOpened) 180f else 0f)
        }

        /**
         * Sizes and loads the banner once, for the layout current at construction.
         */
        private fun initFirstAd() {
            mAdView.adSize = mAdSize(offersLayoutType())
            mAdView.adUnitId = getString(R.string.lis_ad_id)
            mAdView.loadAd(AdRequest.Builder().build())
        }

        /**
         * A site whose offer list is empty shows "-" instead of its count. The title adds all five
         * counts, so 1200, 0, 35, 0 and 4 give the category title followed by " - 1,239 offers".
         */
        private fun bindOffersCount(firstBinding: ItemOffersFirstBinding) {
            firstBinding.statsAutoCount.text = if (Auto.offers.isNotEmpty()) formatterNumber.format(Auto.offersCount) else "-"
            firstBinding.statsMotoCount.text = if (Moto.offers.isNotEmpty()) formatterNumber.format(Moto.offersCount) else "-"
            firstBinding.statsParkCount.text = if (Park.offers.isNotEmpty()) formatterNumber.format(Park.offersCount) else "-"
            firstBinding.statsGumtCount.text = if (Gumt.offers.isNotEmpty()) formatterNumber.format(Gumt.offersCount) else "-"
            firstBinding.statsEbayCount.text = if (Ebay.offers.isNotEmpty()) formatterNumber.format(Ebay.offersCount) else "-"
            val sum = Auto.offersCount + Moto.offersCount + Park.offersCount + Gumt.offersCount + Ebay.offersCount
            firstBinding.statsTitle.text = StaticWorker.selectedCategoriesTitle() + " - " + formatterNumber.format(sum) + " " + "offers"
        }

        /**
         * Check listeners are removed before the switches are set from each site's switchOn, so
         * restoring a state does not fire a reload. Each handler then clears the saved URL, stores
         * the new switch, calls reloadBySwitch with the current layout type and logs an event.
         */
        private fun prepareStats(firstBinding: ItemOffersFirstBinding) {
            if (!StaticWorker.isVisibleStats)
                firstBinding.statsHide.rotation = 180.0f
            firstBinding.statHeader.setOnClickListener { toggleStatsVisibility(firstBinding) }
            with(firstBinding) {
                statsAutoCb.setOnCheckedChangeListener(null)
                statsMotoCb.setOnCheckedChangeListener(null)
                statsParkCb.setOnCheckedChangeListener(null)
                statsGumtCb.setOnCheckedChangeListener(null)
                statsEbayCb.setOnCheckedChangeListener(null)
                statsAutoCb.isChecked = Auto.switchOn
                statsMotoCb.isChecked = Moto.switchOn
                statsParkCb.isChecked = Park.switchOn
                statsGumtCb.isChecked = Gumt.switchOn
                statsEbayCb.isChecked = Ebay.switchOn

                statsAutoCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Auto.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_auto", null)
                }
                statsMotoCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Moto.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_moto", null)
                }
                statsParkCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Park.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_park", null)
                }
                statsGumtCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Gumt.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_gumt", null)
                }
                statsEbayCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Ebay.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_ebay", null)
                }
            }
        }

        /**
         * History and filters open their pages through the start listeners; the saved-search
         * button passes the current match, which may be null.
         */
        private fun firstItemListeners(firstBinding: ItemOffersFirstBinding) {
            firstBinding.lastOpenedHeaderCl.setOnClickListener { toggleLastOpenedVisibility(firstBinding) }
            firstBinding.firstItemHistory.setOnClickListener { for(l in startListeners) { l.bindFragment(HISTORY_POS) } }
            firstBinding.firstItemFilters.setOnClickListener { for(l in startListeners) { l.bindFragment(FILTERS_POS) } }
            firstBinding.firstItemSavedSearch.setOnClickListener { for(l in listeners) { l.ssDialogClicked(ssMatch) } }
        }

        /**
         * Flips the stats flag, stores it through the listeners, and animates the panel and its
         * arrow.
         */
        private fun toggleStatsVisibility(firstBinding: ItemOffersFirstBinding) {
            StaticWorker.isVisibleStats = !StaticWorker.isVisibleStats
            for(l in listeners) l.statsVisibilityPref(StaticWorker.isVisibleStats)
            animAlpha(firstBinding.statsCbs, if (StaticWorker.isVisibleStats) 1f else 0f)
            firstBinding.statsHide.animate().rotation(if (StaticWorker.isVisibleStats) 0f else 180f)
        }

        private fun prepareFirstItemLastOpened(firstBinding: ItemOffersFirstBinding) {
            if (!StaticWorker.isVisibleLastOpened)
                firstBinding.lastOpenedHideArrow.rotation = 180.0f
            if (lastOpenedList.isNotEmpty()) {
                firstBinding.lastOpenedCl.visibility = View.VISIBLE
                // Each first-item list gets its own layout manager: a LayoutManager cannot belong to
                // two RecyclerViews at once, and a change of row 0 binds a second first-item holder.
                if (firstBinding.lastOpenedRv.layoutManager == null)
                    firstBinding.lastOpenedRv.layoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                if (firstBinding.lastOpenedRv.adapter == null) {
                    firstBinding.lastOpenedRv.recycledViewPool.clear()
                    firstBinding.lastOpenedRv.adapter = lastOpenedAdapter
                    firstBinding.lastOpenedRv.stopScroll()
                    lastOpenedAdapter.notifyDataSetChanged()
                }
            } else firstBinding.lastOpenedCl.visibility = View.GONE
            // Old scroll listeners are cleared before one is added, so repeated binds of the first
            // row do not stack listeners.
            firstBinding.lastOpenedRv.clearOnScrollListeners()
            firstBinding.lastOpenedRv.addOnScrollListener(LastOpenedScrollListener(firstBinding))
        }

        /**
         * Sets every click target of an offer row for this bind. In landscape the picture click
         * set earlier is replaced, so a tap toggles the overlay instead of loading the next image,
         * and the fullscreen prev/next buttons show according to position.
         */
        private fun initOfferListeners(vh: VHItem, offer: Offer, imgHelper: ImageLoaderHelper?, position: Int) {
            with(vh) {
                picturePrevCL.setOnClickListener(null)
                featuredIV?.setOnClickListener { for (l in startListeners) l.featuredFormDialogClicked(offer) { } }
                offerCL.setOnClickListener { gotoOffer(offer) }
                titleTv.setOnClickListener { gotoOffer(offer) }
                detailsTV.setOnClickListener { gotoOffer(offer) }
                siteBtn?.setOnClickListener { gotoOffer(offer) }
                fullscreen?.setOnClickListener { onOfferImageClick(offer, it) }
                favorites.setOnClickListener { onFavoriteClick(vh, offer, it) }
                motIc.setOnClickListener { onMotClick(vh, offer, it) }
                carHistoryIc.setOnClickListener { onHistoryClick(vh, offer, it) }
                shareIc.setOnClickListener { onShareClick(offer, it) }
                regDialogClose.setOnClickListener { onCloseRegDialogClick(vh, it) }
                // The dialog field starts with the offer's stored registration.
                regDialogEt.setText(offer.regNo)
                pictureNextCL.setOnClickListener { onNextImageClick(imgHelper) }
                // Zoom changes go to onPictureScaleChange with this row's position and helper.
                pictureIV.setOnScaleChangeListener { scaleFactor: Float, focusX: Float, focusY: Float -> onPictureScaleChange(vh, position, imgHelper) }
                pictureIV.setOnClickListener { onNextImageClick(imgHelper) }
                if (isLandscape()) {
                    resizePictureIV?.setOnClickListener { onPictureScaleClick(vh, imgHelper, position) }
                    fullscreenClose?.setOnClickListener { onOfferClick(offer) }
                    prevFullscreenCL?.visibility = if (position == 0) View.GONE else View.VISIBLE
                    nextFullscreenCL?.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
                    onTouchFullscreenBtn(prevFullscreenCL, nextFullscreenCL, position)
                    displayFullscreenBottomButtons(vh, offer.isNewOffer || offer.isAd || offer.isPromoted)
                    pictureIV.setOnClickListener { onToggleClick(vh, offer.isNewOffer || offer.isAd || offer.isPromoted, position) }
                }
            }
        }

        private fun onOfferImageClick(offer: Offer, it: View) {
            openFullscreen(it, offer)
        }

        /**
         * Passes LIST, so a change made here refreshes the same offer in the strip.
         */
        private fun onFavoriteClick(vh: VHItem, offer: Offer, it: View) {
            favoriteButtonClicked(vh.favoritesTg, offer, ListingLayoutType.LIST)
        }

        private fun onMotClick(vh: VHItem, offer: Offer, it: View) {
            openOfferRegDialog(vh, offer, RegDialogType.MOT)
        }

        private fun onHistoryClick(vh: VHItem, offer: Offer, it: View) {
            openOfferRegDialog(vh, offer, RegDialogType.HISTORY)
        }

        /**
         * Animates the icon and shares the offer URL through the start listeners.
         */
        private fun onShareClick(offer: Offer, it: View) {
            it.animClickIcon()

            for (listener in startListeners) {
                listener.shareLink(offer.url)
            }
        }

        private fun onCloseRegDialogClick(vh: VHItem, it: View) {
            closeOfferRegDialog(vh)
        }

        /**
         * Loads the next picture with the current scale type; a missing helper does nothing.
         */
        private fun onNextImageClick(helper: ImageLoaderHelper?) {
            helper?.loadNextImage(scaleType)
        }

        private fun onPictureScaleChange(vh: VHItem, position: Int, helper: ImageLoaderHelper?) {
            if (isLandscape()) {
                // Sliding is allowed only below 1.1x: a picture zoomed to 1.3 sets canSlideRv to
                // false, so the prev/next buttons jump instead of smooth-scrolling.
                canSlideRv = vh.pictureIV.scale < 1.1f

                // Refresh the neighbouring items so they pick up the new sliding state
                for (i in -2..2) {
                    if (i != 0) notifyItemChanged(i + position)
                }
            } else {
                // A zoomed picture must not switch to the next image on click
                if (vh.pictureIV.scale > 1.05f) {
                    vh.pictureIV.setOnClickListener(null)
                } else {
                    vh.pictureIV.setOnClickListener {
                        onNextImageClick(helper)
                    }
                }
            }
        }

        /**
         * Swaps the landscape scale between FIT_CENTER and CENTER_CROP; cropping blocks smooth
         * sliding and fitting allows it. The helper resizes the current picture, and the two rows
         * on each side are rebound so they take the new scale type.
         */
        private fun onPictureScaleClick(vh: VHItem, helper: ImageLoaderHelper?, position: Int) {
            if (vh.pictureIV.scaleType == ImageView.ScaleType.FIT_CENTER) {
                canSlideRv = false
                mLandscapeScaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                canSlideRv = true
                mLandscapeScaleType = ImageView.ScaleType.FIT_CENTER
            }

            helper?.resizePicture(scaleType)

            for (i in -2..2)
                if (i != 0) notifyItemChanged(i + position)
        }

        /**
         * Closing fullscreen remembers this offer, so the portrait list scrolls back to it, and
         * then asks for portrait.
         */
        private fun onOfferClick(offer: Offer) {
            StaticWorker.lastVisibleOfferUrl = offer.url

            for (listener in startListeners) {
                listener.rotateToPortrait()
            }
        }

        /**
         * Toggles the overlay on this card, rebinds the two rows on each side so they follow
         * shouldDisplayImageOptions, then requests a layout.
         */
        private fun onToggleClick(vh: VHItem, showNewOffer: Boolean, position: Int) {
            toggleOptionsVisibility(vh, showNewOffer)

            for (i in -2..2)
                if (i != 0) notifyItemChanged(i + position)

            requestView()
        }

        /**
         * Acts on ACTION_DOWN. With canSlideRv, the list smooth-scrolls one row; otherwise it
         * jumps, and a forward jump also preloads the picture two rows ahead when that offer
         * exists. Both handlers return true, so the touch is consumed and no click follows.
         */
        private fun onTouchFullscreenBtn(btnPrevCL: ConstraintLayout?, btnNextCL: ConstraintLayout?, position: Int) {
            btnNextCL?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (canSlideRv) {
                        bd.offersRv.smoothScrollToPosition(position + 1)
                    } else {
                        // In landscape with 10 offers, position 7 preloads offer 9, and from
                        // position 8 onward nothing is preloaded.
                        if (position < masterList.size - 2) {
                            for (listener in listeners) {
                                listener.preloadOfferImage(getOfferItem(position + 2))
                            }
                        }

                        bd.offersRv.scrollToPosition(position + 1)
                    }
                }

                true
            }

            btnPrevCL?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (canSlideRv) {
                        bd.offersRv.smoothScrollToPosition(position - 1)
                    } else {
                        bd.offersRv.scrollToPosition(position - 1)
                    }
                }

                true
            }
        }

        /**
         * New offers get a green "New offer" label, which wins over the ad and promoted flags; ads
         * or promoted offers get the featured label, and others hide it. The label view is
         * nullable, so a layout without it skips all of this.
         */
        private fun bindOfferHeader(offer: BaseOffer, vh: VHItem) {
            if ((offer.isNewOffer || offer.isAd || offer.isPromoted)) {
                vh.newOffer?.visibility = View.VISIBLE

                if (offer.isNewOffer) {
                    vh.newOffer?.text = context.getString(R.string.New_offer)
                    vh.newOffer?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen450))
                } else if (offer.isAd || offer.isPromoted) {
                    vh.newOffer?.text = context.getString(R.string.Featured_offer)
                    vh.newOffer?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPurplePastel500))
                }
            } else {
                vh.newOffer?.visibility = View.GONE
            }
        }

        /**
         * Shows a monthly price only when the price is within the finance range and a finance link
         * exists; both the monthly value and the price then open the finance page. Otherwise the
         * handlers are cleared, so a recycled row keeps none from an earlier offer.
         */
        private fun bindFinanceToOffer(offer: Offer, vh: VHItem) {
            val min = StaticWorker.carFinanceMinValue
            val max = StaticWorker.carFinanceMaxValue

            if (min <= offer.priceDouble && offer.priceDouble <= max && StaticWorker.affFinanceLink.isNotEmpty()) {
                vh.carFinanceValue?.text = StaticWorker.calculatePriceMonthString(offer.priceDouble)
                vh.carFinanceValue?.visibility = View.VISIBLE

                vh.carFinanceValue?.setOnClickListener {
                    gotoFinance(vh, offer)
                }

                vh.priceTv.setOnClickListener {
                    gotoFinance(vh, offer)
                }
            } else {
                vh.carFinanceValue?.visibility = View.GONE
                vh.carFinanceValue?.setOnClickListener(null)
                vh.priceTv.setOnClickListener(null)
            }
        }

        private fun gotoFinance(vh: VHItem, offer: Offer) {
            if (StaticWorker.affFinanceLink.isNotEmpty()) {
                closeOfferRegDialog(vh)
                // The link gets the price rounded up: an offer at 12,499.50 produces the finance
                // link followed by "=12500".
                val link = "${StaticWorker.affFinanceLink}=${ceil(offer.priceDouble).toInt()}"

                for (listener in startListeners) {
                    listener.gotoAffiliate(link, StaticWorker.affFinanceSubtitle)
                }
            } else {
                gotoOffer(offer)
            }
        }

        /**
         * Offers with an empty URL do nothing beyond the click animation; others remember the URL
         * and ask for landscape fullscreen.
         */
        private fun openFullscreen(it: View, offer: BaseOffer) {
            it.animClickIcon()

            if (offer.url.isNotEmpty()) {
                StaticWorker.lastVisibleOfferUrl = offer.url

                for (listener in startListeners) {
                    listener.rotateToLandscape()
                }

                FirebaseAnalytics.getInstance(context).logEvent("fullscreen_clicked", null)
            }
        }

        /**
         * Fades the reg dialog in and moves the cursor to the end when the fade ends. It fills in
         * the stored registration and shows the hint only when one is stored. The MOT style runs
         * gotoMot from the button; the history style opens the affiliate link and then saves the
         * typed text to the offer.
         */
        private fun openOfferRegDialog(vh: VHItem, offer: BaseOffer, regDialogType: RegDialogType) {
            animAlphaCallback(vh.regDialogCL, 1f, dialogDuration) {
                vh.regDialogEt.setSelection(vh.regDialogEt.length())
            }

            vh.regDialogEt.setText(offer.regNo)
            vh.regDialogEt.requestFocus()
            vh.regDialogHelper.visibility = if (offer.regNo.isNotEmpty()) View.VISIBLE else View.GONE

            if (regDialogType == RegDialogType.MOT) {
                vh.regDialogHeaderTitle.text = context.getString(R.string.Check_MOT)
                vh.regDialogFab.setOnClickListener {
                    gotoMot(vh, offer)
                }

                vh.regDialogHeaderTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_gumt)
                vh.regDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorGumtDark))

            } else {
                vh.regDialogHeaderTitle.text = context.getString(R.string.Car_history)
                vh.regDialogFab.setOnClickListener {
                    for (listener in startListeners) {
                        // The affiliate link comes from remote config; reload it first when missing
                        if (StaticWorker.affLeftLink.isEmpty()) {
                            listener.reloadFirebaseRemoteConfig {
                                gotoCarHistory(vh, listener)
                            }
                        } else {
                            gotoCarHistory(vh, listener)
                        }
                    }

                    offer.regNo = vh.regDialogEt.text.toString()
                }

                vh.regDialogHeaderTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_ebay)
                vh.regDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorEbayDark))
            }
        }

        /**
         * Builds the affiliate link from the remote link, "=", and the field text as typed.
         */
        fun gotoCarHistory(vh: VHItem, listener: IStartView.Listener) {
            listener.gotoAffiliate(
                "${StaticWorker.affLeftLink}=${vh.regDialogEt.text}",
                StaticWorker.affLeftSubtitle
            )
        }

        /**
         * Fades the dialog out and asks the start listeners to hide the keyboard.
         */
        private fun closeOfferRegDialog(vh: VHItem) {
            vh.regDialogCL.animAlpha(0f, dialogDuration)

            for (listener in startListeners) {
                listener.hideKeyboard()
            }
        }

        /**
         * Accepts 4 to 7 characters after trimming the ends: "AB12CDE" (7) passes, while "AB12
         * CDE" (8) fails because the inner space counts. A pass saves the registration on the
         * offer and opens the MOT page.
         */
        private fun gotoMot(vh: VHItem, offer: BaseOffer) {
            if (vh.regDialogEt.text?.trim()?.length !in (4..7)) {
                vh.regDialogEt.error = "Enter a valid registration number."
            } else {
                offer.regNo = vh.regDialogEt.text.toString()
                for (listener in startListeners) {
                    listener.gotoMotFragment(offer.regNo)
                }
            }
        }

        /**
         * In portrait, row 0 is the first row and the last row is the footer. Rows before the last
         * are featured, ad or plain offer, checked in that order; any remaining row is a plain
         * offer.
         */
        public override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 && !isLandscape() -> TYPE_FIRST_ITEM
                position == itemCount - 1 && !isLandscape() -> TYPE_FOOTER
                position < itemCount - 1 && getOfferItem(position).isFeatured -> TYPE_FEATURED
                position < itemCount - 1 && getOfferItem(position).isAd -> TYPE_AD
                else -> TYPE_ITEM
            }
        }

        /**
         * Portrait adds the extra rows; landscape counts offers only.
         */
        override fun getItemCount(): Int {
            return if (isPortrait()) masterList.size + additionalRvItems else masterList.size
        }

        /**
         * Converts a row to an offer: portrait row 1 is masterList[0], and landscape row 1 is
         * masterList[1]. Portrait row 0 has no offer.
         */
        fun getOfferItem(position: Int): Offer {
            return if (isPortrait()) masterList[position - 1] else masterList[position]
        }

        fun notifyOfferChanged(url: String) {
            val offer = masterList.firstOrNull { it.url == url }
            // Portrait positions are shifted by the leading row. When no URL matches, nothing is
            // notified.
            val position = masterList.indexOfFirst { it == offer } + if (isPortrait()) 1 else 0
            if (offer != null) notifyItemChanged(position)
        }

        /**
         * Returns the row of the offer with this URL, shifted by one in portrait for the first
         * row. A missing URL gives -1 in landscape and 0 in portrait.
         */
        fun getIndexByUrl(url: String): Int {
            val offer = masterList.firstOrNull { it.url == url }
            return if (isLandscape()) masterList.indexOfFirst { it == offer }
            else masterList.indexOfFirst { it == offer } + 1
        }

        /**
         * A title alpha of 1 means the overlay is showing, so this call hides it and clears
         * shouldDisplayImageOptions; otherwise it shows it. The new-offer label fades only when
         * showNewOffer is true.
         */
        private fun toggleOptionsVisibility(vh: VHItem, showNewOffer: Boolean) {

            var value = 1f
            if (vh.titleTv.alpha == 1f) {
                value = 0f
                shouldDisplayImageOptions = false
            } else {
                shouldDisplayImageOptions = true
            }

            animAlpha(vh.titleTv, value, 150, 0)
            if (vh.offerBottomButtons != null) {
                animAlpha(vh.offerBottomButtons!!, value, 150, 0)
            }

            if (showNewOffer) {
                if (vh.newOffer != null) {
                    animAlpha(vh.newOffer, value, 150, 0)
                }
            }

            if (vh.priceSiteCL != null) {
                animAlpha(vh.priceSiteCL!!, value, 150, 0)
            }

            vh.pictureNextCL.requestLayout()
            vh.picturePrevCL.requestLayout()

            // refresh the neighbouring items so they pick up the new option visibility
            var i = -5
            while (i <= 5) {
                if (i != 0) {
                    notifyItemChanged(vh.adapterPosition + i)
                }
                i++
            }
        }

        /**
         * Applies shouldDisplayImageOptions without animation: parts are made opaque and visible,
         * or transparent and gone. Only the title is sure to exist; the other parts are skipped
         * when null.
         */
        private fun displayFullscreenBottomButtons(vh: VHItem, showNewOffer: Boolean) {
            if (shouldDisplayImageOptions) {
                vh.titleTv.alpha = 1f
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.alpha = 1f
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.alpha = 1f
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.alpha = 1f
                }

                vh.titleTv.visibility = View.VISIBLE
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.visibility = View.VISIBLE
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.visibility = View.VISIBLE
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.visibility = View.VISIBLE
                }

            } else {
                vh.titleTv.alpha = 0f
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.alpha = 0f
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.alpha = 0f
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.alpha = 0f
                }

                vh.titleTv.visibility = View.GONE
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.visibility = View.GONE
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.visibility = View.GONE
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.visibility = View.GONE
                }
            }


        }

        /**
         * Holder for plain offer rows in any layout. Views that every layout has are found at
         * once. The rest stay null unless the layout is landscape, grid or list, which is why
         * binding code reaches them with safe calls.
         */
        inner class VHItem(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

            val offerCL: ConstraintLayout = itemView.findViewById(R.id.offer_cl)

            val titleTv: TextView = itemView.findViewById(R.id.offer_title)
            val newOffer: TextView? = itemView.findViewById(R.id.offer_new_offer_info)
            val priceTv: TextView = itemView.findViewById(R.id.offer_price)
            val siteAuthorityTv: TextView = itemView.findViewById(R.id.offer_site)
            val detailsTV: TextView = itemView.findViewById(R.id.offer_desc)

            val pictureCounter: TextView = itemView.findViewById(R.id.offer_img_count)
            val pictureIV: PhotoView = itemView.findViewById(R.id.offer_picture)
            val picturePB: ProgressBar = itemView.findViewById(R.id.offer_img_pb)

            val favorites: ConstraintLayout = itemView.findViewById(R.id.offer_favorite_btn)
            val favoritesTg: ToggleButton = itemView.findViewById(R.id.offer_favorite_icon)
            val motIc: ImageView = itemView.findViewById(R.id.offer_mot_btn)
            val carHistoryIc: ImageView = itemView.findViewById(R.id.offer_car_history_btn)
            val shareIc: ImageView = itemView.findViewById(R.id.offer_share_btn)

            val regDialogCL: ConstraintLayout = itemView.findViewById(R.id.offer_reg_dialog_cl)
            val regDialogHeaderTitle: TextView = itemView.findViewById(R.id.offer_reg_dialog_header_title)
            val regDialogClose: ImageView = itemView.findViewById(R.id.offer_reg_dialog_close)
            val regDialogEt: TextInputEditText = itemView.findViewById(R.id.offer_reg_dialog_et)
            val regDialogHelper: TextView = itemView.findViewById(R.id.offer_reg_dialog_hint)
            val regDialogFab: FloatingActionButton = itemView.findViewById(R.id.offer_reg_dialog_fab)

            var pictureNextCL: ConstraintLayout
            var picturePrevCL: ConstraintLayout

            var offerBottomButtons: ConstraintLayout? = null
            var resizePictureIV: ImageView? = null
            var priceSiteCL: ConstraintLayout? = null
            var nextFullscreenCL: ConstraintLayout? = null
            var prevFullscreenCL: ConstraintLayout? = null
            var fullscreenClose: ImageView? = null
            var siteBtn: ImageView? = null
            var fullscreen: ImageView? = null
            var carFinanceValue: TextView? = null
            var featuredIV: ImageView? = null

            var thumbs: ArrayList<String>? = null

            init {
                pictureNextCL = itemView.findViewById(R.id.offer_next_image_cl)
                picturePrevCL = itemView.findViewById(R.id.offer_prev_image_cl)

                if (isLandscape()) {
                    offerBottomButtons = itemView.findViewById(R.id.offer_bottom_buttons)
                    resizePictureIV = itemView.findViewById(R.id.offer_resize_picture_btn)
                    priceSiteCL = itemView.findViewById(R.id.offer_price_site_cl)
                    nextFullscreenCL = itemView.findViewById(R.id.offer_fullscreen_next_offer_cl)
                    prevFullscreenCL = itemView.findViewById(R.id.offer_fullscreen_prev_offer_cl)
                    fullscreenClose = itemView.findViewById(R.id.ad_land_close_iv)
                    siteBtn = itemView.findViewById(R.id.offer_site_btn)
                }

                if (isGrid() || isList()) {
                    fullscreen = itemView.findViewById(R.id.offer_fullscreen)
                    carFinanceValue = itemView.findViewById(R.id.offer_finance_value)
                }

                if(isGrid()){
                    featuredIV = itemView.findViewById(R.id.offer_featured_offer)
                }
            }

        }

        /**
         * Holder for the first row. Its detector observes touches on the strip, and its
         * interceptor returns false, so touches reach the strip unchanged.
         */
        inner class VHFirstItem(val db: ItemOffersFirstBinding) : RecyclerView.ViewHolder(db.root) {
            var gestureDetector: GestureDetector = GestureDetector(context, object :
                GestureDetector.OnGestureListener {

                override fun onDown(e: MotionEvent): Boolean = false

                override fun onFling(
                    e1: MotionEvent, e2: MotionEvent,
                    velocityX: Float, velocityY: Float
                ): Boolean =
                    false

                override fun onLongPress(e: MotionEvent) {}

                override fun onShowPress(e: MotionEvent) {}

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean = false

                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })

            init {
                db.lastOpenedRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        gestureDetector.onTouchEvent(e)
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                })
            }
        }

        inner class VHFooter(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val pageNumTvFooter: TextView = itemView.findViewById(R.id.offers_footer_page_num)
            val nextBtnFooter: Button = itemView.findViewById(R.id.offers_footer_next)
            val prevBtnFooter: Button = itemView.findViewById(R.id.offers_footer_prev)
        }
    }

    /**
     * View type codes shared by both adapters; TYPE_LAST is used only by LastOpenedAdapter's
     * trailing row.
     */
    companion object {

        private const val TYPE_AD = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_FOOTER = 2
        private const val TYPE_FIRST_ITEM = 3
        private const val TYPE_LAST = 4
        private const val TYPE_FEATURED = 5
    }

    /**
     * Adapter for the strip of recently opened offers, reading lastOpenedList directly. Item cards
     * open, share, favorite or remove the offer, run MOT or history lookups, and show finance. Ad
     * cards get a fresh banner on each bind, and a trailing row loads more or prompts for an
     * account.
     */
    inner class LastOpenedAdapter() : BaseCategoriesAdapter<Offer>() {

        inner class VHItem(val bd: CardLastOpenedBinding) : RecyclerView.ViewHolder(bd.root)
        inner class VHAd(val bd: CardLastOpenedAdBinding): RecyclerView.ViewHolder(bd.root) {
            init {
                // the single banner view can only be attached to one container
                if (mAdView.parent == null)
                    bd.adMidContainerCl.addView(mAdView)
            }
        }
        inner class VHLast(val bd: CardLastOpenedLastItemBinding): RecyclerView.ViewHolder(bd.root)

        /**
         * Zero, so the reg dialog here appears and disappears without a fade.
         */
        private val dialogDuration = 0L

        /**
         * This adapter's own banner, separate from OffersAdapter's; each bind of an ad card
         * replaces it.
         */
        private var mAdView = AdView(context)

        // one extra "last" row is appended once the list holds ten or more offers
        override fun getItemCount() =
            if (lastOpenedList.size >= 10L) {
                lastOpenedList.size + 1
            } else {
                lastOpenedList.size
            }
        /**
         * With 10 offers there are 11 rows, and row 10 is the trailing row; below 10 offers there
         * is no trailing row. Other rows use the offer's ad flag.
         */
        override fun getItemViewType(position: Int) =
            if (position == itemCount -1 && itemCount >= 11L) {
                TYPE_LAST
            } else if (lastOpenedList[position].isAd) {
                TYPE_AD
            } else {
                TYPE_ITEM
            }

        /**
         * An unknown URL gives indexOf(null) = -1, so nothing is notified.
         */
        fun notifyOfferChanged(url: String) {
            val indexOf = lastOpenedList.indexOf(lastOpenedList.firstOrNull { it.url == url })

            if (indexOf >= 0) {
                notifyItemChanged(indexOf)
            }
        }

        /**
         * Inflates all three card layouts and returns the holder for viewType; unknown types are
         * logged and thrown.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val myViewHolder: RecyclerView.ViewHolder
            val context = parent.context!!
            val inflater = LayoutInflater.from(context)
            val viewItem = inflater.inflate(R.layout.card_last_opened, parent, false)
            val viewAdMid = inflater.inflate(R.layout.card_last_opened_ad, parent, false)
            val viewLastMid = inflater.inflate(R.layout.card_last_opened_last_item, parent, false)

            val bdItem = CardLastOpenedBinding.bind(viewItem)
            val bdMidAd = CardLastOpenedAdBinding.bind(viewAdMid)
            val bdLastMid = CardLastOpenedLastItemBinding.bind(viewLastMid)

            when (viewType) {
                TYPE_ITEM -> myViewHolder = VHItem(bdItem)
                TYPE_AD -> myViewHolder = VHAd(bdMidAd)
                TYPE_LAST -> myViewHolder = VHLast(bdLastMid)
                else -> {
                    FirebaseWorker.addCrash(
                        "HomeView", "onCreateViewHolder",
                        "there is no type that matches the type $viewType + make sure your using types correctly"
                    )
                    throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
                }
            }
            return myViewHolder
        }

        /**
         * Item cards bind pictures, listeners, finance, texts, favorite state, the storage icon
         * and the ended-offer message. Ad cards get a new banner, and the trailing row chooses
         * between loading more and a final text.
         */
        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            if (vh is VHItem) {
                val offer = lastOpenedList[position]
                val currentVH = CurrentVH(
                    vh.bd.midOfferPicture, webViewOnePage, ListingLayoutType.MID,
                    vh.bd.midOfferPrevImageCl, vh.bd.midOfferImgPb, vh.bd.midOfferImgCount,
                    vh.bd.midRegDialogCl, vh.bd.midRegDialogEt, vh.bd.midOfferAdditionalMsg,
                    vh.bd.midRegDialogHintHelper, offer
                )
                //each listener binds an image helper to the currentVH, the last one is kept
                var imageLoaderHelper: ImageLoaderHelper? = null
                listeners.forEach { l: IListing.Listener -> imageLoaderHelper = l.bindImageHelper(currentVH) }

                imageLoaderHelper?.bindFirstPicture(scaleType)

                //init listeners
                initLastOpenedListeners(vh, offer, position, imageLoaderHelper)

                bindFinanceToOffer(offer, vh)

                closeOfferRegDialog(vh)

                //bind offer details
                vh.bd.midOfferTitle.text = offer.title
                vh.bd.midOfferPrice.text = offer.price
                vh.bd.midOfferDesc.text = offer.desc
                vh.bd.midOfferSite.text = offer.siteAuthority
                vh.bd.midOfferSite.setBackgroundColor(
                    StaticWorker.getSiteAuthorityColor(
                        offer.siteTag,
                        context
                    )
                )

                //init favorites
                val midOfferFavoriteTg = vh.bd.midOfferFavoriteTg
                midOfferFavoriteTg.isChecked = favoritesList.any { it.url == offer.url }

                //reg dialog reg no && cloud logo
                vh.bd.midRegDialogEt.setText(offer.regNo)
                // A cloud icon tinted green marks an offer flagged onServer; a phone icon tinted
                // grey marks one that is not.
                vh.bd.midOfferCloud.setImageResource(
                    if (offer.onServer) R.drawable.ic_baseline_cloud_24
                    else R.drawable.ic_smartphone_black_24dp
                )
                vh.bd.midOfferCloud.setColorFilter(
                    if (offer.onServer) onlineColor else offlineColor, PorterDuff.Mode.SRC_IN
                )

                //additional msg
                if (offer.isEnded) {
                    // Ended offers show their message; other offers hide it and clear the text, so
                    // recycled cards do not keep it.
                    vh.bd.midOfferAdditionalMsg.visibility = View.VISIBLE
                    vh.bd.midOfferAdditionalMsg.text = offer.additionalMsg
                } else {
                    vh.bd.midOfferAdditionalMsg.visibility = View.GONE
                    vh.bd.midOfferAdditionalMsg.text = ""
                }

            } else if (vh is VHAd) {
                // Each bind clears the container and loads a new medium-rectangle banner.
                vh.bd.adMidContainerCl.removeAllViews()
                mAdView = AdView(context)
                mAdView.adSize = mAdSize(ListingLayoutType.MID)
                mAdView.adUnitId = getString(R.string.lis_ad_id)
                val adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
                vh.bd.adMidContainerCl.addView(mAdView)

            } else if (vh is VHLast) {
                // Logged-in users see a spinner. When the last fetch was full and some offer in
                // the list is flagged onServer, binding this row calls fetchMoreDelay with the
                // last item's update time; otherwise the row says that is all. Logged-out users
                // get a prompt that opens the account page on tap.
                if (User.isLogged()) {
                    vh.bd.cardMidLastItemTitle.text = ""
                    vh.bd.cardMidLastItemPb.visibility = View.VISIBLE
                    vh.bd.root.setOnClickListener(null)
                    if (hasMore && lastOpenedList.any { offer -> offer.onServer }) {
                        vh.bd.cardMidLastItemPb.visibility = View.VISIBLE
                        vh.bd.cardMidLastItemTitle.text = "Load more"
                        startListeners.forEach {
                            it.lastVM.fetchMoreDelay(lastOpenedList.last().updatedAtDate)
                        }
                    } else {
                        vh.bd.cardMidLastItemTitle.text = "That is all."
                        vh.bd.cardMidLastItemPb.visibility = View.GONE
                    }
                } else {
                    vh.bd.cardMidLastItemTitle.text =
                        "You can see last 10 recently opened offers. Need more?"
                    vh.bd.cardMidLastItemPb.visibility = View.GONE
                    vh.bd.root.setOnClickListener {
                        startListeners.forEach { it.gotoAccount() }
                    }
                }
            }
        }

        /**
         * Tint colours for the storage icon; like every property here, they are initialized at
         * construction, before any bind uses them.
         */
        private val onlineColor = ContextCompat.getColor(context, R.color.colorGreen500)
        private val offlineColor = ContextCompat.getColor(context, R.color.colorGray500)

        // Wires the card's controls to the handlers below; each rebind replaces the previous
        // holder's listeners.
        private fun initLastOpenedListeners(
            vh: VHItem, offer: Offer, position: Int, imgHelper: ImageLoaderHelper?,
        ) {
            vh.bd.midOfferMoreBtn.setOnClickListener { showMoreOptions(this@ListingView, vh, it) }
            vh.bd.midOfferMoreCloseBtn.setOnClickListener { hideMoreOptions(this@ListingView, vh, it) }
            vh.bd.root.setOnClickListener { gotoOfferClicked(this@ListingView, offer, it) }
            vh.bd.midOfferShareLinkIcon.setOnClickListener { shareOfferClicked(this@ListingView, offer, it) }
            vh.bd.midOfferFavorite.setOnClickListener { favoriteClicked(this@ListingView, vh, offer, it) }
            vh.bd.midOfferMoreMotCl.setOnClickListener { motRegClicked(this@LastOpenedAdapter, vh, offer, it) }
            vh.bd.midOfferMoreCarHistoryCl.setOnClickListener { historyRegClicked(this@LastOpenedAdapter, vh, offer, it) }
            vh.bd.midRegDialogClose.setOnClickListener { closeRegClicked(this@LastOpenedAdapter, vh, it) }
            vh.bd.midOfferNextImageCl.setOnClickListener { nextImageClicked(imgHelper, this@ListingView, it) }
            //remove offer
            vh.bd.midOfferRemove.visibility = View.VISIBLE
            vh.bd.midOfferRemove.setOnClickListener { removeClicked(vh, this@ListingView, position, offer, it) }
            vh.bd.midOfferCloud.setOnClickListener { subsDialogClicked(this@ListingView, it) }
        }

        private fun showMoreOptions(listing: ListingView, vh: VHItem, view: View) = with(listing) { vh.bd.midOfferMoreCl.animAlpha(1f) }
        private fun hideMoreOptions(listing: ListingView, vh: VHItem, view: View) = with(listing) { vh.bd.midOfferMoreCl.animAlpha(0f) }

        private fun gotoOfferClicked(listing: ListingView, offer: Offer, view: View) = listing.gotoOffer(offer)
        private fun shareOfferClicked(listing: ListingView, offer: Offer, view: View) = listing.startListeners.forEach { it.shareLink(offer.url) }

        private fun favoriteClicked(listing: ListingView, vh: VHItem,
                                    offer: Offer, view: View)
                = listing.favoriteButtonClicked(vh.bd.midOfferFavoriteTg, offer, ListingLayoutType.MID)

        private fun motRegClicked(adapter: LastOpenedAdapter, vh: VHItem, offer: Offer, view: View) = adapter.openOfferRegDialog(vh, offer, RegDialogType.MOT)
        private fun historyRegClicked(adapter: LastOpenedAdapter, vh: VHItem, offer: Offer, view: View) = adapter.openOfferRegDialog(vh, offer, RegDialogType.HISTORY)
        private fun closeRegClicked(adapter: LastOpenedAdapter, vh: VHItem, view: View) = adapter.closeOfferRegDialog(vh)
        private fun nextImageClicked(helper: ImageLoaderHelper?, listing: ListingView, view: View) = helper?.loadNextImage(listing.scaleType)

        /**
         * Hides the remove button at once, then removes the card at the position captured when it
         * was bound.
         */
        private fun removeClicked(vh: VHItem, listing: ListingView, i: Int, offer: Offer, view: View) {
            vh.bd.midOfferRemove.visibility = View.GONE
            listing.removeLastOpened(i, offer)
        }

        private fun subsDialogClicked(listing: ListingView, view: View) = listing.startListeners.forEach { it.subsDialogClicked { } }

        /**
         * Shows the finance entry under more options only for prices within the finance range with
         * a link set, and clears its handler otherwise.
         */
        private fun bindFinanceToOffer(offer: Offer, vh: VHItem) {
            if (StaticWorker.carFinanceMinValue <= offer.priceDouble &&
                offer.priceDouble <= StaticWorker.carFinanceMaxValue &&
                StaticWorker.affFinanceLink.isNotEmpty()) {
                vh.bd.midOfferMoreFinanceCl.visibility = View.VISIBLE
                vh.bd.midOfferMoreFinanceCl.setOnClickListener { gotoFinance(vh, offer) }
            } else {
                vh.bd.midOfferMoreFinanceCl.visibility = View.GONE
                vh.bd.midOfferMoreFinanceCl.setOnClickListener(null)
            }
        }

        private fun gotoFinance(vh: VHItem, offer: Offer) {
            if (StaticWorker.affFinanceLink.isNotEmpty()) {
                closeOfferRegDialog(vh)

                // Same rounding as in the offers list: a price of 9,999.01 becomes "=10000".
                val targetLink = "${StaticWorker.affFinanceLink}=${Math.ceil(offer.priceDouble).toInt()}"

                startListeners.forEach { it.gotoAffiliate(targetLink, StaticWorker.affFinanceSubtitle) }

            } else {
                gotoOffer(offer)
            }
        }

        /**
         * Same 4-to-7 character rule as in the offers list; a null text counts as invalid.
         */
        private fun gotoMot(vh: VHItem, offer: Offer) {
            if (vh.bd.midRegDialogEt.text?.trim()?.length in 4..7) {
                offer.regNo = "${vh.bd.midRegDialogEt.text}"
                startListeners.forEach { it.gotoMotFragment(offer.regNo) }

            } else {
                vh.bd.midRegDialogEt.error = "Enter a valid registration number."
            }
        }

        /**
         * Closes the more-options panel before showing the reg dialog, then places the cursor
         * after the stored registration once the dialog is shown. The dialog is styled for MOT or
         * history, and the history button opens the affiliate link with the typed text before
         * saving that text to the offer.
         */
        private fun openOfferRegDialog(vh: VHItem, offer: Offer, regDialogType: RegDialogType) {
            vh.bd.midOfferMoreCl.animAlpha(0f)
            vh.bd.midRegDialogCl.animAlphaCallback(1f, dialogDuration, callback = {
                vh.bd.midRegDialogEt.setSelection(offer.regNo.length)
            })

            vh.bd.midRegDialogEt.setText(offer.regNo)
            vh.bd.midRegDialogEt.requestFocus()

            //if reg number is already known, show helper
            vh.bd.midRegDialogHintHelper.visibility = if (offer.regNo.isNotEmpty()) View.VISIBLE else View.GONE

            if (regDialogType == RegDialogType.MOT) {
                vh.bd.midRegDialogFab.setOnClickListener { gotoMot(vh, offer) }
                vh.bd.midRegDialogHeaderTv.text = context.getString(R.string.Check_MOT)
                vh.bd.midRegDialogHeaderTv.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_gumt)
                vh.bd.midRegDialogFab.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorGumtDark))

            } else {
                vh.bd.midRegDialogHeaderTv.text = context.getString(R.string.Car_history)
                vh.bd.midRegDialogFab.setOnClickListener {
                    startListeners.forEach { it.gotoAffiliate("${StaticWorker.affLeftLink}=${vh.bd.midRegDialogEt.text}", StaticWorker.affLeftSubtitle) }
                    offer.regNo = "${vh.bd.midRegDialogEt.text}" }
                vh.bd.midRegDialogHeaderTv.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_ebay)
                vh.bd.midRegDialogFab.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorEbayDark))
            }
        }

        /**
         * Hides the dialog at once, since the duration is zero, and asks the start listeners to
         * hide the keyboard.
         */
        private fun closeOfferRegDialog(vh: VHItem) {
            vh.bd.midRegDialogCl.animAlpha(0f, _duration = dialogDuration)
            startListeners.forEach { it.hideKeyboard() }
        }
    }
}
