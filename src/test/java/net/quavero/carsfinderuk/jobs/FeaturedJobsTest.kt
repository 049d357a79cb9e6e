/*
 * Drives the start activity under Robolectric to post featured offers from offer cards, first
 * signed out and then after signing up through the account pages. It then checks that both posts
 * made signed in appear as featured offers in a listing for another model. The activity controller
 * is set only inside the test, and every helper reads the activity through start, so the helpers
 * work only after AppHost.start. later advances the main looper's clock and then calls
 * AppHost.idle, and the click helpers call it after each tap so that posted UI work runs before
 * the next step. end closes the activity and deletes the posted documents from the shared
 * collection, so that later tests in the same JVM do not list them.
 */
package net.quavero.carsfinderuk.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.screens.account.featured.FeaturedFragment
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Featured offers: post one from an offer card (form, Firestore stand-in), view the featured screen, find them in a listing. */
@RunWith(RobolectricTestRunner::class)
class FeaturedJobsTest {
    /**
     * Set only by the test method. end reads it, so if the test stops before AppHost.start, end
     * fails with Kotlin's uninitialized lateinit error.
     */
    private lateinit var host: ActivityController<StartActivity>
    /**
     * A getter rather than a stored value, so each call reads the activity the controller holds at
     * that moment.
     */
    private val start get() = host.get()

    /** The cloud store outlives a test in this JVM: the offers posted here go, as every listing would show them. */
    @After
    fun end() {
        host.pause().stop().destroy()
        val featured = FirebaseFirestore.getInstance().collection("xUCFTIVLNfeatured")
        // get() returns a Task, and AppHost.idle runs inside also so the task has finished before
        // result is read, because reading the result of an unfinished Task throws. Only documents
        // whose companyName matches the value the test's posts carry are chosen.
        val posted = featured.get().also { AppHost.idle() }.result.filter { it.getString("companyName") == "Sample Motors" }
        // All matching documents are deleted in one transaction. An empty match list gives a
        // transaction that deletes nothing.
        FirebaseFirestore.getInstance().runTransaction { t -> posted.forEach { t.delete(featured.document(it.id)) } }
        // Lets the transaction complete before the next test begins.
        AppHost.idle()
    }

