/*
 * Builds JSON search requests for one car listings site, posts them and turns the replies into
 * Offer lists. The object keeps the current category, page count, offer count and offer list in
 * state inherited from BaseSite. updateByHistory fills that state, shouldLoadOffers gates paging,
 * and fetchListing appends parsed results to offers. getBody reads the global Filters and
 * StaticWorker.currentPageNum when the request is sent, so both must be set before fetchListing is
 * called. fetchListingSS takes its filters from a SavedSearch and hands its results to its
 * callback instead of offers; both fetch methods run on a GlobalScope IO coroutine.
 */
package net.quavero.carsfinderuk.sites

import android.content.Context
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.parsers.MotoParser
import net.quavero.carsfinderuk.retrofit.MotoResponseScheme
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * As a singleton, every caller shares one category, page count and offers list, so two overlapping
 * fetchListing calls append to the same list.
 */
object Moto : BaseSite(){
    /**
     * Matches suffixes such as "_2b.jpg"; the dot is a regex wildcard here, so "_2bxjpg" matches
     * as well.
     */
    val imgExtRegex = "_[0-9][a-z].jpg".toRegex()
    /**
     * One parser instance serves both fetch paths.
     */
    val motoParser = MotoParser()
    const val prefix = "https://www.motors.co.uk/search/car/"
    /**
     * Resolves the site's colour resource to an ARGB int through the given context.
     */
    fun bgColor(context: Context) = ContextCompat.getColor(context, R.color.colorGreen450)

    /**
     * Copies the current category fields into a new Category; the site value goes into the
     * autotrader field, and categoryId is not copied.
     */
    fun toCategory(): Category {
        val cat = Category()
        cat.parentName = categoryParentName
        cat.name = categoryName
        cat.autotrader = categoryValue
        return cat
    }

    /**
     * Restores the category and page count from a history record only when the record's category
     * name is non-empty, so an empty record never clears a category that is already chosen.
     */
    fun updateByHistory(historyRealm: HistoryRealm){
        if(historyRealm.motoCategoryName.isNotEmpty()){
            categoryId = historyRealm.motoId
            categoryName = historyRealm.motoCategoryName
            categoryParentName = historyRealm.motoCategoryParentName
            categoryValue = historyRealm.motoCategoryValue
            pagesCount = historyRealm.motoPages
        }
    }

    /**
     * Page 1 is always allowed, so the first load can run while pagesCount is still 0. With
     * pagesCount 0, page 2 gives false; with pagesCount 5, page 5 gives true and page 6 gives
     * false. An empty categoryName always gives false.
     */
    fun shouldLoadOffers(): Boolean{
        return categoryName.isNotEmpty() && (StaticWorker.currentPageNum==1 || StaticWorker.currentPageNum<=pagesCount)
    }

