/*
 * Drives the start activity under Robolectric the way a user would, to check favourites, last
 * opened offers, search history and saved searches. These are kept on the device while signed out
 * and in Firestore after sign-up. Before each test, setup signs out, drops the Realm handles held
 * in StaticWorker so none from an earlier test is reused, and resets the site objects, both filter
 * objects and the remote config values. Each test works the screens through the private helpers at
 * the bottom. page picks a tab and advances time, search and chooseCar wait for listings, and
 * holder forces a RecyclerView layout so a row's holder exists before it is tapped. Results are
 * read back from the screens and also straight from the Realm and Firestore repositories.
 */
package net.quavero.carsfinderuk.jobs

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.time.Duration
import kotlin.math.ceil
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.FavoritesRealm
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.repositories.firestore.FavoritesFirestoreRepository
import net.quavero.carsfinderuk.repositories.firestore.HistoryFirestoreRepository
import net.quavero.carsfinderuk.repositories.firestore.LastOpenedFirestoreRepository
import net.quavero.carsfinderuk.repositories.firestore.SavedSearchesFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.FavoritesRealmRepository
import net.quavero.carsfinderuk.repositories.realm.HistoryRealmRepository
import net.quavero.carsfinderuk.repositories.realm.LastOpenedRealmRepository
import net.quavero.carsfinderuk.repositories.realm.SavedSearchesRealmRepository
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment
import net.quavero.carsfinderuk.screens.dialoghelper.DialogHistoryDetails
import net.quavero.carsfinderuk.screens.dialoghelper.DialogSubs
import net.quavero.carsfinderuk.screens.favorites.FavoritesView
import net.quavero.carsfinderuk.screens.history.HistoryView
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.mot.MotFragment
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesView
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Favourites, last opened, history and saved searches, kept from the program's start like a user keeps them. */
@RunWith(RobolectricTestRunner::class)
class KeepJobsTest {
    /**
     * Replaced each time a test starts the app again, so the helpers always act on the current
     * activity.
     */
    private lateinit var start: StartActivity

