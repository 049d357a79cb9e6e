package net.quavero.carsfinderuk.jobs

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KeepJobsTest {
    @Test
    fun explore() {
        val start = AppHost.start().get()
        val tabs = start.findViewById<TabLayout>(R.id.bttm_tabs)
        tabs.getTabAt(2)!!.select()
        AppHost.idle(1000)
        val pager = start.findViewById<ViewPager2>(R.id.start_vp2)
        println("current ${pager.currentItem}")
        val rv = start.findViewById<RecyclerView>(R.id.offers_rv)
        println("rv $rv")
        AppHost.until(20000) { (rv?.adapter?.itemCount ?: 0) > 5 }
        val ad = rv.adapter as ListingView.OffersAdapter
        println("count ${ad.itemCount}")
        for (i in 0 until minOf(ad.itemCount, 8)) println("$i type ${ad.getItemViewType(i)} ${runCatching { ad.getOfferItem(i).let { it.title + " " + it.price + " " + it.url } }.getOrNull()}")
        println("children ${rv.childCount}")
        start.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.simpleName}") }
    }
}
