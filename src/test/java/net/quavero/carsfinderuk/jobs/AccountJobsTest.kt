/*
 * Robolectric tests of the account flows reached from the toolbar's account button; every test
 * signs FirebaseAuth out, starts the app through AppHost, and has its activity taken down in
 * @After. Small helpers act as a user would: click performs a click and then idles, type only sets
 * text, and text and error read back what the screen shows. Sign-up, sign-in and sign-out chain
 * these helpers in screen order, and Google sign-in is completed by answering the
 * activity-for-result the app starts. Checks compare the shown messages with FirebaseAuth's
 * current user and, for deletions, with a Firestore document.
 */
package net.quavero.carsfinderuk.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import java.time.Duration
import net.quavero.carsfinderuk.AppHost
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.realm.FavoritesRealmRepository
import net.quavero.carsfinderuk.repositories.realm.HistoryRealmRepository
import net.quavero.carsfinderuk.repositories.realm.LastOpenedRealmRepository
import net.quavero.carsfinderuk.screens.account.sign.SignFragment
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment
import net.quavero.carsfinderuk.screens.dialoghelper.DialogSubs
import net.quavero.carsfinderuk.screens.start.StartActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/** Accounts from the toolbar's account button: sign up, verify, sign in (e-mail, Google), reset, profile, delete, subscription. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    private lateinit var host: ActivityController<StartActivity>
    /**
     * A getter, so after host is replaced by recreate it returns the new activity rather than the
     * destroyed one.
     */
    private val start get() = host.get()
    private val auth get() = FirebaseAuth.getInstance()

    private fun startSignedOut() {
        auth.signOut()
        host = AppHost.start()
    }

    @After
    fun end() {
        // Runs after every test, failed ones included; host is always set because each test calls
        // startSignedOut first.
        host.pause().stop().destroy()
    }

    /**
     * Idling after the click (300 ms by default) lets fragment transactions and asynchronous auth
     * answers land before the next assertion. type needs no idle because a click follows each use
     * of it.
     */
    private fun click(id: Int) { start.findViewById<View>(id).performClick(); AppHost.idle() }
    private fun type(id: Int, text: String) = start.findViewById<EditText>(id).setText(text)
    private fun text(id: Int) = start.findViewById<TextView>(id).text.toString()
    private fun error(id: Int) = start.findViewById<TextInputLayout>(id).error?.toString()
    private fun title() = text(R.id.app_bar_title)
    /**
     * Counts a fragment only if its view is shown on screen, so a fragment still held by the
     * manager with a hidden or detached view does not count.
     */
    private fun showing(type: Class<out Fragment>) = start.supportFragmentManager.fragments.any { type.isInstance(it) && it.view?.isShown == true }
    /**
     * Moves the main looper's clock on by ms so that delayed posts run, then idles for the work
     * they start.
     */
    private fun later(ms: Long) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms)); AppHost.idle() }
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun Dialog.click(id: Int) { findViewById<View>(id).performClick(); AppHost.idle() }

    /** Toolbar → subscription screen → create account: the sign screen on its first page. */
    private fun openSign() {
        click(R.id.app_bar_account)
        click(R.id.subs_create_account)
    }
    /**
     * Needs a signed-out user, because when someone is signed in the account button opens the
     * profile screen, as signOut relies on. The e-mail page must be passed with the register
     * button before the password field is filled.
     */
    private fun signUp(email: String, password: String) {
        openSign()
        type(R.id.sign_up_email_et, email)
        click(R.id.sign_register_btn)
        type(R.id.sign_up_password_et, password)
        click(R.id.sign_up_register)
    }
    private fun signIn(email: String, password: String) {
        openSign()
        click(R.id.sign_footer_login_cl)
        type(R.id.sign_in_email_et, email)
        type(R.id.sign_in_password_et, password)
        click(R.id.sign_in_btn)
    }
    private fun signOut() {
        click(R.id.app_bar_account)
        click(R.id.user_sign_out)
    }
    /** The host's Google sign-in screen hands back its result (no e-mail: cancelled). */
    private fun googleAnswers(requestCode: Int, email: String?) {
        // Takes the next recorded start-for-result, so each call answers the app's next Google
        // request: code 100 is the sign-in request, and 200 is the one made when deleting a Google
        // account.
        val asked = shadowOf(start).nextStartedActivityForResult
        assertEquals(requestCode, asked.requestCode)
        shadowOf(start).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putExtra("email", email).putExtra("display_name", "G. User"))
        AppHost.idle()
    }
    /**
     * Reads the accountsRemoved document for that address, idling first so the Task has completed
     * before its result is read.
     */
    private fun deleteReport(email: String) =
        FirebaseFirestore.getInstance().collection("accountsRemoved").document(email).get().also { AppHost.idle() }.result

    @Test
    fun signUpByEmailThenVerify() {
        startSignedOut()
        click(R.id.app_bar_account)
        assertEquals(start.getString(R.string.Subscription), title())
        click(R.id.subs_create_account)
        assertEquals(start.getString(R.string.Sign_up_or_log_in), title())
        // Registering with an empty address keeps the page open and shows a field error.
        click(R.id.sign_register_btn)
        assertEquals("Enter email", error(R.id.sign_up_email_til))
        type(R.id.sign_up_email_et, "ann@mail.example")
        click(R.id.sign_register_btn)
        assertEquals("Set password for ann@mail.example", text(R.id.sign_up_et_title))
        click(R.id.sign_up_register)
        assertEquals("Enter password.", error(R.id.sign_up_password_til))
        type(R.id.sign_up_password_et, "secret1")
        click(R.id.sign_up_register)
        assertEquals("ann@mail.example", auth.currentUser?.email)
        assertFalse(showing(SignFragment::class.java))
        assertEquals("Logged success", text(R.id.sprite_title))
        signOut()
        assertNull(auth.currentUser)

        // Signing up again with an address already in use fails with the auth error and leaves
        // nobody signed in.
        signUp("ann@mail.example", "secret2")
        assertEquals("The email address is already in use by another account.", text(R.id.sign_up_msg))
        assertNull(auth.currentUser)
        // Two back presses close what the failed sign-up left open, so the next signUp starts from
        // the toolbar again.
        start.onBackPressed(); start.onBackPressed(); AppHost.idle()
        signUp("bob@mail.example", "secret3")
        assertEquals("bob@mail.example", auth.currentUser?.email)

        click(R.id.app_bar_account)
        assertEquals(View.VISIBLE, start.findViewById<View>(R.id.user_verify_outer_cl).visibility)
        assertEquals("Verify your email", text(R.id.user_verify_title))
        click(R.id.user_check_verify)
        assertTrue(auth.currentUser!!.isEmailVerified)
    }

    @Test
    fun signInByEmailAndResetPassword() {
        startSignedOut()
        signUp("carl@mail.example", "secret1"); signOut()
        signUp("dora@mail.example", "secret2"); signOut()
        // A wrong password is reported on the page's message line and signs nobody in.
        signIn("carl@mail.example", "wrong-pw")
        assertEquals("User not exists or password is incorrect.", text(R.id.sign_in_error_msg))
        assertNull(auth.currentUser)
        // A malformed address is reported on the e-mail field layout rather than on the message
        // line.
        type(R.id.sign_in_email_et, "carl@")
        click(R.id.sign_in_btn)
        assertEquals("Is your email correct?", error(R.id.sign_in_email_til))
        type(R.id.sign_in_email_et, "carl@mail.example")
        type(R.id.sign_in_password_et, "secret1")
        click(R.id.sign_in_btn)
        assertEquals("carl@mail.example", auth.currentUser?.email)
        assertFalse(showing(SignFragment::class.java))
        signOut()
        signIn("dora@mail.example", "secret2")
        assertEquals("dora@mail.example", auth.currentUser?.email)
        signOut()

        openSign()
        click(R.id.sign_footer_login_cl)
        click(R.id.sign_in_forgot)
        type(R.id.forgot_in_email_et, "nobody@mail.example")
        click(R.id.forgot_reset_btn)
        assertEquals("Could't find user nobody@mail.example.", text(R.id.forgot_msg))
        // One back press leaves the reset page, after which the log-in page must be chosen again
        // from the footer.
        start.onBackPressed(); AppHost.idle()
        click(R.id.sign_footer_login_cl)
        click(R.id.sign_in_forgot)
        type(R.id.forgot_in_email_et, "dora@mail.example")
        click(R.id.forgot_reset_btn)
        assertEquals("Check your email.", text(R.id.forgot_msg))
    }

    @Test
    fun theSignScreenIsMadeAgainWithTheActivity() {
        startSignedOut()
        signUp("hana@mail.example", "secret1"); signOut()
        openSign()
        click(R.id.sign_footer_login_cl)
        // the system ended the app in the background and makes its activity again from the saved state
        host = host.recreate()
        AppHost.idle()
        // On the rebuilt activity, the whole sign-in path runs again from the toolbar and must end
        // with the user signed in.
        signIn("hana@mail.example", "secret1")
        assertEquals("hana@mail.example", auth.currentUser?.email)
    }

    @Test
    fun signInWithGoogle() {
        startSignedOut()
        openSign()
        click(R.id.sign_in_with_google)
        googleAnswers(100, null)
        assertNull(auth.currentUser)
        openSign()
        click(R.id.sign_in_with_google)
        // A Google answer that carries an address signs the user in and closes the sign screen.
        googleAnswers(100, "gina@mail.example")
        assertEquals("gina@mail.example", auth.currentUser?.email)
        assertFalse(showing(SignFragment::class.java))
        signOut()
        openSign()
        // A second Google account after sign-out also signs in, and its provider list must hold
        // the Google entry at index 1.
        click(R.id.sign_in_with_google)
        googleAnswers(100, "gus@mail.example")
        assertEquals("gus@mail.example", auth.currentUser?.email)
        assertEquals("google.com", auth.currentUser!!.providerData[1].providerId)
    }

    @Test
    fun profileCountsResendVerificationAndSignOut() {
        startSignedOut()
        fun favorite(n: Int) = Favorite().apply { url = "https://www.autotrader.co.uk/car-details/$n"; title = "Car $n" }
        fun offer(n: Int) = Offer().apply { url = "https://www.motors.co.uk/car-$n/"; title = "Offer $n"; createdAt = "$n" }
        // The device store outlives a test in this JVM: what it held before is counted.
        val favs = FavoritesRealmRepository().count()
        val lasts = LastOpenedRealmRepository().count()!!
        (1..2).forEach { start.favVM.addFavorite(favorite(it)) {} }
        // While signed out, this test adds two favorites and one last-opened offer; after sign-up
        // it adds three more favorites, two last-opened offers and one history entry.
        start.lastVM.addLast(offer(1))
        // later(600) advances the main looper's clock so that what addHistoryDelay scheduled can
        // run before the next step.
        start.histVM.addHistoryDelay(); later(600)
        signUp("paula@mail.example", "secret1")
        (3..5).forEach { start.favVM.addFavorite(favorite(it)) {} }
        (2..3).forEach { start.lastVM.addLast(offer(it)) }
        start.histVM.addHistoryDelay(); later(600)

        click(R.id.app_bar_account)
        assertEquals(start.getString(R.string.ACCOUNT), title())
        assertEquals("paula@mail.example", text(R.id.user_email))
        // Local counts hold only what was added while signed out, and cloud counts only what was
        // added while signed in: with 4 favorites stored earlier, this row reads 6 and 3.
        assertEquals(listOf("${favs + 2}", "3"), listOf(text(R.id.user_fav_count_local), text(R.id.user_fav_count_cloud)))
        assertEquals(listOf("${lasts + 1}", "2"), listOf(text(R.id.user_last_count_local), text(R.id.user_last_count_cloud)))
        // History has no saved offset: the local figure is whatever the repository counts now, and
        // the cloud figure is the one entry added after sign-up.
        assertEquals(listOf("${HistoryRealmRepository().count()}", "1"), listOf(text(R.id.user_history_count_local), text(R.id.user_history_count_cloud)))

        // Resending changes the panel title, and a check that finds the address unverified says
        // so. After the profile is left and reopened, the panel is hidden.
        click(R.id.user_verify_send_again)
        assertEquals("Verification sent", text(R.id.user_verify_title))
        click(R.id.user_check_verify)
        assertEquals("Not verified", text(R.id.user_verify_title))
        click(R.id.user_back)
        click(R.id.app_bar_account)
        assertEquals(View.GONE, start.findViewById<View>(R.id.user_verify_outer_cl).visibility)

        // While signed in, the favorites list holds the local entries plus the three cloud ones;
        // sign-out drops it back to the local count and removes every cloud title.
        assertEquals(favs + 5, start.favVM.favoritesList.value!!.size)
        click(R.id.user_sign_out)
        assertNull(auth.currentUser)
        assertFalse(showing(UserFragment::class.java))
        assertEquals(favs + 2, start.favVM.favoritesList.value!!.size)
        assertTrue(start.favVM.favoritesList.value!!.none { it.title in listOf("Car 3", "Car 4", "Car 5") })
    }

    @Test
    fun deleteEmailAndGoogleAccounts() {
        startSignedOut()
        signUp("erin@mail.example", "secret1")
        click(R.id.app_bar_account)
        click(R.id.user_remove_account)
        val passwordField = dialog().findViewById<TextInputLayout>(R.id.dialog_remove_account_password_til)
        assertEquals(View.VISIBLE, passwordField.visibility)
        // A password that is too short is refused on the field with the length message.
        dialog().findViewById<EditText>(R.id.dialog_remove_account_password_et).setText("abc")
        dialog().click(R.id.dialog_delete_confirm)
        assertEquals("The password has a minimum 6 characters.", passwordField.error)
        // A wrong password fails reauthentication, shows the auth error on the field, and leaves
        // the account signed in.
        dialog().findViewById<EditText>(R.id.dialog_remove_account_password_et).setText("wrong-pw")
        dialog().click(R.id.dialog_delete_confirm)
        assertEquals("The supplied auth credential is incorrect, malformed or has expired.", passwordField.error)
        assertEquals("erin@mail.example", auth.currentUser?.email)
        // The right password deletes the account, closes the profile, and leaves a removal report
        // in Firestore; afterwards the deleted account cannot sign in.
        dialog().findViewById<EditText>(R.id.dialog_remove_account_password_et).setText("secret1")
        dialog().click(R.id.dialog_delete_confirm)
        assertNull(auth.currentUser)
        assertFalse(showing(UserFragment::class.java))
        assertEquals("delete Account After Reauthorize", deleteReport("erin@mail.example").getString("msg"))
        signIn("erin@mail.example", "secret1")
        assertNull(auth.currentUser)
        start.onBackPressed(); start.onBackPressed(); AppHost.idle()

        // A Google account's delete dialog hides the password field, and confirming starts a
        // second Google request (code 200) whose answer completes the deletion.
        openSign()
        click(R.id.sign_in_with_google)
        googleAnswers(100, "gwen@mail.example")
        click(R.id.app_bar_account)
        click(R.id.user_remove_account)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.dialog_remove_account_password_til).visibility)
        dialog().click(R.id.dialog_delete_confirm)
        googleAnswers(200, "gwen@mail.example")
        assertNull(auth.currentUser)
        assertFalse(showing(UserFragment::class.java))
        assertEquals("gwen@mail.example", deleteReport("gwen@mail.example").getString("email"))
    }

    @Test
    fun subscriptionScreenAndDialog() {
        startSignedOut()
        click(R.id.app_bar_account)
        assertTrue(showing(SubsFragment::class.java))
        assertEquals("3 " + start.getString(R.string.offers_on_device), text(R.id.subs_saved_basic_subtitle))
        click(R.id.subs_back)
        assertFalse(showing(SubsFragment::class.java))
        assertEquals(start.getString(R.string.Car_brands), title())

        start.findViewById<TabLayout>(R.id.bttm_tabs).getTabAt(3)!!.select()
        AppHost.idle()
        click(R.id.history_apply)
        // While signed out, applying opens DialogSubs asking the user to sign in. Cancel just
        // closes it, while done opens the subscription screen, from which an account is then
        // created.
        assertTrue(dialog() is DialogSubs)
        assertEquals("You're not logged in. Do you want to sign-in or sign-up now?", dialog().findViewById<TextView>(R.id.dialog_subs_info_desc).text)
        dialog().click(R.id.dialog_subs_info_cancel_btn)
        assertFalse(showing(SubsFragment::class.java))
        click(R.id.history_apply)
        dialog().click(R.id.dialog_subs_info_done_btn)
        assertTrue(showing(SubsFragment::class.java))
        click(R.id.subs_create_account)
        assertTrue(showing(SignFragment::class.java))
        type(R.id.sign_up_email_et, "sue@mail.example")
        click(R.id.sign_register_btn)
        type(R.id.sign_up_password_et, "secret1")
        click(R.id.sign_up_register)
        assertEquals("sue@mail.example", auth.currentUser?.email)

        // Once signed in with one history entry added, the cloud icon opens the same dialog with
        // only its OK button offered.
        start.histVM.addHistoryDelay(); later(600)
        click(R.id.history_cloud_icon)
        assertEquals(View.GONE, dialog().findViewById<View>(R.id.dialog_subs_info_done_btn).visibility)
        assertEquals("OK", dialog().findViewById<TextView>(R.id.dialog_subs_info_cancel_btn).text)
    }
}