    /**
     * Returns at once; the request runs later and the callback is invoked on an IO dispatcher
     * thread, not the main thread. Check shouldLoadOffers first so no request asks for a page past
     * the known page count.
     */
    fun fetchListing(
            loadingCallback: (ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO){
            // Only assigned in the catch block, where it holds the exception text.
            var result: String
            // Declared outside try so the finally block can close and disconnect even when an
            // exception follows the connection being opened.
            var connection: HttpURLConnection? = null
            try {
                val url = URL("https://www.motors.co.uk/search/car/results")
                // also stores the connection for the finally block before any request setup can
                // throw.
                with((url.openConnection() as HttpURLConnection).also { connection = it }) {
                    requestMethod = "POST"

                    setRequestProperty("Content-Type", "application/json; utf-8")
                    setRequestProperty("Accept", "application/json")
                    // Must be set before outputStream is requested; getting the stream without it
                    // throws.
                    doOutput = true

                    // Closing the stream through use ends the request body. Reading inputStream
                    // afterwards sends the request, and an HTTP error status makes it throw, which
                    // lands in the catch.
                    outputStream.use { os: OutputStream ->
                        val input: ByteArray = getBody().toByteArray(charset("utf-8"))
                        os.write(input, 0, input.size)
                    }

                    // Each line is trimmed and joined without a separator. JSON still parses,
                    // because line breaks between tokens are only whitespace.
                    val response = StringBuilder()
                    BufferedReader(InputStreamReader(inputStream, "utf-8")).use {
                        var responseLine: String? = it.readLine()
                        while (responseLine != null) {
                            response.append(responseLine.trim())
                            responseLine = it.readLine()
                        }
                    }
                    // An empty body makes Gson return null, and the field access below then
                    // throws; that is caught and reported as FAILED.
                    val responseScheme = Gson().fromJson(response.toString(), MotoResponseScheme::class.java)

                    // Appends rather than replaces, so offers grows page after page; nothing in
                    // this method clears it.
                    offers.addAll(motoParser.parseListing(responseScheme.Results, responseScheme.Pagination))
                    // SUCCESS is reported only after offers has been updated.
                    loadingCallback(ConnectionState.SUCCESS)
                }
            }
            catch (e: Exception) {
                // The logged body is rebuilt by calling getBody again, so it reflects Filters and
                // the page number as they are at the time of the failure.
                FirebaseWorker.addCrash(javaClass.simpleName,
                        "loadMoto()",
                        e.toString(),
                        getBody())
                result = e.toString()
                // The timeout is detected from the text. A java.net.SocketTimeoutException
                // lowercases to text containing "timeout" and gives TIMEOUT; every other failure,
                // including parse errors, gives FAILED.
                if (result.isNotEmpty() && result.toLowerCase().contains("timeout")) {
                    loadingCallback(ConnectionState.TIMEOUT)
                } else {
                    loadingCallback(ConnectionState.FAILED)
                }
            } finally {
                // errorStream may be null or may throw; runCatching stops a failed close from
                // escaping the finally block. disconnect then releases the socket.
                runCatching { connection?.errorStream?.close() }
                connection?.disconnect()
            }
        }
    }

