/*
 * Builds autotrader.co.uk search URLs, fetches the result pages and turns them into offers. The
 * search can come from the global Filters and the current category, or from a SavedSearch. Each
 * app page is served by two site pages, taken from StaticWorker.currentPageNum and loaded through
 * jsoupConnector, then parsed by AutoParser. The category fields, pagesCount and the offers list
 * are read and written here but declared elsewhere, so updateByHistory must set the category
 * before link or loadListing can produce a non-empty URL. fetchAutoOffer loads a single advert,
 * trying several JSON endpoints before falling back to the HTML page.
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

@Suppress("DEPRECATION")
object AutoBG : BaseSite() {
    /**
     * Shared by loadListing and loadAutoSS; fetchAutoOffer makes its own parser instead.
     */
    val autoParser = AutoParser()

    /**
     * Returns "" when no category link can be built, and loadAutoSS treats that as "nothing to
     * search". The "&&" fix matters because extFavoriteSearch always ends in "&", so
     * "...radius=1500&" + "&page=1" becomes "...radius=1500&page=1".
     */
    private fun linkFavoriteSearchParam1(ss: SavedSearch) =
        if (linkFavoriteSearch(ss.autoCategoryValue, ss.autoCategoryParentName).isNotEmpty())
            "${linkFavoriteSearch(ss.autoCategoryValue, ss.autoCategoryParentName)}&${extFavoriteSearch(ss)}&page=1".replace("&&", "&") else ""

    private fun linkFavoriteSearchParam2(ss: SavedSearch) =
        if (linkFavoriteSearch(ss.autoCategoryValue, ss.autoCategoryParentName).isNotEmpty())
            "${linkFavoriteSearch(ss.autoCategoryValue, ss.autoCategoryParentName)}&${extFavoriteSearch(ss)}&page=2".replace("&&", "&") else ""

    /**
     * One app page spans two site pages, so linkParam1 and linkParam2 differ only in the page
     * number from page1 and page2.
     */
    fun linkParam1() = if (link().isNotEmpty()) "${link()}&${ext()}&${page1()}".replace("&&", "&") else ""
    fun linkParam2() = if (link().isNotEmpty()) "${link()}&${ext()}&${page2()}".replace("&&", "&") else ""

    /**
     * categoryValue is stored in the autotrader field, which is where link reads the make from for
     * a parent car.
     */
    fun toCategory(): Category {
        val category = Category()
        category.autotrader = categoryValue
        category.name = categoryName
        category.parentName = categoryParentName
        return category
    }

    /**
     * A history entry with an empty auto category name leaves the current category and page count
     * untouched.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.autoCategoryName.isNotEmpty()) {
            categoryId = historyRealm.autoId
            categoryName = historyRealm.autoCategoryName
            categoryParentName = historyRealm.autoCategoryParentName
            categoryValue = historyRealm.autoCategoryValue
            pagesCount = historyRealm.autoPages
        }
    }

    /**
     * Runs on the IO dispatcher in GlobalScope, so the callback is invoked on a background thread.
     * offers is cleared first, so readers see it fill in while both pages load.
     */
    fun loadListing(callback: (connectionState: ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO)
        {
            offers.clear()

            try {
                val siteContent = jsoupConnector.getSiteContent(linkParam1())
                if (siteContent.document != null) offers.addAll(autoParser.loadOffersListing(siteContent.document!!, linkParam1()))

                val siteContent2 = jsoupConnector.getSiteContent(linkParam2())
                if (siteContent2.document != null) offers.addAll(autoParser.loadOffersListing(siteContent2.document!!, linkParam2()))

                // Only the first page's connection state is reported; a missing second-page
                // document is silently skipped.
                callback(siteContent.connectionState)
            }
            catch (e: Exception) {
                FirebaseWorker.addCrash("GlobalScope Auto", "loadListing()", e.toString(), linkParam1(), linkParam2())
                e.printStackTrace()
                // FAILED can follow a partial load: offers may already hold the first page's
                // results.
                callback(ConnectionState.FAILED)
            }
        }
    }

    /**
     * Example: with pagesCount 0, page 1 still loads but page 2 does not, because 2 <= 0 is false.
     */
    fun shouldLoadOffers() = categoryName.isNotEmpty() && (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)

    fun link(): String {
        // Without a parent, categoryValue is the make; with one, the parent's autotrader value is
        // the make and categoryValue the model. Spaces and "+" are escaped by hand, so "Land
        // Rover" becomes "Land%20Rover".
        val link = if (isAllCars()) prefix() else when {
            categoryValue.isNotEmpty() && categoryParentName.isEmpty() -> prefix() + "make=" + categoryValue.replace(" ", "%20").replace("+", "%2B")
            parentCar("autotrader").autotrader.isNotEmpty() -> prefix() + "make=" + parentCar("autotrader").autotrader.replace(" ", "%20").replace("+", "%2B") +
                    "&model=" + categoryValue.replace(" ", "%20").replace("+", "%2B")
            else -> ""
        }

        return link.replace("&&", "&")
    }


    fun ext(): String {
        // A distance of "2000" is sent as radius 1500; any other value is passed through
        // unchanged.
        val distance = if (Filters.distanceVal == "2000") "radius=1500&" else "radius=${Filters.distanceVal}&"
        var p = if (Filters.postcode.isNotEmpty()) "postcode=${Filters.postcode.toLowerCase()}&$distance" else ""
        // With no postcode, a fixed default postcode with radius 1500 is used, so every URL
        // carries a location.
        if (Filters.postcode.isEmpty()) p = "postcode=b712rt&${"radius=1500&"}"

        val priceFrom = if (Filters.priceFrom > 0) "price-from=${Filters.priceFrom}&" else ""
        val priceTo = if (Filters.priceTo > 0) "price-to=${Filters.priceTo}&" else ""
        val yearFrom = if (Filters.yearFrom > 0) "year-from=${Filters.yearFrom}&" else ""
        val yearTo = if (Filters.yearTo > 0) "year-to=${Filters.yearTo}&" else ""
        val autoMileFrom = if (Filters.autoMileFrom > 0) "minimum-mileage=${Filters.autoMileFrom}&" else ""
        val autoMileTo = if (Filters.autoMileTo > 0) "maximum-mileage=${Filters.autoMileTo}&" else ""
        // Fuel and body values are inserted as they stand, so they must already contain their own
        // "key=value" text.
        val autoFuelVal = if (Filters.autoFuelVal.isNotEmpty()) "${Filters.autoFuelVal}&" else ""
        val doors = if (Filters.doors > 0) "quantity-of-doors=${Filters.doors}&" else ""
        val minimumseats = if (Filters.seats > 0) "minimum-seats=${Filters.seats}&" else ""
        // The single seats value is sent as both minimum and maximum, asking for an exact seat
        // count.
        val maximumseats = if (Filters.seats > 0) "maximum-seats=${Filters.seats}&" else ""
        val autoBodyVal = if (Filters.autoBodyVal.isNotEmpty()) "${Filters.autoBodyVal}&" else ""
        val transmission = if (Filters.transPos > 0) "transmission=${Filters.autoTransVal}&" else ""
        // enginePos gates both engine bounds together, so a lower bound cannot be sent without an
        // upper one.
        val enginefrom = if (Filters.enginePos > 0) "minimum-badge-engine-size=${Filters.autoEngineFrom}&" else ""
        val engineto = if (Filters.enginePos > 0) "maximum-badge-engine-size=${Filters.autoEngineTo}&" else ""
        val colour = if (Filters.colourPos > 0) "colour=${Filters.colourName}&" else ""
        val query = if (Filters.query.isNotEmpty()) "keywords=${URLEncoder.encode(Filters.query, "UTF-8")}&" else ""

        // The whole parameter string is URL-encoded and then "%26" and "%3D" are turned back into
        // "&" and "=". Separators survive, while other reserved characters in filter values are
        // escaped. The keywords, encoded on their own, are added after that, so they are escaped
        // once.
        val encodedExt = URLEncoder.encode("$priceFrom$priceTo$yearFrom$yearTo$autoMileFrom$autoMileTo$doors" +
                "$minimumseats$maximumseats$autoFuelVal$autoBodyVal$transmission$enginefrom$engineto$colour$p", "UTF-8")
                .replace("%26", "&")
                .replace("%3D", "=") + query
        // Every fragment ends in "&", so this collapses any doubled separator left by joining
        // them.
        return encodedExt.replace("&&", "&")
    }

    private fun linkFavoriteSearch(value: String, parentName: String) : String {
        // "all" searches every make. prefixNewly always sorts by newest and ignores
        // Filters.sortAuto.
        val link = if (value == "all") prefixNewly() else when {
            value.isNotEmpty() && parentName.isEmpty() -> prefixNewly() + "make=" + value.replace(" ", "%20").replace("+", "%2B")
            parentFavSearch(parentName, "autotrader").autotrader.isNotEmpty() -> prefixNewly() +
                    "make=" + parentFavSearch(parentName, "autotrader").autotrader.replace(" ", "%20").replace("+", "%2B") + "&model=" +
                    value.replace(" ", "%20").replace("+", "%2B")
            else -> ""
        }
        return link.replace("&&", "&")
    }

    /**
     * Mirrors ext but reads every value from the SavedSearch, with the same 2000-to-1500 radius
     * mapping and the same default postcode.
     */
    private fun extFavoriteSearch(ss: SavedSearch): String {
        var p = if (ss.postcode.isNotEmpty())
            "postcode=${ss.postcode.toLowerCase()}&radius=${if (ss.distanceVal == "2000") "1500" else ss.distanceVal}&"
        else ""
        if (ss.postcode.isEmpty()) p = "postcode=b712rt&${"radius=1500&"}"

        val priceFrom = if (ss.priceFrom > 0) "price-from=${ss.priceFrom}&" else ""
        val priceTo = if (ss.priceTo > 0) "price-to=${ss.priceTo}&" else ""
        val yearFrom = if (ss.yearFrom > 0) "year-from=${ss.yearFrom}&" else ""
        val yearTo = if (ss.yearTo > 0) "year-to=${ss.yearTo}&" else ""
        val autoMileFrom = if (ss.autoMileFrom > 0) "minimum-mileage=${ss.autoMileFrom}&" else ""
        val autoMileTo = if (ss.autoMileTo > 0) "maximum-mileage=${ss.autoMileTo}&" else ""
        val autoFuelVal = if (ss.autoFuelVal.isNotEmpty()) "${ss.autoFuelVal}&" else ""
        val doors = if (ss.doors > 0) "quantity-of-doors=${ss.doors}&" else ""
        val minimumseats = if (ss.seats > 0) "minimum-seats=${ss.seats}&" else ""
        val maximumseats = if (ss.seats > 0) "maximum-seats=${ss.seats}&" else ""
        val autoBodyVal = if (ss.autoBodyVal.isNotEmpty()) "${ss.autoBodyVal}&" else ""
        val transmission = if (ss.transPos > 0) "transmission=${ss.autoTransVal}&" else ""
        val enginefrom = if (ss.enginePos > 0) "minimum-badge-engine-size=${ss.autoEngineFrom}&" else ""
        val engineto = if (ss.enginePos > 0) "maximum-badge-engine-size=${ss.autoEngineTo}&" else ""
        val colour = if (ss.colourPos > 0) "colour=${ss.colour}&" else ""
        val query = if (ss.query.isNotEmpty()) "keywords=${URLEncoder.encode(ss.query, "UTF-8")}&" else ""

        val encodedExt = URLEncoder.encode("$priceFrom$priceTo$yearFrom$yearTo$autoMileFrom$autoMileTo$doors" +
                "$minimumseats$maximumseats$autoFuelVal$autoBodyVal$transmission$enginefrom$engineto$colour$p", "UTF-8")
                .replace("%26", "&")
                .replace("%3D", "=") + query
        return encodedExt.replace("&&", "&")
    }

    /**
     * App page n maps to site pages 2n-1 and 2n, so app page 3 loads site pages 5 and 6.
     */
    private fun page1() = "page=${StaticWorker.currentPageNum * 2 - 1}"

    /**
     * The trailing "&" lets link append "make=" directly.
     */
    private fun prefix() = "http://www.autotrader.co.uk/car-search?sort=${Filters.sortAuto}&"
    private fun page2() = "page=${StaticWorker.currentPageNum * 2}"


    /**
     * With no usable link, the callback gets an empty list synchronously on the caller's thread.
     * Otherwise it is called later from a background coroutine.
     */
    fun loadAutoSS(ss: SavedSearch,  callback: (ArrayList<Offer>) -> Unit) {
        val autoLink1 = linkFavoriteSearchParam1(ss)
        val autoLink2 = linkFavoriteSearchParam2(ss)
        val offers = arrayListOf<Offer>()
        val offersNoFeatured = arrayListOf<Offer>()

        if (autoLink1.isEmpty()) {
            callback(offersNoFeatured)
            return
        }

        GlobalScope.launch {
            // The launch awaits this async block, so the callback runs only after both pages are
            // fetched or an exception is caught.
            val waiting = GlobalScope.async {
                try {
                    val siteContent = jsoupConnector.getSiteContent(autoLink1)
                    if (siteContent.document != null) {
                        offers.addAll(autoParser.loadOffersListing(siteContent.document!!, autoLink1))
                    }

                    val siteContent2 = jsoupConnector.getSiteContent(autoLink2)
                    if (siteContent2.document != null) {
                        offers.addAll(autoParser.loadOffersListing(siteContent2.document!!, autoLink2))
                    }

                    // The ad and promoted filter runs only after both fetches succeed, so an
                    // exception in either one leaves the callback with an empty list.
                    for (item in offers) if (!item.isAd && !item.isPromoted) offersNoFeatured.add(item)

                } catch (e: Exception) {
                    FirebaseWorker.addCrash("Background", "loadAuto()", "Error: $e", autoLink1)
                    e.printStackTrace()
                }
            }
            waiting.await()
            callback(offersNoFeatured)
        }
    }


    // Tries the advert JSON, then the allocated-stock JSON, then the new-car derivative JSON, and finally the HTML page
    fun fetchAutoOffer(link: String, loadingCallback: ((connectionState: ConnectionState) -> Unit)): Offer {
        // Uses its own connector and parser rather than the object's shared ones.
        val jsoupConnector = JsoupConnector()
        val offer = Offer()
        val autoParser = AutoParser()

        // The advert URL is rewritten to its JSON endpoint by swapping the "classified/advert"
        // path segment.
        val jsonOffer = jsoupConnector.getSiteContentJson(
            siteLink = link.replace("classified/advert", "json/fpa/initial"), loadingCallback = { loadingCallback(it) })
        try {
            // Constructed only as a check: a body that is not a JSON object throws and moves on to
            // the next source.
            JSONObject(jsonOffer)
            if (jsonOffer?.isNotEmpty() == true) {
                return autoParser.loadAutoOffer(jsonOffer, link)
            }
        } catch (e: Exception) {
            try {
                val allocatedStockJson = jsoupConnector.getSiteContentJson(link.replace("classified/advert/new", "json/allocated-stock/initial"),
                        loadingCallback = { loadingCallback(it) })
                try {
                    JSONObject(allocatedStockJson)
                    if (allocatedStockJson?.isNotEmpty() == true) {
                        return autoParser.loadAllocatedStockOffer(allocatedStockJson, link)
                    }
                } catch (e: Exception) {
                    // The derivative id is the text after the last "-" in the link, so
                    // ".../abc-123" gives id "123".
                    val linkArr = link.split("-")
                    if (linkArr.isNotEmpty()) {
                        try {
                            val derivativeLink = "https://www.autotrader.co.uk/json/new-cars/derivative/get?id=${linkArr[linkArr.size - 1]}"
                            val derivativeJson = jsoupConnector.getSiteContentJson(derivativeLink, loadingCallback = { loadingCallback(it) })

                            JSONObject(derivativeJson)
                            if (derivativeJson?.isNotEmpty() == true) {
                                // This offer is tied to the derivative URL, not the original
                                // advert link.
                                return autoParser.loadNewCarDerivativeOffer(derivativeJson, derivativeLink)
                            }
                        } catch (e: Exception) {
                            val siteContent = jsoupConnector.getSiteContent(link)
                            if (siteContent.document != null) {
                                return autoParser.loadAutoOffer(siteContent.document!!, link)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Reached when the allocated-stock request throws, or when the HTML fallback
                // inside the derivative catch throws.
                loadingCallback(ConnectionState.FAILED)
            }
        }
        // Reached only when no source returned an offer. The blank Offer is logged if its
        // priceDouble is 0.0, then returned.
        if (offer.priceDouble == 0.0) {
            FirebaseWorker.addCrash("Auto", "fetchAutoOffer", "priceDouble ${offer.price}", link)
        }
        return offer
    }

    /**
     * Used only for saved searches and always sorts by date descending.
     */
    private fun prefixNewly() = "http://www.autotrader.co.uk/car-search?sort=datedesc&"
}
