/*
 * Shows the sign-up page from a data-bound layout, checks the typed email and reports what the
 * user does to two listener sets. Sign listeners get page switches, the email and Google sign-in
 * clicks, while start listeners handle the keyboard, the loader and closing the flow. Controls
 * respond only after onResume, because that is the only place their handlers are set. A valid
 * submit shows a loader, and the loader's callback hides the register button, passes the email on
 * and moves to the verification page.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.util.Patterns
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.google.firebase.auth.FirebaseAuth

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.SIGN_IN_EMAIL_POS
import net.quavero.carsfinderuk.constans.SIGN_UP_EMAIL_POS
import net.quavero.carsfinderuk.databinding.FragmentSignUpBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

class SignUpView(
    inflater: LayoutInflater,
    parent: ViewGroup?
) : BaseViewMvc<ISign.SignListener>(), ISign.SignUpView {

    /**
     * SignUpFragment passes a null parent, so the attach flag has no effect and the root comes
     * back unattached.
     */
    override val bd = DataBindingUtil.inflate<FragmentSignUpBinding>(
        inflater, R.layout.fragment_sign_up, parent, true
    )
    override val rootView = bd.root
    private var auth = FirebaseAuth.getInstance()

    fun onResume() {
        // Each setter keeps a single listener, so setting them again on every resume replaces the
        // earlier handlers instead of adding to them.
        initListeners()
        hideLoader()
        showSignBtn()
    }

    private fun initListeners() {
        bd.signRegisterBtn.setOnClickListener { signUpByEmail() }
        bd.signUpEmailEt.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                for (listener in getStartListeners()) {
                    listener.showKeyboardResize()
                }
            }
        }
        // Enter submits only on ACTION_DOWN, but both its down and up events return true, so Enter
        // never reaches the field itself.
        bd.signUpEmailEt.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN)
                signUpByEmail()
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_ENTER
        }
        bd.signInWithGoogle.setOnClickListener { signInWithGoogle() }
        bd.signBack.setOnClickListener {
            for (listener in getStartListeners()) {
                listener.fragmentFlows.closeSign()
            }
        }

        bd.signFooterLoginCl.setOnClickListener { signInFragment() }
    }

    private fun signInFragment() {
        for (listener in getListeners()) {
            // sign-in page
            listener.bindFragment(SIGN_IN_EMAIL_POS)
        }
    }

    private fun signUpByEmail() {
        val email = bd.signUpEmailEt.text.toString()
        bd.signUpEmailTil.setError(if (email.isEmpty()) { bd.signUpEmailTil.requestFocus() ; "Enter email" } else if (invalidEmail(email)) "Is your email correct?" else null)
        if (bd.signUpEmailTil.error == null) {
            for(listener in getStartListeners()) {
                // The button is hidden and the page changed only when the start listener runs this
                // callback; the email is bound before the switch so the verification page already
                // has it.
                listener.showSimpleLoaderCallback {
                    hideSignBtn()
                    for (listener in getListeners()) {
                        listener.bindEmail(email)
                        // verification page
                        listener.bindFragment(SIGN_UP_EMAIL_POS)
                    }
                }
            }
        } else { bd.signUpEmailTil.requestFocus(); for (listener in getStartListeners()) listener.showKeyboard() }
    }

    private fun showSignBtn() {
        bd.signRegisterBtn.isEnabled = true
        bd.signRegisterBtn.animAlpha(1f)
    }

    /**
     * Disabling the button as well as fading it keeps a transparent button from taking a second
     * tap while the loader shows; showSignBtn in onResume restores it.
     */
    private fun hideSignBtn() {
        bd.signRegisterBtn.isEnabled = false
        bd.signRegisterBtn.animAlpha(0f)
    }

    private fun signInWithGoogle() {
        for (listeners in getStartListeners()) {
            // Google sign-in is reported only from inside the loader callback, the same way as the
            // email submit.
            listeners.showSimpleLoaderCallback {
                for (listener in getListeners()) {
                    listener.signByGoogleClicked()
                }
            }
        }
    }

    private fun hideLoader() {
        for (listener in getStartListeners()) listener.hideSimpleLoader()
    }

    /**
     * The pattern must match the whole string, so this returns true for any text that is not one
     * complete address.
     */
    private fun invalidEmail(email: String): Boolean =
        !Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
