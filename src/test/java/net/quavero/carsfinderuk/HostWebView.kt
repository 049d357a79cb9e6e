package net.quavero.carsfinderuk

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import kotlin.concurrent.thread
import org.jsoup.Jsoup
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView

/**
 * The host's WebView (no renderer here): a plain page loader for the JVM, registered for every run in
 * robolectric.properties. loadUrl(http…) fetches the page through the JVM's proxy settings (the sites' stand-in) and
 * calls the client's onPageStarted on the main looper; off it, shouldInterceptRequest for the page and for each script,
 * stylesheet and (unless blocked) image it names, as a device asks before it fetches them (none is fetched: nothing
 * runs them); then onPageFinished on the main looper. stopLoading skips the requests not yet asked; onPageFinished
 * follows, as on a device. Of scripts it runs only the code's one form, which hands the page's html to a
 * @JavascriptInterface method, off the main thread as a device does.
 */
@Implements(WebView::class)
class HostWebView : ShadowWebView() {
    @RealObject
    private lateinit var web: WebView
    private val main = Handler(Looper.getMainLooper())
    @Volatile private var load = 0
    @Volatile private var stopped = false
    @Volatile private var page = ""

    @Implementation
    override fun loadUrl(url: String) {
        super.loadUrl(url)
        BRIDGE.matchEntire(url)?.destructured?.let { (name, method) ->
            val target = getJavascriptInterface(name) ?: return
            val html = "<head>" + Jsoup.parse(page).apply { outputSettings().prettyPrint(false) }.selectFirst("html")!!.html() + "</head>"
            thread(isDaemon = true) { target.javaClass.getMethod(method, String::class.java).invoke(target, html) }
            return
        }
        if (!url.startsWith("http")) return
        val mine = ++load
        val started = starts
        stopped = false
        // the sites' stand-in answers on this machine: the page is here before the program's clock moves on
        val html = runCatching { Jsoup.connect(url).ignoreContentType(true).ignoreHttpErrors(true).execute().body() }.getOrDefault("")
        page = html
        val doc = Jsoup.parse(html, url)
        val resources = doc.select("script[src]").map { it.absUrl("src") } + doc.select("link[rel=stylesheet]").map { it.absUrl("href") } +
            if (settings.blockNetworkImage || !settings.loadsImagesAutomatically) emptyList() else doc.select("img[src]").map { it.absUrl("src") }
        val current = { mine == load && started == starts }
        main.post {
            if (!current()) return@post
            webViewClient?.onPageStarted(web, url, null)
            thread(isDaemon = true) {
                for (resource in listOf(url) + resources) if (current() && !stopped) ask(resource, resource == url)
                main.post { if (current()) webViewClient?.onPageFinished(web, url) }
            }
        }
    }

    @Implementation
    protected fun stopLoading() {
        stopped = true
    }

    private fun ask(url: String, mainFrame: Boolean) {
        webViewClient?.shouldInterceptRequest(web, object : WebResourceRequest {
            override fun getUrl(): Uri = Uri.parse(url)
            override fun isForMainFrame() = mainFrame
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
    }

    companion object {
        /** Counts the program's starts (AppHost): a page still loading for an earlier start is dropped with it. */
        @Volatile var starts = 0
        private val BRIDGE = Regex("""javascript:window\.(\w+)\.(\w+)\('<head>'\+document\.getElementsByTagName\('html'\)\[0]\.innerHTML\+'</head>'\);?""")
    }
}
