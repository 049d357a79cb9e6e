/*
 * Fetches remote pages and JSON over HTTP with Jsoup and reports each outcome as a
 * ConnectionState. Each public method builds a connection with the same timeout, redirect and
 * user-agent settings and executes it. A SocketTimeoutException or TimeoutException maps to
 * TIMEOUT, any other exception maps to FAILED, and the failure is recorded through FirebaseWorker.
 * The callback methods invoke their callback once per call, while getSiteContent stores the state
 * in its DocumentResult instead. All calls block the calling thread until the request finishes or
 * times out.
 */
package net.quavero.carsfinderuk.connectors

import android.webkit.URLUtil
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.DocumentResult
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker
import org.jsoup.Connection
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import java.net.SocketTimeoutException
import java.util.concurrent.TimeoutException

class JsoupConnector {
    /**
     * Sends a request with JSON accept and API-key headers and returns the raw body, or null if
     * the request throws; the URL is not checked first. Because ignoreHttpErrors is set, a 4xx or
     * 5xx reply still returns its body and reports SUCCESS.
     */
    fun dvsa(url: String, loadingCallback: (state: ConnectionState) -> Unit): String? {
        val response = Jsoup.connect(url)
                .header("Accept", "application/json+v6")
                .header("x-api-key", "YOUR_DVSA_API_KEY")
                .ignoreContentType(true)
                .followRedirects(true)
                .userAgent("Mozilla")
                .timeout(CONNECTION_TIMEOUT)
                .ignoreHttpErrors(true)

        var getDoc: String? = null
        var connectionStateReturn = ConnectionState.SUCCESS

        try {
            getDoc = response.execute().body()
        } catch (e: Exception) {
            connectionStateReturn = when (e) {
                is SocketTimeoutException -> ConnectionState.TIMEOUT
                is TimeoutException -> ConnectionState.TIMEOUT
                else -> ConnectionState.FAILED
            }
            FirebaseWorker.addCrash(this.javaClass.simpleName, "getSiteContent()", e.toString(), url)
            e.printStackTrace()
        } finally {
            // Runs on both paths, so the caller gets a state even when the body is null.
            loadingCallback.invoke(connectionStateReturn)
        }
        return getDoc
    }

    /**
     * Content type is ignored, redirects are followed, CONNECTION_TIMEOUT applies and HTTP error
     * statuses do not throw, so only transport or parse failures reach the callers' catch blocks.
     */
    private fun response(siteLinkTmp: String): Connection {
        return Jsoup.connect(siteLinkTmp)
                .ignoreContentType(true)
                .followRedirects(true)
                .userAgent("Mozilla")
                .timeout(CONNECTION_TIMEOUT)
                .ignoreHttpErrors(true)
    }

    /**
     * Parses the page into a DocumentResult without using a callback; the document is assigned
     * only when execute and parse both succeed.
     */
    fun getSiteContent(siteLink: String): DocumentResult {
        StaticWorker.lPrintln(siteLink)
        val dr = DocumentResult()
        // A link of "-", an empty string or a malformed URL is rejected as FAILED without logging
        // a crash.
        if (siteLink != "-" && siteLink.isNotEmpty() && URLUtil.isValidUrl(siteLink)) {
            try {
                val siteLinkTmp = siteLink
                dr.document = prepareParkers(siteLink, siteLinkTmp).execute().parse()
                dr.connectionState = ConnectionState.SUCCESS
            } catch (e: Exception) {
                val connectionStateReturn = when (e) {
                    is SocketTimeoutException -> ConnectionState.TIMEOUT
                    is TimeoutException -> ConnectionState.TIMEOUT
                    else -> ConnectionState.FAILED
                }

                FirebaseWorker.addCrash(this.javaClass.simpleName, "getSiteContentNewly()", e.toString(), siteLink)
                e.printStackTrace()
                dr.connectionState = connectionStateReturn
            }
            return dr
        } else {
            dr.connectionState = ConnectionState.FAILED
            return dr
        }
    }

    /**
     * Adds the cookie only for parkers.co.uk links; other sites get the plain shared connection.
     */
    private fun prepareParkers(siteLink: String, siteLinkTmp: String): Connection {
        // Built at call time from Filters.sortPark, so changing that value before a request
        // changes the cookie sent.
        val cookieVal = "{%22rpp%22:30" + Filters.sortPark + "}"
        val connection = response(siteLinkTmp)
        if (siteLink.contains("parkers.co.uk")) {
            connection.cookie("Parkers.CFS", cookieVal)
        }
        return connection
    }

    /**
     * Returns the parsed Document directly, or null when the link is rejected or the request
     * fails, and reports the state through the callback.
     */
    fun getSiteContentNewly(siteLink: String, loadingCallback: (state: ConnectionState) -> Unit): Document? {
        StaticWorker.lPrintln(siteLink)
        var getDoc: Document? = null
        var connectionStateReturn = ConnectionState.SUCCESS
        if (siteLink != "-" && siteLink.isNotEmpty() && URLUtil.isValidUrl(siteLink)) {
            try {
                val siteLinkTmp = siteLink
                if (siteLink.contains("parkers.co.uk")) {
                    (response(siteLinkTmp)).cookie("Parkers.CFS", "{%22rpp%22:30}")
                }
                getDoc = response(siteLinkTmp).execute().parse()
            } catch (e: Exception) {
                connectionStateReturn = when (e) {
                    is SocketTimeoutException -> ConnectionState.TIMEOUT
                    is TimeoutException -> ConnectionState.TIMEOUT
                    else -> ConnectionState.FAILED
                }

                FirebaseWorker.addCrash(this.javaClass.simpleName, "getSiteContentNewly()", e.toString(), siteLink)
                e.printStackTrace()
            } finally {
                loadingCallback.invoke(connectionStateReturn)
            }
        } else {
            // Rejected links still report FAILED through the callback, so callers waiting on it
            // are notified, and null is returned.
            loadingCallback.invoke(ConnectionState.FAILED)
        }
        return getDoc
    }

    /**
     * Returns the raw response body as a string, or null when the link is rejected or the request
     * throws.
     */
    fun getSiteContentJson(siteLink: String?, loadingCallback: (state: ConnectionState) -> Unit): String? {
        var getDoc: String? = null
        // Null is checked first so that the smart cast lets the remaining checks treat siteLink as
        // a String.
        if (siteLink != null && siteLink != "-" && siteLink.isNotEmpty() && URLUtil.isValidUrl(siteLink)) {
            StaticWorker.lPrintln(siteLink)
            var connectionStateReturn = ConnectionState.SUCCESS
            val siteLinkTmp = siteLink
            try {
                getDoc = response(siteLinkTmp).execute().body()
            } catch (e: Exception) {
                connectionStateReturn = when (e) {
                    is SocketTimeoutException -> ConnectionState.TIMEOUT
                    is TimeoutException -> ConnectionState.TIMEOUT
                    else -> ConnectionState.FAILED
                }

                FirebaseWorker.addCrash(this.javaClass.simpleName, "getSiteContent()", e.toString(), siteLink)
                e.printStackTrace()
            } finally {
                loadingCallback.invoke(connectionStateReturn)
            }
        } else {
            loadingCallback.invoke(ConnectionState.FAILED)
        }
        return getDoc
    }
}
