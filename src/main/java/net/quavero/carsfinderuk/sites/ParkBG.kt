/*
 * Builds search requests for a used-car listings site and turns the HTML it returns into offers. A
 * JSON search endpoint receives a form-style body, built either from the global Filters (body) or
 * from a SavedSearch (bodyFavSearch). It answers with a results path, which is prefixed with the
 * site host to form a listing link. That link is fetched as HTML and parsed by ParkParser, either
 * into the offers list inherited from BaseSite (fetchListing, which reads linkParam) or into a
 * fresh list for a saved search (loadFavoriteSearch). Category state is held in inherited fields
 * of this singleton and must be set, along with linkParam, before links are built or listings
 * loaded.
 */
package net.quavero.carsfinderuk.sites

import com.google.gson.GsonBuilder
import java.io.IOException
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

object ParkBG : BaseSite() {

    const val prefix        = "https://www.parkers.co.uk/"
    /**
     * Returned by fetchLink without any network call when no category is chosen.
     */
    const val prefixAllCars = "https://www.parkers.co.uk/cars-for-sale/used/"
    /**
     * Base URL for the Retrofit client in all three link methods; Retrofit only accepts a base URL
     * ending in a slash, which this one does.
     */
    const val prefixJson    = "https://www.parkers.co.uk/api/cars/for-sale/"

    /**
     * Shared by fetchListing only; loadFavoriteSearch creates its own parser, so background
     * saved-search loads never touch this instance.
     */
    val parkParser = ParkParser()

    /**
     * Page URL that fetchListing downloads and passes to the parser; it starts empty and must be
     * set before fetchListing runs.
     */
    var linkParam = ""


    /**
     * Snapshots the current category fields into a new Category; categoryValue is stored in the
     * field named autotrader.
     */
    fun toCategory(): Category {
        val category = Category()

        category.name       = categoryName
        category.parentName = categoryParentName
        category.autotrader  = categoryValue

        return category
    }

    /**
     * Restores the category and page count only when the history entry has a category name, so an
     * entry without one leaves the current selection untouched instead of clearing it.
     */
    fun updateByHistory(historyRealm: HistoryRealm) {
        if (historyRealm.parkCategoryName.isNotEmpty()) {
            categoryId     = historyRealm.parkId
            categoryName   = historyRealm.parkCategoryName
            categoryParentName = historyRealm.parkCategoryParentName
            categoryValue  = historyRealm.parkCategoryValue
            pagesCount     = historyRealm.parkPages
        }
    }

    /**
     * Requires a category, then always allows page 1 (even when pagesCount is 0) and later pages
     * only up to pagesCount; with pagesCount 3, pages 1 to 3 return true and page 4 returns false.
     */
    fun shouldLoadOffers(): Boolean {
        return categoryName.isNotEmpty() &&
                (StaticWorker.currentPageNum == 1 || StaticWorker.currentPageNum <= pagesCount)
    }

