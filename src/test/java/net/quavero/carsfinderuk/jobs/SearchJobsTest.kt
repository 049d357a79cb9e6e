package net.quavero.carsfinderuk.jobs

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import java.util.Date
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.realm.LastOpenedRealmRepository
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/**
 * Search jobs from the program's start (AppHost): choose cars, set filters, search the sites, browse and open offers.
 */
@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    private val featured = FirebaseFirestore.getInstance().collection("xUCFTIVLNfeatured")

    @Before
    fun signedOutWithNoSearchChosen() {
        User.signOutUser()
        shadowOf(Looper.getMainLooper()).idle() // what an earlier test's screens still hear of it
        // a new process: no store is open yet
        StaticWorker.realmLastOpenedLocal = null
        StaticWorker.realmFavoritesLocal = null
        StaticWorker.realmSS = null
        StaticWorker.savedSearchToDisplay = null
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear(); it.switchOn = true }
        Filters.clear()
        FiltersTmp.clear()
        StaticWorker.currentPageNum = 1
        StaticWorker.lastVisibleOfferUrl = ""
        FirebaseRemoteConfig.server.clear()
        FirebaseFirestore.getInstance().runTransaction { t -> FEATURED.forEach { t.delete(featured.document(it)) } }
    }

    @Test
    fun chooseMakesAndModelsPerSite() {
        val host = AppHost.start()
        val start = host.get()
        later(1500)
        repeat(2) { host.pause().stop().start().resume() } // the user leaves the app and comes back twice
        later()
        // "all" on Audi: every site gets Audi and the Filters page opens
        start.carRow("Audi").findViewById<View>(R.id.category_chose_all_btn).performClick()
        later()
        assertEquals(1, start.view<ViewPager2>(R.id.start_vp2).currentItem)
        assertEquals(listOf("Audi", "Audi", "audi", "audi"), listOf(Auto, Moto, Park, Gumt).map { it.categoryValue })
        start.tab(0)
        // a model per site: Ford Focus on Autotrader and Motors, then back to the makes and BMW on eBay
        var listsShown = 0
        start.view<RecyclerView>(R.id.car_cat_rv).adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { listsShown++ }
        })
        start.carRow("Ford").findViewById<View>(R.id.category_title_tv).performClick()
        later()
        assertEquals(1, listsShown) // once, however often the screen was started
        assertEquals(View.VISIBLE, start.view<View>(R.id.category_back_btn).visibility)
        val focus = start.carRow("Ford Focus")
        focus.findViewById<View>(R.id.category_auto_btn).performClick()
        focus.findViewById<View>(R.id.category_moto_btn).performClick()
        later()
        start.view<View>(R.id.category_back_btn).performClick()
        later()
        start.carRow("Bmw").findViewById<View>(R.id.category_ebay_btn).performClick()
        later()
        assertEquals(listOf("Focus", "Focus", "audi"), listOf(Auto, Moto, Park).map { it.categoryValue })
        assertTrue(Ebay.categoryValue.contains("BMW-Cars"))
        // the phrase search finds a model; a phrase matching no car leaves an empty list; clearing it brings back the makes
        start.view<EditText>(R.id.search_header_et).setText("golf")
        later(600)
        assertTrue(start.carRows().contains("Volkswagen Golf"))
        start.view<EditText>(R.id.search_header_et).setText("qqzz")
        later(600)
        assertEquals(0, start.view<RecyclerView>(R.id.car_cat_rv).adapter!!.itemCount)
        start.view<EditText>(R.id.search_header_et).setText("")
        later()
        assertTrue(start.carRows().containsAll(listOf("All Cars", "Audi", "Bmw", "Ford")))
        // kept in the user store; shown, it is the history's last search, which the next start brings back
        assertEquals(mapOf("FORD" to "Focus"), UserRealmRepository().lastChosenCategoryAuto())
        start.view<View>(R.id.cars_fab).performClick()
        start.awaitListing()
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear() }
        val again = AppHost.start().get()
        later(1500)
        assertEquals(listOf("Focus", "Focus", "audi"), listOf(Auto, Moto, Park).map { it.categoryValue })
        assertTrue(Ebay.categoryValue.contains("BMW-Cars"))
        assertEquals(View.VISIBLE, again.carRow("Bmw").findViewById<View>(R.id.category_ebay_close).visibility)
    }

    @Test
    fun setTheFiltersAndShow() {
        val start = AppHost.start().get()
        later(1500)
        start.chooseFordFocus()
        start.tab(1)
        // price "from" above "to": the field is marked and the mistake is mended
        start.view<EditText>(R.id.filters_price_from).setText("20000")
        start.view<EditText>(R.id.filters_price_to).setText("4350")
        val warning = ContextCompat.getColor(start, R.color.colorRed50)
        assertEquals(warning, (start.view<View>(R.id.filters_price_to).background as ColorDrawable).color)
        start.view<EditText>(R.id.filters_price_from).setText("4350")
        start.view<EditText>(R.id.filters_price_to).setText("25000")
        assertEquals(Color.WHITE, (start.view<View>(R.id.filters_price_to).background as ColorDrawable).color)
        start.view<EditText>(R.id.filters_year_from).setText("2014")
        start.view<EditText>(R.id.filters_year_to).setText("2022")
        listOf(R.id.filters_mileage_90, R.id.filters_fuel_petrol, R.id.filters_body_hatchback_box, R.id.filters_trans_manual,
            R.id.filters_engine_1999, R.id.filters_doors_5, R.id.filters_seats_5, R.id.filters_black).forEach {
            start.view<View>(it).performClick()
        }
        start.view<Spinner>(R.id.filters_sort_by_sp).setSelection(2)
        // a postcode and a distance
        start.view<EditText>(R.id.filters_postcode_ac).setText("LS1 4AP")
        start.view<Spinner>(R.id.filters_distance_spinner).setSelection(3)
        later()
        // the fuel dialog: diesel for every site instead of petrol
        start.view<View>(R.id.filters_fuel_details).performClick()
        later()
        val fuel = ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dialog_fuel_lv)
        fuel.performItemClick(fuel, 2, 2)
        later()
        assertEquals("Diesel", start.view<TextView>(R.id.filters_fuel_value).text.toString())
        assertTrue(start.view<CompoundButton>(R.id.filters_fuel_diesel).isChecked)
        // "Show": the Listing page searches with these filters, and the badge counts them
        start.view<View>(R.id.filters_apply).performClick()
        start.awaitListing()
        assertEquals(2, start.view<ViewPager2>(R.id.start_vp2).currentItem)
        val badge = { start.view<TabLayout>(R.id.bttm_tabs).getTabAt(1)!!.badge!!.number }
        assertEquals(11, badge())
        // so many filters find nothing: the panel's chips show them; two are dropped in their dialogs and the search rerun
        assertEquals(View.VISIBLE, start.view<View>(R.id.no_results_sv).visibility)
        assertEquals(listOf("LS1 4AP + 20 miles", "From: £4,350.00 To: £25,000.00", "2014-2022", "Up to 90,000 miles", "Diesel", "Hatchback",
            "Manual", "1.0-1.9L", "5 doors", "5 seats", "Black"),
            listOf(R.id.no_results_location_value, R.id.no_results_price_value, R.id.no_results_year_value, R.id.no_results_mileage_value,
                R.id.no_results_fuel_value, R.id.no_results_body_value, R.id.no_results_transmission_value, R.id.no_results_engine_value,
                R.id.no_results_doors_value, R.id.no_results_seats_value, R.id.no_results_color_value).map { start.view<TextView>(it).text.toString() })
        for (chip in listOf(R.id.no_results_color_value, R.id.no_results_transmission_value)) {
            start.view<View>(chip).performClick()
            later()
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0)
            later()
            assertEquals(start.getString(R.string.Not_selected), start.view<TextView>(chip).text.toString())
        }
        start.view<View>(R.id.no_results_reload).performClick()
        start.awaitListing()
        assertEquals(9, badge())
        val found = start.shownOffers().filterNot { it.isAd || it.isFeatured }
        assertTrue(found.isNotEmpty() && found.all { it.title.startsWith("Ford Focus") && it.priceDouble in 4350.0..25000.0 })
    }

    @Test
    fun searchTheSites() {
        featured.document(FEATURED[0]).set(mapOf("url" to "https://featured.example/focus", "title" to "Ford Focus Featured",
            "price" to "£9,999", "priceDouble" to 9999L))
        val start = AppHost.start().get()
        later(1500)
        start.chooseFordFocus()
        start.tab(1)
        start.view<EditText>(R.id.filters_price_from).setText("4350")
        start.view<EditText>(R.id.filters_price_to).setText("20000")
        start.view<Spinner>(R.id.filters_sort_by_sp).setSelection(1) // highest price first
        later()
        start.view<View>(R.id.filters_apply).performClick()
        start.awaitListing()
        assertEquals(2, start.view<ViewPager2>(R.id.start_vp2).currentItem)
        // five sites merged, sorted by price (highest first), with the saved featured offer
        val page1 = start.shownOffers().filterNot { it.isAd }
        assertEquals(setOf("Autotrader", "Motors", "Parkers", "Gumtree", "Ebay"), page1.filterNot { it.isFeatured }.map { it.siteTag }.toSet())
        assertTrue(page1.any { it.isFeatured && it.title == "Ford Focus Featured" })
        assertEquals(page1.map { it.priceDouble }.sortedDescending(), page1.map { it.priceDouble })
        assertTrue(page1.filterNot { it.isFeatured }.all { it.priceDouble in 4350.0..20000.0 })
        assertEquals(page1.size, page1.map { it.url }.toSet().size)
        // pages: next, previous, go to
        start.view<View>(R.id.offers_next_header_btn).performClick()
        start.awaitListing()
        assertEquals("2", start.view<TextView>(R.id.offers_page_header).text.toString())
        val page2 = start.shownOffers().filterNot { it.isAd }
        assertTrue(page2.none { o -> page1.any { it.url == o.url && !it.isFeatured } })
        start.view<View>(R.id.offers_prev_header_btn).performClick()
        start.awaitListing()
        assertEquals(page1.map { it.url }, start.shownOffers().filterNot { it.isAd }.map { it.url })
        start.view<EditText>(R.id.offers_page_header).setText("2")
        start.view<View>(R.id.offers_go_to_btn).performClick()
        start.awaitListing()
        assertEquals(page2.map { it.url }, start.shownOffers().filterNot { it.isAd }.map { it.url })
        // an offer posted as featured with the link of a listed one: a swipe to refresh shows that link once
        val listed = page2.first { it.siteTag == "Motors" }
        featured.document(FEATURED[1]).set(mapOf("url" to listed.url, "title" to "Featured copy", "price" to "£9,000", "priceDouble" to 9000L))
        featured.document(FEATURED[2]).set(mapOf("url" to "https://featured.example/focus-2", "title" to "Ford Focus Featured 2",
            "price" to "£8,000", "priceDouble" to 8000L))
        swipeDown(start.view(R.id.listing_srl))
        start.awaitListing()
        val refreshed = start.shownOffers()
        assertTrue(refreshed.any { it.title == "Ford Focus Featured 2" })
        assertEquals(listOf(listed.title), refreshed.filter { it.url == listed.url }.map { it.title })
        // a search with no results (up to £500): the panel shows the filters as chips; the price chip's dialog mends it
        start.tab(1)
        start.view<EditText>(R.id.filters_price_from).setText("")
        start.view<EditText>(R.id.filters_price_to).setText("500")
        start.view<View>(R.id.filters_apply).performClick()
        start.awaitListing()
        assertEquals(View.VISIBLE, start.view<View>(R.id.no_results_sv).visibility)
        assertEquals("Ford Focus", start.view<TextView>(R.id.no_results_car_value).text.toString())
        assertEquals("To: £500.00", start.view<TextView>(R.id.no_results_price_value).text.toString())
        start.view<View>(R.id.no_results_price_value).performClick()
        later()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.dialog_price_from).setText("4350")
        dialog.findViewById<EditText>(R.id.dialog_price_to).setText("20000")
        dialog.findViewById<View>(R.id.dialog_price_save_btn).performClick()
        later()
        assertEquals("From: £4,350.00 To: £20,000.00", start.view<TextView>(R.id.no_results_price_value).text.toString())
        start.view<View>(R.id.no_results_reload).performClick()
        start.awaitListing()
        assertEquals(View.GONE, start.view<View>(R.id.no_results_sv).visibility)
        assertTrue(start.shownOffers().size > 10)
    }

    @Test
    fun browseOpenAndShareOffers() {
        // what Remote Config's server holds: the links, and the rate block after 5 uses (the app's own default is 20) with its ask
        FirebaseRemoteConfig.server += mapOf("aff_left_link" to "https://history.example/check?reg",
            "aff_right_link" to "https://finance.example/quote?price", "rate_diff_count" to "5", "rate_ask" to "Enjoying the app? Rate it.")
        AppHost.start()
        // the user store of someone who has used the app 6 times, the rate block due since yesterday
        repeat(6) { UserRealmRepository().incrementUseCount() }
        StaticWorker.realmUser!!.executeTransaction { UserRealmRepository().user(it).displayRateDate = Date(System.currentTimeMillis() - 86_400_000) }
        val controller = AppHost.start()
        val start = controller.get()
        later(1500)
        // the rate block is due: "rate" opens the store's page and the answer is kept
        assertEquals(View.VISIBLE, start.view<View>(R.id.rate_dialog).visibility)
        assertEquals("Enjoying the app? Rate it.", start.view<TextView>(R.id.rate_dialog_msg).text.toString())
        start.view<View>(R.id.rate_dialog_positive_cl).performClick()
        later(500)
        assertEquals("market://details?id=${start.packageName}", shadowOf(start).nextStartedActivity.data.toString())
        assertEquals("rate_positive", UserRealmRepository().rateState())
        assertEquals(View.GONE, start.view<View>(R.id.rate_dialog).visibility)
        start.chooseFordFocus()
        start.view<View>(R.id.cars_fab).performClick()
        start.awaitListing()
        // grid (the default), then list from the toolbar; the first two offers from the sites
        val siteOffers = { (1 until start.offers().itemCount - 1).filter { start.offers().getOfferItem(it).let { o -> !o.isAd && !o.isFeatured } } }
        assertTrue(start.offerRow(siteOffers()[0]).findViewById<View>(R.id.offer_featured_offer) != null)
        start.view<View>(R.id.app_bar_list_type).performClick()
        start.awaitListing()
        assertEquals("list", StaticWorker.layoutType)
        val (pos, pos2) = siteOffers()
        var row = start.offerRow(pos)
        assertTrue(row.findViewById<View>(R.id.item_offer) != null)
        val offer = start.offers().getOfferItem(pos)
        assertEquals(offer.title, row.findViewById<TextView>(R.id.offer_title).text.toString())
        // share its link; the finance and history-check links
        row.findViewById<View>(R.id.offer_share_btn).performClick()
        later()
        shadowOf(start).nextStartedActivity.let { assertEquals(Intent.ACTION_SEND, it.action); assertEquals(offer.url, it.getStringExtra(Intent.EXTRA_TEXT)) }
        row.findViewById<View>(R.id.offer_finance_value).performClick()
        later()
        assertEquals("https://finance.example/quote?price=${offer.priceDouble.toInt()}", shadowOf(start).nextStartedActivity.dataString)
        row.findViewById<View>(R.id.offer_car_history_btn).performClick()
        later()
        row.findViewById<EditText>(R.id.offer_reg_dialog_et).setText("LA14ABC")
        row.findViewById<View>(R.id.offer_reg_dialog_fab).performClick()
        later()
        assertEquals("https://history.example/check?reg=LA14ABC", shadowOf(start).nextStartedActivity.dataString)
        // a registration too short for the MOT check is refused
        row.findViewById<View>(R.id.offer_mot_btn).performClick()
        later()
        row.findViewById<EditText>(R.id.offer_reg_dialog_et).setText("LA1")
        row.findViewById<View>(R.id.offer_reg_dialog_fab).performClick()
        later()
        assertEquals("Enter a valid registration number.", row.findViewById<EditText>(R.id.offer_reg_dialog_et).error.toString())
        assertEquals(null, shadowOf(start).nextStartedActivity)
        row.findViewById<View>(R.id.offer_reg_dialog_close).performClick()
        // the next image of its gallery, and of a Gumtree offer's, whose photos its page hands over through the WebView
        row.findViewById<View>(R.id.offer_next_image_cl).performClick()
        assertTrue(AppHost.until(5000) { later(100); row.findViewById<TextView>(R.id.offer_img_count).text.startsWith("2/") })
        val gumtree = start.offerRow(siteOffers().first { it != pos && start.offers().getOfferItem(it).siteTag == "Gumtree" })
        gumtree.findViewById<View>(R.id.offer_next_image_cl).performClick()
        assertTrue(AppHost.until(5000) { later(100); gumtree.findViewById<TextView>(R.id.offer_img_count).text.startsWith("2/") })
        row = start.offerRow(pos)
        // open it: a custom tab, and it is kept among the last opened
        row.findViewById<View>(R.id.offer_title).performClick()
        later(1500)
        shadowOf(start).nextStartedActivity.let { assertEquals(offer.url, it.dataString); assertTrue(it.hasExtra(CustomTabsIntent.EXTRA_SESSION)) }
        assertTrue(LastOpenedRealmRepository().fetch().any { it.url == offer.url })
        val lastOpened = start.offerRow(0).findViewById<RecyclerView>(R.id.last_opened_rv)
        assertEquals(offer.title, lastOpened.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mid_offer_title).text.toString())
        // fullscreen: the app asks for landscape; the device turns and the listing shows that offer full screen
        val second = start.offers().getOfferItem(pos2)
        start.offerRow(pos2).findViewById<View>(R.id.offer_fullscreen).performClick()
        later()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, start.requestedOrientation)
        RuntimeEnvironment.setQualifiers("+land")
        controller.configurationChange(Configuration(start.resources.configuration))
        start.awaitListing()
        val shown = (start.view<RecyclerView>(R.id.offers_rv).layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
        assertEquals(second.url, start.offers().getOfferItem(shown).url)
        assertTrue(start.offerRow(shown).findViewById<View>(R.id.offer_fullscreen_next_offer_cl) != null)
        // back turns it to portrait again
        start.onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, start.requestedOrientation)
    }

    /** Lets [ms] of the program's time pass (debounces, delayed loads, animations), then runs what it queued. */
    private fun later(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHost.idle(50)
    }

    private fun <T : View> StartActivity.view(id: Int): T = findViewById(id)

    /** Taps the bottom tab of page [page]. */
    private fun StartActivity.tab(page: Int) {
        view<TabLayout>(R.id.bttm_tabs).getTabAt(page)!!.select()
        later(500)
    }

    /** The row of the cars list titled [title], scrolled into view. */
    private fun StartActivity.carRow(title: String): View {
        val rv = view<RecyclerView>(R.id.car_cat_rv)
        for (pos in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(pos)
            later(50)
            val row = rv.findViewHolderForAdapterPosition(pos)?.itemView ?: continue
            if (row.findViewById<TextView>(R.id.category_title_tv)?.text?.toString() == title) return row
        }
        error("no row $title")
    }

    private fun StartActivity.carRows(): List<String> {
        val rv = view<RecyclerView>(R.id.car_cat_rv)
        return (0 until rv.adapter!!.itemCount).mapNotNull { pos ->
            rv.scrollToPosition(pos)
            later(50)
            rv.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<TextView>(R.id.category_title_tv)?.text?.toString()
        }
    }

    /** On the Cars page: Ford Focus on every site. */
    private fun StartActivity.chooseFordFocus() {
        carRow("Ford").findViewById<View>(R.id.category_title_tv).performClick()
        later()
        val focus = carRow("Ford Focus")
        listOf(R.id.category_auto_btn, R.id.category_moto_btn, R.id.category_park_btn, R.id.category_gumt_btn, R.id.category_ebay_btn)
            .forEach { focus.findViewById<View>(it).performClick() }
        view<View>(R.id.category_back_btn).performClick()
        later()
    }

    private fun StartActivity.offers(): ListingView.OffersAdapter = view<RecyclerView>(R.id.offers_rv).adapter as ListingView.OffersAdapter

    /** The offers the listing shows (the first and last rows are its header and footer). */
    private fun StartActivity.shownOffers(): List<Offer> = offers().let { a -> (1 until a.itemCount - 1).map { a.getOfferItem(it) } }

    /** Waits until the listing has loaded and shows its results (or its no-results panel). */
    private fun StartActivity.awaitListing() {
        later(200)
        assertTrue("listing loaded", AppHost.until(30_000) { later(100); view<View>(R.id.listing_loader).visibility == View.GONE })
        later(300)
    }

    /** The listing's row at [pos], scrolled into view. */
    private fun StartActivity.offerRow(pos: Int): View {
        val rv = view<RecyclerView>(R.id.offers_rv)
        rv.scrollToPosition(pos)
        later(100)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * A finger dragging the list down from its top. The pull sets the layout refreshing; the refresh listener is called
     * at the end of its spinner's animation, which Robolectric does not draw, so that last step is called here.
     */
    private fun swipeDown(layout: SwipeRefreshLayout) {
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (i in 1..20) layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, 10f + i * 40, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, 810f, 0))
        assertTrue(layout.isRefreshing)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(layout)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private companion object {
        /** Featured offers the tests post on the Firestore stand-in, as other users would. */
        val FEATURED = listOf("jobs-featured-1", "jobs-featured-2", "jobs-featured-3")
    }
}
