package net.quavero.carsfinderuk.screens.listing

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_LISTING
import net.quavero.carsfinderuk.controls.LandscapeLinearLayoutManager
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView : BaseViewMvc<IListing.Listener> , IListing.View{

    private var reloadAdView = false

    lateinit var landscapeLLM: LandscapeLinearLayoutManager
    private lateinit var wrapLLMVertical: WrapContentLinearLayoutManager

    private lateinit var offersAdapter: OffersAdapter
    private var prevBtnFoot: Button? = null
    private var nextBtnFoot: Button? = null
    private var additionalRvItems = 0
    private lateinit var snapHelper: PagerSnapHelper
    private lateinit var stateMap: HashMap<String, ConnectionState>
    private var shouldDisplayImageOptions = false
    private var posToShowSlider = 0
    private var posRv = 0

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun webViewGumtListingClient() {

        bd.listingWebview.webViewClient = object : WebViewClient() {
            override fun onPageStarted(
                webView: WebView?,
                url: String?,
                favIcon: Bitmap?
            ) {
                super.onPageStarted(webView, url, favIcon)
                // Each new page load starts with a fresh request count.
                StaticWorker.resetGumtListingLoop()
            }

            // This runs for every resource the page requests, and WebView calls it off the main
            // thread. That is why stopping goes through the listeners' UI method rather than
            // calling stopLoading here. Past the limit, every further request before the page
            // finishes calls the listeners again.
            override fun shouldInterceptRequest(
                webView: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Stop loading when too many resources are requested before the page has finished
                StaticWorker.gumtListingLimit++
                if (StaticWorker.gumtListingLimit > WEB_VIEW_FILE_LIMIT_LISTING && !StaticWorker.gumtListingPageLoaded) {
                    for(listener in listeners)
                        listener.stopGumtListingWebViewOnUI()
                }
                return super.shouldInterceptRequest(webView, request)
            }

            override fun onPageFinished(
                webView: WebView?,
                url: String?
            ) {
                super.onPageFinished(webView, url)
                StaticWorker.resetGumtListingLoop()
                // Pass the page HTML back through the JavaScript bridge to fetchListing
                webView?.loadUrl("javascript:window.HTMLOUT.fetchListing('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                // The flag is set only after the HTML has been handed to the bridge. Requests made
                // after this point no longer trigger a stop.
                StaticWorker.gumtListingPageLoaded = true
            }
        }
    }

    /**
     * Called from page JavaScript, so it runs on a WebView background thread and not the UI
     * thread. Listeners receive the innerHTML wrapped in head tags, as built in onPageFinished.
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

    override fun loadGumtListing(link: String) {
        bd.listingWebview.loadUrl(link)
    }

    override fun portraitConfiguration() {
        bd.listingSrl.isEnabled = true
        shouldDisplayImageOptions = true
        bd.offersRv.layoutManager = wrapLLMVertical
        bd.listingHeaderCl.visibility = View.VISIBLE
        bd.offersSlideUpIv.visibility = View.VISIBLE
        // Portrait scrolls freely, so the snap helper is detached. Landscape attaches it so offers
        // page one at a time.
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
        // The header is collapsed to 1 pixel in landscape in addition to being hidden.
        bd.listingHeaderCl.layoutParams.height = 1
        offersAdapter.notifyDataSetChanged()
        landscapeLLM.requestLayout()
        requestView()
        scrollList()
    }

    private fun scrollList() {
        if (StaticWorker.lastVisibleOfferUrl.isNotEmpty()) {
            val indexByUrl = offersAdapter.getIndexByUrl(StaticWorker.lastVisibleOfferUrl)
            // Index 0 or below and indexes past the end are ignored, so the list stays where it
            // is.
            if (indexByUrl > 0 && indexByUrl < offersAdapter.itemCount)
                bd.offersRv.scrollToPosition(indexByUrl)
        }
    }

    override fun requestView() {
        landscapeLLM.requestLayout()
        wrapLLMVertical.requestLayout()
        rootView.requestLayout()
    }

    override fun showRateDialog() {
        bd.rateDialog.let { rl ->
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
                // Start-screen listeners open the store before the listing listeners record the
                // review click.
                for (listener in startListeners)
                    listener.gotoGooglePlay()
                for (listener in listeners)
                    listener.reviewRateClicked()
                removeRateDialog()
            }
        }
        // Logged on every call, including repeated shows.
        FirebaseAnalytics.getInstance(context).logEvent("rate_show", null)
    }

    override fun removeRateDialog() {
        bd.rateDialog.let { rl ->
            hideRateView(rl)
            bd.rateDialogClose.setOnClickListener(null)
        }
    }

    private fun hideRateView(v: View) {
        // Only a visible dialog is animated out. Calling this again on a hidden dialog does
        // nothing.
        if (v.visibility == View.VISIBLE) {
            ObjectAnimator
                .ofFloat(v, "alpha", 0f).apply {
                    // The fade takes 300 ms against 400 ms for the slide. The dialog is therefore
                    // gone before the slide ends.
                    duration = 400 - 100
                    addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Restores alpha, offset and child visibility so the next
                            // showRateDialog starts from the default layout.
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
        bd.offersPageHeader.text = StaticWorker.currentPageNum.toString()
    }

    override fun resetAdView() {
        reloadAdView = true
    }

    override fun initHeadBtns() {
        bd.offersPrevHeaderBtn.visibility =
            if (StaticWorker.currentPageNum > 1) View.VISIBLE else View.GONE
        bd.offersNextHeaderBtn.visibility =
            if (StaticWorker.currentPageNum >= lastPageNum()) View.GONE else View.VISIBLE
        // When the adapter holds only the additional rows, both buttons are hidden whatever the
        // page numbers say.
        if (offersAdapter.itemCount <= additionalRvItems) {
            bd.offersNextHeaderBtn.visibility = View.GONE
            bd.offersPrevHeaderBtn.visibility = View.GONE
        }
        bd.offersGoToBtn.isEnabled = true
        bd.offersNextHeaderBtn.isEnabled = true
        bd.offersPrevHeaderBtn.isEnabled = true
    }

    override fun initFootBtns() {
        prevBtnFoot?.visibility =
            if (StaticWorker.currentPageNum > 1) View.VISIBLE else View.GONE
        nextBtnFoot?.visibility =
            if (StaticWorker.currentPageNum >= lastPageNum()) View.GONE else View.VISIBLE
        // Same rule as the header buttons: no offers means no footer paging.
        if (offersAdapter.itemCount <= additionalRvItems) {
            nextBtnFoot?.visibility = View.GONE
            prevBtnFoot?.visibility = View.GONE
        }
        nextBtnFoot?.isEnabled = true
        prevBtnFoot?.isEnabled = true
    }

    override fun disableBtns() {
        bd.offersGoToBtn.isEnabled = false
        bd.offersNextHeaderBtn.isEnabled = false
        bd.offersPrevHeaderBtn.isEnabled = false

        nextBtnFoot?.isEnabled = false
        prevBtnFoot?.isEnabled = false
    }

    override fun initConf() {
        // Clearing first makes RecyclerView re-attach the manager even when the same instance is
        // assigned again.
        bd.offersRv.layoutManager = null
        bd.offersRv.layoutManager = if (isPortrait()) wrapLLMVertical else landscapeLLM
        disableHeaderPageNum()
    }

    private fun offerPositionListener() {
        bd.offersRv.adapter = offersAdapter
        bd.offersRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Every scroll state change refreshes the footer buttons. In portrait the outer
            // pager's swipe is disabled while the list moves and re-enabled once it is idle.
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

    private fun bindLastVisibleURL() {
        // Only records a URL when the adapter holds more than the additional rows, so at least one
        // offer exists.
        if (offersAdapter.itemCount > additionalRvItems) {
            StaticWorker.lastVisibleOfferUrl =
                when {
                    // Position 0 and the last position are never used for the URL. A first-visible
                    // position below 1 (including -1 when nothing is laid out) maps to item 1, and
                    // one at or past the end maps to itemCount - 2. With 12 items the stored URL
                    // always comes from positions 1 to 10.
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

    private fun bindSliderUp() {
        if (isLandscape()) return
        val findLastVisibleItemPosition = wrapLLMVertical.findLastVisibleItemPosition()
        // scaleX is used as the shown or hidden state. While an animation is mid-way neither
        // branch matches, so it is not restarted.
        if (findLastVisibleItemPosition > posToShowSlider && bd.offersSlideUpIv.scaleX == 0f)
            showOffersSlider()
        else if (findLastVisibleItemPosition < posToShowSlider && bd.offersSlideUpIv.scaleX == 1f)
            hideOffersSlider()

    }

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
        // Sends the last recorded state of each site under the "List" label.
        FirebaseWorker.sendConnState(context, "List", stateMap)
    }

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
        // The state is stored even for a site name with no matching indicators, so sendStateMap
        // reports it too.
        stateMap[site] = state
    }

    private fun prepareLoaderState(
        state: ConnectionState,
        doneIc: ImageView,
        progressBar: ProgressBar,
        warnTV: TextView
    ) {
        // Cleared first so loading and done states never keep an earlier warning.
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
                // Only the first letter of the timeout text is capitalised.
                warnTV.text = getString(R.string.timed_out).capitalize()
            }
            ConnectionState.FAILED -> {
                doneIc.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                doneIc.setImageResource(R.drawable.ic_close_red)
                // Each word goes on its own line to fit the narrow warning label.
                warnTV.text = getString(R.string.Connection_problem).replace(" ", "\n")
            }
            else -> {
                doneIc.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
                doneIc.setImageResource(R.drawable.ic_done_green_24dp)
            }
        }
    }
}