    /**
     * Builds the request JSON with string templates from Filters, the inherited counts and
     * category, and the current page. A zero or empty filter means unset and is mapped to the
     * value the request expects for "no limit".
     */
    private fun getBody(): String{
        // For example, priceFrom 0 gives MinPrice -1, and 5000 stays 5000.
        val priceFrom = if(Filters.priceFrom == 0) -1 else Filters.priceFrom
        val priceTo = if(Filters.priceTo == 0) -1 else Filters.priceTo
        // An empty postcode is replaced by a fixed default postcode, because the request always
        // carries one.
        val postcode = if(Filters.postcode.isEmpty()) "B712RT" else Filters.postcode
        // Distance becomes 1000 when no postcode was entered or when the filter holds 2000. For
        // example, an empty postcode with distance 50 gives 1000.
        val distanceVal = if(Filters.postcode.isEmpty() || Filters.distanceVal == "2000")"1000" else Filters.distanceVal
        // Fixed fallback totals are sent while the inherited offersCount and pagesCount are still
        // 0.
        val motoCarsCount = if(offersCount == 0) 328631 else offersCount
        val motoPages = if(pagesCount == 0) 21909 else pagesCount

        // Each optional filter becomes one quoted array element or nothing, so an unset filter
        // gives [] and motoFuelVal Petrol gives ["Petrol"]. Doors and seats are gated on the
        // numeric filter but send the site-specific string.
        val doors = if(Filters.doors == 0) "" else "\"${Filters.motoDoorsVal}\""
        val seats = if(Filters.seats == 0) "" else "\"${Filters.motoSeatsVal}\""
        val fuel = if(Filters.motoFuelVal.isNotEmpty()) "\"${Filters.motoFuelVal}\"" else ""
        val body = if(Filters.motoBodyVal.isNotEmpty()) "\"${Filters.motoBodyVal}\"" else ""
        val trans = if(Filters.motoTransVal.isNotEmpty()) "\"${Filters.motoTransVal}\"" else ""
        val color = if(Filters.motoColorVal.isNotEmpty()) "\"${Filters.motoColorVal}\"" else ""

        // A make (empty parent name) sends its own value with empty Models. A model sends its
        // parent's motors value as Value and its own value in Models. All-cars sends an empty
        // MakeModels array.
        val motoCat = if (!isAllCars()) {
            val modelsPart =
                if (categoryParentName.isEmpty()) "" else "\"${categoryValue}\""
            val makesPart = if (categoryParentName.isEmpty())
                "\"${categoryValue}\"" else "\"${parentCar("motors").motors}\""
            "    {\n" +
                    "          \"Value\": $makesPart,\n" +
                    "          \"Models\": [$modelsPart],\n" +
                    "          \"Trims\": []\n" +
                    "        }\n"
        }else{
            ""
        }

        // Page size 25 and the record range 1 to 25 are fixed, so only CurrentPage changes from
        // page to page. Engine sizes, age, mileage and sort order are inserted unquoted, so they
        // must already be valid JSON literals.
        return "  {\n" +
                "    \"isNewSearch\": true,\n" +
                "    \"pagination\": {\n" +
                "      \"TotalPages\": 0,\n" +
                "      \"BasicResultCount\": $motoCarsCount,\n" +
                "      \"TotalRecords\": $motoCarsCount,\n" +
                "      \"FirstRecord\": 1,\n" +
                "      \"LastRecord\": 25,\n" +
                "      \"CurrentPage\": ${StaticWorker.currentPageNum},\n" +
                "      \"LastPage\": $motoPages,\n" +
                "      \"PageSize\": 25,\n" +
                "      \"PageLinksPerPage\": 0,\n" +
                "      \"PageLinks\": [],\n" +
                "      \"FirstPageLink\": {},\n" +
                "      \"Level\": null,\n" +
                "      \"Variants\": 0,\n" +
                "      \"CurrentPageLvl1\": 1,\n" +
                "      \"CurrentPageLvl2\": 1,\n" +
                "      \"CurrentPageLvl3\": 1,\n" +
                "      \"CurrentPageLvl4\": 1\n" +
                "    },\n" +
                "\"searchPanelParameters\": {\n" +
                "      \"Doors\": [$doors],\n" +
                "      \"Seats\": [$seats],\n" +
                "      \"SafetyRatings\": [],\n" +
                "      \"SelectedTopSpeed\": null,\n" +
                "      \"SelectedPower\": null,\n" +
                "      \"SelectedAcceleration\": null,\n" +
                "      \"MinEngineSize\": ${Filters.motoEngineFrom},\n" +
                "      \"MaxEngineSize\": ${Filters.motoEngineTo},\n" +
                "      \"BodyStyles\": [$body],\n" +
                "      \"FuelTypes\": [$fuel],\n" +
                "      \"Transmissions\": [$trans],\n" +
                "      \"Colours\": [$color],\n" +
                "      \"IsPaymentSearch\": false,\n" +
                "      \"IsReduced\": false,\n" +
                "      \"IsHot\": false,\n" +
                "      \"IsRecentlyAdded\": false,\n" +
                "      \"IsRecommendedSearch\": true,\n" +
                "      \"VoucherEnabled\": false,\n" +
                "      \"IsGroupStock\": false,\n" +
                "      \"PartExAvailable\": false,\n" +
                "      \"IsPriceAndGo\": false,\n" +
                "      \"IsPriceExcludeVATSearch\": false,\n" +
                "      \"IsPreReg\": false,\n" +
                "      \"IsExDemo\": false,\n" +
                "      \"ExcludeExFleet\": false,\n" +
                "      \"ExcludeExHire\": false,\n" +
                "      \"Keywords\": [],\n" +
                "      \"SelectedInsuranceGroup\": null,\n" +
                "      \"SelectedFuelEfficiency\": null,\n" +
                "      \"SelectedCostAnnualTax\": null,\n" +
                "      \"SelectedCO2Emission\": null,\n" +
                "      \"SelectedTowingBrakedMax\": null,\n" +
                "      \"SelectedTowingUnbrakedMax\": null,\n" +
                "      \"SelectedAdvertType\": \"*\",\n" +
                "      \"SelectedTankRange\": null,\n" +
                "      \"DealerId\": 0,\n" +
                "      \"Age\": ${Filters.motoYearVal},\n" +
                "      \"Mileage\": ${Filters.motoMileVal},\n" +
                "      \"MinPrice\": $priceFrom,\n" +
                "      \"MaxPrice\": $priceTo,\n" +
                "      \"MinPaymentMonthlyCost\": -1,\n" +
                "      \"MaxPaymentMonthlyCost\": -1,\n" +
                "      \"PaymentTerm\": 60,\n" +
                "      \"PaymentMileage\": 10000,\n" +
                "      \"PaymentDeposit\": 1000,\n" +
                "      \"SelectedSoldStatus\": \"both\",\n" +
                "      \"SelectedBatteryRangeMiles\": null,\n" +
                "      \"SelectedBatteryFastChargeMinutes\": null,\n" +
                "      \"BatteryIsLeased\": false,\n" +
                "      \"BatteryIsWarrantyWhenNew\": false,\n" +
                "      \"ExcludeImports\": false,\n" +
                "      \"ExcludeHistoryCatNCatD\": false,\n" +
                "      \"ExcludeHistoryCatSCatC\": false,\n" +
                "      \"ExcludedVehicles\": [],\n" +
                "      \"Type\": 1,\n" +
                "      \"PostCode\": \"$postcode\",\n" +
                "      \"Distance\": $distanceVal,\n" +
                "      \"PaginationCurrentPage\": 1,\n" +
                "      \"SortOrder\": ${Filters.sortMoto},\n" +
                "      \"DealerGroupId\": 0,\n" +
                "      \"MakeModels\": [       $motoCat       ]\n" +
                "    }\n" +
                "  }"
    }

