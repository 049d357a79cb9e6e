/*
 * Drives the email-verification step of sign-up. onResume wires the three buttons and tells the
 * start listeners to hide their simple loader. The verify button reloads the current Firebase
 * user. If the address is now verified, it clears the message and asks the start listeners to go
 * to the account screen; otherwise it shows a not-verified message. The resend button asks
 * Firebase to send another verification email and reports the outcome in the same message view.
 * When no user is signed in, or back is pressed, listeners are asked to bind the sign-up position
 * instead.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.firebase.auth.FirebaseAuth
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.SIGN_UP_POS
import net.quavero.carsfinderuk.databinding.FragmentSignVerifyBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

class VerifyView(inflater: LayoutInflater, parent: ViewGroup?) :
    BaseViewMvc<ISign.SignListener>(),
    ISign.VerifyView {

    override val bd: FragmentSignVerifyBinding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_sign_verify, parent, true)
    override val rootView: View = bd.root
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()

    /**
     * Runs on every resume. setOnClickListener replaces any earlier handler, so calling it again
     * does not stack handlers.
     */
    fun onResume() {
        initListeners()
        hideLoader()
    }

    private fun hideLoader() {
        for(startListener in startListeners) startListener.hideSimpleLoader()
    }

    private fun initListeners() {
        bd.signVerifyBtn.setOnClickListener {
            checkVerify()
        }

        bd.signVerifyResend.setOnClickListener {
            resendVerify()
        }

        bd.signVerifyBack.setOnClickListener {
            for(listener in listeners) listener.bindFragment(SIGN_UP_POS)
        }
    }

    private fun resendVerify() {
        FirebaseAuth.getInstance().currentUser.let {
            if(it!=null) {
                // Sending is asynchronous, so the message text and the fade only change once
                // Firebase reports completion.
                it.sendEmailVerification().addOnCompleteListener { task ->
                    if(task.isSuccessful) {
                        bd.signVerifyMsg.text = "Verification email sent to " + it.email + ". Check your email"
                        // Fades the resend button to alpha 0 once a verification email has been sent.
                        animAlpha(bd.signVerifyResend,0.0f)
                    } else {
                        bd.signVerifyMsg.text = "The verification email could not be sent. Please try again later."
                    }
                }
            } else {
                for(listener in listeners) listener.bindFragment(SIGN_UP_POS)
            }
        }
    }

    private fun checkVerify() {
        (FirebaseAuth.getInstance().currentUser).let {
            StaticWorker.billPrintln(">>> VerifyView.checkVerify " + it + " / " + it?.uid + " / " + it?.isEmailVerified)
            if(it != null) {
                // reload refreshes the cached user so isEmailVerified reflects a link clicked
                // after sign-in. The reload's own success isn't checked; the callback re-reads the
                // current user and falls back to the captured one if that is now null.
                it.reload().addOnCompleteListener { _ ->
                    val user = FirebaseAuth.getInstance().currentUser ?: it
                    if(!user.isEmailVerified) {
                        bd.signVerifyMsg.text = "Your address has not been verified."
                    } else if(user.isEmailVerified) {
                        bd.signVerifyMsg.text = ""
                        for(listener in startListeners) listener.gotoAccount()
                    }
                }
            } else {
                for(listener in listeners)
                    listener.bindFragment(SIGN_UP_POS)
            }
        }
    }
}
