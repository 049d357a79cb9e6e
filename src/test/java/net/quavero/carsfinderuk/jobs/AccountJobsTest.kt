package net.quavero.carsfinderuk.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.sites.Featured
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private fun StartActivity.click(id: Int) { findViewById<View>(id).performClick(); AppHost.idle() }
    private fun StartActivity.type(id: Int, text: String) { findViewById<EditText>(id).setText(text) }
    private fun StartActivity.dump(tag: String) {
        println("== $tag: title=${findViewById<TextView>(R.id.app_bar_title).text} user=${FirebaseAuth.getInstance().currentUser?.email} toast=${findViewById<TextView>(R.id.sprite_title)?.text}")
        supportFragmentManager.fragments.forEach { println("   ${it.javaClass.simpleName} resumed=${it.isResumed} shown=${it.view?.isShown}") }
    }
    private fun Dialog.click(id: Int) { findViewById<View>(id).performClick(); AppHost.idle() }

    private fun signUp(activity: StartActivity, email: String, pass: String) {
        activity.click(R.id.app_bar_account)
        activity.click(R.id.subs_create_account)
        activity.type(R.id.sign_up_email_et, email)
        activity.click(R.id.sign_register_btn)
        activity.type(R.id.sign_up_password_et, pass)
        activity.click(R.id.sign_up_register)
        AppHost.idle(500)
    }

    @Test
    fun google() {
        FirebaseAuth.getInstance().signOut()
        val activity = AppHost.start().get()
        activity.click(R.id.app_bar_account)
        activity.click(R.id.subs_create_account)
        activity.click(R.id.sign_in_with_google)
        val started = shadowOf(activity).nextStartedActivityForResult
        println("started ${started?.intent} ${started?.requestCode}")
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra("email", "gina@mail.example").putExtra("display_name", "Gina"))
        AppHost.idle(500)
        activity.dump("google")
        activity.click(R.id.app_bar_account)
        activity.dump("profile")
        activity.click(R.id.user_remove_account)
        val dialog = ShadowDialog.getLatestDialog()
        println("dialog ${dialog.javaClass.simpleName} pass=${dialog.findViewById<View>(R.id.dialog_remove_account_password_til).visibility}")
        dialog.click(R.id.dialog_delete_confirm)
        AppHost.idle(500)
        val again = shadowOf(activity).nextStartedActivityForResult
        println("started ${again?.intent} ${again?.requestCode}")
        shadowOf(activity).receiveResult(again.intent, Activity.RESULT_OK, Intent().putExtra("email", "gina@mail.example"))
        AppHost.idle(500)
        activity.dump("deleted")
    }

    @Test
    fun featured() {
        FirebaseAuth.getInstance().signOut()
        val activity = AppHost.start().get()
        signUp(activity, "fred@mail.example", "secret1")
        activity.dump("signed")
        activity.click(R.id.cars_fab)
        val rv = activity.findViewById<RecyclerView>(R.id.offers_rv)
        AppHost.until(20000) { (rv.adapter?.itemCount ?: 0) > 3 }
        AppHost.idle(1000)
        println("offers ${rv.adapter?.itemCount}")
        rv.measure(0,0); rv.layout(0,0,1080,5000)
        AppHost.idle()
        val holder = (1 until rv.adapter!!.itemCount).firstNotNullOfOrNull { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.offer_featured_offer) }
        println("featured icon $holder")
        holder!!.performClick(); AppHost.idle()
        val form = ShadowDialog.getLatestDialog()
        println("form ${form.javaClass.simpleName}")
        form.findViewById<EditText>(R.id.featured_form_title_et).setText("Fred's Focus")
        form.click(R.id.featured_form_done_btn)
        val dlg = ShadowDialog.getLatestDialog()
        println("dialog ${dlg.javaClass.simpleName}")
        dlg.click(R.id.dialog_featured_done_btn)
        AppHost.idle(500)
        activity.dump("featured")
        println("featured offers ${Featured.offers.map { it.title }}")
    }
}
