package net.quavero.carsfinderuk

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start, with Robolectric as the host (AppHost): MyApplication, SplashActivity, then the activity its
 * intent names; prints what the main screen shows. `mvn -B test -Dtest=StartRunner`
 */
@RunWith(RobolectricTestRunner::class)
class StartRunner {
    @Test
    fun start() {
        val start = AppHost.start().get()
        AppHost.idle(3000)
        println("application: ${start.application.javaClass.name}")
        println("toolbar: ${start.findViewById<TextView>(R.id.app_bar_title).text}")
        val pager = start.findViewById<ViewPager2>(R.id.start_vp2)
        println("pages: ${pager.adapter?.itemCount}, current ${pager.currentItem}")
        start.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.simpleName}") }
        val tabs = start.findViewById<TabLayout>(R.id.bttm_tabs)
        println("tabs: ${(0 until tabs.tabCount).map { tabs.getTabAt(it)?.contentDescription ?: it }}")
    }
}
