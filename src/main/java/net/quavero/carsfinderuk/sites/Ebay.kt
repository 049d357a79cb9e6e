/*
 * Builds eBay UK search URLs from the shared filter state or from a saved search, downloads the
 * result page off the main thread and turns it into offers. link() and ext() turn the category
 * fields and Filters into a base URL plus an encoded query string, and linkParam() joins them with
 * page() and collapses doubled separators. fetchListing() refills the shared offers list from that
 * URL, passes it through checkOffersTitle() and reports the connection state through the callback.
 * loadEbayFavoriteSearch() does the same for a SavedSearch into a fresh list, always on page one.
 * The category fields must be set, e.g. by updateByHistory(), before a link can be built.
 */
package net.quavero.carsfinderuk.sites

import java.net.URLEncoder
import java.util.Calendar
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.quavero.carsfinderuk.connectors.JsoupConnector
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.parsers.EbayParser
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

object Ebay : BaseSite() {
    /**
     * Used only by fetchListing; loadEbayFavoriteSearch creates its own parser and connector.
     */
    val ebayParser: EbayParser = EbayParser()

    /**
     * Page 1 is always allowed once a category is chosen; later pages only up to pagesCount, so
     * with pagesCount 0, page 2 is refused.
     */
    fun shouldLoadOffers(): Boolean {
        return categoryName.isNotEmpty() && (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)
    }

    /**
     * ext() always starts with "&", so the replacements remove the "&&" or "?&" left where the
     * parts meet; an empty link() gives "" rather than a bare query string.
     */
    fun linkParam(): String = if (link().isNotEmpty()) {
        "${link()}${ext()}${page()}"
            .replace("&&", "&")
            .replace("?&", "?")
    } else ""

    /**
     * Saved searches are always fetched from the first result page.
     */
    private fun linkFavoriteSearchParam(ss: SavedSearch): String = if (linkFavoriteSearch(ss).isNotEmpty()) {
        "${linkFavoriteSearch(ss)}${extFavoriteSearch(ss)}&_pgn=1"
            .replace("&&", "&")
            .replace("?&", "?")
    } else ""

    fun toCategory(): Category {
        return Category().also {
            it.parentName = categoryParentName
            it.name = categoryName
            it.autotrader = categoryValue
        }
    }

    /**
     * A history entry with no eBay category name leaves the current category and page count
     * unchanged.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (!historyRealm.ebayCategoryName.isEmpty()) {
            categoryId = historyRealm.ebayId
            categoryName = historyRealm.ebayCategoryName
            categoryParentName = historyRealm.ebayCategoryParentName
            categoryValue = historyRealm.ebayCategoryValue
            pagesCount = historyRealm.ebayPages
        }
    }


    /**
     * Runs on the IO dispatcher, so the callback is invoked on a background thread.
     */
    fun fetchListing(callback: (ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Cleared before the request, so a failed or empty download leaves no stale offers.
            offers.clear()
            try {
                val siteContent = jsoupConnector.getSiteContent(linkParam())
                siteContent.document?.let {
                    offers.addAll(ebayParser.loadOffersListing(it, linkParam()))
                }
                // May replace the list with a new empty one, see checkOffersTitle.
                offers = checkOffersTitle(offers)
                callback(siteContent.connectionState)
            } catch (e: Exception) {
                // Any exception is logged with the URL and reported as FAILED instead of
                // propagating.
                FirebaseWorker.addCrash("GlobalScope Ebay", "loadListing()", e.toString(), linkParam())
                e.printStackTrace()
                callback(ConnectionState.FAILED)
            }
        }
    }

