/*
 * Builds eBay UK search URLs from the current filter state or from a saved search, downloads the
 * result page through a Jsoup connector and parses it into offers. For the live listing,
 * fetchListing joins link(), ext() and page() through linkParam(), fills the shared offers list on
 * the IO dispatcher, runs checkOffersTitle over it and reports the connection state. Saved
 * searches go through parallel private builders that read SavedSearch instead of Filters, always
 * ask for page 1 and hand back a separate list. The category fields read by the link builders and
 * the title check are set through updateByHistory.
 */
package net.quavero.carsfinderuk.sites

import java.io.UnsupportedEncodingException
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

object EbayBG : BaseSite() {

    /**
     * Parser shared by fetchListing; loadEbayFavoriteSearch makes its own instance per call.
     */
    val ebayParser = EbayParser()
    
    /**
     * Example: with a category set and pagesCount 3, page 4 gives false, while page 1 gives true
     * even when pagesCount is 0.
     */
    fun shouldLoadOffers() = categoryName.isNotEmpty() &&
            (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)

    /**
     * The base link ends in a sort parameter and ext() starts with "&", so the join can produce
     * "&&", which is collapsed here; "?&" can occur when the base ends in "?". An empty base link
     * yields an empty string so no request URL is formed.
     */
    fun linkParam(): String {
        return if (link().isNotEmpty())
            (link() + ext() + page()).replace("&&", "&")
                .replace("?&", "?") else ""
    }

    /**
     * Same joining as linkParam, but the page is fixed at 1.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun linkFavoriteSearchParam(ss: SavedSearch): String {
        return if (linkFavoriteSearch(ss).isNotEmpty()) (linkFavoriteSearch(ss) + extFavoriteSearch(ss)
                + "&_pgn=1").replace("&&", "&").replace("?&", "?") else ""
    }

    /**
     * The category value is stored in the autotrader field of the returned Category.
     */
    fun toCategory(): Category {
        val category = Category()
        category.parentName = categoryParentName
        category.name = categoryName
        category.autotrader = categoryValue
        return category
    }

    /**
     * Copies the eBay category and page count only when the history entry has an eBay category
     * name; otherwise the current state is kept.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.ebayCategoryName.isNotEmpty()) {
            categoryId = historyRealm.ebayId
            categoryName = historyRealm.ebayCategoryName
            categoryParentName = historyRealm.ebayCategoryParentName
            categoryValue = historyRealm.ebayCategoryValue
            pagesCount = historyRealm.ebayPages
        }
    }
    
    /**
     * Loads the current listing on the IO dispatcher and reports the connection state.
     */
    fun fetchListing(callback: (ConnectionState) -> Unit) {
        // The list is cleared before the request, so a missing document or a failure leaves it
        // empty; the callback runs on an IO thread.
        GlobalScope.launch(Dispatchers.IO) {
            offers.clear()
            try {
                val siteContent = jsoupConnector.getSiteContent(linkParam())
                // With no document the list stays empty, but the connector's own connection state
                // is still reported.
                if (siteContent.document != null) {
                    offers.addAll(ebayParser.loadOffersListing(siteContent.document!!, linkParam()))
                }
                // The result may be a new empty list rather than the one filled above.
                offers = checkOffersTitle(offers)
                callback(siteContent.connectionState)
            } catch (e: Exception) {
                FirebaseWorker.addCrash("GlobalScope Ebay", "loadListing()", e.toString(), linkParam())
                e.printStackTrace()
                callback(ConnectionState.FAILED)
            }
        }
    }
    
    /**
     * Counts titles that contain the parent name followed later by the category name, ignoring
     * case, with both names quoted so regex characters match literally; counting happens only when
     * there are more than 20 offers. Example: 50 offers with 2 titles matching "BMW.*3 Series"
     * returns an empty list, while 30 offers are always returned unchanged.
     */
    fun checkOffersTitle(mOffers: ArrayList<Offer>): ArrayList<Offer> {
        var count = 0
        if (mOffers.size > 20) {
            for (i in 0 until mOffers.size) {
                if (Pattern.compile(Pattern.quote(categoryParentName) + ".*" + Pattern.quote(categoryName), Pattern.CASE_INSENSITIVE)
                        .matcher(mOffers[i].title).find()
                ) count++
            }
        }
        if (mOffers.size >= 40 && count < 3 && categoryName != "All Cars") return ArrayList()
        return mOffers
    }
    
