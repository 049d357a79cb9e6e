/*
 * Builds search URLs for a classifieds site's car listings and turns fetched listing HTML into
 * offers. The URL comes from linkParam, which joins link() (the base prefix plus the make and
 * model), ext() (the Filters values) and page() (StaticWorker.currentPageNum). The category
 * fields, pagesCount and offers come from BaseSite and are shared with the other methods.
 * updateByHistory can restore the category before a link is built. fetchListing appends the parsed
 * offers and reports a ConnectionState through its callback.
 */
package net.quavero.carsfinderuk.sites

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.parsers.GumtParser
import net.quavero.carsfinderuk.util.StaticWorker

object GumtBG : BaseSite() {
    /**
     * A single parser instance, shared by every fetchListing call because the object is a
     * singleton.
     */
    val gumtParser = GumtParser()

    var onePageLink = ""

    /**
     * Returns an empty string whenever link() is empty, so callers get no URL for an unusable
     * category. Every piece ends in '&', so joining them can leave "&&", which is collapsed to one
     * '&'.
     */
    @Throws(UnsupportedEncodingException::class)
    fun linkParam(): String =
        if (link().isNotEmpty()) {
            (link() + ext() + page()).replace("&&", "&")
        } else {
            ""
        }

    /**
     * Page 1 always loads when a category is set, even if pagesCount is zero. Later pages load
     * only up to pagesCount, so with pagesCount 3, page 4 gives false.
     */
    fun shouldLoadOffers(): Boolean =
        categoryName.isNotEmpty() &&
                (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)

    /**
     * The category's value is stored in the autotrader field of the new Category.
     */
    fun toCategory(): Category =
        Category().apply {
            parentName = categoryParentName
            name = categoryName
            autotrader = categoryValue
        }

    /**
     * A saved entry with no category name leaves the current state untouched; otherwise all five
     * fields are replaced together.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.gumtCategoryName.isNotEmpty()) {
            categoryId = historyRealm.gumtId
            categoryName = historyRealm.gumtCategoryName
            categoryParentName = historyRealm.gumtCategoryParentName
            categoryValue = historyRealm.gumtCategoryValue
            pagesCount = historyRealm.gumtPages
        }
    }

    /**
     * Offers are appended, never cleared, so results build up across pages, and EMPTY means
     * nothing has been gathered so far.
     */
    fun fetchListing(htmlContent: String, callback: (ConnectionState) -> Unit) {
        val document: Document? = Jsoup.parse(htmlContent)
        if (document != null)
            offers.addAll(gumtParser.loadOffersListing(document))

        callback.invoke(
            when {
                document == null -> ConnectionState.FAILED
                offers.isEmpty() -> ConnectionState.EMPTY
                offers.isNotEmpty() -> ConnectionState.SUCCESS
                else -> ConnectionState.ON_STOP
            }
        )
    }

    /**
     * All cars uses the bare prefix. A category without a parent is a make. A category with a
     * parent is a model, placed under the parent's gumtree make. Without a value or a parent
     * mapping it returns an empty string.
     */
    fun link(): String =
        if (isAllCars())
            prefix()
        else {
            if (categoryValue.isNotEmpty()) {
                if (categoryParentName.isEmpty())
                    prefix() + "vehicle_make=$categoryValue&"
                else {
                    val category = parentCar("gumtree")
                    if (category.gumtree.isNotEmpty())
                        prefix() + "vehicle_make=${category.gumtree}&vehicle_model=$categoryValue&" else ""
                }
            } else ""
        }.replace("&&", "&")

    /**
     * Each filter adds "key=value&" only when its name or value is set. A priceTo of 5000 adds
     * "max_price=5000&", and a priceFrom of 0 adds nothing. Distance is sent only together with a
     * postcode, with its spaces removed. An SUV body adds its own q parameter after any text
     * query.
     */
    @Throws(UnsupportedEncodingException::class)
    fun ext(): String {
        val body = if (Filters.gumtBodyName.uppercase() == "SUV") "q=SUV&" else ""
        val name = URLEncoder.encode(Filters.query, "UTF-8")
        val query = if (Filters.query.isNotEmpty()) "q=$name&" else ""
        val distance = "distance=${Filters.distanceVal}&"
        val postcode = if (Filters.postcode.isNotEmpty())
            "search_location=${Filters.postcode.replace(" ", "")}&" + distance else ""
        val prFrom = if (Filters.priceFrom > 0) "min_price=${Filters.priceFrom}&" else ""
        val prTo = if (Filters.priceTo > 0) "max_price=${Filters.priceTo}&" else ""
        val doors = if (Filters.doors > 0) "vehicle_doors=${Filters.doors}&" else ""
        val seats = if (Filters.seats > 0) "vehicle_seats=${Filters.seats}&" else ""
        val year = if (Filters.gumtYearName.isNotEmpty()) "vehicle_registration_year=${Filters.gumtYearVal}&" else ""
        val miles = if (Filters.gumtMileName.isNotEmpty()) "vehicle_mileage=${Filters.gumtMileVal}&" else ""
        val fuel = if (Filters.gumtFuelName.isNotEmpty()) "vehicle_fuel_type=${Filters.gumtFuelVal}&" else ""
        val bod = if (Filters.gumtBodyName.isNotEmpty()) "vehicle_body_type=${Filters.gumtBodyVal}&" else ""
        val trans = if (Filters.gumtTransVal.isNotEmpty()) "vehicle_transmission=${Filters.gumtTransVal}&" else ""
        val engine = if (Filters.engineName.isNotEmpty()) "vehicle_engine_size=${Filters.gumtEngineVal}&" else ""
        val colour = if (Filters.colourName.isNotEmpty()) "vehicle_colour=${Filters.colourName.lowercase()}&" else ""

        return (postcode + prFrom + prTo + year + miles + doors + seats + fuel + bod + trans + engine + colour + query + body).replace("&&", "&")
    }

    /**
     * Reads the shared page counter, so paging works by changing StaticWorker.currentPageNum
     * before calling linkParam.
     */
    private fun page() = "page=${StaticWorker.currentPageNum}"

    /**
     * Fixed search settings plus the current sort order; the trailing '&' lets the other
     * parameters follow directly.
     */
    private fun prefix() = "https://www.gumtree.com/search?" +
            "search_scope=false&" +
            "photos_filter=false&" +
            "featured_filter=false&" +
            "search_category=cars&" +
            "urgent_filter=false&" +
            "sort=${Filters.sortGumt}&"
}