    //WIELOKROTNOSC SLOWA SPRAWDZA NA EBAY
    fun checkOffersTitle(mOffers: ArrayList<Offer>): ArrayList<Offer> {
        // Counts titles containing the parent name followed later by the category name,
        // case-insensitively and with both names quoted as literals; lists of 20 or fewer are not
        // counted.
        val matching = if (mOffers.size > 20) (0..mOffers.size - 1).map {
            if (Pattern.compile("${Pattern.quote(categoryParentName)}.*${Pattern.quote(categoryName)}", Pattern.CASE_INSENSITIVE).matcher(mOffers[it].title).find()) 1 else 0
        }.sum() else 0
        // A full page that barely mentions the chosen car is discarded: 45 offers with 2 matches
        // returns an empty list, while 30 offers are always kept. The "All Cars" category is never
        // filtered.
        return if (mOffers.size >= 40 && matching < 3 && categoryName != "All Cars") {
            ArrayList()
        } else mOffers
    }


    fun link(): String {
        var param = ""
        val endPreFix = "&rt=nc&_ipg=25&_sop=${Filters.sortEbay}"
        val ebayCategoryName = categoryName
        val ebayCategoryParentName = categoryParentName
        val ebayCategoryValue = categoryValue
        // Three cases: all cars uses the fixed prefix, a category without a parent uses its value
        // as the URL, and a model under a parent builds a keyword search.
        if (isAllCars()) {
            param = prefix()
        } else {
            if (!ebayCategoryValue.isEmpty()) {
                if (ebayCategoryParentName.isEmpty()) {
                    val cat = prepareMake(ebayCategoryValue)
                    prepareMake(cat)
                    if (cat.isEmpty()) {
                        prefix()
                    }
                    // The category value is itself a URL here, forced to https.
                    param = ("$ebayCategoryValue?_fsrp=1&_fcid=3&_ipg=25&_sop=2$endPreFix").replace("http:", "https:")
                } else {
                    // The parent's eBay link supplies the category id: if it splits on "/" into
                    // more than five parts, part 5 is used, otherwise 9800.
                    val c = parentCar("ebay")
                    if (c.ebay.isNotEmpty()) {
                        var sacat = "9800"
                        val arr = c.ebay.split("/")
                        if (arr.size > 5) {
                            sacat = arr[5]
                        }
                        prepareMake(c.ebay)
                        URLEncoder.encode(ebayCategoryValue, "UTF-8")
                        // Keywords are "Parent Name" with spaces as "+", and the model is passed
                        // again as the Model filter.
                        param =
                            "https://www.ebay.co.uk/sch/i.html?_fsrp=1&_fcid=3&_sacat=$sacat&_nkw=${"$ebayCategoryParentName $ebayCategoryName".replace(" ", "+")}$endPreFix&Model=${ebayCategoryValue.replace(" ", "+")}"
                    }

                }
            }
        }
        // Returns "" when the category value is empty or the parent has no eBay link.
        return param.replace("&&", "&")
    }

    private fun linkFavoriteSearch(ss: SavedSearch): String {
        var param = ""
        val endPreFix = "_fsrp=1&_fcid=3&_sacat=9800&_nkw="
        if (!ss.ebayCategoryValue.isEmpty()) {
            if (ss.ebayCategoryParentName.isEmpty()) {
                val cat = prepareMake(ss.ebayCategoryValue)
                prepareMake(cat)
                if (cat.isEmpty()) {
                    prefix()
                }
                // Saved searches use category 9800 and a fixed sort order; the space replacement
                // runs over the whole URL, so names in the keyword become "+"-joined.
                param = ("https://www.ebay.co.uk/sch/i.html?$endPreFix${ss.ebayCategoryName}&rt=nc&_ipg=25&_sop=10").replace(" ", "+")
            } else {
                val c = parentFavSearch(ss.ebayCategoryParentName, "ebay")
                if (c.ebay.isNotEmpty()) {
                    prepareMake(c.ebay)
                    URLEncoder.encode(ss.ebayCategoryValue, "UTF-8")
                    param = ("https://www.ebay.co.uk/sch/i.html?$endPreFix${ss.ebayCategoryParentName} ${ss.ebayCategoryName}&rt=nc&_ipg=25&_sop=10").replace(" ", "+")
                }

            }
        }
        return param.replace("&&", "&")
    }

