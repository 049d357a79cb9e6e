package net.quavero.carsfinderuk.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.realm.FavoritesRealmRepository
import net.quavero.carsfinderuk.repositories.realm.LastOpenedRealmRepository
import net.quavero.carsfinderuk.screens.favorites.FavoritesView
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.mot.MotFragment
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Favourites, last opened, history and saved searches, kept from the program's start like a user keeps them. */
@RunWith(RobolectricTestRunner::class)
class KeepJobsTest {
    private lateinit var start: StartActivity

    @Before
    fun signedOutWithNoSearchChosen() {
        User.signOutUser()
        Filters.clear()
        StaticWorker.savedSearchToDisplay = null
        StaticWorker.isVisibleLastOpened = true
    }

    @Test
    fun favouriteOffersFromTheirCardsAndKeepThemOnTheFavouritesPage() {
        search()
        val (a, b, c) = offerPositions().take(3)
        listOf(a, b).forEach { offerCard(it).favorites.performClick() }
        offerCard(c).offerCL.performClick() // opened: its card is now first among the last opened
        lastOpenedCard(0).bd.midOfferFavorite.performClick()
        assertEquals(listOf(a, b, c).map { offer(it).url }.toSet(), FavoritesRealmRepository().fetch(false).map { it.url }.toSet())

        // the offer A, opened after it was kept, shows its heart on: a tap removes it rather than keeping it twice
        offerCard(a).offerCL.performClick()
        assertTrue(lastOpenedCard(0).bd.midOfferFavoriteTg.isChecked)
        lastOpenedCard(0).bd.midOfferFavorite.performClick()
        assertEquals(listOf(b, c).map { offer(it).url }.toSet(), FavoritesRealmRepository().fetch(false).map { it.url }.toSet())

        page(4)
        assertEquals(2, favourites().adapter!!.itemCount)
        favouriteRow(0).db.favoriteFavoriteTg.performClick() // delete, then undo
        assertEquals(1, favourites().adapter!!.itemCount)
        assertEquals(1, FavoritesRealmRepository().count())
        start.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        advance(300)
        assertEquals(2, favourites().adapter!!.itemCount)
        assertEquals(2, FavoritesRealmRepository().count())

        val row = favouriteRow(0)
        val url = (favourites().adapter as FavoritesView.FavoritesAdapter).getItem(0).url
        row.db.favoriteShareIc.performClick()
        started().let { assertEquals(Intent.ACTION_SEND, it.action); assertEquals(url, it.getStringExtra(Intent.EXTRA_TEXT)) }
        row.db.favoriteGotoSiteBtn.performClick()
        advance(1000)
        assertEquals(url, started().dataString)

        row.db.favoriteMoreBtn.performClick()
        row.db.favoriteMoreCarHistoryCl.performClick()
        advance(300)
        row.db.favoriteRegDialogEt.setText("LT10ABC")
        row.db.favoriteRegDialogFab.performClick()
        assertTrue(started().dataString!!.endsWith("=LT10ABC"))
        row.db.favoriteMoreMotCl.performClick()
        advance(300)
        row.db.favoriteRegDialogEt.setText("LT") // too short: the code asks for a registration first
        row.db.favoriteRegDialogFab.performClick()
        assertEquals("Enter a valid registration number.", row.db.favoriteRegDialogEt.error)
        row.db.favoriteRegDialogEt.setText("LT10ABC")
        row.db.favoriteRegDialogFab.performClick()
        advance(500)
        assertTrue(start.supportFragmentManager.fragments.any { it is MotFragment })
    }

    // ----------------------------------------------------------------------------------------------- driving

    private fun advance(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHost.idle(50)
    }

    private fun page(n: Int) {
        start.findViewById<TabLayout>(R.id.bttm_tabs).getTabAt(n)!!.select()
        advance(1200)
    }

    /** The program's start, then the Listing page, which searches the sites' stand-ins. */
    private fun search() {
        start = AppHost.start().get()
        page(2)
        assertTrue(AppHost.until(30_000) { offerPositions().size > 10 })
        advance(1000)
    }

    private fun offers() = start.findViewById<RecyclerView>(R.id.offers_rv)

    private fun offersAdapter() = offers().adapter as ListingView.OffersAdapter

    private fun offerPositions() = offersAdapter().let { ad ->
        (0 until ad.itemCount).filter { ad.getItemViewType(it) == 1 && ad.getOfferItem(it).url.isNotEmpty() }
    }

    private fun offer(position: Int): Offer = offersAdapter().getOfferItem(position)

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

    private fun firstItem(): ListingView.OffersAdapter.VHFirstItem = holder(offers(), 0)

    private fun lastOpened() = firstItem().db.lastOpenedRv

    private fun lastOpenedCard(position: Int): ListingView.LastOpenedAdapter.VHItem = holder(lastOpened(), position)

    private fun favourites() = start.findViewById<RecyclerView>(R.id.favorites_rv)

    private fun favouriteRow(position: Int): FavoritesView.FavoritesAdapter.VHItem = holder(favourites(), position)

    private fun started(): Intent = shadowOf(start).nextStartedActivity

    @Suppress("unused")
    private fun text(v: View) = (v as TextView).text.toString()
}
