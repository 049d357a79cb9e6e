package net.quavero.carsfinderuk.jobs

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.repositories.FavoritesRepository
import net.quavero.carsfinderuk.repositories.realm.FavoritesRealmRepository
import net.quavero.carsfinderuk.repositories.realm.SavedSearchesRealmRepository
import net.quavero.carsfinderuk.screens.favorites.FavoritesView
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The background check (BgWorker through WorkManager), opening the app from its notifications, and Settings. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val notificationManager get() = app.getSystemService(NotificationManager::class.java)
    private val notifications get() = shadowOf(notificationManager).allNotifications

    @Before
    fun signedOutWithTheDefaultSettings() {
        User.signOutUser()
        Filters.clear()
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear(); it.switchOn = true }
        StaticWorker.savedSearchToDisplay = null
        // as in a new process: the stores kept open by an earlier test (in its own files dir) are not reused
        StaticWorker.realmSS = null
        StaticWorker.realmFavoritesLocal = null
        StaticWorker.realmLastOpenedLocal = null
        defaultSettingsInMemory()
    }

    @Test
    fun aSavedSearchWithANewOfferIsNotifiedOnceAndItsNotificationOpensItsListing() {
        val host = AppHost.start()
        val start = host.get()
        assertEquals(WorkInfo.State.ENQUEUED, checkWork().state) // ConfigUseCase.updateBgSync at the start
        chooseFordFocusOnEachSite(start)
        val search = SavedSearch().apply { createFromCurrentSearch("Ford Focus") }
        val newest = newestOffers(search)
        // saved earlier, when the newest Autotrader offer was not listed yet: its last link is today's second offer
        search.lastAutoLink = newest[0][1].url
        search.lastMotoLink = newest[1][0].url
        search.lastParkLink = newest[2][0].url
        search.lastEbayLink = newest[3][0].url
        val ssVM = ViewModelProvider(start).get(SavedSearchesVM::class.java) // the activity's own
        ssVM.addSS(search)
        // checked at the same time: a search saved just now has nothing new, one switched off is not checked
        ssVM.addSS(SavedSearch().apply {
            createFromCurrentSearch("Seen"); lastAutoLink = newest[0][0].url; lastMotoLink = newest[1][0].url
            lastParkLink = newest[2][0].url; lastEbayLink = newest[3][0].url
        })
        ssVM.addSS(SavedSearch().apply { createFromCurrentSearch("Off"); isEnabled = false })

        val begun = System.currentTimeMillis()
        runCheck()
        assertTrue(AppHost.until(60_000) { notifications.isNotEmpty() })
        val took = System.currentTimeMillis() - begun
        AppHost.idle(2000)
        val n = notifications.single()
        assertEquals("New offer in category \"Ford Focus\"", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("\"Ford Focus\": +1 Autotrader", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(search.createdAt, intent.getStringExtra("favorite_search_createdAt"))

        // a tap on it while the app runs: the Listing page shows the search, its newest offer marked new
        notificationManager.cancelAll() // the notification is auto-cancelled by the tap
        host.newIntent(intent)
        val pager = start.findViewById<ViewPager2>(R.id.start_vp2)
        assertTrue(AppHost.until(30_000) { later(200); pager.currentItem == 2 && Auto.offers.any { it.isNewOffer } })
        assertEquals(listOf(newest[0][0].url), Auto.offers.filter { it.isNewOffer }.map { it.url })
        // seen: the search's last link is now the newest offer, so the next check finds nothing new
        assertEquals(newest[0][0].url, SavedSearchesRealmRepository().find(search.createdAt)!!.lastAutoLink)
        runCheck()
        AppHost.idle(maxOf(6000, 3 * took)) // three times as long as the first check took to notify
        assertEquals(0, notifications.size)
    }

    @Test
    fun aFavouriteWhosePriceChangedIsNotifiedAndItsNotificationOpensTheFavourites() {
        val host = AppHost.start()
        val start = host.get()
        page(start, 2)
        val offers = start.findViewById<RecyclerView>(R.id.offers_rv)
        assertTrue(AppHost.until(30_000) { later(200); listingOffers(offers).size > 5 })
        val (offer, other) = listingOffers(offers).filter { it.siteTag == "Autotrader" }.take(2)
        // both kept earlier at £1,000: their site shows other prices now
        listOf(other, offer).forEach { FavoritesRepository().add(it.toFavorite().apply { price = "£1,000"; priceDouble = 1000.0 }) {} }

        runCheck()
        assertTrue(AppHost.until(60_000) { notifications.isNotEmpty() })
        val n = notifications.single()
        assertEquals("2 price changed", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(setOf(offer.url, other.url), n.extras.getCharSequenceArray(Notification.EXTRA_TEXT_LINES)!!.map { it.split(" > ")[0] }.toSet())
        val kept = FavoritesRealmRepository().fetch(false).associateBy { it.url }
        assertEquals(offer.priceDouble, kept.getValue(offer.url).priceDouble, 0.0)
        assertEquals(listOf("£1,000"), kept.getValue(offer.url).pricesHistory)

        // the app is closed; a tap on the notification starts it with the notification's intent
        host.pause().stop().destroy()
        val intent = shadowOf(n.contentIntent).savedIntent
        assertEquals(setOf(offer.url, other.url), intent.getStringArrayListExtra("favorite_urls")!!.toSet())
        val cold = Robolectric.buildActivity(StartActivity::class.java, intent).setup().get()
        val favourites = { cold.findViewById<RecyclerView?>(R.id.favorites_rv) }
        assertTrue(AppHost.until { later(200); cold.findViewById<ViewPager2>(R.id.start_vp2).currentItem == 4 && favourites()?.adapter?.itemCount ?: 0 > 0 })
        val shown = (favourites()!!.adapter as FavoritesView.FavoritesAdapter).getItem(0)
        assertTrue(shown.priceChanged) // marked from the intent's urls
        val row: FavoritesView.FavoritesAdapter.VHItem = holder(favourites()!!, 0)
        assertTrue(row.db.favoriteNewPrice.text.startsWith("New price: £1,000 » ${shown.price} (+£"))
    }

    @Test
    fun settingsAreKeptReadBackAtTheNextStartAndRescheduleTheCheck() {
        val host = AppHost.start()
        val start = host.get()
        start.findViewById<View>(R.id.app_bar_settings).performClick()
        later(600)
        val vp2 = start.findViewById<ViewPager2>(R.id.start_vp2)
        assertFalse(vp2.isUserInputEnabled)
        start.findViewById<Switch>(R.id.pref_swipe_switch).performClick()
        assertTrue(vp2.isUserInputEnabled)
        start.findViewById<Switch>(R.id.pref_favorites_switch).performClick()
        start.findViewById<Switch>(R.id.pref_ss_switch).performClick()
        later()
        assertEquals(WorkInfo.State.CANCELLED, checkWork().state) // both checks off
        start.findViewById<Switch>(R.id.pref_ss_switch).performClick()
        later()
        assertEquals(WorkInfo.State.ENQUEUED, checkWork().state)
        start.findViewById<Spinner>(R.id.pref_freq_spinner).setSelection(3) // every 12 h
        later()
        assertEquals(TimeUnit.HOURS.toMillis(12), checkSpec().intervalDuration)

        start.findViewById<View>(R.id.about_google_play_cl).performClick()
        assertEquals("market://details?id=${start.packageName}", started(start).dataString)
        start.findViewById<View>(R.id.about_email_cl).performClick()
        started(start).let { assertEquals(Intent.ACTION_SENDTO, it.action); assertEquals("mailto", it.data!!.scheme) }
        start.findViewById<View>(R.id.settings_fb_goto).performClick()
        assertEquals("fb", started(start).data!!.scheme)
        start.findViewById<View>(R.id.freepik_logo_iv).performClick()
        assertEquals("https://freepik.com/", started(start).dataString)

        // a new start in a new process: the in-memory values are back at their defaults until read back
        host.pause().stop().destroy()
        defaultSettingsInMemory()
        val second = AppHost.start().get()
        assertTrue(second.findViewById<ViewPager2>(R.id.start_vp2).isUserInputEnabled)
        second.findViewById<View>(R.id.app_bar_settings).performClick()
        later(600)
        assertTrue(second.findViewById<Switch>(R.id.pref_swipe_switch).isChecked)
        assertFalse(second.findViewById<Switch>(R.id.pref_favorites_switch).isChecked)
        assertTrue(second.findViewById<Switch>(R.id.pref_ss_switch).isChecked)
        assertEquals(3, second.findViewById<Spinner>(R.id.pref_freq_spinner).selectedItemPosition)
        assertEquals(TimeUnit.HOURS.toMillis(12), checkSpec().intervalDuration)
    }

    // ----------------------------------------------------------------------------------------------- driving

    private fun defaultSettingsInMemory() {
        StaticWorker.swipeViewEnabled = false
        StaticWorker.bgSyncFavoriteEnable = true
        StaticWorker.bgSyncSSEnable = true
        StaticWorker.bgSyncFreq = 6L
    }

    private fun checkWork() = WorkManagerImpl.getInstance(app).getWorkInfosForUniqueWork("check_bg_tag").get().let { infos ->
        infos.firstOrNull { !it.state.isFinished } ?: infos.last()
    }

    private fun checkSpec() = offMain { WorkManagerImpl.getInstance(app).workDatabase.workSpecDao().getWorkSpec(checkWork().id.toString()) }

    /** WorkManager's database is not read on the main thread. */
    private fun <T> offMain(block: () -> T): T {
        var result: T? = null
        thread { result = block() }.join()
        return result!!
    }

    /**
     * Runs the periodic check as WorkManager does when its period is over and the network is up: the work's period
     * start is moved back by one interval (the time has passed), then WorkManagerImpl.startWork hands the work to its
     * Processor, whose WorkerWrapper builds BgWorker through the WorkerFactory with its WorkerParameters and runs it.
     */
    private fun runCheck() {
        val wm = WorkManagerImpl.getInstance(app)
        val spec = checkSpec()
        val due = System.currentTimeMillis() - spec.intervalDuration
        offMain { wm.workDatabase.workSpecDao().setPeriodStartTime(spec.id, due) }
        wm.startWork(spec.id)
        assertTrue(AppHost.until { later(); checkSpec().periodStartTime > due }) // run, and its next period counted
    }

    private fun later(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHost.idle(50)
    }

    private fun page(start: StartActivity, n: Int) {
        start.findViewById<TabLayout>(R.id.bttm_tabs).getTabAt(n)!!.select()
        later(1200)
    }

    private fun started(start: StartActivity): Intent = shadowOf(start).nextStartedActivity

    /** On the Cars page: Ford Focus on every site. */
    private fun chooseFordFocusOnEachSite(start: StartActivity) {
        later(1500)
        row(start, "Ford").findViewById<View>(R.id.category_title_tv).performClick()
        later()
        val focus = row(start, "Ford Focus")
        listOf(R.id.category_auto_btn, R.id.category_moto_btn, R.id.category_park_btn, R.id.category_gumt_btn, R.id.category_ebay_btn).forEach {
            focus.findViewById<View>(it).performClick()
        }
        later()
    }

    private fun row(start: StartActivity, title: String): View {
        val rv = start.findViewById<RecyclerView>(R.id.car_cat_rv)
        for (pos in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(pos)
            later(50)
            val v = rv.findViewHolderForAdapterPosition(pos)?.itemView ?: continue
            if (v.findViewById<TextView>(R.id.category_title_tv)?.text?.toString() == title) return v
        }
        error("no row $title")
    }

    /** The search's offers, newest first, from each site as the saved-search dialog gets them when it saves a search. */
    private fun newestOffers(ss: SavedSearch): List<List<Offer>> {
        val lists = arrayOfNulls<List<Offer>>(4)
        Auto.loadAutoSS(ss) { lists[0] = it }
        Moto.fetchListingSS(ss) { lists[1] = it }
        Park.fetchFavoriteSearchLink(ss) { link -> Park.loadFavoriteSearch(link) { lists[2] = it } }
        Ebay.loadEbayFavoriteSearch(ss) { lists[3] = it }
        assertTrue(AppHost.until(20_000) { lists.all { it != null } })
        assertTrue(lists.all { it!!.size > 1 })
        return lists.map { it!! }
    }

    private fun listingOffers(rv: RecyclerView) = (rv.adapter as? ListingView.OffersAdapter)?.let { ad ->
        (0 until ad.itemCount).filter { ad.getItemViewType(it) == 1 }.map { ad.getOfferItem(it) }.filter { it.url.isNotEmpty() }
    }.orEmpty()

    private fun <T : RecyclerView.ViewHolder> holder(rv: RecyclerView, position: Int): T {
        rv.scrollToPosition(position)
        later()
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        @Suppress("UNCHECKED_CAST")
        return rv.findViewHolderForAdapterPosition(position) as T
    }
}
