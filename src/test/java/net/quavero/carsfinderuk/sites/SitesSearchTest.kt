/*
 * Runs Auto, Moto, Park and Ebay through a Ford Focus search priced 4350 to 20000 after
 * StandIn.start. It checks that offers, counts and pages agree with what Cars.all holds for the
 * same filter. Setup loads the bundled catalogue, takes the Focus category from it and gives each
 * site its category before the filters are set. Each site answers through a callback, so await
 * pumps the main looper until the answer arrives. Further tests cover a second page, an empty
 * result, Autotrader keywords and fuel types, offer pages and MOT history lookups.
 */
package net.quavero.carsfinderuk.sites

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.GsonBuilder
import java.io.File
import java.text.SimpleDateFormat
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.CONNECTION_TIMEOUT
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository
import net.quavero.carsfinderuk.retrofit.IDvsa
import net.quavero.carsfinderuk.screens.start.ConfigUseCase
import net.quavero.carsfinderuk.standin.Cars
import net.quavero.carsfinderuk.standin.StandIn
import net.quavero.carsfinderuk.util.StaticWorker
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** The sites' own objects, called as ListingVM calls them, against the stand-in of the listing sites and MOT API. */
@RunWith(RobolectricTestRunner::class)
class SitesSearchTest {
    /**
     * The expected result, taken from Cars.all with the same make, model and inclusive price range
     * that the setup puts in Filters.
     */
    private val found = Cars.all.filter { it.make == "Ford" && it.model == "Focus" && it.price in 4350..20000 }
    /**
     * Expected prices in ascending order; each site's pages are compared against a prefix or
     * remainder of this list.
     */
    private val cheapestFirst = found.sortedWith(compareBy({ it.price }, { it.id })).map { it.price }

    @Before
    fun chooseFordFocusFrom4350To20000() {
        AppHost.androidPlatform()
        StandIn.start()
        val context: Context = ApplicationProvider.getApplicationContext()
        context.resources.openRawResource(R.raw.agemp).use { raw ->
            File(context.filesDir, "agemp.realm").outputStream().use { raw.copyTo(it) }
        }
        ConfigUseCase().initRealm(context)
        // !! stops the setup if the catalogue has no Focus under Ford.
        val focus = CarsRealmRepository().loadCategory("Focus", "Ford")!!
        // as CarsVM.updateSelectedCategory sets each site
        Auto.categoryValue = focus.autotrader
        Moto.categoryValue = focus.motors
        Park.categoryValue = focus.parkers
        Ebay.categoryValue = focus.ebay
        listOf(Auto, Moto, Park, Ebay).forEach { it.updateByCategories(focus) }
        // Filters is shared static state, so it is cleared before the values are set; a test that
        // changes a field later, such as priceFrom, overrides them.
        Filters.clear()
        Filters.priceFrom = 4350
        Filters.priceTo = 20000
    }

