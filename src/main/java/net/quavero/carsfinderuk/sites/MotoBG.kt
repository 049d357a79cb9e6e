/*
 * Searches car listings on a remote site by POSTing a hand-built JSON search request and turning
 * the JSON reply into Offer objects. Two request paths share the same shape: fetchListing builds
 * its body from the global Filters and this object's category state and appends results to offers,
 * while loadFavoriteSearch builds its body from a SavedSearch and hands a filtered list to its
 * callback. Both run the network call in a GlobalScope coroutine on Dispatchers.IO, so callbacks
 * fire on a background thread, and both log failures through FirebaseWorker together with the
 * request body. Category state can be restored from history through updateByHistory, and
 * shouldLoadOffers gates paging on that state.
 */
package net.quavero.carsfinderuk.sites

import android.content.Context

import androidx.core.content.ContextCompat

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset
import java.util.Locale

import com.google.gson.Gson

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

object MotoBG : BaseSite() {

    const val prefix = "https://www.motors.co.uk/search/car/"
    /**
     * Matches an underscore, one digit, one lowercase letter, any single character and then "jpg",
     * because the dot is not escaped.
     */
    val imgExtRegex = Regex("_[0-9][a-z].jpg")

    /**
     * One parser instance is shared by fetchListing and loadFavoriteSearch, and both call
     * parseListing with the reply's Results and Pagination.
     */
    val motoParser = MotoParser()

    fun bgColor(context: Context): Int = ContextCompat.getColor(context, R.color.colorGreen450)

    /**
     * Copies the current category state into a new Category, with categoryValue stored in its
     * autotrader field.
     */
    fun toCategory(): Category = Category().apply {
        parentName = categoryParentName
        name = categoryName
        autotrader = categoryValue
    }

    /**
     * The history entry is applied only when it carries a category name, so an entry without one
     * leaves all five fields unchanged.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.motoCategoryName.isNotEmpty()) {
            categoryId = historyRealm.motoId
            categoryName = historyRealm.motoCategoryName
            categoryParentName = historyRealm.motoCategoryParentName
            categoryValue = historyRealm.motoCategoryValue
            pagesCount = historyRealm.motoPages
        }
    }

    fun shouldLoadOffers(): Boolean {
        // Page 1 is always allowed once a category is set, even while pagesCount is still 0. For
        // example, with pagesCount 4, page 4 returns true, page 5 returns false, and page 2 with
        // pagesCount 0 returns false.
        return categoryName.isNotEmpty() && (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)
    }


    /**
     * Reports its outcome only through loadingCallback: SUCCESS after the offers are appended,
     * otherwise TIMEOUT or FAILED. The callback runs on an IO thread, not on the main thread.
     */
    fun fetchListing(loadingCallback: ((ConnectionState) -> Unit)) {
        GlobalScope.launch(Dispatchers.IO) {
            // Kept outside the try so that the finally block can disconnect whichever connection
            // was opened, even when a later step throws.
            var connection: HttpURLConnection? = null
            try {
                val url = URL("${prefix}results")
                val con = url.openConnection() as HttpURLConnection
                connection = con
                con.requestMethod = "POST"
                con.setRequestProperty("Content-Type", "application/json; utf-8")
                con.setRequestProperty("Accept", "application/json")
                // Must be set before outputStream is used, because HttpURLConnection allows
                // writing a request body only when doOutput is true.
                con.doOutput = true
                val utf8 = Charset.forName("utf-8")
                // The body is written and the stream is closed before inputStream is read. Reading
                // inputStream is what sends the request and waits for the response.
                con.outputStream.use { os ->
                    val input: ByteArray = getBody().toByteArray(utf8)
                    os.write(input, 0, input.size)
                }
                BufferedReader(InputStreamReader(con.inputStream, "utf-8")).use { br ->
                    val response = StringBuilder()
                    var responseLine: String?
                    while (br.readLine().also { responseLine = it } != null) {
                        // Each line is stripped of leading and trailing characters up to a space
                        // and appended with no separator, so the JSON is rebuilt as one line.
                        response.append(responseLine!!.trim { it <= ' ' })
                    }
                    val json = response.toString()
                    // A reply that does not match MotoResponseScheme throws here, and the catch
                    // block turns that into FAILED.
                    val listings = Gson().fromJson(json, MotoResponseScheme::class.java)
                    // Appends to the shared offers list rather than replacing it, and nothing in
                    // this method clears it, so successive pages build up.
                    offers.addAll(motoParser.parseListing(listings.Results, listings.Pagination))
                    loadingCallback(ConnectionState.SUCCESS)
                }
            } catch (e: Exception) {
                val simpleName = this.javaClass.simpleName
                // Calls getBody again, so the body in the report is rebuilt from the Filters state
                // at the moment of failure.
                FirebaseWorker.addCrash(simpleName, "loadMoto()", e.toString(), getBody())

                if (e.toString().isNullOrEmpty().not()) {
                    // A read timeout such as java.net.SocketTimeoutException becomes
                    // "java.net.sockettimeoutexception: ..." once lowercased, so it maps to
                    // TIMEOUT. Any other exception text maps to FAILED.
                    if (e.toString().lowercase(Locale.getDefault()).contains("timeout"))
                        loadingCallback(ConnectionState.TIMEOUT)
                    else
                        loadingCallback(ConnectionState.FAILED)
                } else loadingCallback(ConnectionState.FAILED)
            } finally {
                // errorStream can be null or fail to close. runCatching keeps such an error from
                // escaping the finally block before disconnect runs.
                runCatching { connection?.errorStream?.close() }
                connection?.disconnect()
            }
        }
    }

