/*
 * Turns the current category and the global Filters into a search URL for one classifieds site,
 * and collects offers parsed from fetched HTML. linkParam joins link() for the make and model,
 * ext() for the filters and page() for the page number, so StaticWorker.currentPageNum must be set
 * before the URL is built. fetchListing appends parsed offers to the inherited list and reports a
 * ConnectionState. updateByHistory restores the category state from a saved search.
 */
package net.quavero.carsfinderuk.sites

import java.net.URLEncoder
import java.util.Locale

import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.parsers.GumtParser
import net.quavero.carsfinderuk.util.StaticWorker

import org.jsoup.Jsoup

object Gumt: BaseSite() {

    val gumtParser = GumtParser()
    var onePageLink = ""

    fun shouldLoadOffers(): Boolean {
        // Needs a chosen category and a page within pagesCount, but page 1 always passes: with
        // pagesCount 0, page 1 loads and page 2 does not.
        return categoryName.isNotEmpty() && (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)
    }

    fun linkParam(): String {
        var link = ""

        // Stays empty when link() has no category to search, so callers get "" rather than a URL
        // with only filters.
        if (link().isNotEmpty()) {
            link = (link() + ext() + page()).replace("&&", "&")
        }

        return link
    }

    fun toCategory(): Category {
        val category = Category()
        category.parentName = categoryParentName
        category.name = categoryName
        category.autotrader = categoryValue
        return category
    }

    fun updateByHistory(historyRealm: HistoryRealm) {
        // History with no name for this site leaves the current state as it is; offers are never
        // touched here.
        if (historyRealm.gumtCategoryName.isNotEmpty()) {
            categoryId = historyRealm.gumtId
            categoryName = historyRealm.gumtCategoryName
            categoryParentName = historyRealm.gumtCategoryParentName
            categoryValue = historyRealm.gumtCategoryValue

            pagesCount = historyRealm.gumtPages
        }
    }

    fun fetchListing(htmlContent: String, callback: (ConnectionState) -> Unit) {
        val document = Jsoup.parse(htmlContent)
        document?.let {
            // Appends rather than replaces, so the state below reflects every page loaded so far:
            // an empty page 2 after a full page 1 still reports SUCCESS.
            offers.addAll(gumtParser.loadOffersListing(it))
        }
        val state = when {
            document == null -> ConnectionState.FAILED
            offers.isEmpty() -> ConnectionState.EMPTY
            offers.isNotEmpty() -> ConnectionState.SUCCESS
            else -> ConnectionState.ON_STOP
        }

        callback.invoke(state)
    }

    private fun prefix(): String {
        val prefix =
            "https://www.gumtree.com/search?search_scope=false&photos_filter=false&featured_filter=false&search_category=cars&urgent_filter=false&"
        // Every fragment ends with "&", so later pieces can be appended directly.
        val sort = "sort=${Filters.sortGumt}&"
        return prefix + sort
    }

    fun link(): String {
        var link = if (isAllCars()) {
            prefix()
        } else {
            ""
        }

        if (!isAllCars() && categoryValue.isNotEmpty()) {
            // With no parent, the value is a make; with a parent, it is a model and the make comes
            // from the parent's gumtree field, e.g. vehicle_make=ford&vehicle_model=focus&.
            if (categoryParentName.isEmpty()) {
                val model = "vehicle_make=${categoryValue}&"
                link = prefix() + model
            } else {
                val parent = parentCar("gumtree")
                // If the parent has no value for this site, link stays empty for a specific
                // category.
                if (parent.gumtree.isNotEmpty()) {
                    val model = "vehicle_make=${parent.gumtree}&vehicle_model=$categoryValue&"
                    link = prefix() + model
                }
            }
        }
        return link.replace("&&", "&")
    }

    fun ext(): String {
        val colour = if (Filters.colourName.isNotEmpty()) "vehicle_colour=${Filters.colourName.lowercase(Locale.getDefault())}&" else ""
        val engine = if(Filters.engineName.isNotEmpty()) "vehicle_engine_size=${Filters.gumtEngineVal}&" else ""
        val trans = if (Filters.gumtTransVal.isNotEmpty()) "vehicle_transmission=${Filters.gumtTransVal}&" else ""
        val bodyType = if (Filters.gumtBodyName.isNotEmpty()) "vehicle_body_type=${Filters.gumtBodyVal}&" else ""

        val fuel = if (Filters.gumtFuelName.isNotEmpty()) "vehicle_fuel_type=${Filters.gumtFuelVal}&" else ""

        val year = if (Filters.gumtYearName.isNotEmpty()) "vehicle_registration_year=${Filters.gumtYearVal}&" else ""
        val mile = if (Filters.gumtMileName.isNotEmpty()) "vehicle_mileage=${Filters.gumtMileVal}&" else ""

        val doors = if (Filters.doors > 0) "vehicle_doors=${Filters.doors}&" else ""
        val seats = if (Filters.seats > 0) "vehicle_seats=${Filters.seats}&" else ""

        val priceTo = if (Filters.priceTo > 0) "max_price=${Filters.priceTo}&" else ""
        val priceFrom = if (Filters.priceFrom > 0) "min_price=${Filters.priceFrom}&" else ""

        // Form-encodes the query, so a space becomes "+".
        val encodedQuery = URLEncoder.encode(Filters.query, "UTF-8")
        val query = if (Filters.query.isNotEmpty()) "q=$encodedQuery&" else ""

        val suv = if (Filters.gumtBodyName.uppercase(Locale.getDefault()) == "SUV") "q=SUV&" else ""

        val location = "distance=${Filters.distanceVal}&"
        // Spaces are removed from the postcode, and the distance is sent only along with it.
        val postcode = if (Filters.postcode.isNotEmpty()) "search_location=${Filters.postcode.replace(" ", "")}&$location" else ""

        val lx = postcode + priceFrom + priceTo + year + mile + doors + seats + fuel + bodyType + trans + engine + colour + query + suv
        return lx.replace("&&", "&")
    }

    private fun page(): String {
        // Has no trailing "&", so it must stay last in linkParam.
        return "page=${StaticWorker.currentPageNum}"
    }

}