    /**
     * Each filter adds "key=value&" only when it is set; an unset filter adds nothing.
     */
    fun ext(): String {
        val engine: String
        val q = URLEncoder.encode(Filters.query, "UTF-8")
        val md = "_sadis=${Filters.distanceVal}&"
        val distance = if (Filters.postcode.isNotEmpty()) "_fspt=1&_stpos=${Filters.postcode}&${md}" else ""
        val from = if (Filters.priceFrom > 0) "_udlo=${Filters.priceFrom}&" else ""
        val to = if (Filters.priceTo > 0) "_udhi=${Filters.priceTo}&" else ""
        val year = if (Filters.yearFrom > 0 || Filters.yearTo > 0) "Model Year=${Filters.ebayYear}&" else ""
        val door = if (Filters.doors > 0) "Doors=${Filters.doors}&" else ""
        val seat = if (Filters.seats > 0) "Seats=${Filters.seats}&" else ""
        val mileage = if (!Filters.ebayMileArr.isEmpty()) "Vehicle Mileage=${Filters.ebayMileVal}&" else ""
        val fuel = if (!Filters.ebayFuelArr.isEmpty()) "Fuel=${Filters.ebayFuelVal}&" else ""
        val body = if (!Filters.ebayBodyArr.isEmpty()) "Body Type=${Filters.ebayBodyVal}&" else ""
        val transmission = if (Filters.transPos > 0) "Transmission=${Filters.transName}&" else ""
        val colour = if (Filters.colourPos > 0) "Colour=${Filters.colourName}&" else ""
        val query = if (Filters.query.isNotEmpty()) "_nkw=${q}&" else ""
        engine = if (Filters.enginePos > 0) "Engine Size=${Filters.ebayEngineVal}&" else ""
        val all = "&${distance}${from}${to}${door}${seat}${fuel}${body}${transmission}${colour}${year}${mileage}${query}${engine}"
        // The whole string is URL-encoded and then "=" and "&" are restored, so only keys and
        // values stay encoded while spaces, commas, hyphens and slashes get a second %25 layer.
        // For example "Body Type=Hatchback&" encodes to "Body+Type%3DHatchback%26" and ends as
        // "Body%2520Type=Hatchback&". The later replacements collapse "2525" to "25", turn a
        // double-encoded pipe back into %7C and map "Not specified" to %21.
        return URLEncoder.encode(all, "UTF-8")
            .replace("%2C", "%252C")
            .replace("+", "%2520")
            .replace("-", "%252D")
            .replace("%2F", "%252F")
            .replace("%3D", "=")
            .replace("%26", "&")
            .replace("2525", "25")
            .replace("%257C", "%7C")
            .replace("Not%2520specified", "%21")
            .replace("&&", "&")
    }

    /**
     * Mirrors ext() for a SavedSearch, but mileage, fuel and body are keyed on their stored values
     * and engine on engineName.
     */
    private fun extFavoriteSearch(ss: SavedSearch): String {
        val engine: String
        val q = URLEncoder.encode(ss.query, "UTF-8")
        val md = "_sadis=${ss.distanceVal}&"
        val distance = if (ss.postcode.isNotEmpty()) "_fspt=1&_stpos=${ss.postcode}&${md}" else ""
        val from = if (ss.priceFrom > 0) "_udlo=${ss.priceFrom}&" else ""
        val to = if (ss.priceTo > 0) "_udhi=${ss.priceTo}&" else ""
        val year = if (ss.yearFrom > 0 || ss.yearTo > 0) "Model Year=${ss.ebayYear}&" else ""
        val door = if (ss.doors > 0) "Doors=${ss.doors}&" else ""
        val seat = if (ss.seats > 0) "Seats=${ss.seats}&" else ""
        val mileage = if (!ss.ebayMileVal.isEmpty()) "Vehicle Mileage=${ss.ebayMileVal}&" else ""
        val fuel = if (!ss.ebayFuelVal.isEmpty()) "Fuel=${ss.ebayFuelVal}&" else ""
        val body = if (!ss.ebayBodyVal.isEmpty()) "Body Type=${ss.ebayBodyVal}&" else ""
        val transmission = if (ss.transPos > 0) "Transmission=${ss.transName}&" else ""
        val colour = if (ss.colourPos > 0) "Colour=${ss.colour}&" else ""
        val query = if (ss.query.isNotEmpty()) "_nkw=${q}&" else ""
        engine = if (ss.enginePos > 0) "Engine Size=${ss.engineName}&" else ""
        val all = "&${distance}${from}${to}${door}${seat}${fuel}${body}${transmission}${colour}${year}${mileage}${query}${engine}"
        return URLEncoder.encode(all, "UTF-8")
            .replace("%2C", "%252C")
            .replace("+", "%2520")
            .replace("-", "%252D")
            .replace("%2F", "%252F")
            .replace("%3D", "=")
            .replace("%26", "&")
            .replace("2525", "25")
            .replace("%257C", "%7C")
            .replace("Not%2520specified", "%21")
            .replace("&&", "&")
    }

