/*
 * Builds search URLs for a UK car listing site, fetches the results and parses them into offers.
 * It reads two sources: the shared Filters state, and the category fields this object holds, for
 * live searches; or a SavedSearch, for saved searches. updateByHistory sets the category fields,
 * link() and ext() turn them into a query string, and loadListing fetches two site pages per app
 * page on an IO coroutine. Saved searches take a parallel path with a fixed newest-first sort and
 * drop ads and promoted offers before the callback. fetchAutoOffer tries several JSON endpoints in
 * turn and falls back to HTML parsing for a single offer.
 */
package net.quavero.carsfinderuk.sites

import java.net.URLEncoder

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
import net.quavero.carsfinderuk.parsers.AutoParser
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

import org.json.JSONObject

object Auto: BaseSite() {

    /**
     * One parser instance serves every fetch path in this object, for both listing pages and
     * single offers.
     */
    val autoParser = AutoParser()

    /**
     * Returns an empty string when no base link can be built, so loadAutoSS can skip the network.
     * Otherwise it joins the saved-search filters and requests result page 1, collapsing the
     * doubled separators left when a part is empty or ends in "&".
     */
    private fun linkFavoriteSearchParam1(ss: SavedSearch): String {
        val link = if (linkFavoriteSearch(ss).isNotEmpty()){
            (linkFavoriteSearch(ss) + "&" + extFavoriteSearch(ss) + "&page=1").replace("&&", "&")
        } else ""
        return link
    }

    /**
     * Same as linkFavoriteSearchParam1 but for result page 2; together they cover the first app
     * page of a saved search.
     */
    private fun linkFavoriteSearchParam2(ss: SavedSearch): String {
        val link = if (linkFavoriteSearch(ss).isNotEmpty()){
            (linkFavoriteSearch(ss) + "&" + extFavoriteSearch(ss) + "&page=2").replace("&&", "&")
        } else ""
        return link
    }

    /**
     * Builds the first of the two site pages for the current app page. It is empty when link() is
     * empty, which happens when a model's parent make has no autotrader value.
     */
    fun linkParam1() : String {
        val link = if (link().isNotEmpty()) (link() + "&" + ext() + "&" + page1()).replace("&&", "&")
        else ""
        return link
    }

    fun linkParam2() : String {
        val link = if (link().isNotEmpty()) (link() + "&" + ext() + "&" + page2()).replace("&&", "&")
        else ""
        return link
    }

    /**
     * Snapshot of the current category fields, with categoryValue stored in the Category's
     * autotrader slot.
     */
    fun toCategory(): Category {
        val category = Category()
        category.parentName = categoryParentName
        category.name = categoryName
        category.autotrader = categoryValue
        return category
    }

    /**
     * Restores the category and page count only when the history entry holds a category name; an
     * entry without one leaves the current selection unchanged.
     */
    fun updateByHistory(historyRealm: HistoryRealm){
        if (historyRealm.autoCategoryName.isNotEmpty()){
            categoryId = historyRealm.autoId
            categoryName = historyRealm.autoCategoryName
            categoryParentName = historyRealm.autoCategoryParentName
            categoryValue = historyRealm.autoCategoryValue
            pagesCount = historyRealm.autoPages
        }
    }

    /**
     * Runs on the IO dispatcher, and the callback is invoked from that background thread. The
     * offers list is cleared first so results from an earlier call do not mix in; a page that
     * returns no document simply adds no offers.
     */
    fun loadListing(callback: (ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            offers.clear()
            try {
                val resLink = linkParam1()
                val result = jsoupConnector.getSiteContent(resLink)
                result.document?.let {
                    offers.addAll(autoParser.loadOffersListing(it, resLink))
                }
                val resLink2 = linkParam2()
                val result2 = jsoupConnector.getSiteContent(resLink2)
                result2.document?.let {
                    offers.addAll(autoParser.loadOffersListing(it, resLink2))
                }
                // Only the first request's state is reported; the second page's state is not
                // checked.
                callback(result.connectionState)
            } catch (e: Exception) {
                // Both links are rebuilt from the current filter state for the crash report.
                FirebaseWorker.addCrash("GlobalScope Auto", "loadListing()", e.toString(), linkParam1(), linkParam2())
                e.printStackTrace()
                callback(ConnectionState.FAILED)
            }
        }
    }

    /**
     * Page 1 is always allowed once a category name is set, and later pages only while the app
     * page number is within pagesCount. Example: with pagesCount 3, pages 1 to 3 load and page 4
     * does not.
     */
    fun shouldLoadOffers(): Boolean {
        return categoryName.isNotEmpty() &&
                (StaticWorker.currentPageNum == 1 ||
                        StaticWorker.currentPageNum <= pagesCount)
    }

    //<editor-fold desc="Links region">