    @Before
    fun signedOutWithNoSearchChosen() {
        User.signOutUser()
        shadowOf(Looper.getMainLooper()).idle() // what an earlier test's screens still hear of it
        // a new process: no store is open yet
        StaticWorker.realmLastOpenedLocal = null
        StaticWorker.realmFavoritesLocal = null
        StaticWorker.realmSS = null
        // Every site is cleared and switched back on, so searches query all five.
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear(); it.switchOn = true }
        Filters.clear()
        FiltersTmp.clear()
        StaticWorker.currentPageNum = 1
        StaticWorker.savedSearchToDisplay = null
        StaticWorker.isVisibleLastOpened = true
        // Empties the remote config values that tests set directly, such as aff_right_link in the
        // first test.
        FirebaseRemoteConfig.server.clear()
    }

    @Test
    fun favouriteOffersFromTheirCardsAndKeepThemOnTheFavouritesPage() {
        // The finance link is this value followed by "=" and the favourite's price rounded up, as
        // checked further down.
        FirebaseRemoteConfig.server["aff_right_link"] = "https://finance.example/quote?price" // as the console holds it
        search()
        // Three different offer positions. offerPositions leaves out rows that are not offers and
        // offers with an empty url.
        val (a, b, c) = offerPositions().take(3)
        listOf(a, b).forEach { offerCard(it).favorites.performClick() }
        offerCard(c).offerCL.performClick() // opened: its card is now first among the last opened
        // C is kept from its last-opened card rather than its listing card, and both paths add to
        // the same Realm store.
        lastOpenedCard(0).bd.midOfferFavorite.performClick()
        // Compared as sets, so the order fetch returns does not matter.
        assertEquals(listOf(a, b, c).map { offer(it).url }.toSet(), FavoritesRealmRepository().fetch(false).map { it.url }.toSet())

        // the offer A, opened after it was kept, shows its heart on: a tap removes it rather than keeping it twice
        offerCard(a).offerCL.performClick()
        // The last-opened card reflects the favourite already kept from the listing card.
        assertTrue(lastOpenedCard(0).bd.midOfferFavoriteTg.isChecked)
        lastOpenedCard(0).bd.midOfferFavorite.performClick()
        assertEquals(listOf(b, c).map { offer(it).url }.toSet(), FavoritesRealmRepository().fetch(false).map { it.url }.toSet())

        // Tab 4 is the Favourites page.
        page(4)
        assertEquals(2, favourites().adapter!!.itemCount)
        favouriteRow(0).db.favoriteFavoriteTg.performClick() // delete, then undo
        // Within 300 ms the row and the stored favourite are both gone, and the snackbar's undo
        // below brings both back.
        advance(300)
        assertEquals(1, favourites().adapter!!.itemCount)
        assertEquals(1, FavoritesRealmRepository().count())
        start.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        advance(300)
        assertEquals(2, favourites().adapter!!.itemCount)
        assertEquals(2, FavoritesRealmRepository().count())

        val row = favouriteRow(0)
        val url = (favourites().adapter as FavoritesView.FavoritesAdapter).getItem(0).url
        row.db.favoriteShareIc.performClick()
        // Share sends the favourite's url as EXTRA_TEXT of an ACTION_SEND intent.
        started().let { assertEquals(Intent.ACTION_SEND, it.action); assertEquals(url, it.getStringExtra(Intent.EXTRA_TEXT)) }
        row.db.favoriteGotoSiteBtn.performClick()
        advance(1000)
        assertEquals(url, started().dataString)

        row.db.favoriteMoreBtn.performClick()
        row.db.favoriteMoreFinanceCl.performClick()
        // For a kept price of 7499.5, ceil gives 7500, so the started link ends with ?price=7500.
        assertEquals("https://finance.example/quote?price=" + ceil(favouritesShown()[0].priceDouble).toInt(), started().dataString)
        row.db.favoriteMoreCarHistoryCl.performClick()
        advance(300)
        row.db.favoriteRegDialogEt.setText("LT10ABC")
        row.db.favoriteRegDialogFab.performClick()
        // Only the end of the url is checked: "=" followed by the entered registration.
        assertTrue(started().dataString!!.endsWith("=LT10ABC"))
        row.db.favoriteMoreMotCl.performClick()
        advance(300)
        row.db.favoriteRegDialogEt.setText("LT") // too short: the code asks for a registration first
        row.db.favoriteRegDialogFab.performClick()
        // The error is set on the field, and no screen is opened for the short value.
        assertEquals("Enter a valid registration number.", row.db.favoriteRegDialogEt.error)
        row.db.favoriteRegDialogEt.setText("LT10ABC")
        row.db.favoriteRegDialogFab.performClick()
        advance(500)
        // A valid registration opens the MOT screen as a fragment.
        assertTrue(start.supportFragmentManager.fragments.any { it is MotFragment })
    }

    @Test
    fun checkFavouritesPricesAgainstTheSites() {
        val host = search()
        // The first listed offer of each of three sites, found by a site name inside its url.
        // first throws if a site has no offer listed.
        val (auto, ebay, gumt) = listOf("autotrader", "ebay", "gumtree").map { site -> offerPositions().first { offer(it).url.contains(site) } }
        // The prices listed now, keyed by url, to compare with the stored prices after the check.
        val prices = listOf(auto, ebay, gumt).associate { offer(it).url to offer(it).price }
        listOf(auto, ebay, gumt).forEach { offerCard(it).favorites.performClick() }
        // Days later the Autotrader and Gumtree offers' prices are not the ones kept then: the kept ones were £9,999
        val autoUrl = offer(auto).url
        val gumtUrl = offer(gumt).url
        // Writes straight into the open Realm so that only the stored price differs from the
        // listing. The !! relies on the favourite taps above having opened this Realm.
        StaticWorker.realmFavoritesLocal!!.executeTransaction { realm ->
            listOf(autoUrl, gumtUrl).forEach { realm.where(FavoritesRealm::class.java).equalTo("url", it).findFirst()!!.price = "£9,999" }
        }
        // Restarts the app so the Favourites page loads the edited prices from the store.
        host.pause().stop().destroy()
        start = AppHost.start().get()

        page(4)
        checkPrices()
        // After the check, each edited favourite holds its site's current price, and £9,999 is the
        // only entry in its history.
        val kept = FavoritesRealmRepository().fetch(false).associateBy { it.url }
        for (url in listOf(autoUrl, gumtUrl)) {
            assertEquals(prices[url], kept.getValue(url).price)
            assertEquals(listOf("£9,999"), kept.getValue(url).pricesHistory)
        }
        // The third favourite kept its price, so nothing was added to its history.
        assertTrue(kept.values.filter { it.url !in listOf(autoUrl, gumtUrl) }.all { it.pricesHistory.isEmpty() && it.price == prices[it.url] })
        // Ad rows are skipped, and the row is found by matching the favourite's title.
        val row = (0 until favourites().adapter!!.itemCount).filterNot { favouritesAdapter().getItem(it).isAd }.map { favouriteRow(it) }.first { it.db.favoriteTitle.text == kept.getValue(autoUrl).title }
        assertEquals(prices[autoUrl], row.db.favoritePrice.text.toString())
        assertEquals("Prices history: £9,999", row.db.favoritePriceHistory.text.toString())

        // checked again: nothing changed, so nothing more is kept in the history
        checkPrices()
        assertEquals(listOf("£9,999"), FavoritesRealmRepository().fetch(false).first { it.url == autoUrl }.pricesHistory)
    }

    @Test
    fun lastOpenedOffersInTheListingsFirstItem() {
        val host = search()
        // the last opened are told apart by the time each was read from its site (see the cloud test)
        val positions = offerPositions().distinctBy { offer(it).createdAt } + offerPositions()
        positions.take(3).forEach { offerCard(it).offerCL.performClick(); advance(500) }
        // The most recently opened is shown first, hence reversed: opening p0, p1 and p2 shows p2,
        // p1, p0.
        assertEquals(positions.take(3).reversed().map { shown(it) }, lastOpenedCards())
        assertEquals(3, LastOpenedRealmRepository().count())
        // Opening an offer also starts an intent for its url, and the next unread one is the third
        // offer's.
        assertEquals(offer(positions[2]).url, started().dataString)

        firstItem().db.lastOpenedHeaderCl.performClick() // collapse, then show again
        advance(500)
        // Collapsed, the list is fully transparent; shown again, it is opaque.
        assertEquals(0f, firstItem().db.lastOpenedRv.alpha)
        firstItem().db.lastOpenedHeaderCl.performClick()
        advance(500)
        assertEquals(1f, firstItem().db.lastOpenedRv.alpha)

        // Removing the card at index 1 (positions[1]) leaves positions[2] and positions[0].
        lastOpenedCard(1).bd.midOfferRemove.performClick()
        advance(300)
        assertEquals(listOf(positions[2], positions[0]).map { shown(it) }, lastOpenedCards())
        assertEquals(2, LastOpenedRealmRepository().count())

        // opened again: kept once, at the front
        offerCard(positions[0]).offerCL.performClick()
        advance(500)
        // Reopening positions[0] moves it to the front, and the count stays at 2, so no second
        // entry is stored.
        assertEquals(listOf(positions[0], positions[2]).map { shown(it) }, lastOpenedCards())
        assertEquals(2, LastOpenedRealmRepository().count())

        (offerPositions() - positions.take(3)).take(10).forEach { offerCard(it).offerCL.performClick(); advance(300) }
        // The 2 entries kept plus 10 newly opened offers make 12 on the device.
        assertEquals(12, LastOpenedRealmRepository().count())
        host.pause().stop().destroy()
        start = AppHost.start().get()
        page(2)
        advance(2000)
        // signed out, the device shows its last 10, and a last card asks for an account to see more
        assertEquals(10, lastOpenedCards().size)
        // The last adapter position is the extra card that follows the 10 offer cards.
        val more: ListingView.LastOpenedAdapter.VHLast = holder(lastOpened(), lastOpened().adapter!!.itemCount - 1)
        assertEquals("You can see last 10 recently opened offers. Need more?", more.bd.cardMidLastItemTitle.text.toString())
        more.bd.root.performClick()
        advance(1000)
        assertTrue(start.supportFragmentManager.fragments.any { it is SubsFragment })
    }

    @Test
    fun historyRecordsEachSearchAndRunsOneAgain() {
        start = AppHost.start().get()
        // the start's own search (all cars) is kept once the sites have answered
        assertTrue(AppHost.until(30_000) { advance(100); HistoryRealmRepository().count() == 1 })
        // A price range for the first search, then cleared for the second, so the two history
        // entries differ in price too.
        price("4000", "20000")
        chooseCar("Ford", "Focus")
        price("", "")
        chooseCar("Audi", "A3")
        showOffersAgain() // the same search again is not recorded twice
        // The start's search, Ford Focus and Audi A3 give 3. The repeated Audi A3 search is not
        // counted.
        assertEquals(3, HistoryRealmRepository().count())

        page(3)
        val history = start.findViewById<RecyclerView>(R.id.history_rv)
        assertEquals(5, history.adapter!!.itemCount) // the date filter, three searches, the last row
        fun row(i: Int): HistoryView.HistoryAdapter.VHHistory = holder(history, i)
        // Newest first: row 1 is the latest search and row 2 the one before it.
        assertEquals(listOf("AUDI A3", "FORD FOCUS"), listOf(row(1), row(2)).map { it.carsTitle.text.toString() })
        // The stored prices 4000 and 20000 are shown as pounds with two decimals.
        assertEquals("from: £4,000.00 to: £20,000.00", row(2).priceTV.text.toString())
        row(2).carsDetails.performClick()
        advance(300)
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details is DialogHistoryDetails)
        details.dismiss()

        row(2).itemView.performClick() // Ford Focus from £4,000 to £20,000 again
        advance(1500)
        // Rerunning a history entry switches the pager to item 2, the Listing page.
        assertEquals(2, start.findViewById<ViewPager2>(R.id.start_vp2).currentItem)
        assertTrue(AppHost.until(30_000) { advance(100); offerPositions().isNotEmpty() && offerPositions().all { offer(it).title.startsWith("Ford Focus") } })
        assertTrue(Auto.categoryName.equals("Focus", true))
        // The entry's prices are put back into Filters, and the offers shown fall within them.
        assertEquals(listOf(4000, 20000), listOf(Filters.priceFrom, Filters.priceTo))
        assertTrue(offerPositions().all { offer(it).priceDouble in 4000.0..20000.0 })
        page(1)
        // The Filters page fields show the restored prices as plain numbers.
        assertEquals(listOf("4000", "20000"), listOf(R.id.filters_price_from, R.id.filters_price_to).map { start.findViewById<TextView>(it).text.toString() })

        // more: the one before the last, again and again; signed out, the device shows 10 and the last row asks for an account
        while (HistoryRealmRepository().count() < 8) {
            // Rerunning row 2 makes it the latest entry, so the next pass reruns the other search.
            // Because the two alternate, each rerun differs from the latest entry and adds a new
            // one, and the loop waits until the count rises.
            page(3)
            val before = HistoryRealmRepository().count()
            row(2).itemView.performClick()
            assertTrue(AppHost.until(30_000) { advance(200); HistoryRealmRepository().count() > before })
        }
        page(3)
        val last: HistoryView.HistoryAdapter.VHLast = holder(history, history.adapter!!.itemCount - 1)
        // The last row of the history list is this limit message, not a search.
        assertEquals("You can see last 10 histories.\nNeed more?", last.historyLimitInfo.text.toString())
        last.historyLimitInfo.performClick()
        advance(1000)
        assertTrue(start.supportFragmentManager.fragments.any { it is SubsFragment })
    }

    @Test
    fun saveSearchesEditAndDeleteThem() {
        search()
        // Saved while all cars are listed, so the first item's toggle becomes checked and shows
        // the name.
        saveSearch("All cars")
        assertTrue(firstItem().db.firstItemSavedSearch.isChecked)
        assertEquals("All cars", firstItem().db.firstItemSavedSearch.text.toString())
        chooseCar("Ford", "Focus")
        // With a different car chosen, the toggle no longer matches any saved search.
        assertTrue(!firstItem().db.firstItemSavedSearch.isChecked)
        saveSearch("Focus")
        chooseCar("Ford", "Fiesta")
        saveSearch("Fiesta")
        // The repository returns the newest first.
        assertEquals(listOf("Fiesta", "Focus", "All cars"), SavedSearchesRealmRepository().fetch(false).map { it.categoryName })

        // the device keeps 3: a fourth can't be saved there, and the cloud asks for an account
        chooseCar("Ford", "Kuga")
        firstItem().db.firstItemSavedSearch.performClick()
        advance(500)
        val full = ShadowDialog.getLatestDialog()
        full.findViewById<EditText>(R.id.dialog_ss_new_title_et).setText("Kuga")
        advance(300)
        // With 3 searches on the device, the counter reads 3 / 3 and Save stays disabled even
        // though a name is entered.
        assertEquals("3 / 3", full.findViewById<TextView>(R.id.dialog_ss_device_count).text.toString())
        assertTrue(!full.findViewById<View>(R.id.dialog_ss_save_btn).isEnabled)
        // The cloud option, signed out, opens the subscription dialog.
        full.findViewById<View>(R.id.dialog_ss_cloud).performClick()
        advance(500)
        assertTrue(ShadowDialog.getLatestDialog() is DialogSubs)
        ShadowDialog.getLatestDialog().dismiss()
        // The saved-search dialog stays open under the subscription dialog and is cancelled here.
        full.findViewById<View>(R.id.dialog_ss_cancel_btn).performClick()
        advance(300)

        page(5)
        val saved = start.findViewById<RecyclerView>(R.id.saved_searches_rv)
        assertEquals(3, saved.adapter!!.itemCount)
        fun card(i: Int): SavedSearchesView.SavedSearchesAdapter.VHSaved = holder(saved, i)
        fun kept(name: String) = SavedSearchesRealmRepository().fetch(false).first { it.categoryName == name }
        // Card order is not assumed: the Focus card is found by its title.
        val focus = (0 until 3).first { card(it).db.ssTitle.text == "Focus" }
        // The sync switch sets isEnabled to false on the stored search.
        card(focus).db.ssSyncSwitch.performClick()
        advance(300)
        assertTrue(!kept("Focus").isEnabled)
        card(focus).db.ssHeaderCl.performClick() // a new one shows its filters: collapse, then expand again
        advance(500)
        assertTrue(!kept("Focus").isExpand)
        assertEquals(View.GONE, card(focus).db.ssFiltersCl.visibility)
        card(focus).db.ssHeaderCl.performClick()
        advance(500)
        assertTrue(kept("Focus").isExpand)
        // Expanded again, the filters are fully opaque.
        assertEquals(1f, card(focus).db.ssFiltersCl.alpha)

        card(focus).db.ssPriceValue.performClick()
        advance(300)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.dialog_price_from).setText("8000")
            findViewById<EditText>(R.id.dialog_price_to).setText("5000") // from above to: the code refuses it
            assertTrue(!findViewById<View>(R.id.dialog_price_save_btn).isEnabled)
            findViewById<EditText>(R.id.dialog_price_to).setText("12000")
            findViewById<View>(R.id.dialog_price_save_btn).performClick()
        }
        advance(300)
        card(focus).db.ssYearValue.performClick()
        advance(300)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.dialog_year_from).setText("2015")
            findViewById<EditText>(R.id.dialog_year_to).setText("2020")
            findViewById<View>(R.id.dialog_year_save_btn).performClick()
        }
        advance(300)
        card(focus).db.ssLocationValue.performClick()
        advance(300)
        // Kept so the test can check that editing a saved search's postcode leaves the listing
        // filters' temporary postcode as it was.
        val filterPostcode = FiltersTmp.postcode
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.dialog_location_postcode_ac).setText("M1 1AE")
            advance(300)
            findViewById<View>(R.id.dialog_location_postcode_ac).clearFocus() // leaving the field leaves the filter's postcode
            assertEquals(filterPostcode, FiltersTmp.postcode)
            // Spinner position 2 is stored as distancePos 2.
            findViewById<Spinner>(R.id.dialog_location_distance_spinner).setSelection(2)
            findViewById<View>(R.id.dialog_location_save_btn).performClick()
        }
        advance(300)
        kept("Focus").let {
            // A mixed list of Ints and a String is compared element by element with equals.
            assertEquals(listOf(8000, 12000, 2015, 2020, "M1 1AE", 2), listOf(it.priceFrom, it.priceTo, it.yearFrom, it.yearTo, it.postcode, it.distancePos))
        }
        assertTrue(card(focus).db.ssLocationValue.text.toString().startsWith("M1 1AE"))

        card(0).db.ssDeleteSearch.performClick() // delete, then undo
        advance(500)
        // Deleting removes the search from the store and from the list straight away, and the undo
        // below restores both.
        assertEquals(2, SavedSearchesRealmRepository().fetch(false).size)
        assertEquals(2, saved.adapter!!.itemCount)
        start.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        advance(500)
        assertEquals(3, SavedSearchesRealmRepository().fetch(false).size)
        assertEquals(3, saved.adapter!!.itemCount)
    }

    @Test
    fun aSavedSearchMatchesOnlyTheSameAutotraderFuelTypes() {
        search()
        autotraderFuels(0, 1) // Petrol and Diesel
        saveSearch("Petrol or diesel")
        assertTrue(firstItem().db.firstItemSavedSearch.isChecked)
        autotraderFuels(1) // Diesel off: Petrol alone is another search, so the toggle saves it and keeps the first
        assertTrue(!firstItem().db.firstItemSavedSearch.isChecked)
        saveSearch("Petrol")
        // Compared as a set, because only membership matters here.
        assertEquals(setOf("Petrol or diesel", "Petrol"), SavedSearchesRealmRepository().fetch(false).map { it.categoryName }.toSet())
    }

    @Test
    fun signedInTheCloudKeepsThemAndItsListenersFeedTheScreens() {
        val host = search()
        val positions = offerPositions()
        offerCard(positions[0]).favorites.performClick() // kept on the device, signed out
        // signing up as the app's sign-up page does; the app's auth listener binds the cloud store
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("keep${System.nanoTime()}@example.com", "secret1")
        // Waits until User.isLogged reports the new account, then allows 1 s more for the cloud
        // store to bind.
        assertTrue(AppHost.until { advance(100); User.isLogged() })
        advance(1000)

        page(4) // the Favourites page, opened signed in, listens to the cloud
        page(2)
        // Two more favourites, kept while signed in, go to the cloud only, so the device still
        // holds the single favourite kept signed out.
        positions.subList(1, 3).forEach { offerCard(it).favorites.performClick() }
        // cloud waits until the repository's callback has delivered the fetched list.
        assertEquals(positions.subList(1, 3).map { offer(it).url }.toSet(), cloud<ArrayList<Favorite>> { FavoritesFirestoreRepository().fetch(callback = it) }.map { it.url }.toSet())
        assertEquals(1, FavoritesRealmRepository().count())
        page(4)
        // One device favourite (onServer false) and two cloud ones. Sorting puts false first.
        assertEquals(listOf(false, true, true), favouritesShown().map { it.onServer }.sorted())
        // kept with the same account on another device: the snapshot listener brings it to this page
        FavoritesFirestoreRepository().add(offer(positions[3]).toFavorite()) {}
        // The listener brings the favourite written directly to the cloud onto this page, making
        // 4.
        assertTrue(AppHost.until { advance(100); favouritesShown().size == 4 })

        page(2)
        saveSearch("In the cloud")
        // While signed in, the saved search is kept only in the cloud, and the device store stays
        // empty.
        assertEquals(listOf("In the cloud"), cloud<ArrayList<SavedSearch>> { SavedSearchesFirestoreRepository().fetch(savedSearchesCallback = it) }.map { it.categoryName })
        assertEquals(0, SavedSearchesRealmRepository().fetch(false).size)
        page(5)
        val saved: SavedSearchesView.SavedSearchesAdapter.VHSaved = holder(start.findViewById(R.id.saved_searches_rv), 0)
        assertEquals(R.drawable.ic_baseline_cloud_24, shadowOf(saved.db.ssCloudIc.drawable).createdFromResId)

        // last opened: the cloud keeps them all, the listing shows 10 and loads more. (The cloud keys an opened
        // offer by the time it was read from its site, and offers read in the same millisecond share one entry:
        // twelve read at different times are opened, from as many searches as it takes.)
        val opened = mutableSetOf<String>()
        // Tries all cars first, then each model in turn, stopping once twelve offers with distinct
        // createdAt values have been opened.
        for ((make, model) in listOf("" to "", "Ford" to "Focus", "Audi" to "A3", "BMW" to "X5")) {
            if (make.isNotEmpty()) chooseCar(make, model)
            // The size check comes first, so nothing is added after 12. opened.add returns false
            // for a createdAt already used, so those offers are skipped.
            offerPositions().filter { opened.size < 12 && opened.add(offer(it).createdAt) }.forEach { offerCard(it).offerCL.performClick(); advance(300) }
            if (opened.size == 12) break
        }
        assertEquals(12, cloud<Int> { LastOpenedFirestoreRepository().count(it) })
        // Nothing opened while signed in is stored on the device.
        assertEquals(0, LastOpenedRealmRepository().count())
        host.pause().stop().destroy()
        start = AppHost.start().get()
        page(2)
        advance(2000)
        // After the restart the listing shows 10 of the 12.
        assertEquals(10, lastOpenedCards().size)
        val more: ListingView.LastOpenedAdapter.VHLast = holder(lastOpened(), lastOpened().adapter!!.itemCount - 1)
        assertEquals("Load more", more.bd.cardMidLastItemTitle.text.toString())
        advance(1500)
        // Once the Load more card has been bound and 1.5 s have passed, all 12 are listed.
        assertEquals(12, lastOpenedCards().size)

        // history: the searches made signed in are kept in the cloud
        chooseCar("Vauxhall", "Corsa")
        // The newest cloud history entry is the Corsa search, with its Auto category name stored
        // as CORSA.
        assertEquals("CORSA", cloud<ArrayList<HistoryRealm>> { HistoryFirestoreRepository().fetch(it) }.first().autoCategoryName)
        assertEquals(1, HistoryRealmRepository().count()) // the start's search, made signed out
        page(3)
        val row: HistoryView.HistoryAdapter.VHHistory = holder(start.findViewById(R.id.history_rv), 1)
        // The history row made while signed in carries the cloud icon.
        assertEquals(R.drawable.ic_baseline_cloud_24, shadowOf(row.cloudIc.drawable).createdFromResId)
    }

    // ----------------------------------------------------------------------------------------------- driving

    private fun advance(ms: Long) {
        // Advances the main looper's virtual clock so posted and delayed callbacks run, then calls
        // AppHost.idle(50).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHost.idle(50)
    }

    /**
     * Tab index as the tests use it: 0 Cars, 1 Filters, 2 Listing, 3 History, 4 Favourites, 5
     * Saved searches.
     */
    private fun page(n: Int) {
        start.findViewById<TabLayout>(R.id.bttm_tabs).getTabAt(n)!!.select()
        advance(1200)
    }

    /** The program's start, then the Listing page, which searches the sites' stand-ins. */
    private fun search(): ActivityController<StartActivity> {
        val host = AppHost.start()
        start = host.get()
        page(2)
        // Waits for more than 10 offers with the loader hidden, then advances 1 s more.
        assertTrue(AppHost.until(30_000) { offerPositions().size > 10 && start.findViewById<View>(R.id.listing_loader).visibility == View.GONE })
        advance(1000)
        return host
    }

    /** Cars page: a make's models, then the model on every site; then Show. */
    private fun chooseCar(make: String, model: String) {
        page(0)
        // Opens the make's model rows, whose titles are the make followed by the model.
        carRow(make).findViewById<View>(R.id.category_title_tv).performClick()
        advance(300)
        val row = carRow("$make $model")
        // Chooses the model on every site's button, so all five sites search it.
        listOf(R.id.category_auto_btn, R.id.category_moto_btn, R.id.category_park_btn, R.id.category_gumt_btn, R.id.category_ebay_btn)
            .forEach { row.findViewById<View>(it).performClick() }
        start.findViewById<View>(R.id.category_back_btn).performClick()
        advance(300)
        showOffersAgain()
        // Finished only when every listed title starts with the make and model, which means no
        // rows remain from the earlier search.
        assertTrue(AppHost.until(30_000) { advance(100); offerPositions().isNotEmpty() && offerPositions().all { offer(it).title.startsWith("$make $model") } })
        advance(1000)
    }

    private fun carRow(title: String): View {
        val cars = start.findViewById<RecyclerView>(R.id.car_cat_rv)
        // Binds rows one by one through holder and stops at the first exact title match. first
        // throws NoSuchElementException if no row matches.
        return (0 until cars.adapter!!.itemCount).asSequence().map { holder<RecyclerView.ViewHolder>(cars, it).itemView }
            .first { it.findViewById<TextView>(R.id.category_title_tv)?.text?.toString() == title }
    }

    /** Filters page: the price fields. */
    private fun price(from: String, to: String) {
        page(1)
        // Sets the fields' text directly; the search runs only when showOffersAgain or chooseCar
        // shows offers.
        start.findViewById<TextView>(R.id.filters_price_from).text = from
        start.findViewById<TextView>(R.id.filters_price_to).text = to
        advance(300)
    }

    /** Filters page: fuel details, Autotrader's picker, a tick on each position, Done; then Show. */
    private fun autotraderFuels(vararg positions: Int) {
        page(1)
        start.findViewById<View>(R.id.filters_fuel_details).performClick()
        advance(300)
        val fuel = ShadowDialog.getLatestDialog()
        fuel.findViewById<View>(R.id.dialog_fuel_more_btn).performClick()
        fuel.findViewById<View>(R.id.dialog_auto_fuel_box_cl).performClick()
        advance(300)
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // performItemClick on the picker's list view ticks the item at each given position, as a
        // tap would.
        positions.forEach { picker.listView.performItemClick(null, it, it.toLong()) }
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        fuel.findViewById<View>(R.id.dialog_fuel_done_btn).performClick()
        advance(300)
        // The changed fuel filter takes effect only in a new search.
        showOffersAgain()
    }

    private fun showOffersAgain() {
        page(0)
        // On the Cars page the floating button runs the search.
        start.findViewById<View>(R.id.cars_fab).performClick()
        advance(1500)
        // The result is not asserted, so an empty listing only ends the wait once the 30 s have
        // passed.
        AppHost.until(30_000) { offerPositions().isNotEmpty() }
        advance(1000)
    }

    /** The listing's "Save search", a name, and Save; the dialog closes once the sites answered. */
    private fun saveSearch(name: String) {
        firstItem().db.firstItemSavedSearch.performClick()
        advance(500)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(!dialog.findViewById<View>(R.id.dialog_ss_save_btn).isEnabled) // no name yet: nothing to save
        dialog.findViewById<EditText>(R.id.dialog_ss_new_title_et).setText(name)
        dialog.findViewById<View>(R.id.dialog_ss_save_btn).performClick()
        // Polls every 100 ms for up to 30 s.
        assertTrue(AppHost.until(30_000) { advance(100); !dialog.isShowing })
        advance(500)
    }

    /** Favourites page: check prices, wait for every site, then Done. */
    private fun checkPrices() {
        start.findViewById<View>(R.id.favorites_refresh).performClick()
        advance(300)
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's counter must reach this count on both sides, for example Checked: 3 / 3 for
        // three favourites.
        val count = favouritesShown().size
        assertTrue(AppHost.until(30_000) { advance(100); dialog.findViewById<TextView>(R.id.dialog_fav_checked_tv).text.toString() == "Checked: $count / $count" })
        dialog.findViewById<View>(R.id.dialog_fav_done).performClick()
        advance(1000)
    }

    /** What each last-opened card shows: title, price and site. */
    private fun lastOpenedCards() = (0 until lastOpened().adapter!!.itemCount).filter { lastOpened().adapter!!.getItemViewType(it) == 1 }
        .map { lastOpenedCard(it).bd.let { c -> "${c.midOfferTitle.text}|${c.midOfferPrice.text}|${c.midOfferSite.text}" } }

    /**
     * Uses the same title|price|site form as lastOpenedCards, so the two can be compared as
     * strings.
     */
    private fun shown(position: Int) = offer(position).let { "${it.title}|${it.price}|${it.siteAuthority}" }

    /** What the cloud store answers through the app's own repository. */
    private fun <T> cloud(fetch: ((T) -> Unit) -> Unit): T {
        // Turns a callback-style repository call into a return value by polling until the callback
        // sets answer. A null answer counts as no answer yet.
        var answer: T? = null
        fetch { answer = it }
        assertTrue(AppHost.until { advance(50); answer != null })
        return answer!!
    }

    private fun offers() = start.findViewById<RecyclerView>(R.id.offers_rv)

    private fun offersAdapter() = offers().adapter as ListingView.OffersAdapter

    /**
     * Only rows of view type 1 with a non-empty url count as offers.
     */
    private fun offerPositions() = offersAdapter().let { ad ->
        (0 until ad.itemCount).filter { ad.getItemViewType(it) == 1 && ad.getOfferItem(it).url.isNotEmpty() }
    }

    private fun offer(position: Int): Offer = offersAdapter().getOfferItem(position)

    /**
     * Scrolls, then measures and lays out at the current size so the holder for the position
     * exists at once. The cast is unchecked, so a wrong T fails only where the caller uses the
     * result as T.
     */
    private fun <T : RecyclerView.ViewHolder> holder(rv: RecyclerView, position: Int): T {
        rv.scrollToPosition(position)
        advance(100)
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(rv.height, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.right, rv.bottom)
        @Suppress("UNCHECKED_CAST")
        return rv.findViewHolderForAdapterPosition(position) as T
    }

    private fun offerCard(position: Int): ListingView.OffersAdapter.VHItem = holder(offers(), position)

    /**
     * Position 0 of the listing holds the saved-search toggle and the last-opened list.
     */
    private fun firstItem(): ListingView.OffersAdapter.VHFirstItem = holder(offers(), 0)

    private fun lastOpened() = firstItem().db.lastOpenedRv

    private fun lastOpenedCard(position: Int): ListingView.LastOpenedAdapter.VHItem = holder(lastOpened(), position)

    private fun favourites() = start.findViewById<RecyclerView>(R.id.favorites_rv)

    private fun favouritesAdapter() = favourites().adapter as FavoritesView.FavoritesAdapter

    /** The favourites the Favourites page lists (its ad rows left out). */
    private fun favouritesShown() = favouritesAdapter().let { ad -> (0 until ad.itemCount).map { ad.getItem(it) }.filter { !it.isAd } }

    private fun favouriteRow(position: Int): FavoritesView.FavoritesAdapter.VHItem = holder(favourites(), position)

    /**
     * Takes the next intent the shadow recorded and removes it from the queue, so each call
     * returns the following one.
     */
    private fun started(): Intent = shadowOf(start).nextStartedActivity
}
