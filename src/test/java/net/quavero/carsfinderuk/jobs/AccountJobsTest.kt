package net.quavero.carsfinderuk.jobs

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.screens.account.sign.SignFragment
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment
import net.quavero.carsfinderuk.screens.start.StartActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private fun StartActivity.click(id: Int) { findViewById<View>(id).performClick(); AppHost.idle() }

    @Test
    fun signUpByEmail() {
        FirebaseAuth.getInstance().signOut()
        val activity = AppHost.start().get()
        activity.click(R.id.app_bar_account)
        activity.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.simpleName}") }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SubsFragment })
        activity.click(R.id.subs_create_account)
        activity.supportFragmentManager.fragments.forEach { println("fragment: ${it.javaClass.simpleName} ${it.isResumed}") }
        assertTrue(activity.supportFragmentManager.fragments.any { it is SignFragment })
    }
}