    fun link() : String {
        // There are three cases: all cars gives the bare prefix; a value with no parent name is a
        // make; otherwise the value is a model and the make comes from the parent category. If
        // that parent has no autotrader value, the link stays empty.
        var link = ""
        if (isAllCars()) {
            link = prefix()
        } else {
            if (categoryValue.isNotEmpty() && categoryParentName.isEmpty()) {
                var make = "make=" + categoryValue
                // Spaces become %20 and "+" becomes %2B, so a value such as "Land Rover" gives
                // "make=Land%20Rover".
                make = make.replace(" ".toRegex(), "%20")
                make = make.replace("+", "%2B")
                link = prefix() + make
            } else {
                val category = parentCar("autotrader")
                if (category.autotrader.isNotEmpty()) {
                    var make = category.autotrader
                    make = make.replace(" ".toRegex(), "%20")
                    make = make.replace("+", "%2B")
                    var model = "model=" + categoryValue
                    model = model.replace(" ".toRegex(), "%20")
                    model = model.replace("+", "%2B")
                    link = prefix() + "make=" + make + "&" + model
                }
            }
        }
        return link.replace("&&", "&")
    }

    private fun prefixNewly(): String {
        return "http://www.autotrader.co.uk/car-search?" +
                "sort=datedesc&"
    }

    /**
     * The sort comes from the user's filters. The trailing "&" lets a make follow directly, and in
     * the all-cars case the resulting "&&" is collapsed in linkParam1/2.
     */
    private fun prefix(): String {
        return "http://www.autotrader.co.uk/car-search?" +
                "sort=" + Filters.sortAuto + "&"
    }

    fun ext() : String {
        // A distance value of "2000" is sent as radius 1500; any other value is passed through as
        // is.
        val radius = if (Filters.distanceVal == "2000") "radius=1500&" else "radius=" + Filters.distanceVal + "&"
        var postcode = "postcode=" + Filters.postcode.toLowerCase() + "&" + radius
        // Without a postcode, a fixed default postcode with radius 1500 replaces the whole
        // postcode and radius part.
        if (Filters.postcode.isEmpty()) {
            postcode = "postcode=b712rt&radius=1500&"
        }
        // Numeric filters are added only when positive, so 0 means unset. Each part ends in "&",
        // so the parts can simply be concatenated.
        val priceFrom = if (Filters.priceFrom > 0) "price-from=" + Filters.priceFrom + "&" else ""
        val priceTo = if (Filters.priceTo > 0) "price-to=" + Filters.priceTo + "&" else ""
        val yearFrom = if (Filters.yearFrom > 0) "year-from=" + Filters.yearFrom + "&" else ""
        val yearTo = if (Filters.yearTo > 0) "year-to=" + Filters.yearTo + "&" else ""
        val mileFrom = if (Filters.autoMileFrom > 0) "minimum-mileage=" + Filters.autoMileFrom + "&" else ""
        val mileTo = if (Filters.autoMileTo > 0) "maximum-mileage=" + Filters.autoMileTo + "&" else ""
        // Fuel and body values are appended with no key added here, so whatever key they carry is
        // used as is.
        val fuels = if (Filters.autoFuelVal.isNotEmpty()) Filters.autoFuelVal + "&" else ""
        val doors = if (Filters.doors > 0) "quantity-of-doors=" + Filters.doors + "&" else ""
        // The single seats filter sets both minimum and maximum to the same number, which asks for
        // an exact seat count.
        val seatMin = if (Filters.seats > 0) "minimum-seats=" + Filters.seats + "&" else ""
        val seatsMax = if (Filters.seats > 0) "maximum-seats=" + Filters.seats + "&" else ""
        val body = if (Filters.autoBodyVal.isNotEmpty()) Filters.autoBodyVal + "&" else ""
        // Transmission, engine and colour are gated by their picker positions, so position 0 means
        // unset even if the value field holds text.
        val trans = if (Filters.transPos > 0) "transmission=" + Filters.autoTransVal + "&" else ""
        val engineFrom = if (Filters.enginePos > 0) "minimum-badge-engine-size=" + Filters.autoEngineFrom + "&" else ""
        val engineTo = if (Filters.enginePos > 0) "maximum-badge-engine-size=" + Filters.autoEngineTo + "&" else ""
        val colour = if (Filters.colourPos > 0) "colour=" + Filters.colourName + "&" else ""
        val encodedQuery = URLEncoder.encode(Filters.query, "UTF-8")
        val query = if (Filters.query.isNotEmpty()) "keywords=" + encodedQuery + "&" else ""
        var ext = priceFrom + priceTo + yearFrom + yearTo + mileFrom + mileTo + doors + seatMin + seatsMax + fuels + body + trans + engineFrom + engineTo + colour + postcode
        // The whole query string is encoded at once, then the separators "&" and "=" are restored,
        // so only characters inside keys and values stay escaped. The keywords, already encoded,
        // are added after that, so they are escaped once.
        ext = URLEncoder.encode(ext, "UTF-8")
        ext = ext.replace("%26", "&")
        ext = ext.replace("%3D", "=")
        return (ext + query).replace("&&", "&")
    }

