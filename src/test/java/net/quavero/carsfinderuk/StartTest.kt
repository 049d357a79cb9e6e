/*
 * Robolectric test of a full app start through AppHost, followed by a second start in the same
 * JVM. The first start must build the application component and show six pager pages, six tabs,
 * the car-brands title and a CarsFragment. A rate state saved during the first start must be read
 * back after the second start, which also needs the agemp.realm file on disk and a non-empty list
 * of makes.
 */
package net.quavero.carsfinderuk

import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import net.quavero.carsfinderuk.common.MyApplication
import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.screens.cars.CarsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun startsOnSixPagesAndASecondStartKeepsTheStores() {
        val first = AppHost.start()
        val activity = first.get()
        assertNotNull((activity.application as MyApplication).applicationComponent)
        assertEquals(6, activity.findViewById<ViewPager2>(R.id.start_vp2).adapter!!.itemCount)
        assertEquals(6, activity.findViewById<TabLayout>(R.id.bttm_tabs).tabCount)
        assertEquals(activity.getString(R.string.Car_brands), activity.findViewById<TextView>(R.id.app_bar_title).text)
        assertTrue(activity.supportFragmentManager.fragments.any { it is CarsFragment })
        UserRealmRepository().rateState("rate_later")
        // The first activity is ended before the second start, and AppHost also nulls the cached
        // stores, so the checks below read only what was persisted.
        first.pause().stop().destroy()

        val second = AppHost.start().get()
        assertTrue(File(second.filesDir, "agemp.realm").exists())
        assertTrue(CarsRealmRepository().makes().isNotEmpty())
        assertEquals("rate_later", UserRealmRepository().rateState())
    }
}