    /**
     * Builds the search JSON for fetchListing from Filters, this object's category and count
     * state, and StaticWorker.currentPageNum. Field values are spliced into the text without
     * escaping, so they must already be valid inside JSON.
     */
    private fun getBody(): String {
        // A price of 0 means the filter is not set and is sent as -1. For example, priceFrom 0 and
        // priceTo 15000 give MinPrice -1 and MaxPrice 15000.
        val minPrice = if (Filters.priceFrom == 0) -1 else Filters.priceFrom
        val maxPrice = if (Filters.priceTo == 0) -1 else Filters.priceTo
        val postcode = if (Filters.postcode.isEmpty()) "B712RT" else Filters.postcode
        // The chosen distance is used only when a postcode was entered and the distance is not
        // "2000". Otherwise "1000" is sent. For example, an empty postcode with distanceVal "50"
        // still sends the default postcode with distance 1000.
        val distance = if (Filters.postcode.isNotEmpty() && Filters.distanceVal != "2000") Filters.distanceVal else "1000"
        // Fallback totals used until the first response has filled in the real counts
        val offersCountV = if(offersCount == 0) 328631 else offersCount
        val pagesCountV = if(pagesCount == 0) 21909 else pagesCount
        // The test reads doors but the sent value comes from motoDoorsVal. A value X becomes "X"
        // in quotes, giving "Doors": ["X"], while 0 leaves an empty array.
        val doorsV = if(Filters.doors == 0) "" else "\""+Filters.motoDoorsVal+"\""
        val seatsV = if(Filters.seats == 0) "" else "\""+Filters.motoSeatsVal+"\""
        val fuelV = if(Filters.motoFuelVal.isEmpty()) "" else "\""+Filters.motoFuelVal+"\""
        val bodyV = if(Filters.motoBodyVal.isEmpty()) "" else "\""+Filters.motoBodyVal+"\""
        val transmissionV = if(Filters.motoTransVal.isEmpty()) "" else "\""+Filters.motoTransVal+"\""
        val coloursV = if(Filters.motoColorVal.isEmpty()) "" else "\""+Filters.motoColorVal+"\""

        // Stays empty when isAllCars() is true, which makes MakeModels an empty array.
        var carTypeV = ""
        if (!isAllCars()) {
            val value: String
            // With no parent name, the category is sent as the make Value with no models. With a
            // parent, categoryValue goes into Models and Value comes from the motors field of
            // parentCar("motors").
            if(categoryParentName.isEmpty()) value = "\"$categoryValue\"" else {
                carTypeV = "\"$categoryValue\""
                value = "\"" + parentCar("motors").motors + "\""
            }
            // Replaces the quoted model string with a whole MakeModels entry. The earlier value of
            // carTypeV is consumed by the template first.
            carTypeV = """    {
          "Value": $value,
          "Models": [$carTypeV],
          "Trims": []
        }
"""
        }
        // Number fields such as MinEngineSize, Age, Mileage and SortOrder are inserted without
        // quotes, so the Filters values must already be JSON numbers or null. CurrentPage follows
        // the app's page counter, while PaginationCurrentPage is always 1.
        val a = StringBuilder().append("  {\n" +
                "    \"isNewSearch\": true,\n" +
                "    \"pagination\": {\n" +
                "      \"TotalPages\": 0,\n" +
                "      \"BasicResultCount\": $offersCountV,\n" +
                "      \"TotalRecords\": $offersCountV,\n" +
                "      \"FirstRecord\": 1,\n" +
                "      \"LastRecord\": 25,\n" +
                "      \"CurrentPage\": ${StaticWorker.currentPageNum},\n" +
                "      \"LastPage\": $pagesCountV,\n" +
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
                "    },\n")
            .append("\"searchPanelParameters\": {\n" +
                "      \"Doors\": [$doorsV],\n" +
                "      \"Seats\": [$seatsV],\n" +
                "      \"SafetyRatings\": [],\n" +
                "      \"SelectedTopSpeed\": null,\n" +
                "      \"SelectedPower\": null,\n" +
                "      \"SelectedAcceleration\": null,\n" +
                "      \"MinEngineSize\": ${Filters.motoEngineFrom},\n" +
                "      \"MaxEngineSize\": ${Filters.motoEngineTo},\n" +
                "      \"BodyStyles\": [$bodyV],\n" +
                "      \"FuelTypes\": [$fuelV],\n" +
                "      \"Transmissions\": [$transmissionV],\n" +
                "      \"Colours\": [$coloursV],\n" +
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
                "      \"MinPrice\": $minPrice,\n" +
                "      \"MaxPrice\": $maxPrice,\n" +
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
                "      \"PostCode\": \"${postcode}\",\n" +
                "      \"Distance\": $distance,\n" +
                "      \"PaginationCurrentPage\": 1,\n" +
                "      \"SortOrder\": ${Filters.sortMoto},\n" +
                "      \"DealerGroupId\": 0,\n" +
                "      \"MakeModels\": [       $carTypeV       ]\n" +
                "    }\n" +
                "  }")
        return a.toString()
    }