    /**
     * Three cases: the all-cars state uses prefix(); a category without a parent becomes a keyword
     * search in category 9800; a category with a parent searches inside a code taken from the
     * parent's eBay URL and adds a Model parameter. Any other state gives an empty link.
     */
    fun link(): String {
        var link = ""
        // Fixes 25 items per page and takes the sort order from Filters.sortEbay.
        val sortBy = "&rt=nc&_ipg=25&_sop=" + Filters.sortEbay
        if (isAllCars()) {
            link = prefix()
        } else if (categoryValue.isNotEmpty()) {
            if (categoryParentName.isEmpty()) {
                var make = prepareMake(categoryValue)
                make = prepareMake(make)
                if (make.isEmpty()) make += prefix()
                link = ("https://www.ebay.co.uk/sch/i.html?_fsrp=1&_fcid=3&_sacat=9800&_nkw="
                        + categoryName.replace(" ", "+") + sortBy)
            } else {
                val bodyStyle = parentCar("ebay")
                if (bodyStyle.ebay.isNotEmpty()) {
                    var bodyStyleCode = "9800"
                    val bodyStyles = bodyStyle.ebay.split("/").toTypedArray()
                    if (bodyStyles.size > 5) bodyStyleCode = bodyStyles[5]
                    var make = prepareMake(bodyStyle.ebay)
                    make = URLEncoder.encode(categoryValue, "UTF-8")
                    // Search words are the parent and category names joined by "+".
                    link = ("https://www.ebay.co.uk/sch/i.html?_fsrp=1&_fcid=3&_sacat="
                            + bodyStyleCode
                            + "&_nkw="
                            + (categoryParentName + " " + categoryName).replace(" ", "+") + sortBy
                            + "&Model=" + categoryValue.replace(" ", "+"))
                }
            }
        }
        return link.replace("&&", "&")
    }
    