    /**
     * Same request shape as getBody, but filters and category come from the saved search and
     * SortOrder is always 3. Counts and current page are still read from the shared state above.
     */
    private fun getFavSearchBody(favSearch: SavedSearch): String{
        // Uses the same unset-value mapping as getBody, with every filter read from the saved
        // search instead of Filters.
        val priceFrom = if(favSearch.priceFrom == 0) -1 else favSearch.priceFrom
        val priceTo = if(favSearch.priceTo == 0) -1 else favSearch.priceTo
        val postcode = if(favSearch.postcode.isEmpty()) "B712RT" else favSearch.postcode
        val distanceVal = if(favSearch.postcode.isEmpty() || favSearch.distanceVal == "2000")"1000" else favSearch.distanceVal
        val motoCarsCount = if(offersCount == 0) 328631 else offersCount
        val motoPages = if(pagesCount == 0) 21909 else pagesCount

        val doors = if(favSearch.doors == 0) "" else "\"${favSearch.motoDoorsVal}\""
        val seats = if(favSearch.seats == 0) "" else "\"${favSearch.motoSeatsVal}\""
        val fuel = if(favSearch.motoFuelVal.isNotEmpty()) "\"${favSearch.motoFuelVal}\"" else ""
        val body = if(favSearch.motoBodyVal.isNotEmpty()) "\"${favSearch.motoBodyVal}\"" else ""
        val trans = if(favSearch.motoTransVal.isNotEmpty()) "\"${favSearch.motoTransVal}\"" else ""
        val color = if(favSearch.motoColorVal.isNotEmpty()) "\"${favSearch.motoColorVal}\"" else ""

        // Unlike getBody, all-cars is detected by the literal value "all" rather than isAllCars,
        // and the parent is looked up with parentFavSearch from the saved parent name.
        val motoCat = if (favSearch.motoCategoryValue != "all") {
            val modelsPart =
                    if (favSearch.motoCategoryParentName.isEmpty()) "" else "\"${favSearch.motoCategoryValue}\""
            val makesPart = if (favSearch.motoCategoryParentName.isEmpty())
                "\"${favSearch.motoCategoryValue}\"" else "\"${parentFavSearch(favSearch.motoCategoryParentName, "motors").motors}\""
            "    {\n" +
                    "          \"Value\": $makesPart,\n" +
                    "          \"Models\": [$modelsPart],\n" +
                    "          \"Trims\": []\n" +
                    "        }\n"
        }else{
            ""
        }

        // With currentPageNum at 3, a saved-search request asks for page 3, not page 1. trim
        // strips the leading and trailing whitespace left by the template.
        return ("{\n" +
                "    \"isNewSearch\": true,\n" +
                "    \"pagination\": {\n" +
                "      \"TotalPages\": 0,\n" +
                "      \"BasicResultCount\": $motoCarsCount,\n" +
                "      \"TotalRecords\": $motoCarsCount,\n" +
                "      \"FirstRecord\": 1,\n" +
                "      \"LastRecord\": 25,\n" +
                "      \"CurrentPage\": ${StaticWorker.currentPageNum},\n" +
                "      \"LastPage\": $motoPages,\n" +
                "      \"PageSize\": 25,\n" +
                "      \"PageLinksPerPage\": 0,\n" +
                "      \"PageLinks\": [],\n" +
                "      \"FirstPageLink\": {},\n" +
                "      \"Level\": null,\n" +
                "      \"Variants\": 0,\n" +
                "      \"CurrentPageLvl1\": 1,\n" +
                "      \"CurrentPageLvl2\": 1,\n" +
                "      \"CurrentPageLvl3\": 1,\n" +
                "      \"CurrentPageLvl4\": 1\n" +
                "    },\n" +
                "    \"searchPanelParameters\": {\n" +
                "      \"Doors\": [$doors],\n" +
                "      \"Seats\": [$seats],\n" +
                "      \"SafetyRatings\": [],\n" +
                "      \"SelectedTopSpeed\": null,\n" +
                "      \"SelectedPower\": null,\n" +
                "      \"SelectedAcceleration\": null,\n" +
                "      \"MinEngineSize\": ${favSearch.motoEngineFrom},\n" +
                "      \"MaxEngineSize\": ${favSearch.motoEngineTo},\n" +
                "      \"BodyStyles\": [$body],\n" +
                "      \"FuelTypes\": [$fuel],\n" +
                "      \"Transmissions\": [$trans],\n" +
                "      \"Colours\": [$color],\n" +
                "      \"IsPaymentSearch\": false,\n" +
                "      \"IsReduced\": false,\n" +
                "      \"IsHot\": false,\n" +
                "      \"IsRecentlyAdded\": false,\n" +
                "      \"IsRecommendedSearch\": true,\n" +
                "      \"VoucherEnabled\": false,\n" +
                "      \"IsGroupStock\": false,\n" +
                "      \"PartExAvailable\": false,\n" +
                "      \"IsPriceAndGo\": false,\n" +
                "      \"IsPriceExcludeVATSearch\": false,\n" +
                "      \"IsPreReg\": false,\n" +
                "      \"IsExDemo\": false,\n" +
                "      \"ExcludeExFleet\": false,\n" +
                "      \"ExcludeExHire\": false,\n" +
                "      \"Keywords\": [],\n" +
                "      \"SelectedInsuranceGroup\": null,\n" +
                "      \"SelectedFuelEfficiency\": null,\n" +
                "      \"SelectedCostAnnualTax\": null,\n" +
                "      \"SelectedCO2Emission\": null,\n" +
                "      \"SelectedTowingBrakedMax\": null,\n" +
                "      \"SelectedTowingUnbrakedMax\": null,\n" +
                "      \"SelectedAdvertType\": \"*\",\n" +
                "      \"SelectedTankRange\": null,\n" +
                "      \"DealerId\": 0,\n" +
                "      \"Age\": ${favSearch.motoYearVal},\n" +
                "      \"Mileage\": ${favSearch.motoMileVal},\n" +
                "      \"MinPrice\": $priceFrom,\n" +
                "      \"MaxPrice\": $priceTo,\n" +
                "      \"MinPaymentMonthlyCost\": -1,\n" +
                "      \"MaxPaymentMonthlyCost\": -1,\n" +
                "      \"PaymentTerm\": 60,\n" +
                "      \"PaymentMileage\": 10000,\n" +
                "      \"PaymentDeposit\": 1000,\n" +
                "      \"SelectedSoldStatus\": \"both\",\n" +
                "      \"SelectedBatteryRangeMiles\": null,\n" +
                "      \"SelectedBatteryFastChargeMinutes\": null,\n" +
                "      \"BatteryIsLeased\": false,\n" +
                "      \"BatteryIsWarrantyWhenNew\": false,\n" +
                "      \"ExcludeImports\": false,\n" +
                "      \"ExcludeHistoryCatNCatD\": false,\n" +
                "      \"ExcludeHistoryCatSCatC\": false,\n" +
                "      \"ExcludedVehicles\": [],\n" +
                "      \"Type\": 1,\n" +
                "      \"PostCode\": \"$postcode\",\n" +
                "      \"Distance\": $distanceVal,\n" +
                "      \"PaginationCurrentPage\": 1,\n" +
                "      \"SortOrder\": 3,\n" +
                "      \"DealerGroupId\": 0,\n" +
                "      \"MakeModels\": [       $motoCat       ]\n" +
                "    }\n" +
                "  }").trim()
    }

