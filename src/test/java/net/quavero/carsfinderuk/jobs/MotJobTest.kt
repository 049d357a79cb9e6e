package net.quavero.carsfinderuk.jobs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MotJobTest {
    @Test
    fun explore() {
        val start = AppHost.start().get()
        start.gotoMotFragment("LA10AAB")
        AppHost.idle(3000)
        start.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.simpleName}") }
        val rv = start.findViewById<RecyclerView>(R.id.mot_tests_rv)
        println("rv: $rv adapter ${rv?.adapter?.itemCount} children ${rv?.childCount}")
        println("err: ${start.findViewById<TextView>(R.id.mot_loader_error_desc)?.text}")
    }
}
