/*
 * Finds used-car offers on parkers.co.uk for the category and filters currently selected, or for a
 * saved search. fetchLink and fetchFavoriteSearchLink turn the filter string built by body or
 * bodyFavSearch into a results-page URL. They post that string to the site's JSON API through
 * Retrofit and hand the returned path, prefixed with the host, to a callback, or an empty string
 * on failure. fetchListing reads linkParam, so the caller must assign the URL there before calling
 * it; it then downloads the page with Jsoup and parses it into the shared offers list.
 * updateByHistory restores the category state, and shouldLoadOffers gates paging.
 */
package net.quavero.carsfinderuk.sites

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.quavero.carsfinderuk.connectors.JsoupConnector
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.parsers.ParkParser
import net.quavero.carsfinderuk.retrofit.IPark
import net.quavero.carsfinderuk.retrofit.parkschemeclasses.ParkResponseScheme
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Park : BaseSite() {
    const val prefix = "https://www.parkers.co.uk/"
    const val prefixAllCars = "https://www.parkers.co.uk/cars-for-sale/used/"
    /**
     * Used only as the Retrofit base URL by the two link-fetching methods.
     */
    const val prefixJson = "https://www.parkers.co.uk/api/cars/for-sale/"

    /**
     * This one parser instance serves fetchListing, while loadFavoriteSearch builds its own.
     */
    private val parkParser = ParkParser()
    /**
     * The page URL that fetchListing downloads and passes to the parser; it stays empty until a
     * caller assigns it.
     */
    var linkParam = ""

    fun getParkParser(): ParkParser = parkParser

    /**
     * Snapshots the current category state into a model, storing the Parkers value in the field
     * named autotrader.
     */
    fun toCategory(): Category {
        val category = Category()
        category.parentName = categoryParentName
        category.name = categoryName
        category.autotrader = categoryValue
        return category
    }

    /**
     * A history entry with no Parkers category name leaves the current state untouched, so an
     * older search's category is not wiped.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.parkCategoryName.isNotEmpty()) {
            categoryId = historyRealm.parkId
            categoryName = historyRealm.parkCategoryName
            categoryParentName = historyRealm.parkCategoryParentName
            categoryValue = historyRealm.parkCategoryValue
            pagesCount = historyRealm.parkPages
        }
    }

    /**
     * Page 1 always passes when a category is set, even if pagesCount is still 0; later pages need
     * pagesCount. For example, with pagesCount 3, page 3 passes and page 4 does not.
     */
    fun shouldLoadOffers(): Boolean {
        return categoryName.isNotEmpty() && (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)
    }

    /**
     * Runs on the IO dispatcher and calls back on that background thread, so a UI caller must
     * switch threads itself.
     */
    fun fetchListing(callback: (connectionState: ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Cleared before the request, so a failed or empty fetch leaves no offers from the
            // previous page behind.
            offers.clear()

            try {
                val siteContent = jsoupConnector.getSiteContent(linkParam)
                // With no document, offers stays empty but the callback still gets the connector's
                // own state rather than FAILED.
                if (siteContent.document != null) offers.addAll(parkParser.loadOffersListing(siteContent.document!!, linkParam))
                callback(siteContent.connectionState)
            } catch (e: Exception) {
                FirebaseWorker.addCrash("GlobalScope Ebay", "loadListing()", "$e", linkParam)
                e.printStackTrace()
                // Any exception while fetching or parsing ends in FAILED after being logged.
                callback(ConnectionState.FAILED)
            }
        }
    }

    fun fetchLink(callback: (url: String) -> Unit) {

        // With no category selected, the all-cars listing URL is returned at once without an API
        // call.
        if (categoryName.isEmpty()) {
            callback("https://www.parkers.co.uk/cars-for-sale/used/")
        } else {
            // Lenient Gson tolerates slightly malformed JSON in the response; client, Retrofit and
            // service are rebuilt on every call.
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(prefixJson)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            val body = body()
            val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaType())
            val service = retrofit.create(IPark::class.java)
            val call = service.results(requestBody)
            call.enqueue(object : Callback<ParkResponseScheme> {
                override fun onFailure(call: Call<ParkResponseScheme>, error: Throwable) {
                    StaticWorker.mPrintln("ParkNewly.onFailure")
                    // On a network failure the caller gets an empty string first, and the crash is
                    // reported afterwards.
                    callback("")
                    FirebaseWorker.addCrash(
                        javaClass.simpleName,
                        "fetchLink(callback) loadPark()",
                        "Error: $error",
                        requestBody.toString()
                    )
                }

                override fun onResponse(
                    call: Call<ParkResponseScheme>,
                    response: Response<ParkResponseScheme>
                ) {
                    val responseBody = response.body()
                    callback(responseBody?.searchResultsUrl?.let { "https://www.parkers.co.uk$it" } ?: "")
                }
            })
        }
    }

    fun fetchFavoriteSearchLink(ss: SavedSearch, callback: (url: String) -> Unit) {
        // Unlike fetchLink, a saved search without a Parkers category gets "" rather than the
        // all-cars URL.
        if (ss.parkCategoryName.isEmpty()) {
            callback("")
        } else {
            val gson = GsonBuilder()
                .setLenient()
                .create()
            val client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(prefixJson)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
            val body = bodyFavSearch(ss)
            val requestBody = body.toRequestBody("application/json; charset=utf-8".toMediaType())
            val service = retrofit.create(IPark::class.java)
            val call = service.results(requestBody)
            call.enqueue(object : Callback<ParkResponseScheme> {
                override fun onFailure(call: Call<ParkResponseScheme>, error: Throwable) {
                    StaticWorker.mPrintln("Park.onFailure $error")
                    callback("")
                    FirebaseWorker.addCrash(
                        javaClass.simpleName,
                        "fetchLink(callback) loadPark()",
                        "Error: $error",
                        requestBody.toString()
                    )
                }

                override fun onResponse(
                    call: Call<ParkResponseScheme>,
                    response: Response<ParkResponseScheme>
                ) {
                    val responseBody = response.body()
                    // A missing body or path returns "" to the callback and stops here.
                    val path = responseBody?.searchResultsUrl ?: return callback("")
                    val url = "https://www.parkers.co.uk$path"
                    // The first page is requested explicitly. ".../used/?_qs=abc" becomes
                    // ".../used/?_qs=abc&page=1", and ".../used/ford/" becomes
                    // ".../used/ford/?page=1".
                    callback(
                        if (url.contains("_qs=")) {
                            "$url&page=1"
                        } else {
                            "$url?page=1"
                        }
                    )
                }
            })
        }
    }

    /**
     * Builds the filter string from the global Filters and the current category. Each 0 limit
     * becomes an empty value, meaning no limit, so priceFrom 0 with priceTo 5000 gives
     * "priceMin=&priceMax=5000".
     */
    fun body(): String {
        val priceFrom = if (Filters.priceFrom == 0) "" else Filters.priceFrom.toString()
        val priceTo = if (Filters.priceTo == 0) "" else Filters.priceTo.toString()
        val yearFrom = if (Filters.yearFrom == 0) "" else Filters.yearFrom.toString()
        val yearTo = if (Filters.yearTo == 0) "" else Filters.yearTo.toString()
        // With no postcode, a fixed default postcode and a distance of 2000 are sent together. The
        // distance test checks the postcode, so a chosen distance is dropped when no postcode is
        // set.
        val postcode = if (Filters.postcode.isEmpty()) {
            "B712RT"
        } else Filters.postcode
        val distanceVal = if (Filters.postcode.isEmpty()) {
            "2000"
        } else Filters.distanceVal

        var manufacturer = ""
        var range = ""

        // "all" leaves both fields empty. A category without a parent is itself a manufacturer;
        // with a parent, the parent's parkers value is the manufacturer and this category is the
        // range.
        if (categoryValue != "all") {
            if (categoryParentName.isEmpty()) {
                manufacturer = categoryValue
            } else {
                manufacturer = parentCar("parkers").parkers
                range = categoryValue
            }
        }


        // The keys are a fixed set; filters the app does not offer are sent empty, and values are
        // inserted as they are, without URL encoding.
        return """searchType=Used&distance=$distanceVal&enablePostcodeInfoBubble=false&postcode=$postcode&latLong=&manufacturer=$manufacturer&range=$range&model=&derivative=&trim=&priceMin=$priceFrom&priceMax=$priceTo&yearMin=$yearFrom&yearMax=$yearTo&engineSizeMin=${Filters.parkEngineFrom}&engineSizeMax=${Filters.parkEngineTo}&keywords=&carType=${Filters.parkBodyVal}&mileage=${Filters.parkMileVal}&age=&sellerType=&gearbox=${Filters.parkTransVal}&fuelType=${Filters.parkFuelVal}&numberOfSeats=${Filters.parkSeatsVal}&numberOfDoors=${Filters.parkDoorsVal}&mpg=&insuranceGroup=&roadTax=&co2Emissions=&colour=${Filters.colourName}&updateEms=false&monthlyMinimumPrice=&monthlyMaximumPrice=&useMonthlyPrice=false"""

    }

    /**
     * Same layout as body, but every value comes from the saved search, and the parent is resolved
     * from the saved parent name.
     */
    fun bodyFavSearch(ss: SavedSearch): String {
        val priceFrom = if (ss.priceFrom == 0) "" else ss.priceFrom.toString()
        val priceTo = if (ss.priceTo == 0) "" else ss.priceTo.toString()
        val yearFrom = if (ss.yearFrom == 0) "" else ss.yearFrom.toString()
        val yearTo = if (ss.yearTo == 0) "" else ss.yearTo.toString()
        val postcode = if (ss.postcode.isEmpty()) {
            "B712RT"
        } else ss.postcode
        val distanceVal = if (ss.postcode.isEmpty()) {
            "2000"
        } else ss.distanceVal

        var manufacturer = ""
        var range = ""

        // As in body(), "all" leaves manufacturer and range empty; otherwise the saved category
        // value is sent as manufacturer or range.
        if (ss.parkCategoryValue != "all") {
            if (ss.parkCategoryParentName.isEmpty()) {
                manufacturer = ss.parkCategoryValue
            } else {
                manufacturer = parentFavSearch(ss.parkCategoryParentName, "parkers").parkers
                range = ss.parkCategoryValue
            }
        }


        return """searchType=Used&distance=$distanceVal&enablePostcodeInfoBubble=false&postcode=$postcode&latLong=&manufacturer=$manufacturer&range=$range&model=&derivative=&trim=&priceMin=$priceFrom&priceMax=$priceTo&yearMin=$yearFrom&yearMax=$yearTo&engineSizeMin=${ss.parkEngineFrom}&engineSizeMax=${ss.parkEngineTo}&keywords=&carType=${ss.parkBodyVal}&mileage=${ss.parkMileVal}&age=&sellerType=&gearbox=${ss.parkTransVal}&fuelType=${ss.parkFuelVal}&numberOfSeats=${ss.parkSeatsVal}&numberOfDoors=${ss.parkDoorsVal}&mpg=&insuranceGroup=&roadTax=&co2Emissions=&colour=${ss.colour}&updateEms=false&monthlyMinimumPrice=&monthlyMaximumPrice=&useMonthlyPrice=false"""

    }

    /**
     * Uses a fresh connector and parser, so neither offers nor linkParam is touched. Errors are
     * logged, and the callback still receives the list, possibly empty, on a Default-dispatcher
     * thread.
     */
    fun loadFavoriteSearch(
        favoriteSearchLink: String,
        callback: (offers: ArrayList<Offer>) -> Unit
    ) {
        GlobalScope.launch {
            val offersList = ArrayList<Offer>()

            val result = GlobalScope.async {
                // Coroutine that will be executed asynchronously.

                try {
                    val connector = JsoupConnector()
                    val parser = ParkParser()
                    // Only the returned document is used; the trailing lambda does nothing.
                    var document = connector.getSiteContentNewly(favoriteSearchLink) {

                    }

                    if (document != null)
                        offersList.addAll(parser.loadOffersListing(document, favoriteSearchLink))
                } catch (e: Exception) {
                    FirebaseWorker.addCrash(
                        "Background",
                        "loadPark()",
                        "Error: $e",
                        favoriteSearchLink
                    )
                    e.printStackTrace()
                }
            }

            // Waiting here makes sure offersList is complete before the callback. Exceptions are
            // caught inside async, so await does not rethrow them.
            result.await()
            return@launch callback(offersList)
        }

    }
}