    /**
     * Mirrors getBody, but reads every filter from the SavedSearch. The pagination totals and
     * CurrentPage still come from this object's offersCount, pagesCount and
     * StaticWorker.currentPageNum.
     */
    private fun getFavSearchBody(favoriteSearch: SavedSearch): String {
        val minPrice = if (favoriteSearch.priceFrom == 0) -1 else favoriteSearch.priceFrom
        val maxPrice = if (favoriteSearch.priceTo == 0) -1 else favoriteSearch.priceTo
        val postcode = if (favoriteSearch.postcode.isEmpty()) "B712RT" else favoriteSearch.postcode
        val distance = if (favoriteSearch.postcode.isNotEmpty() && favoriteSearch.distanceVal != "2000") favoriteSearch.distanceVal else "1000"
        val offersCountV = if(offersCount == 0) 328631 else offersCount
        val pagesCountV = if(pagesCount == 0) 21909 else pagesCount
        val doorsV = if(favoriteSearch.doors == 0) "" else "\""+favoriteSearch.motoDoorsVal+"\""
        val seatsV = if(favoriteSearch.seats == 0) "" else "\""+favoriteSearch.motoSeatsVal+"\""
        val fuelV = if(favoriteSearch.motoFuelVal.isEmpty()) "" else "\""+favoriteSearch.motoFuelVal+"\""
        val bodyV = if(favoriteSearch.motoBodyVal.isEmpty()) "" else "\""+favoriteSearch.motoBodyVal+"\""
        val transmissionV = if(favoriteSearch.motoTransVal.isEmpty()) "" else "\""+favoriteSearch.motoTransVal+"\""
        val coloursV = if(favoriteSearch.motoColorVal.isEmpty()) "" else "\""+favoriteSearch.motoColorVal+"\""

        var carTypeV = ""
        // Both an empty value and "all" leave MakeModels empty, so no make or model filter is
        // sent.
        if (favoriteSearch.motoCategoryValue.isNotEmpty() && favoriteSearch.motoCategoryValue != "all") {
            val value: String
            if(favoriteSearch.motoCategoryParentName.isEmpty()) value = "\"${favoriteSearch.motoCategoryValue}\"" else {
                carTypeV = "\"${favoriteSearch.motoCategoryValue}\""
                // The parent value is looked up by the saved parent name through parentFavSearch,
                // not from this object's current category.
                value = "\"" + parentFavSearch(favoriteSearch.motoCategoryParentName, "motors").motors + "\""
            }
            carTypeV = """    {
          "Value": $value,
          "Models": [$carTypeV],
          "Trims": []
        }
"""
        }

        // Unlike getBody, SortOrder is fixed at 3 here rather than taken from Filters.sortMoto.
        // trim() removes only the leading and trailing whitespace of the raw string.
        return ("""{
    "isNewSearch": true,
    "pagination": {
      "TotalPages": 0,
      "BasicResultCount": ${offersCountV},
      "TotalRecords": ${offersCountV},
      "FirstRecord": 1,
      "LastRecord": 25,
      "CurrentPage": ${StaticWorker.currentPageNum},
      "LastPage": ${pagesCountV},
      "PageSize": 25,
      "PageLinksPerPage": 0,
      "PageLinks": [],
      "FirstPageLink": {},
      "Level": null,
      "Variants": 0,
      "CurrentPageLvl1": 1,
      "CurrentPageLvl2": 1,
      "CurrentPageLvl3": 1,
      "CurrentPageLvl4": 1
    },
    "searchPanelParameters": {
      "Doors": [${doorsV}],
      "Seats": [${seatsV}],
      "SafetyRatings": [],
      "SelectedTopSpeed": null,
      "SelectedPower": null,
      "SelectedAcceleration": null,
      "MinEngineSize": ${favoriteSearch.motoEngineFrom},
      "MaxEngineSize": ${favoriteSearch.motoEngineTo},
      "BodyStyles": [${bodyV}],
      "FuelTypes": [${fuelV}],
      "Transmissions": [${transmissionV}],
      "Colours": [${coloursV}],
      "IsPaymentSearch": false,
      "IsReduced": false,
      "IsHot": false,
      "IsRecentlyAdded": false,
      "IsRecommendedSearch": true,
      "VoucherEnabled": false,
      "IsGroupStock": false,
      "PartExAvailable": false,
      "IsPriceAndGo": false,
      "IsPriceExcludeVATSearch": false,
      "IsPreReg": false,
      "IsExDemo": false,
      "ExcludeExFleet": false,
      "ExcludeExHire": false,
      "Keywords": [],
      "SelectedInsuranceGroup": null,
      "SelectedFuelEfficiency": null,
      "SelectedCostAnnualTax": null,
      "SelectedCO2Emission": null,
      "SelectedTowingBrakedMax": null,
      "SelectedTowingUnbrakedMax": null,
      "SelectedAdvertType": "*",
      "SelectedTankRange": null,
      "DealerId": 0,
      "Age": ${favoriteSearch.motoYearVal},
      "Mileage": ${favoriteSearch.motoMileVal},
      "MinPrice": $minPrice,
      "MaxPrice": $maxPrice,
      "MinPaymentMonthlyCost": -1,
      "MaxPaymentMonthlyCost": -1,
      "PaymentTerm": 60,
      "PaymentMileage": 10000,
      "PaymentDeposit": 1000,
      "SelectedSoldStatus": "both",
      "SelectedBatteryRangeMiles": null,
      "SelectedBatteryFastChargeMinutes": null,
      "BatteryIsLeased": false,
      "BatteryIsWarrantyWhenNew": false,
      "ExcludeImports": false,
      "ExcludeHistoryCatNCatD": false,
      "ExcludeHistoryCatSCatC": false,
      "ExcludedVehicles": [],
      "Type": 1,
      "PostCode": "${postcode}",
      "Distance": $distance,
      "PaginationCurrentPage": 1,
      "SortOrder": 3,
      "DealerGroupId": 0,
      "MakeModels": [       $carTypeV       ]
    }
  }""").trim()
    }


