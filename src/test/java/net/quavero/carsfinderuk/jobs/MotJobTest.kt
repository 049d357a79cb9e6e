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
        println("loader: ${start.findViewById<View>(R.id.mot_loader).visibility} ${start.findViewById<View>(R.id.mot_loader).alpha}")
        for (i in 0 until rv.adapter!!.itemCount) { rv.scrollToPosition(i); AppHost.idle(50); val c = rv.findViewHolderForAdapterPosition(i)!!.itemView
            println("row $i: ${c.findViewById<TextView>(R.id.mot_test_title)?.text} | ${c.findViewById<TextView>(R.id.mot_test_result)?.text} | ${c.findViewById<TextView>(R.id.mot_reg)?.text} ${c.findViewById<TextView>(R.id.mot_make_full_name)?.text}") }
        rv.scrollToPosition(2); AppHost.idle(100); rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick(); AppHost.idle(500)
        val crv = rv.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<RecyclerView>(R.id.mot_test_comments_rv)
        println("comments: ${crv.adapter?.itemCount} children ${crv.childCount} ${(crv.getChildAt(0))?.findViewById<TextView>(R.id.mot_test_comment_title)?.text}")
        start.onBackPressed(); AppHost.idle(1000)
        start.supportFragmentManager.fragments.forEach { println("fragment after back: ${it.javaClass.simpleName}") }
        start.gotoMotFragment("ZZ99ZZZ"); AppHost.idle(3000)
        println("err2: ${start.findViewById<TextView>(R.id.mot_loader_error_desc)?.text} ${start.findViewById<TextView>(R.id.mot_loader_error_reg_no)?.text} ${start.findViewById<View>(R.id.mot_loader_error)?.visibility}")
    }
}