    /**
     * App page n maps to site pages 2n-1 and 2n; for example, app page 3 loads site pages 5 and 6.
     */
    private fun page1(): String {
        return "page=" + (StaticWorker.currentPageNum * 2 - 1)
    }

    private fun page2(): String {
        return "page=" + StaticWorker.currentPageNum * 2
    }
    //</editor-fold>

    //<editor-fold desc="Links region for favoriteSearch">
    private fun linkFavoriteSearch(ss: SavedSearch): String {
        // Mirrors link() using saved-search fields, always with the newest-first prefix. Here the
        // literal value "all" stands for all cars, and spaces are replaced with a plain string
        // replace, which gives the same result.
        var link = ""
        if (ss.autoCategoryValue == "all") {
            link = prefixNewly()
        } else {
            if (ss.autoCategoryValue.isNotEmpty() && ss.autoCategoryParentName.isEmpty()) {
                var make = "make=" + ss.autoCategoryValue
                make = make.replace(" ".toRegex(), "%20")
                make = make.replace("+", "%2B")
                link = prefixNewly() + make
            } else {
                // When the parent lookup gives no autotrader value, the link stays empty and
                // loadAutoSS returns an empty list.
                val category = parentFavSearch(ss.autoCategoryParentName, "autotrader")
                if (category.autotrader.isNotEmpty()) {
                    var make = "make=" + category.autotrader
                    make = make.replace(" ", "%20")
                    make = make.replace("+", "%2B")
                    var model = "model=" + ss.autoCategoryValue
                    model = model.replace(" ", "%20")
                    model = model.replace("+", "%2B")
                    link = prefixNewly() + make + "&" + model
                }
            }
        }
        return link.replace("&&", "&")
    }

    private fun extFavoriteSearch(ss: SavedSearch): String {
        // As in ext(), a distance value of "2000" is sent as a 1500 radius.
        var postCode = "postcode=" + ss.postcode.toLowerCase() + "&" + "radius=" + (if (ss.distanceVal == "2000") "1500" else ss.distanceVal) + "&"
        if (ss.postcode.isEmpty()) {
            postCode = "postcode=b712rt&radius=1500&"
        }
        val priceFrom = if (ss.priceFrom > 0) "price-from=" + ss.priceFrom + "&" else ""
        val priceTo = if (ss.priceTo > 0) "price-to=" + ss.priceTo + "&" else ""
        val yearFrom = if (ss.yearFrom > 0) "year-from=" + ss.yearFrom + "&" else ""
        val yearTo = if (ss.yearTo > 0) "year-to=" + ss.yearTo + "&" else ""
        val mileFrom = if (ss.autoMileFrom > 0) "minimum-mileage=" + ss.autoMileFrom + "&" else ""
        val mileTo = if (ss.autoMileTo > 0) "maximum-mileage=" + ss.autoMileTo + "&" else ""
        val fuels = if (ss.autoFuelVal.isNotEmpty()) ss.autoFuelVal + "&" else ""
        val doors = if (ss.doors > 0) "quantity-of-doors=" + ss.doors + "&" else ""
        val seatMin = if (ss.seats > 0) "minimum-seats=" + ss.seats + "&" else ""
        val seatsMax = if (ss.seats > 0) "maximum-seats=" + ss.seats + "&" else ""
        val body = if (ss.autoBodyVal.isNotEmpty()) ss.autoBodyVal + "&" else ""
        val trans = if (ss.transPos > 0) "transmission=" + ss.autoTransVal + "&" else ""
        val engineFrom = if (ss.enginePos > 0) "minimum-badge-engine-size=" + ss.autoEngineFrom + "&" else ""
        val engineTo = if (ss.enginePos > 0) "maximum-badge-engine-size=" + ss.autoEngineTo + "&" else ""
        val colour = if (ss.colourPos > 0) "colour=" + ss.colour + "&" else ""
        val encodedQuery = URLEncoder.encode(ss.query, "UTF-8")
        val query = if (ss.query.isNotEmpty()) "keywords=" + encodedQuery + "&" else ""
        var ext = priceFrom + priceTo + yearFrom + yearTo + mileFrom + mileTo + doors + seatMin + seatsMax + fuels + body + trans + engineFrom + engineTo + colour + postCode
        ext = URLEncoder.encode(ext, "UTF-8")
        ext = ext.replace("%26", "&")
        ext = ext.replace("%3D", "=")
        return (ext + query).replace("&&", "&")
    }
    //</editor-fold>