    /**
     * Returns a pipe-terminated list of years: (2018, 2020) gives "2018|2019|2020|". An end of 0
     * or later than this year becomes the current year, and a start before 1974 becomes 1974, so
     * (0, 1976) gives "1974|1975|1976|".
     */
    fun getEbayYear(startYearParam: Int, endYearParam: Int): String {
        var endYear = endYearParam
        var startYear = startYearParam
        val maxYear = Calendar.getInstance()[Calendar.YEAR]
        if (endYear == 0 || endYear > maxYear) endYear = maxYear
        if (startYear < 1974) {
            startYear = 1974
        }
        var table = ""
        // After clamping, both conditions reduce to startYear <= endYear; a reversed range yields
        // "".
        if (startYear in 1974..endYear || startYear <= endYear && endYear <= maxYear) {
            for (i in 0 until endYear - startYear + 1) {
                table += "${i + startYear}|"
            }
        }
        return table
    }

    /**
     * Keeps the "/"-separated segments that do not start with "bn_", each followed by "/":
     * "a/bn_1/b" gives "a/b/". Input without "/" gives "", and trailing empty segments are dropped
     * first.
     */
    private fun prepareMake(make: String): String {
        var text = ""
        if (make.contains("/")) {
            for (t in make.split("/").dropLastWhile { it.isEmpty() }.filter { !it.startsWith("bn_") }) {
                text += "$t/"
            }
        }
        if (text.endsWith("/")) {
            text.substring(0, text.length - 2)
        }
        return text
    }

    /**
     * Search across category 9801 with the current eBay sort order.
     */
    private fun prefix(): String = "https://www.ebay.co.uk/sch/i.html?_sacat=9801&rt=nc&_ipg=25&_sop=${Filters.sortEbay}"
    /**
     * Reads the shared page number at call time, so it must be set before linkParam() is called.
     */
    private fun page(): String = "&_pgn=${StaticWorker.currentPageNum}"


    fun loadEbayFavoriteSearch(ss: SavedSearch, callback: (ArrayList<Offer>) -> Unit) {
        // The URL is built on the calling thread before any background work starts.
        val link = linkFavoriteSearchParam(ss)
        GlobalScope.launch {
            val offersTemp = arrayListOf<Offer>()
            val newJob = GlobalScope.async {
                try {
                    val jsoupConnector = JsoupConnector()
                    val ebayParser = EbayParser()
                    val siteContent = jsoupConnector.getSiteContent(link)
                    siteContent.document?.let {
                        offersTemp.addAll(ebayParser.loadOffersListing(it, link))
                    }
                } catch (e: Exception) {
                    FirebaseWorker.addCrash("Background", "loadEbayFavoriteSearch()", "Error: $e", link)
                    e.printStackTrace()
                }
            }
            // Awaiting ensures the list is complete before the callback. Errors are only logged,
            // so the callback always runs, possibly with an empty list, and no title check is
            // applied.
            newJob.await()
            callback(offersTemp)
        }
    }

}
