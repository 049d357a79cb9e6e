/*
 * Shows an offer's photos in one ImageView and lets the user page through them. It loads the first
 * picture with Glide and later pictures with Universal Image Loader, and passes each shown bitmap
 * to a plate analyzer. When the offer has no thumbs yet, they are fetched first: on an IO
 * coroutine from the site matching siteTag, or for Gumtree by loading the page in the WebView,
 * reading its HTML back through a JavaScript interface and parsing it. Those fetches end in
 * prepareNextImage on the UI thread, which advances the shared offer.imageLoadedNum with
 * wrap-around, updates the counter, binds the image and preloads its neighbours. A request counter
 * in StaticWorker caps how many resources the WebView may load for one page.
 */
package net.quavero.carsfinderuk.helpers

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_ONE_PAGE
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.parsers.GumtParser
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

import org.jsoup.Jsoup

/**
 * The regDialogEt, regHintHelper and additionalMsg views are optional. Without regDialogEt no
 * plate detection runs, and without additionalMsg the ended-offer message is not shown.
 */
class ImageLoaderHelper(val context: Activity,
                        val pictureIV: ImageView,
                        val webView: WebView,
                        val picturePrevCL: ConstraintLayout,
                        val picturePB: ProgressBar,
                        val pictureCounter: TextView,
                        val offer: BaseOffer,
                        val regDialogEt: EditText?,
                        val regHintHelper: TextView?,
                        val additionalMsg: TextView?,
                        val layoutType: ListingLayoutType) {

    /**
     * Remembered from the last loadNextImage call and applied after a load completes, for the LAND
     * layout and any layout not listed there.
     */
    private var nextImgScaleType = ImageView.ScaleType.FIT_CENTER

    /**
     * Loads offer.picture, converted by largeThumbPic, with a decode size chosen by layout type.
     * On success the bitmap also goes to plate detection.
     */
    fun bindFirstPicture(scaleType: ImageView.ScaleType) {
        val imgWidth = context.resources.getInteger(R.integer.picture_width)
        val imgHeight = context.resources.getInteger(R.integer.picture_height)
        pictureIV.scaleType = scaleType
        val img = StringHelper.largeThumbPic(offer.picture)
        val options = RequestOptions()
                .timeout(CONNECTION_TIMEOUT)
                .dontAnimate()
                .format(DecodeFormat.PREFER_RGB_565)
                .error(R.drawable.no_img)
        // Checked in this order, so the first matching layout wins. GRID and the fallback both use
        // the picture_width and picture_height resource integers.
        when {
            isLandscape() -> options.override(800, 600)
            isList() -> options.override(200, 200)
            isMid() -> options.override(400, 300)
            isFav() -> options.override(600, 400)
            isGrid() -> options.override(imgWidth, imgHeight)
            else -> options.override(context.resources.getInteger(R.integer.picture_width),
                    context.resources.getInteger(R.integer.picture_height))
        }
        // Only CENTER_CROP crops the image; every other scale type decodes with fitCenter.
        when (scaleType) {
            ImageView.ScaleType.CENTER_CROP -> options.centerCrop()
            else -> options.fitCenter()
        }

        // The error builder is a second request for the same URL with the same options. A failed
        // first attempt is therefore retried once before the no_img drawable is shown.
        Glide.with(context)
                .load(img)
                .error(Glide.with(context)
                        .load(img)
                        .apply(options)
                        .error(R.drawable.no_img))
                .apply(options)
                .listener(object: RequestListener<Drawable> {
                    // Returning false lets Glide still place the error drawable into the target
                    // itself. The listener only hides the progress bar and re-enables the view.
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable?>?, isFirstResource: Boolean): Boolean {
                        picturePB.visibility = View.GONE
                        pictureIV.isEnabled = true
                        return false
                    }

                    override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable?>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        picturePB.visibility = View.GONE
                        pictureIV.isEnabled = true
                        bindPlate(resource?.toBitmap(), img)
                        return false
                    }
                })
                .into(pictureIV)
    }

    /**
     * The spinner starts, and any WebView load stops, before the WebView client is installed. This
     * way a Gumtree fetch started below already reports back through the new client.
     */
    fun loadNextImage(scaleType: ImageView.ScaleType) {
        nextImgScaleType = scaleType
        onImageStartLoading()
        webViewOnePageClient()
        // With no thumbs the offer is fetched first. Otherwise the index advances at once, with
        // ON_STOP treated as a normal state.
        if (offer.thumbs.isEmpty())
            checkAndFetchOffer()
        else
            context.runOnUiThread { prepareNextImage(ConnectionState.ON_STOP) }
    }

    private fun checkAndFetchOffer() {
        // Runs on the IO dispatcher. A siteTag outside these five starts no fetch, and Gumtree
        // switches to the UI thread because WebView calls must run there.
        GlobalScope.launch(Dispatchers.IO) {
            when (offer.siteTag) {
                "Motors" -> Moto.fetchOffer(offer.url, offer.siteTag) { fetchedOffer: Offer?, connectionState: ConnectionState ->
                    bindFetchedThumbs(fetchedOffer, connectionState)
                }
                "Autotrader" -> Auto.fetchAutoOffer(offer.url) { fetchedOffer: Offer?, connectionState: ConnectionState ->
                    bindFetchedThumbs(fetchedOffer, connectionState)
                }
                "Ebay" -> Ebay.fetchOffer(offer.url, offer.siteTag) { fetchedOffer: Offer?, connectionState: ConnectionState ->
                    bindFetchedThumbs(fetchedOffer, connectionState)
                }
                "Parkers" -> Park.fetchOffer(offer.url, offer.siteTag) { fetchedOffer: Offer?, connectionState: ConnectionState ->
                    bindFetchedThumbs(fetchedOffer, connectionState)
                }
                "Gumtree" -> context.runOnUiThread { loadOnePageGumtInWebView(offer) }
            }
        }
    }

    /**
     * May be called from a fetch callback off the UI thread. A null fetchedOffer keeps the current
     * thumbs, and connectionState alone then decides between Try again and the "-" marker.
     */
    fun bindFetchedThumbs(fetchedOffer: Offer?, connectionState: ConnectionState) {
        if (fetchedOffer != null) {
            bindOfferEnded(fetchedOffer)
            offer.thumbs = fetchedOffer.thumbs
        }
        context.runOnUiThread { prepareNextImage(connectionState) }
    }

    private fun bindOfferEnded(fetchedOffer: Offer) {
        context.runOnUiThread {
            // The message shows only for an ended offer with text. Otherwise it is hidden and
            // cleared, so a message left from an earlier offer disappears.
            if (fetchedOffer.isEnded && fetchedOffer.additionalMsg.isNotEmpty()) {
                additionalMsg?.visibility = View.VISIBLE
                additionalMsg?.text = fetchedOffer.additionalMsg
            } else {
                additionalMsg?.visibility = View.GONE
                additionalMsg?.text = ""
            }
        }
    }

    private fun prepareNextImage(connectionState: ConnectionState) {
        // FAILED, TIMEOUT and EMPTY stop the spinner and show Try again without touching the
        // index.
        if (arrayListOf(ConnectionState.FAILED, ConnectionState.TIMEOUT, ConnectionState.EMPTY).contains(connectionState)){
            onImageStopLoading()
            pictureCounter.text = context.getString(R.string.Try_again)
            return
        }
        when {
            offer.thumbs.isNotEmpty() -> {
                // Advances with wrap-around. With 3 thumbs the index goes 0 to 1, 1 to 2, then 2
                // back to 0.
                offer.imageLoadedNum =
                        if (offer.imageLoadedNum != offer.thumbs.size - 1) offer.imageLoadedNum + 1 else 0

                // The previous button appears only when there is more than one thumb to go back
                // to.
                if (offer.thumbs.size > 1)
                    initPrevBtn()
                if (offer.imageLoadedNum < offer.thumbs.size)
                    bindAndCacheImage()
                updateImageCounter()
            }
            else -> {
                onImageStopLoading()
                pictureCounter.text = "-"
            }
        }
    }

    private fun updateImageCounter() {
        // The counter is 1-based, so index 2 of 3 thumbs shows "3/3".
        pictureCounter.text = "${offer.imageLoadedNum + 1}/${offer.thumbs.size}"
    }

    private fun initPrevBtn() {
        picturePrevCL.visibility = View.VISIBLE
        picturePrevCL.setOnClickListener {
            prevImageClicked()
        }
    }

    /**
     * Steps back with wrap-around. With 4 thumbs, index 0 becomes 3 and index 2 becomes 1.
     */
    private fun prevImageClicked() {
        onImageStartLoading()
        offer.imageLoadedNum =
                if (offer.imageLoadedNum == 0) offer.thumbs.size - 1 else offer.imageLoadedNum - 1
        updateImageCounter()
        if (offer.imageLoadedNum < offer.thumbs.size)
            bindAndCacheImage()
    }

    /**
     * The current image is requested first, then its neighbours are preloaded in the background.
     */
    private fun bindAndCacheImage() {
        bindNextImageHighQuality()
        cacheImages(offer.imageLoadedNum, offer.thumbs)
    }

    private fun isFav() = layoutType == ListingLayoutType.FAV
    private fun isMid() = layoutType == ListingLayoutType.MID
    private fun isList() = layoutType == ListingLayoutType.LIST
    private fun isGrid() = layoutType == ListingLayoutType.GRID
    private fun isLandscape() = layoutType == ListingLayoutType.LAND

    private fun bindNextImageHighQuality() {
        val img = offer.thumbs[offer.imageLoadedNum]
        val imgPath = StringHelper.largeThumbPic(img)
        ImageLoader.getInstance().displayImage(imgPath, pictureIV, object: ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String?, view: View?) {
            }
            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                onImageStopLoading()
            }
            // Reports the failed thumb URL and reason to FirebaseWorker, then shows Try again in
            // place of the counter.
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "bindImageHighQuality",
                        failReason.toString(), offer.thumbs[offer.imageLoadedNum])
                pictureCounter.text = context.getString(R.string.Try_again)
                onImageStopLoading()
            }
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                val imageView = view as ImageView
                imageView.adjustViewBounds = true
                // The thumb now on screen becomes offer.picture, so resizePicture and
                // bindFirstPicture later load the last viewed image.
                offer.picture = if (offer.thumbs.size > offer.imageLoadedNum) offer.thumbs[offer.imageLoadedNum] else ""
                // FAV, MID and LIST always crop and GRID always fits. Only LAND and the fallback
                // follow the scale type passed to loadNextImage.
                imageView.scaleType = when {
                    isFav() -> ImageView.ScaleType.CENTER_CROP
                    isMid() -> ImageView.ScaleType.CENTER_CROP
                    isList() -> ImageView.ScaleType.CENTER_CROP
                    isGrid() -> ImageView.ScaleType.FIT_CENTER
                    isLandscape() -> nextImgScaleType
                    else -> nextImgScaleType
                }
                // Sets the layout height to the view's current height in pixels.
                pictureIV.layoutParams.height = imageView.height
                bindPlate(loadedImage, imgPath)
                onImageStopLoading()
            }
        })
    }

    /**
     * Reloads the image currently shown only to apply a new scale type. It uses the thumb at the
     * current index, or offer.picture when there are no thumbs, and ignores failures.
     */
    fun resizePicture(scaleType: ImageView.ScaleType) {
        val imgPath = if (offer.thumbs.isNotEmpty())
            StringHelper.largeThumbPic(offer.thumbs[offer.imageLoadedNum])
        else
            StringHelper.largeThumbPic(offer.picture)
        ImageLoader.getInstance().displayImage(imgPath, pictureIV, object: ImageLoadingListener {
            override fun onLoadingStarted(imageUri: String?, view: View?) { }
            override fun onLoadingCancelled(imageUri: String?, view: View?) { }
            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) { }
            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                val imageView = view as ImageView
                imageView.adjustViewBounds = true
                imageView.scaleType = scaleType
            }
        })
    }

    /**
     * Runs only when a registration EditText exists. A non-empty plate is stored in offer.regNo,
     * filled into the field, and reveals the hint view.
     */
    private fun bindPlate(imageBitmap: Bitmap?, imageUrl: String) {
        regDialogEt?.let {
            PlateAnalyzer(imageBitmap, imageUrl).check { plateNo ->
                if (plateNo.isNotEmpty()) {
                    offer.regNo = plateNo
                    regDialogEt.setText(plateNo)
                    regHintHelper?.visibility = View.VISIBLE
                }
            }
        }
    }

    // Preloads neighbouring images into the image loader cache
    private fun cacheImages(imgNumber: Int, thumbs: ArrayList<String>) {
        // loadImageSync blocks, so the preloading runs in a coroutine. Example with 5 thumbs and
        // imgNumber 0: thumb 1 loads, then 2 because 2 < 4, and prevImg -2 wraps to 4. With
        // imgNumber 2, thumb 3 loads, the second step skips index 4 since 4 < 4 fails, and prevImg
        // is 0.
        GlobalScope.launch {
            var nextImg = imgNumber
            if (++nextImg == thumbs.size) nextImg = 0
            ImageLoader.getInstance().loadImageSync(thumbs[nextImg])
            if (++nextImg < thumbs.size - 1) ImageLoader.getInstance().loadImageSync(thumbs[nextImg])
            var prevImg = imgNumber - 2
            if (prevImg < 0) prevImg = thumbs.size - 1
            ImageLoader.getInstance().loadImageSync(thumbs[prevImg])
        }
    }

    /**
     * Stores the URL in Gumt.onePageLink, which prepareOnePageSourceCode later passes to the
     * parser. The page HTML returns through fetchGumtOnePage once loading finishes.
     */
    private fun loadOnePageGumtInWebView(offer: BaseOffer) {
        StaticWorker.resetGumtOnePageLoop()
        Gumt.onePageLink = offer.url
        webView.loadUrl(offer.url)
    }

    private fun onImageStartLoading() {
        // Stopping the WebView cancels a pending Gumtree page, so it cannot deliver HTML for an
        // earlier request.
        webView.stopLoading()
        pictureIV.isEnabled = false
        picturePB.visibility = View.VISIBLE
    }

    private fun onImageStopLoading() {
        picturePB.visibility = View.GONE
        pictureIV.isEnabled = true
    }

    private fun webViewOnePageClient() {
        // Exposes this object to page JavaScript as HTMLOUT. Because loadNextImage calls this
        // method each time, the interface and client are installed again on every call.
        webView.addJavascriptInterface(this, "HTMLOUT")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Each new page starts its request count at zero.
                synchronized(StaticWorker) { StaticWorker.resetGumtOnePageLoop() }
            }

            // WebView calls this on a background thread, which is why the counter is changed under
            // a lock and stopLoading goes to the UI thread. Once the count passes
            // WEB_VIEW_FILE_LIMIT_ONE_PAGE, loading stops and the count resets. Returning super
            // lets every request continue normally.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                synchronized(StaticWorker) {
                    StaticWorker.gumtOnePageLimit++
                    if (StaticWorker.gumtOnePageLimit > WEB_VIEW_FILE_LIMIT_ONE_PAGE) {
                        context.runOnUiThread { webView.stopLoading() }
                        StaticWorker.resetGumtOnePageLoop()
                    }
                }
                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pictureIV.isEnabled = true
                synchronized(StaticWorker) { StaticWorker.resetGumtOnePageLoop() }
                // Injects JavaScript that wraps the html element's innerHTML in a head tag and
                // passes the text to fetchGumtOnePage.
                view?.loadUrl("javascript:window.HTMLOUT.fetchGumtOnePage" +
                        "('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
            }
        }
    }

    /**
     * Called from page JavaScript on the WebView's own background thread. The annotation is what
     * makes it reachable from the page.
     */
    @JavascriptInterface
    fun fetchGumtOnePage(onePageContent: String) {
        prepareOnePageSourceCode(onePageContent)
    }

    private fun prepareOnePageSourceCode(onePageContent: String) {
        // Parsing runs on the UI thread. The inner runOnUiThread executes at once, because this
        // block is already on the UI thread. The parsed thumbs replace the offer's thumbs before
        // the index advances.
        context.runOnUiThread {
            val gp = GumtParser()
            val doc = Jsoup.parse(onePageContent)
            val parsedOffer = gp.loadOfferPage(doc, Gumt.onePageLink)
            offer.thumbs = parsedOffer.thumbs
            context.runOnUiThread { prepareNextImage(ConnectionState.ON_STOP) }
        }
    }
}
