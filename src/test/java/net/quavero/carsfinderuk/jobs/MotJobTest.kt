/*
 * Drives the MOT check end to end under Robolectric. Each test starts the start screen through
 * AppHost and stores one favourite. It then moves the pager to that favourite's page and opens the
 * registration dialog from the card's menu through motDialog. The first test submits a plate,
 * waits for the tests list, checks the header row and that test dates run strictly newest first,
 * expands a row with one comment, then goes back. The second test checks the empty-field error and
 * the error panel shown for a number with no history.
 */
package net.quavero.carsfinderuk.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import java.text.DateFormat
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.screens.mot.MotFragment
import net.quavero.carsfinderuk.screens.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MOT check from a favourite's registration dialog (FavoritesView → gotoMotFragment), from the program's start. */
@RunWith(RobolectricTestRunner::class)
class MotJobTest {
    /**
     * Set only in motDialog, so each test must call it before using view or motShown.
     */
    private lateinit var start: StartActivity
    private fun <T : View> view(id: Int) = start.findViewById<T>(id)
    private fun motShown() = start.supportFragmentManager.fragments.any { it is MotFragment }

    /** Keeps an offer as the listing's heart does, then opens the MOT dialog of its card on the Favourites page. */
    private fun motDialog(): EditText {
        start = AppHost.start().get()
        start.favVM.addFavorite(Favorite().apply {
            url = "https://www.motors.co.uk/car-1/"; title = "Audi A1 S"; price = "£5,000"
            picture = "https://www.motors.co.uk/vehicle/m1_1a.jpg"
        }) {}
        start.favVM.fetchFavorites()
        // Page index 4 holds the Favourites card; the back test later expects the pager to be on
        // this page again.
        view<ViewPager2>(R.id.start_vp2).currentItem = 4
        // The card's menu button exists only once fetchFavorites has delivered the favourite to
        // the page, so the clicks wait for it.
        assertTrue(AppHost.until { view<View>(R.id.favorite_more_btn) != null })
        view<View>(R.id.favorite_more_btn).performClick()
        view<View>(R.id.favorite_more_mot_cl).performClick()
        AppHost.idle(1000)
        return view<EditText>(R.id.favorite_reg_dialog_et).also { assertEquals("", "${it.text}") } // no plate read from the photo
    }

    @Test
    fun knownNumberShowsItsTestsInOrderAndBackReturnsToThePages() {
        motDialog().setText("LA10AAB")
        view<View>(R.id.favorite_reg_dialog_fab).performClick()
        assertTrue(AppHost.until { view<RecyclerView>(R.id.mot_tests_rv)?.adapter != null })
        AppHost.idle()
        val rv = view<RecyclerView>(R.id.mot_tests_rv)
        // Scrolls first because the RecyclerView binds only rows near the viewport, and
        // findViewHolderForAdapterPosition returns null for an unbound row.
        fun row(i: Int) = rv.scrollToPosition(i).let { AppHost.idle(50); rv.findViewHolderForAdapterPosition(i)!!.itemView }
        fun text(v: View, id: Int) = "${v.findViewById<TextView>(id).text}"
        assertEquals("LA10AAB AUDI A1", text(row(0), R.id.mot_reg) + " " + text(row(0), R.id.mot_make_full_name))
        // Row 0 is the vehicle header, so test rows run from 1 to itemCount-1. Their titles are
        // parsed with the default locale's long date format, so a title in any other shape throws.
        val dates = (1 until rv.adapter!!.itemCount).map { DateFormat.getDateInstance(DateFormat.LONG).parse(text(row(it), R.id.mot_test_title)) }
        assertTrue(dates.size > 1 && dates.zipWithNext().all { (a, b) -> a > b }) // newest first, as the history gives them
        // The range 1..dates.size covers those same test rows; first throws if no title ends with
        // "(1)".
        val withComment = (1..dates.size).first { text(row(it), R.id.mot_test_title).endsWith("(1)") }
        row(withComment).performClick()
        AppHost.idle()
        val comments = row(withComment).findViewById<RecyclerView>(R.id.mot_test_comments_rv)
        assertTrue(text(comments.getChildAt(0), R.id.mot_test_comment_title).isNotEmpty())

        start.onBackPressed()
        AppHost.idle()
        assertFalse(motShown())
        assertEquals(4, view<ViewPager2>(R.id.start_vp2).currentItem)
    }

    @Test
    fun emptyFieldAndUnknownNumberShowTheirErrors() {
        val field = motDialog()
        // The field is empty, so the error is set on it and MotFragment never appears.
        view<View>(R.id.favorite_reg_dialog_fab).performClick()
        assertEquals("Enter a valid registration number.", "${field.error}")
        assertFalse(motShown())

        field.setText("ZZ99ZZZ")
        view<View>(R.id.favorite_reg_dialog_fab).performClick()
        // A plate with no history still opens MotFragment; until waits for its error panel to
        // become visible.
        assertTrue(AppHost.until { view<View>(R.id.mot_loader_error)?.visibility == View.VISIBLE })
        assertEquals("Are you sure that the number is correct?", "${view<TextView>(R.id.mot_loader_error_desc).text}")
        assertEquals("ZZ99ZZZ", "${view<TextView>(R.id.mot_loader_error_reg_no).text}")
        // This back button removes the fragment, which motShown then confirms.
        view<View>(R.id.mot_loader_error_back).performClick()
        AppHost.idle()
        assertFalse(motShown())
    }
}
