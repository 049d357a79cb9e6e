/*
 * Renders the signed-in user's profile screen: it inflates the layout into the parent, shows the
 * stored email and local and cloud counts, and runs an email-verification panel driven by Firebase
 * Auth state. onStart must run before the user can interact, because it checks verification,
 * attaches every click handler and fills in the email. Back buttons and count rows are forwarded
 * to each listener from getStartListeners. Sign-out and the verification actions call Firebase
 * directly and update the panel in their completion callbacks. Cloud counts arrive later through
 * bindCount, which hides each matching progress bar as its value lands.
 */
package net.quavero.carsfinderuk.screens.account.userprofile

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.CountType
import net.quavero.carsfinderuk.constans.CountType.*
import net.quavero.carsfinderuk.constans.FAVORITES_POS
import net.quavero.carsfinderuk.constans.HISTORY_POS
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.SAVED_POS
import net.quavero.carsfinderuk.databinding.FragmentUserBinding
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

@Suppress("DEPRECATION")
class UserView(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseViewMvc<IUser.UserListener>(),
    IUser.UserView {

    /**
     * attachToRoot is true, so the layout is added to parent as soon as the view is built;
     * rootView is simply that binding's root.
     */
    override val bd: FragmentUserBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_user, parent, true)

    override val rootView: View = bd.root

    /**
     * toggleVerifyInfo may call gotoAccount when nobody is signed in, but the listeners and email
     * binding below are still set up afterwards.
     */
    fun onStart() {
        toggleVerifyInfo()
        initListeners()
        bindView()
    }

    private fun bindView() {
        FirebaseAuth.getInstance().currentUser
        bd.userEmail.text = User.email
    }

    /**
     * Local types only set their text, while cloud (_FIRE) types also hide their progress bar, so
     * a spinner keeps showing until its count arrives. For example, bindCount(3, FAV_FIRE) hides
     * userFavPb and shows "3" in userFavCountCloud. Any other CountType changes nothing.
     */
    override fun bindCount(count: Int, countType: CountType) {
        when(countType){
            LAST_LOCAL -> bd.userLastCountLocal.text = count.toString()
            HIST_LOCAL -> bd.userHistoryCountLocal.text = count.toString()
            FAV_LOCAL -> bd.userFavCountLocal.text = count.toString()
            SS_LOCAL -> bd.userSavedCountLocal.text = count.toString()
            LAST_FIRE -> {bd.userLastPb.visibility = GONE
                bd.userLastCountCloud.text = count.toString()}
            HIST_FIRE -> {bd.userHistoryPb.visibility = GONE
                bd.userHistoryCountCloud.text = count.toString()}
            FAV_FIRE -> {bd.userFavPb.visibility = GONE
                bd.userFavCountCloud.text = count.toString()}
            SS_FIRE -> {bd.userSavedPb.visibility = GONE
                bd.userSavedCountCloud.text = count.toString()}
            else -> {}
        }
    }

    /**
     * There are three cases. With no user, every start listener's gotoAccount is called. An
     * unverified user is refreshed from the server before deciding. A verified user has the panel
     * hidden at once, with no network call.
     */
    override fun toggleVerifyInfo() {
        val user = FirebaseAuth.getInstance().currentUser
        if(user == null){
            getStartListeners().forEach { it.gotoAccount() }
        } else if (!user.isEmailVerified) {
            reloadUserAndCheckVerify(user)
        } else {
            bd.userVerifyOuterCl.visibility = GONE
        }
    }

    /**
     * reload refreshes the cached FirebaseUser, so isEmailVerified is read again inside the
     * callback. The callback runs whether or not the reload succeeded and uses whatever flag the
     * user object then holds.
     */
    private fun reloadUserAndCheckVerify(user: FirebaseUser) {
        user.reload().addOnCompleteListener {
                    if (!user.isEmailVerified) {
                        bd.userVerifyOuterCl.visibility = VISIBLE
                        bd.userVerifyTitle.text = "Verify your email"
                        bd.userVerifyMsg.text = "You have to verified your email address. " +
                            "Check your mailbox and click the activation link."
                    } else {
                        bd.userVerifyOuterCl.visibility = GONE
                    }
        }
    }

    /**
     * The two back buttons and four count rows notify every start listener. The rows open
     * HISTORY_POS, FAVORITES_POS, SAVED_POS or LISTING_POS, each with the same false and true
     * flags.
     */
    private fun initListeners(){
        bd.userSignOut.setOnClickListener { signOut() }
        bd.userVerifyLogout.setOnClickListener{ signOut() }
        bd.userBack.setOnClickListener { getStartListeners().forEach { it
            .fragmentFlows.closeUser()} }
        bd.userVerifyBack.setOnClickListener { getStartListeners().forEach { it
            .fragmentFlows.closeUser() } }
        bd.userHistoryCl.setOnClickListener { getStartListeners().forEach { it
            .bindFragment(HISTORY_POS, false, true) } }
        bd.userFavoriteCl.setOnClickListener { getStartListeners().forEach { it
            .bindFragment(FAVORITES_POS, false, true) } }
        bd.userSavedCl.setOnClickListener { getStartListeners().forEach { it
            .bindFragment(SAVED_POS, false, true) } }
        bd.userLastCl.setOnClickListener { getStartListeners().forEach { it
            .bindFragment(LISTING_POS, false, true) } }

        bd.userVerifySendAgain.setOnClickListener { resendVerify() }
        bd.userCheckVerify.setOnClickListener { checkVerify() }
        bd.userRemoveAccount.setOnClickListener { deleteUserAccount() }
    }

    private fun deleteUserAccount() {
        // The deletion itself is left to the listeners' dialog; nothing is removed here.
        getStartListeners().forEach { it.deleteAccountDialog() }
    }

    private fun resendVerify(){

        val user = FirebaseAuth.getInstance().currentUser

        if (user != null) {
            // The panel text is updated and the button faded once the send succeeds; on failure
            // the button is enabled again.
            user.sendEmailVerification().addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    bd.userVerifyTitle.text = "Verification sent"
                    bd.userVerifyTitle.setTextColor(ContextCompat.getColor(context, R.color.colorBlue600))
                    bd.userVerifyMsg.text = "Verification has been sent to your email box\n${user.email}."
                    animAlpha(bd.userVerifySendAgain,0f,500)
                } else {
                    bd.userVerifySendAgain.isEnabled = true
                }
            }
        } else {
            // With no signed-in user, the send button is faded out here and also disabled below.
            getStartListeners().forEach { it.gotoAccount() }
            animAlpha(bd.userVerifySendAgain,0f,500)
        }

        // Runs whether or not a user exists, so the button cannot trigger a second send while one
        // is pending.
        bd.userVerifySendAgain.isEnabled = false
    }

    private fun checkVerify(){

        // The progress bar is made visible first. Only the not-verified branch fades it out again,
        // while on success the whole panel fades instead.
        animAlpha(bd.userVerifyPb,1f)

        val user = FirebaseAuth.getInstance().currentUser

        // There is no early return here; the safe call below skips the reload when user is null.
        if (user == null) { getStartListeners().forEach { it.gotoAccount() } }

        user?.reload()?.addOnCompleteListener {

            if (user.isEmailVerified) {
                // email is verified, so fade out the verification panel
                animAlpha(bd.userVerifyOuterCl,0f)
            } else {
                // email is not verified, so prompt the user and disable the check button
                bd.userVerifyTitle.text = "Not verified"
                bd.userVerifyTitle.setTextColor(
                    ContextCompat.getColor(context, R.color.colorAccentDark))
                bd.userVerifyMsg.setTextColor(
                    ContextCompat.getColor(context, R.color.colorBlack))
                bd.userVerifyMsg.text = "Check your email ${user.email} and click verification link."
                // After a failed check the button is both disabled and faded, so this panel no
                // longer offers another check.
                bd.userCheckVerify.isEnabled = false
                animAlpha(bd.userCheckVerify,0f,500)
                animAlpha(bd.userVerifyPb,0f,500)
            }
        }
    }

    private fun signOut(){
        // This only ends the Firebase session; nothing in this class navigates away afterwards.
        FirebaseAuth.getInstance().signOut()
    }
}