    /**
     * Turns a callback call into a return value: start gets a callback that stores the result and
     * opens the latch. Callbacks posted to the main looper only run when it is idled from the test
     * thread, so the loop alternates 20 ms waits with idle() until the latch opens.
     */
    private fun <T> await(start: ((T) -> Unit) -> Unit): T {
        val done = CountDownLatch(1)
        var result: T? = null
        start { result = it; done.countDown() }
        val end = System.currentTimeMillis() + 30_000
        while (!done.await(20, TimeUnit.MILLISECONDS)) {
            // Checked on each round, so a site that never calls back fails with "no answer" after
            // 30 seconds instead of hanging the test.
            assertTrue("no answer", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
        }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }

    /**
     * Loads one page from all four sites in turn; each must report SUCCESS.
     */
    private fun loadPage(page: Int) {
        // Sets the page in shared state before any site call; Park below also gets the page
        // directly in its link.
        StaticWorker.currentPageNum = page
        assertTrue(listOf(Auto.shouldLoadOffers(), Moto.shouldLoadOffers(), Park.shouldLoadOffers(), Ebay.shouldLoadOffers()).all { it })
        assertEquals(ConnectionState.SUCCESS, await { Auto.loadListing(it) })
        assertEquals(ConnectionState.SUCCESS, await { Moto.fetchListing(it) })
        assertEquals(ConnectionState.SUCCESS, await { done ->
            Park.fetchLink {
                Park.linkParam = if (it.contains("_qs=")) "$it&page=$page" else "$it?page=$page"
                Park.fetchListing(done)
            }
        })
        assertEquals(ConnectionState.SUCCESS, await { Ebay.fetchListing(it) })
    }

    /**
     * Prices are compared as whole numbers cut from priceDouble, so 4350.0 compares as 4350.
     */
    private fun prices(site: BaseSite) = site.offers.map { it.priceDouble.toInt() }

    @Test
    fun makeAndModelInAPriceRange() {
        loadPage(1)
        assertEquals(42, found.size)
        assertEquals(cheapestFirst.take(40), prices(Auto)) // two site pages of 20
        assertEquals(cheapestFirst.take(25), prices(Ebay))
        assertEquals(cheapestFirst.take(25), prices(Moto))
        assertEquals(cheapestFirst.take(30), prices(Park)) // its sort goes in a cookie
        // offersCount is each site's total match count, not the number loaded on this page.
        assertEquals(listOf(42, 42, 42, 42), listOf(Auto, Ebay, Moto, Park).map { it.offersCount })
        // Each count is 42 over the site's own page size, rounded up: pages of 20 give 3 for
        // Autotrader, pages of 25 give 2 for Ebay and Motors, pages of 30 give 2 for Park.
        assertEquals(listOf(3, 2, 2, 2), listOf(Auto, Ebay, Moto, Park).map { it.pagesCount })
        assertTrue((Auto.offers + Ebay.offers + Moto.offers + Park.offers).all { it.title.startsWith("Ford Focus ") })
    }

    @Test
    fun secondPage() {
        loadPage(1)
        loadPage(2)
        // Page 2 holds what is left after each site's first page: 2 offers for Auto, 17 for Ebay
        // and Motors, 12 for Park.
        assertEquals(cheapestFirst.drop(40), prices(Auto))
        assertEquals(cheapestFirst.drop(25), prices(Ebay))
        assertEquals(cheapestFirst.drop(25), prices(Moto))
        assertEquals(cheapestFirst.drop(30), prices(Park))
    }

    @Test
    fun searchThatMatchesNothing() {
        // Set after the setup's values, this lower bound lies above the upper bound of 20000, so
        // no car qualifies.
        Filters.priceFrom = 90000
        loadPage(1)
        // loadPage has already required SUCCESS, so an empty search must report success with zero
        // offers, not an error.
        listOf(Auto, Ebay, Moto, Park).forEach { assertEquals(0, it.offersCount); assertTrue(it.offers.isEmpty()) }
    }

    @Test
    fun autotraderKeywordsAndSeveralFuelTypes() {
        // Only Autotrader is loaded here, so only its keyword and fuel handling is checked.
        Filters.query = "Focus Sport"
        Filters.autoFuelArr.addAll(listOf("Petrol", "Diesel")) // as Autotrader's fuel picker ticks them
        StaticWorker.currentPageNum = 1
        assertEquals(ConnectionState.SUCCESS, await { Auto.loadListing(it) })
        // The expected count comes from Cars.all: Focus cars in the price range whose trim is
        // Sport.
        assertEquals(found.count { it.trim == "Sport" }, Auto.offersCount)
        assertTrue(Auto.offers.isNotEmpty() && Auto.offers.all { it.title.startsWith("Ford Focus Sport") })
        // ext() must repeat the fuel-type parameter once for each ticked fuel, in the order they
        // were added.
        assertTrue("fuel-type=Petrol&fuel-type=Diesel&" in Auto.ext())
    }

    @Test
    fun offerPages() {
        loadPage(1)
        var auto: Offer? = null
        // Autotrader offer pages go through fetchAutoOffer; the callback's second value is
        // ignored.
        Auto.fetchAutoOffer(Auto.offers[0].url) { offer, _ -> auto = offer }
        assertEquals(cheapestFirst[0], auto!!.priceDouble.toInt())
        // Three thumbnails are expected, each with the media/w1024h700 segment in its url.
        assertTrue(auto!!.thumbs.size == 3 && auto!!.thumbs.all { "media/w1024h700" in it })
        for (site in listOf(Ebay, Moto, Park)) {
            var offer: Offer? = null
            // Each other site's offer page must show the same price as its listing entry.
            site.fetchOffer(site.offers[0].url, site.offers[0].siteTag) { o, _ -> offer = o }
            assertEquals(site.offers[0].priceDouble, offer!!.priceDouble, 0.0)
        }
        var gone: Offer? = null
        // This item id is expected to come back as an offer marked ended rather than as null.
        Ebay.fetchOffer("https://www.ebay.co.uk/itm/99999", "Ebay") { o, _ -> gone = o }
        assertTrue(gone!!.isEnded)
    }

    @Test
    fun motHistoryOfAKnownAndAnUnknownPlate() {
        // as MotView builds it
        val dvsa = Retrofit.Builder()
            .baseUrl("https://beta.check-mot.service.gov.uk")
            .client(OkHttpClient.Builder().connectTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                .readTimeout(CONNECTION_TIMEOUT.toLong(), TimeUnit.MILLISECONDS).build())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
            .build()
            .create(IDvsa::class.java)
        val car = Cars.all.first { it.year <= 2014 }
        // The plate is sent without spaces, and the registration in the answer is compared in that
        // same form.
        val known = dvsa.results(car.reg.replace(" ", "")).execute()
        assertEquals(200, known.code())
        val history = known.body()!![0]
        assertEquals(car.reg.replace(" ", ""), history.registration)
        // The expected count is the car's age minus 3, so a car 10 years old must have 7 tests.
        assertEquals(Cars.thisYear - car.year - 3, history.motTests.size)
        // Only the format is checked: parse throws if a completedDate does not fit yyyy.MM.dd
        // hh:mm:ss, which fails the test.
        history.motTests.forEach { SimpleDateFormat("yyyy.MM.dd hh:mm:ss").parse(it.completedDate) }
        // This plate must get a 404, and Retrofit then gives no parsed body.
        val unknown = dvsa.results("ZZ99ZZZ").execute()
        assertEquals(404, unknown.code())
        assertNull(unknown.body())
    }
}