    fun loadAutoSS(ss: SavedSearch, callback: (archive: ArrayList<Offer>) -> Unit) {
        // Both page links are built before any network work. An empty first link returns an empty
        // list at once, on the caller's thread.
        val resLink = linkFavoriteSearchParam1(ss)
        val resLink2 = linkFavoriteSearchParam2(ss)
        val allOffers = ArrayList<Offer>()
        val offersNoAdv = ArrayList<Offer>()
        if (resLink.isEmpty()) {
            callback(offersNoAdv)
            return
        }
        // async runs the two fetches, and await holds the callback until they finish. The callback
        // therefore runs even after an exception, with an empty list if either fetch throws, since
        // filtering happens only after both pages load.
        GlobalScope.launch {
            val job = GlobalScope.async {
                try {
                    var result = jsoupConnector.getSiteContent(resLink)
                    result.document?.let {
                        allOffers.addAll(autoParser.loadOffersListing(it, resLink))
                    }
                    result = jsoupConnector.getSiteContent(resLink2)
                    result.document?.let {
                        allOffers.addAll(autoParser.loadOffersListing(it, resLink2))
                    }

                    // Adverts and promoted listings are dropped, so only regular offers reach the
                    // callback.
                    for (offer in allOffers.filter { !it.isAd && !it.isPromoted }) {
                        offersNoAdv.add(offer)
                    }
                } catch (e: Exception) {
                    FirebaseWorker.addCrash("Background", "loadAuto()", "Error: $e", resLink)
                    e.printStackTrace()
                }
            }

            job.await()

            callback(offersNoAdv)
        }
    }

    /**
     * Runs on the calling thread and tries, in order: two JSON endpoints derived from the offer
     * link, a derivative endpoint keyed by the link's last "-" separated part, and finally the
     * HTML page. The first step whose body parses as a JSON object supplies the offer. A throw
     * from the first JSON request is not caught here and reaches the caller.
     */
    fun fetchAutoOffer(link: String,
                       callback: (result: Offer?, connectionState: ConnectionState) -> Unit) {
        // A fresh connector is created for this call and shadows the shared jsoupConnector.
        val jsoupConnector = JsoupConnector()
        // Each JSON request's state callback overwrites this, so the value passed on is from the
        // latest request.
        var connectionState = ConnectionState.EMPTY

        // Both known link forms are rewritten to the same JSON path; a link matching neither is
        // requested unchanged.
        val link1 = link.replace("classified/advert", "json/fpa/initial")
        val link2 = link1.replace("car-details", "json/fpa/initial")

        //json
        var jsonResult = jsoupConnector.getSiteContentJson(link2) { connectionState = it }
        try {
            // The parse serves only as a check: an invalid body throws and moves on to the next
            // endpoint, and the raw text, not the parsed object, goes to the parser.
            JSONObject(jsonResult)
            if (!jsonResult.isNullOrEmpty()) {
                callback(autoParser.loadAutoOffer(jsonResult, link), connectionState)
            }
        } catch (e: Exception) {
            try {
                //one more try json
                val link3 = link.replace("classified/advert/new", "json/allocated-stock/initial")

                jsonResult = jsoupConnector.getSiteContentJson(link3) { connectionState = it }
                try {
                    JSONObject(jsonResult)
                    if (!jsonResult.isNullOrEmpty()) {
                        callback(autoParser.loadAutoOffer(jsonResult, link), connectionState)
                    }
                } catch (e: Exception) {

                    //json if nothing
                    val linkList = link.split("-")
                    // The last "-" separated part of the link is used as the derivative id; for a
                    // link with no "-", the whole link is used.
                    if (linkList.isNotEmpty()) {
                        try {
                            jsonResult = jsoupConnector.getSiteContentJson("https://www.autotrader.co.uk/json/new-cars/derivative/get?id=${linkList[linkList.size - 1]}") { connectionState = it }
                            JSONObject(jsonResult)
                            if (!jsonResult.isNullOrEmpty()) {
                                callback(autoParser.loadAutoOffer(jsonResult, link), connectionState)
                            }
                        } catch (e: Exception) {
                            //jsoup if all above fail
                            val htmlResult = jsoupConnector.getSiteContent(link)
                            htmlResult.document?.let { doc ->
                                callback(autoParser.loadAutoOffer(doc, link), htmlResult.connectionState)
                            } ?: callback(null, htmlResult.connectionState)
                        }
                    }
                }
            } catch (e: Exception) {
                // Reached when the second JSON request or the HTML fallback throws; the state
                // passed on is whatever the last JSON request reported.
                callback(null, connectionState)
            }
        }
    }

}