    /**
     * Fetches one page for a saved search and passes the offers to the callback without changing
     * the shared offers list. On an empty category or any failure, the callback receives an empty
     * list.
     */
    fun fetchListingSS(ss: SavedSearch,
                       callback: (ArrayList<Offer>) -> Unit) {
        // This early return runs the callback synchronously on the caller's thread; the other
        // outcomes arrive later on an IO thread.
        if(ss.motoCategoryValue.isEmpty()) {
            callback(ArrayList())
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            // Held outside try so the finally block can close it, as in fetchListing.
            var connection: HttpURLConnection? = null
            try {
                val url = URL("https://www.motors.co.uk/search/car/results")
                with((url.openConnection() as HttpURLConnection).also { connection = it }) {
                    requestMethod = "POST"

                    setRequestProperty("Content-Type", "application/json; utf-8")
                    setRequestProperty("Accept", "application/json")
                    doOutput = true

                    // The body is built from the saved search, and the current page number still
                    // comes from StaticWorker.
                    outputStream.use { os: OutputStream ->
                        val input: ByteArray = getFavSearchBody(ss).toByteArray(charset("utf-8"))
                        os.write(input, 0, input.size)
                    }

                    val response = StringBuilder()
                    BufferedReader(InputStreamReader(inputStream, "utf-8")).use {
                        var responseLine: String? = it.readLine()
                        while (responseLine != null) {
                            response.append(responseLine.trim())
                            responseLine = it.readLine()
                        }
                    }
                    val responseScheme = Gson().fromJson(response.toString(), MotoResponseScheme::class.java)

                    // Promoted and ad entries are dropped. For example, 25 parsed offers with 2
                    // promoted and 1 ad give 22.
                    callback(motoParser.parseListing(responseScheme.Results, responseScheme.Pagination)
                            .filterTo(ArrayList()) {!it.isPromoted && !it.isAd})
                }
            }
            catch (e: Exception) {
                // Logged under a different method label from fetchListing, so crash reports show
                // which path failed.
                FirebaseWorker.addCrash(javaClass.simpleName,
                        "loadFavoriteSearch",
                        e.toString(),
                        getFavSearchBody(ss))
                // Every failure, timeout included, gives an empty list; this path has no timeout
                // state.
                callback(ArrayList())
            } finally {
                // Same cleanup as fetchListing: a failed close is swallowed before disconnect.
                runCatching { connection?.errorStream?.close() }
                connection?.disconnect()
            }
        }
    }
}