    /**
     * Delivers a list in every case, so an empty list can mean no category, no matches or a failed
     * request. The caller cannot tell these apart.
     */
    fun loadFavoriteSearch(ss: SavedSearch, callback: ((ArrayList<Offer>) -> Unit)) {
        // Without a category value the callback runs at once on the caller's thread and no request
        // is made.
        if(ss.motoCategoryValue.isEmpty()) {
            callback(ArrayList())
        } else {
            GlobalScope.launch(Dispatchers.IO) {
                var connection: HttpURLConnection? = null
                try {
                    val url = URL("${prefix}results")
                    val con = url.openConnection() as HttpURLConnection
                    connection = con
                    con.requestMethod = "POST"
                    con.setRequestProperty("Content-Type", "application/json; utf-8")
                    con.setRequestProperty("Accept", "application/json")
                    con.doOutput = true
                    // The body is built on the IO thread, so it reflects the page counter and
                    // counts at the moment the coroutine runs.
                    val jsonInputString: String = getFavSearchBody(ss)
                    val utf8 = Charset.forName("utf-8")
                    con.outputStream.use { os ->
                        val input: ByteArray = jsonInputString.toByteArray(utf8)
                        os.write(input, 0, input.size)
                    }
                    BufferedReader(InputStreamReader(con.inputStream, "utf-8")).use { br ->
                        val response = StringBuilder()
                        var responseLine: String?
                        while (br.readLine().also { responseLine = it } != null) {
                            response.append(responseLine!!.trim { it <= ' ' })
                        }
                        val json1 = response.toString()
                        val listings = Gson().fromJson(json1, MotoResponseScheme::class.java)
                        val offerList = motoParser.parseListing(listings.Results, listings.Pagination)
                        // A local list is built here, so this path never touches the shared offers
                        // list that fetchListing appends to.
                        val offers = ArrayList<Offer>()
                        // Drops entries flagged as promoted or as ads, so only regular listings
                        // reach the callback.
                        offerList.forEach { if(it.isPromoted.not() && it.isAd.not()) offers.add(it) }
                        callback(offers)
                    }
                } catch (e: Exception) {
                    val simpleName = this.javaClass.simpleName
                    // Calls getFavSearchBody again to attach the request body to the crash report,
                    // and then still answers with an empty list.
                    FirebaseWorker.addCrash(simpleName, "loadFavoriteSearch", e.toString(), getFavSearchBody(ss))
                    callback(ArrayList())
                } finally {
                    // Runs whether or not the request succeeded: errorStream is closed inside
                    // runCatching, then the connection is disconnected.
                    runCatching { connection?.errorStream?.close() }
                    connection?.disconnect()
                }
            }
        }
    }


}