    /**
     * Runs on the IO dispatcher, so the callback is invoked on a background thread, not the
     * caller's.
     */
    fun fetchListing(callback: (ConnectionState) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            // Cleared before the try, so a failed load leaves offers empty rather than holding the
            // previous page.
            offers.clear()
            try {
                val siteContent = jsoupConnector.getSiteContent(linkParam)
                // A null document adds no offers, but the callback still receives the connector's
                // reported state.
                siteContent.document?.let { doc ->
                    val document = doc
                    offers.addAll(parkParser.loadOffersListing(document, linkParam))
                }
                callback(siteContent.connectionState)
            } catch (e: Exception) {
                FirebaseWorker.addCrash("GlobalScope Ebay", "loadListing()", e.toString(), linkParam)
                e.printStackTrace()
                // Any exception during download or parsing is reported as FAILED after being
                // logged.
                callback(ConnectionState.FAILED)
            }
        }
    }

    /**
     * With no category, the callback fires synchronously with the all-cars URL. Otherwise body()
     * is posted asynchronously, and the callback gets either the full listing link or an empty
     * string.
     */
    fun fetchLink(callback: (String) -> Unit) {
        if (categoryName.isEmpty()) {
            callback(prefixAllCars)
        } else {
            // Lenient Gson accepts loosely formed JSON; the client and Retrofit instance are
            // rebuilt on every call, with both timeouts taken from CONNECTION_TIMEOUT in
            // milliseconds.
            val gson = GsonBuilder().setLenient().create()

            val client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(prefixJson)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            val body = body().toRequestBody("application/json; charset=utf-8".toMediaType())

            retrofit.create(IPark::class.java).results(body).enqueue(object : Callback<ParkResponseScheme> {
                override fun onResponse(call: Call<ParkResponseScheme>, response: Response<ParkResponseScheme>) {
                    val scheme = response.body()
                    // Retrofit gives a null body for non-2xx responses, so those, and a response
                    // without searchResultsUrl, produce an empty string rather than a host-only
                    // link.
                    callback(scheme?.searchResultsUrl?.let { "https://www.parkers.co.uk" + it } ?: "")
                }
                override fun onFailure(call: Call<ParkResponseScheme>, error: Throwable) {
                    StaticWorker.mPrintln("ParkNewly.onFailure")
                    // The callback is invoked before the crash is logged, so the caller is not
                    // held up by logging.
                    callback("")
                    val TAG = this.javaClass.simpleName
                    FirebaseWorker.addCrash(TAG, "fetchLink(callback) loadPark()", "Error: $error", body.toString())
                }
            })
        }
    }

    /**
     * Same request as fetchLink but built from a SavedSearch. An empty saved category yields an
     * empty string instead of the all-cars link, and successful links get a page=1 parameter.
     */
    fun fetchFavoriteSearchLink(ss: SavedSearch, callback: (String) -> Unit) {
        if (ss.parkCategoryName.isEmpty()) {
            callback("")
        } else {
            val gson = GsonBuilder().setLenient().create()

            val client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(prefixJson)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            val body = bodyFavSearch(ss).toRequestBody("application/json; charset=utf-8".toMediaType())

            retrofit.create(IPark::class.java).results(body).enqueue(object : Callback<ParkResponseScheme> {

                override fun onResponse(call: Call<ParkResponseScheme>, response: Response<ParkResponseScheme>) {
                    val scheme = response.body()
                    if (scheme?.searchResultsUrl == null) {
                        callback("")
                        return
                    }
                    var link = "https://www.parkers.co.uk" + scheme?.searchResultsUrl

                    // A results path whose query already holds "_qs=" gets "&page=1", while any
                    // other path gets "?page=1"; for example "/x/?_qs=a" becomes
                    // "/x/?_qs=a&page=1" and "/x/" becomes "/x/?page=1".
                    link += if (link.contains("_qs=")) "&page=1" else "?page=1"

                    callback(link)
                }

                override fun onFailure(call: Call<ParkResponseScheme>, error: Throwable) {
                    StaticWorker.mPrintln("Park.onFailure $error")
                    callback("")
                    val TAG = this.javaClass.simpleName
                    FirebaseWorker.addCrash(TAG, "fetchLink(callback) loadPark()", "Error: $error", body.toString())
                }
            })
        }
    }

    /**
     * Blocking variant of fetchFavoriteSearchLink that must run off the main thread; the callback
     * runs on the caller's thread before this returns.
     */
    @Throws(IOException::class)
    fun fetchFavoriteSearchLinkBg(ss: SavedSearch, callback: (String) -> Unit) {
        if (ss.parkCategoryName.isEmpty()) {
            callback("")
        } else {
            val gson = GsonBuilder().setLenient().create()

            val client = OkHttpClient.Builder()
                .connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .build()

            val retrofit = Retrofit.Builder()
                .baseUrl(prefixJson)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()

            val body = bodyFavSearch(ss).toRequestBody("application/json; charset=utf-8".toMediaType())

            // execute() blocks until a response arrives or a timeout is hit. A network failure
            // throws IOException out of this method instead of passing an empty string to the
            // callback.
            val scheme = retrofit.create(IPark::class.java).results(body).execute().body()
            if (scheme?.searchResultsUrl == null) {
                callback("")
                return
            }
            var link = "https://www.parkers.co.uk" + scheme?.searchResultsUrl

            link += if (link.contains("_qs=")) "&page=1" else "?page=1"

            callback(link)
        }
    }

    /**
     * Builds the search query from Filters and the current category. A zero price or year becomes
     * an empty value meaning no bound, so priceFrom 0 with priceTo 5000 gives
     * "priceMin=&priceMax=5000". Without a postcode, a fixed default postcode and distance are
     * sent, so Filters.distanceVal only counts when a postcode is set.
     */
    fun body(): String {
        val priceFrom  = if (Filters.priceFrom == 0)  "" else Filters.priceFrom.toString()
        val priceTo    = if (Filters.priceTo == 0)    "" else Filters.priceTo.toString()
        val yearFrom   = if (Filters.yearFrom == 0)   "" else Filters.yearFrom.toString()
        val yearTo     = if (Filters.yearTo == 0)     "" else Filters.yearTo.toString()
        val postcode   = if (Filters.postcode.isEmpty()) "B712RT" else Filters.postcode
        val distance   = if (Filters.postcode.isEmpty()) "2000"   else Filters.distanceVal

        val manufacturer: String
        val model: String

        // "all" sends neither a manufacturer nor a range. With no parent name, categoryValue is
        // sent as the manufacturer. With a parent name, categoryValue goes to range and the
        // manufacturer comes from the parkers field of parentCar's result.
        if (categoryValue != "all") {
            if (categoryParentName.isEmpty()) {
                manufacturer = categoryValue
                model = ""
            } else {
                manufacturer = parentCar("parkers").parkers
                model = categoryValue
            }
        } else {
            manufacturer = ""
            model = ""
        }

        return "searchType=Used&distance=$distance&enablePostcodeInfoBubble=false&" +
                "postcode=$postcode&latLong=" +
                "&manufacturer=$manufacturer&range=$model&model=&derivative=&trim=" +
                "&priceMin=$priceFrom&priceMax=$priceTo" +
                "&yearMin=$yearFrom&yearMax=$yearTo" +
                "&engineSizeMin=${Filters.parkEngineFrom}&engineSizeMax=${Filters.parkEngineTo}" +
                "&keywords=&carType=${Filters.parkBodyVal}" +
                "&mileage=${Filters.parkMileVal}&age=&sellerType=" +
                "&gearbox=${Filters.parkTransVal}&fuelType=${Filters.parkFuelVal}" +
                "&numberOfSeats=${Filters.parkSeatsVal}&numberOfDoors=${Filters.parkDoorsVal}" +
                "&mpg=&insuranceGroup=&roadTax=&co2Emissions=&colour=${Filters.colourName}&updateEms=false&monthlyMinimumPrice=" +
                "&monthlyMaximumPrice=&useMonthlyPrice=false"
    }

    fun bodyFavSearch(ss: SavedSearch): String {
        // Mirrors body() field by field, but reads every value, including colour, from the saved
        // search rather than from Filters.
        val priceFrom = if (ss.priceFrom == 0) "" else ss.priceFrom.toString()
        val priceTo   = if (ss.priceTo == 0) ""   else ss.priceTo.toString()
        val yearFrom  = if (ss.yearFrom == 0) ""  else ss.yearFrom.toString()
        val yearTo    = if (ss.yearTo == 0) ""    else ss.yearTo.toString()
        val postcode  = if (ss.postcode.isEmpty()) "B712RT" else ss.postcode
        val distance  = if (ss.postcode.isEmpty()) "2000"   else ss.distanceVal

        val manufacturer: String
        val model: String

        // As in body(), "all" sends no manufacturer or range; otherwise the parent name decides
        // between manufacturer and range.
        if (ss.parkCategoryValue == "all") {
            manufacturer = ""
            model = ""
        } else if (ss.parkCategoryParentName.isEmpty()) {
            manufacturer = ss.parkCategoryValue
            model = ""
        } else {
            manufacturer = parentFavSearch(ss.parkCategoryParentName, "parkers").parkers
            model = ss.parkCategoryValue
        }

        return "searchType=Used&distance=$distance&enablePostcodeInfoBubble=false&" +
                "postcode=$postcode&latLong=" +
                "&manufacturer=$manufacturer&range=$model&model=&derivative=&trim=" +
                "&priceMin=$priceFrom&priceMax=$priceTo" +
                "&yearMin=$yearFrom&yearMax=$yearTo" +
                "&engineSizeMin=${ss.parkEngineFrom}&engineSizeMax=${ss.parkEngineTo}" +
                "&keywords=&carType=${ss.parkBodyVal}" +
                "&mileage=${ss.parkMileVal}&age=&sellerType=" +
                "&gearbox=${ss.parkTransVal}&fuelType=${ss.parkFuelVal}" +
                "&numberOfSeats=${ss.parkSeatsVal}&numberOfDoors=${ss.parkDoorsVal}" +
                "&mpg=&insuranceGroup=&roadTax=&co2Emissions=&colour=${ss.colour}&updateEms=false&monthlyMinimumPrice=" +
                "&monthlyMaximumPrice=&useMonthlyPrice=false"
    }

    /**
     * Parses a saved-search listing into a new list rather than the shared offers. The callback
     * always fires, on a background thread, and receives an empty list when loading fails or no
     * document is returned.
     */
    fun loadFavoriteSearch(favoriteSearchLink: String, callback: (ArrayList<Offer>) -> Unit) {
        GlobalScope.launch {
            val newOffers = ArrayList<Offer>()
            val mJob = GlobalScope.async {
                try {
                    val jsoupConnector = JsoupConnector()
                    val parkParser     = ParkParser()

                    // A null result adds nothing, leaving newOffers empty.
                    jsoupConnector.getSiteContentNewly(favoriteSearchLink) {

                    }?.let {
                        newOffers.addAll(parkParser.loadOffersListing(it, favoriteSearchLink))
                    }
                } catch (e: Exception) {
                    // Exceptions are swallowed here, so the await below completes normally and the
                    // callback still runs.
                    FirebaseWorker.addCrash("Background", "loadPark()", "Error: $e", favoriteSearchLink)
                    e.printStackTrace()
                }
            }

            // Waits until newOffers is fully populated before handing it to the callback.
            mJob.await()

            callback(newOffers)
        }
    }
}
