/*
 * Sets up a WebView to load a favorites page with no cache and no images, and installs a client
 * that counts the page's resource requests in the shared StaticWorker object. Each page start
 * calls resetGumtFavLoop. Each intercepted request increments gumtFavLimit. Once the count reaches
 * WEB_VIEW_FILE_LIMIT_ONE_PAGE while gumtFavoriteLoaded is false, every listener is asked to stop
 * the WebView. When the page then finishes, the page's HTML is passed to the HTMLOUT JavaScript
 * interface and gumtFavoriteLoaded is set.
 */
package net.quavero.carsfinderuk.helpers

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Handler
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import net.quavero.carsfinderuk.constans.WEB_VIEW_FILE_LIMIT_ONE_PAGE
import net.quavero.carsfinderuk.screens.favorites.IFavorites
import net.quavero.carsfinderuk.util.StaticWorker

@SuppressLint("SetJavaScriptEnabled")
class WebViewConfigHelper {

    /**
     * JavaScript is enabled because favGumtClient later runs a javascript: URL to read the page,
     * while image loading and network images are both turned off.
     */
    fun initFavWebView(webView: WebView) {
        webView.clearCache(true)
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.loadsImagesAutomatically = false
        webView.settings.javaScriptEnabled = true
        webView.settings.blockNetworkImage = true
    }

    fun favGumtClient(webView: WebView, listeners: Set<IFavorites.Listener>) {

        webView.webViewClient = object : WebViewClient() {

            private fun isLimitAchieved(): Boolean {
                return StaticWorker.gumtFavLimit >= WEB_VIEW_FILE_LIMIT_ONE_PAGE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                synchronized(StaticWorker) { StaticWorker.resetGumtFavLoop() }
            }

            // WebView calls this for each resource, off the UI thread, hence the lock on
            // StaticWorker; returning the super result leaves loading unchanged, so this only
            // counts.
            override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
                val stop = synchronized(StaticWorker) {
                    StaticWorker.gumtFavLimit++
                    isLimitAchieved() && !StaticWorker.gumtFavoriteLoaded
                }

                if (stop) {
                    for (listener in listeners) {
                        listener.stopGumtWebViewOnUI()
                    }
                }

                return super.shouldInterceptRequest(view, request)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // Example: with a limit of 20, a finish event after 20 or more counted requests
                // takes this branch once, and later finishes skip it while gumtFavoriteLoaded
                // stays true.
                synchronized(StaticWorker) {
                if (isLimitAchieved() && !StaticWorker.gumtFavoriteLoaded) {
                    StaticWorker.resetGumtFavLoop()
                    // The Handler binds to the calling thread's looper, so the script is run 500
                    // ms later on the same thread that delivered onPageFinished.
                    Handler().postDelayed({
                        view?.loadUrl("javascript:window.HTMLOUT.fetchFavorite('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');")
                    }, 500)
                    // This is set under the lock before the delayed script runs, so another finish
                    // event inside the 500 ms window does not schedule a second dump.
                    StaticWorker.gumtFavoriteLoaded = true
                }
                }
            }
        }

    }

}
