package net.quavero.carsfinderuk.jobs

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {

    /** Lets [ms] of the program's time pass (debounces, delayed loads), then runs what it queued. */
    private fun later(ms: Long = 100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        AppHost.idle(50)
    }

    /** The row of the cars list titled [title], scrolled into view. */
    private fun row(start: StartActivity, title: String): View {
        val rv = start.findViewById<RecyclerView>(R.id.car_cat_rv)
        for (pos in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(pos)
            later(50)
            val v = rv.findViewHolderForAdapterPosition(pos)?.itemView ?: continue
            if (v.findViewById<TextView>(R.id.category_title_tv)?.text?.toString() == title) return v
        }
        error("no row $title in ${rv.adapter!!.itemCount}")
    }

    @Test
    fun searchTheSites() {
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear() }
        val start = AppHost.start().get()
        later(1500)
        row(start, "Ford").findViewById<View>(R.id.category_title_tv).performClick()
        later()
        val focus = row(start, "Ford Focus")
        listOf(R.id.category_auto_btn, R.id.category_moto_btn, R.id.category_park_btn, R.id.category_ebay_btn).forEach {
            focus.findViewById<View>(it).performClick()
        }
        later()
        val pager = start.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.start_vp2)
        pager.currentItem = 1
        later(500)
        start.findViewById<EditText>(R.id.filters_price_from).setText("4350")
        start.findViewById<EditText>(R.id.filters_price_to).setText("20000")
        later()
        println("apply visible: " + start.findViewById<View>(R.id.filters_apply).visibility + " " + (start.findViewById<TextView>(R.id.filters_apply).text))
        start.findViewById<View>(R.id.filters_apply).performClick()
        later(1500)
        println("page " + pager.currentItem)
        val rv = start.findViewById<RecyclerView>(R.id.offers_rv)
        AppHost.until(20000) { later(200); (rv.adapter?.itemCount ?: 0) > 2 }
        println("offers rows " + rv.adapter?.itemCount + " auto=${Auto.offers.size} moto=${Moto.offers.size} park=${Park.offers.size} ebay=${Ebay.offers.size} pages=${Auto.pagesCount},${Moto.pagesCount},${Park.pagesCount},${Ebay.pagesCount}")
        println("page header " + start.findViewById<TextView>(R.id.offers_page_header).text + " next " + start.findViewById<View>(R.id.offers_next_header_btn).visibility)
    }

    @Test
    fun chooseMakesAndModelsPerSite() {
        listOf(Auto, Moto, Park, Gumt, Ebay).forEach { it.clear() }
        val start = AppHost.start().get()
        later(1500)
        println("rows: " + start.findViewById<RecyclerView>(R.id.car_cat_rv).adapter?.itemCount)
        row(start, "Ford").findViewById<View>(R.id.category_title_tv).performClick()
        later()
        println("back: " + start.findViewById<View>(R.id.category_back_btn).visibility)
        val focus = row(start, "Ford Focus")
        focus.findViewById<View>(R.id.category_auto_btn).performClick()
        focus.findViewById<View>(R.id.category_moto_btn).performClick()
        later()
        println("auto=${Auto.categoryValue} moto=${Moto.categoryValue}")
        start.findViewById<View>(R.id.category_back_btn).performClick()
        later()
        row(start, "Bmw").findViewById<View>(R.id.category_ebay_btn).performClick()
        later()
        println("ebay=${Ebay.categoryValue}")
        println(UserRealmRepository().lastChosenCategoryAuto())
        start.findViewById<EditText>(R.id.search_header_et).setText("golf")
        later(600)
        println("rows after golf: " + start.findViewById<RecyclerView>(R.id.car_cat_rv).adapter?.itemCount)
    }
}