    /**
     * Mirrors link() for a saved search, but the sort is fixed at 10, the category is always 9800,
     * there is no Model parameter and an empty category value gives an empty link.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun linkFavoriteSearch(ss: SavedSearch): String {
        var link = ""
        if (ss.ebayCategoryValue.isNotEmpty()) {
            val sortBy = "&rt=nc&_ipg=25&_sop=10"
            if (ss.ebayCategoryParentName.isEmpty()) {
                var make = prepareMake(ss.ebayCategoryValue)
                make = prepareMake(make)
                if (make.isEmpty()) {
                    make += prefix()
                }
                link = ("https://www.ebay.co.uk/sch/i.html?_fsrp=1&_fcid=3&_sacat=9800&_nkw="
                        + ss.ebayCategoryName.replace(" ", "+") + sortBy)
            } else {
                val bodyStyle = parentFavSearch(ss.ebayCategoryParentName, "ebay")
                if (bodyStyle.ebay.isNotEmpty()) {
                    var make = prepareMake(bodyStyle.ebay)
                    make = URLEncoder.encode(ss.ebayCategoryValue, "UTF-8")
                    link = ("https://www.ebay.co.uk/sch/i.html?_fsrp=1&_fcid=3&_sacat=9800&_nkw="
                            + (ss.ebayCategoryParentName + " " + ss.ebayCategoryName).replace(" ", "+")
                            + sortBy)
                }
            }
        }
        return link.replace("&&", "&")
    }
    /**
     * Each filter part ends in "&" and is left out when unset; the whole string is URL-encoded and
     * then partly decoded, so "=" and "&" stay separators while values come out double-encoded.
     */
    fun ext(): String {
        val query = URLEncoder.encode(Filters.query, "UTF-8")
        val distanceRaw = "_sadis=" + Filters.distanceVal + "&"
        val distance = if (Filters.postcode.isNotEmpty()) ("_fspt=1&_stpos=" + Filters.postcode + "&" + distanceRaw) else ""
        val priceFrom = if (Filters.priceFrom > 0) ("_udlo=" + Filters.priceFrom + "&") else ""
        val priceTo = if (Filters.priceTo > 0) ("_udhi=" + Filters.priceTo + "&") else ""
        // Year values come from Filters.ebayYear whenever either bound is set.
        val year = if (Filters.yearFrom > 0 || Filters.yearTo > 0) ("Model Year=" + Filters.ebayYear + "&") else ""
        val doors = if (Filters.doors > 0) ("Doors=" + Filters.doors + "&") else ""
        val seats = if (Filters.seats > 0) ("Seats=" + Filters.seats + "&") else ""
        val mileage = if (Filters.ebayMileArr.isNotEmpty()) ("Vehicle Mileage=" + Filters.ebayMileVal + "&") else ""
        val fuel = if (Filters.ebayFuelArr.isNotEmpty()) ("Fuel=" + Filters.ebayFuelVal + "&") else ""
        val bodyType = if (Filters.ebayBodyArr.isNotEmpty()) ("Body Type=" + Filters.ebayBodyVal + "&") else ""
        // The query is encoded here and again by the whole-string encode: "a b" becomes "a+b",
        // then "_nkw=a%2Bb&".
        val keyword = if (Filters.query.isNotEmpty()) ("_nkw=" + query + "&") else ""
        val colourVal = if (Filters.colourPos > 0) ("Colour=" + Filters.colourName + "&") else ""
        val transmission = if (Filters.transPos > 0) ("Transmission=" + Filters.transName + "&") else ""
        val engine = if (Filters.enginePos > 0) ("Engine Size=" + Filters.ebayEngineVal + "&") else ""

        val ext = URLEncoder.encode(
            "&" + distance +
                    priceFrom +
                    priceTo +
                    doors +
                    seats +
                    fuel +
                    bodyType +
                    transmission +
                    colourVal +
                    year +
                    mileage +
                    keyword +
                    engine, "UTF-8"
        )

        // Trace: "Body Type=Estate&" encodes to "Body+Type%3DEstate%26" and ends as
        // "Body%2520Type=Estate&". The "+" step must run before the "Not%2520specified" step,
        // which matches only its output. "2525" shrinks triple escapes such as "%252520" to
        // "%2520", and a value already holding "%7C" becomes "%257C" and is restored to "%7C".
        return ext.replace("%2C", "%252C")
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
     * Same assembly as ext() from SavedSearch fields; mileage, fuel and body are tested on their
     * value strings, and engine uses engineName.
     */
    @Throws(UnsupportedEncodingException::class)
    private fun extFavoriteSearch(ss: SavedSearch): String {
        val query = URLEncoder.encode(ss.query, "UTF-8")
        val distanceRaw = "_sadis=" + ss.distanceVal + "&"
        val distance = if (ss.postcode.isNotEmpty()) ("_fspt=1&_stpos=" + ss.postcode + "&" + distanceRaw) else ""
        val priceFrom = if (ss.priceFrom > 0) ("_udlo=" + ss.priceFrom + "&") else ""
        val priceTo = if (ss.priceTo > 0) ("_udhi=" + ss.priceTo + "&") else ""
        val year = if (ss.yearFrom > 0 || ss.yearTo > 0) ("Model Year=" + ss.ebayYear + "&") else ""
        val doors = if (ss.doors > 0) ("Doors=" + ss.doors + "&") else ""
        val seats = if (ss.seats > 0) ("Seats=" + ss.seats + "&") else ""
        val mileage = if (ss.ebayMileVal.isNotEmpty()) ("Vehicle Mileage=" + ss.ebayMileVal + "&") else ""
        val fuel = if (ss.ebayFuelVal.isNotEmpty()) ("Fuel=" + ss.ebayFuelVal + "&") else ""
        val bodyType = if (ss.ebayBodyVal.isNotEmpty()) ("Body Type=" + ss.ebayBodyVal + "&") else ""
        val keyword = if (ss.query.isNotEmpty()) ("_nkw=" + query + "&") else ""
        val colourVal = if (ss.colourPos > 0) ("Colour=" + ss.colour + "&") else ""
        val transmission = if (ss.transPos > 0) ("Transmission=" + ss.transName + "&") else ""
        val engine = if (ss.enginePos > 0) ("Engine Size=" + ss.engineName + "&") else ""

        val ext = URLEncoder.encode(
            "&" + distance +
                    priceFrom +
                    priceTo +
                    doors +
                    seats +
                    fuel +
                    bodyType +
                    transmission +
                    colourVal +
                    year +
                    mileage +
                    keyword +
                    engine, "UTF-8"
        )

        return ext.replace("%2C", "%252C")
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
     * Clamps the end to the current year when it is 0 or in the future and raises the start to
     * 1974, then lists every year inclusive, each followed by "|". Example: (2018, 2020) gives
     * "2018|2019|2020|"; a start after the end gives "".
     */
    fun getEbayYear(startYearParam: Int, endYearParam: Int): String {
        val calendar = Calendar.getInstance()
        var year = 1974
        var endYear = endYearParam
        var startYear = startYearParam
        var ebayYear = ""
        val currentYear = calendar[Calendar.YEAR]
        if (endYear == 0 || endYear > currentYear) endYear = currentYear
        if (startYear < 1974) startYear = 1974
        if (startYear in year..endYear || (startYear in 1..endYear) && endYear <= currentYear) {
            val yearCount = endYear - startYear + 1
            if (yearCount > 0) {
                for (i in 0 until yearCount) {
                    ebayYear += (startYear + i).toString() + "|"
                }
            }
        }
        return ebayYear
    }

    /**
     * Rejoins the "/" segments that do not start with "bn_", each followed by "/"; example:
     * "a/b/bn_1" gives "a/b/". Input without "/" gives "".
     */
    private fun prepareMake(make: String): String {
        var ebayMake = ""
        if (make.contains("/")) {
            val makeArr = make.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (v in makeArr.filter { !it.startsWith("bn_") }) {
                ebayMake += "$v/"
            }
        }
        if (ebayMake.endsWith("/")) ebayMake.substring(0, ebayMake.length - 2)
        return ebayMake
    }

    /**
     * Listing in category 9801 at 25 items per page, sorted by Filters.sortEbay.
     */
    private fun prefix(): String {
        return "https://www.ebay.co.uk/sch/i.html?_sacat=9801&rt=nc&_ipg=25&_sop=" + Filters.sortEbay
    }

    private fun page(): String {
        return "&_pgn=" + StaticWorker.currentPageNum
    }

    /**
     * The link is built on the caller's thread, so an encoding exception reaches the caller. The
     * fetch uses its own connector and parser, so it shares no list with fetchListing. Errors are
     * logged, and after the await the callback still receives the list, empty on failure.
     */
    @Throws(UnsupportedEncodingException::class)
    fun loadEbayFavoriteSearch(ss: SavedSearch, callback: (ArrayList<Offer>) -> Unit) {
        val link = linkFavoriteSearchParam(ss)
        GlobalScope.launch {
            val ebayOffers = ArrayList<Offer>()
            val deferred = GlobalScope.async {
                try {
                    val jsoupConnector = JsoupConnector()
                    val ebayParser = EbayParser()
                    val siteContent = jsoupConnector.getSiteContent(link)
                    if (siteContent.document != null) {
                        ebayOffers.addAll(ebayParser.loadOffersListing(siteContent.document!!, link))
                    }
                } catch (e: Exception) {
                    FirebaseWorker.addCrash("Background", "loadEbayFavoriteSearch()", "Error: $e", link)
                    e.printStackTrace()
                }
            }
            deferred.await()
            callback(ebayOffers)
        }
    }
}