    private fun later(ms: Long = 100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); AppHost.idle(50) }
    private fun click(id: Int) { start.findViewById<View>(id).performClick(); later() }
    /**
     * Acts on the most recently shown dialog, so it must be called while the intended dialog is
     * the latest one.
     */
    private fun dialogClick(id: Int) { ShadowDialog.getLatestDialog().findViewById<View>(id).performClick(); later() }
    private val offersRv get() = start.findViewById<RecyclerView>(R.id.offers_rv)
    /**
     * Leaves out adapter position 0 and the last position. For an adapter of 12 items this maps
     * positions 1 to 10.
     */
    private val offers get() = (offersRv.adapter as ListingView.OffersAdapter).let { a -> (1 until a.itemCount - 1).map { a.getOfferItem(it) } }

    /** Cars page: the row titled [title], scrolled into view. */
    private fun row(title: String): View {
        val rv = start.findViewById<RecyclerView>(R.id.car_cat_rv)
        // Each position is scrolled to and given 50 ms in turn, because a RecyclerView binds
        // holders only near the visible area. Positions still without a holder are skipped.
        for (pos in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(pos); later(50)
            val v = rv.findViewHolderForAdapterPosition(pos)?.itemView ?: continue
            if (v.findViewById<TextView>(R.id.category_title_tv)?.text?.toString().equals(title, true)) return v
        }
        error("no row $title")
    }

    /** Chooses [model] of [make] on Autotrader only, then shows its listing. */
    private fun searchAutotrader(make: String, model: String) {
        // Tab 0 is the Cars page. If a make's models are showing, the back button first returns to
        // the makes list so the make row can be found.
        start.findViewById<TabLayout>(R.id.bttm_tabs).getTabAt(0)!!.select(); later()
        if (start.findViewById<View>(R.id.category_back_btn).visibility == View.VISIBLE) click(R.id.category_back_btn)
        row(make).findViewById<View>(R.id.category_title_tv).performClick(); later()
        row("$make $model").findViewById<View>(R.id.category_auto_btn).performClick(); later()
        // Back to the makes list, where the All Cars row carries every site's button.
        click(R.id.category_back_btn)
        // The other sites' choices (all cars at start) go off; Gumtree's WebView JavaScript would not run here anyway.
        mapOf(Moto to R.id.category_moto_btn, Park to R.id.category_park_btn, Gumt to R.id.category_gumt_btn, Ebay to R.id.category_ebay_btn)
            .forEach { (site, button) -> if (site.categoryValue.isNotEmpty()) row("All Cars").findViewById<View>(button).performClick() }
        // Runs the search, then polls every 500 ms for up to 30 s until a listed title starts with
        // the make and model, ignoring case.
        click(R.id.cars_fab)
        assertTrue(AppHost.until(30_000) { later(500); offers.any { it.title.startsWith("$make $model", true) } })
    }

    /** The star on the [nth] offer card with one opens the form; the form is posted under [title]. */
    private fun postFeatured(nth: Int, title: String) {
        // The sequence is lazy, so cards are scrolled to only until the wanted star is reached.
        // mapNotNull skips cards that have no star view.
        val stars = (1 until offersRv.adapter!!.itemCount).asSequence().mapNotNull { pos ->
            offersRv.scrollToPosition(pos); later(50)
            offersRv.findViewHolderForAdapterPosition(pos)?.itemView?.findViewById<View>(R.id.offer_featured_offer)
        }
        // drop(nth).first() picks the star with 0-based index nth among the cards that have one.
        // It throws if there are fewer than nth + 1 such cards.
        stars.drop(nth).first().performClick(); later()
        // After the star tap, the latest dialog is the form.
        ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.featured_form_title_et).setText(title)
        dialogClick(R.id.featured_form_done_btn)
    }

    @Test
    fun postFeaturedOffersViewThemAndFindThemInAnotherListing() {
        FirebaseAuth.getInstance().signOut()
        // Calls each site object's clear() before the app starts.
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear() }
        host = AppHost.start()
        later(1500)
        searchAutotrader("Ford", "Focus")
        postFeatured(0, "Not saved: signed out") // the repository stores only a signed-in user's offer
        // Cancel closes the dialog shown after the form. The done button used below opens the
        // featured screen instead.
        dialogClick(R.id.dialog_featured_cancel_btn)

        click(R.id.app_bar_account); click(R.id.subs_create_account)
        // The email is entered and submitted first. The password field is filled on the next step
        // of the same form.
        start.findViewById<EditText>(R.id.sign_up_email_et).setText("fay@mail.example"); click(R.id.sign_register_btn)
        start.findViewById<EditText>(R.id.sign_up_password_et).setText("secret1"); click(R.id.sign_up_register)
        later(500)
        // Confirms through Firebase Auth that the sign-up took effect before the next post.
        assertEquals("fay@mail.example", FirebaseAuth.getInstance().currentUser?.email)
        postFeatured(0, "Fay's Focus")
        // Done on the dialog after posting opens the featured screen, which is checked through its
        // visible fragment and the app bar title.
        dialogClick(R.id.dialog_featured_done_btn)
        later(500)
        assertTrue(start.supportFragmentManager.fragments.any { it is FeaturedFragment && it.view?.isShown == true })
        assertEquals(start.getString(R.string.Featured_offer), start.findViewById<TextView>(R.id.app_bar_title).text)
        // Back returns to the listing so that another card's star can be used.
        start.onBackPressed(); later()
        postFeatured(1, "Fay's second Focus")
        dialogClick(R.id.dialog_featured_cancel_btn)

        // A listing for a different model, so the featured offers found there do not depend on the
        // car searched.
        searchAutotrader("BMW", "3 Series")
        val featured = offers.filter { it.isFeatured }
        // Sorted so that the listing's order does not matter. The post made while signed out must
        // not be among them.
        assertEquals(listOf("Fay's Focus", "Fay's second Focus"), featured.map { it.title }.sorted())
        assertTrue(featured.all { it.companyName == "Sample Motors" && it.url.isNotEmpty() })
    }
}
