/*
 * Drives the email sign-in form. It wires the buttons on each resume, checks the typed email and
 * password, and hands valid ones to FirebaseAuth. Navigation taps go to the registered sign
 * listeners as page constants, while loader and keyboard calls go to the start listeners. The
 * sign-in button is disabled as soon as an attempt starts and enabled again on every exit path, so
 * a second tap cannot start another attempt until the first ends.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.firebase.auth.FirebaseAuth

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.FORGOT_POS
import net.quavero.carsfinderuk.constans.SIGN_UP_POS
import net.quavero.carsfinderuk.databinding.FragmentSignInEmailBinding
import net.quavero.carsfinderuk.screens.views.BaseSignViewMvc
import net.quavero.carsfinderuk.util.FirebaseWorker

class SignInEmailView(
    inflater: LayoutInflater, parent: ViewGroup?
) : BaseSignViewMvc<ISign.SignListener>(), ISign.SignInEmailView {


    override val bd = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, R.layout.fragment_sign_in_email, parent, true
    ) as FragmentSignInEmailBinding

    override val rootView = bd.root


    private var auth = FirebaseAuth.getInstance()


    /**
     * Rebinds every click listener each time. setOnClickListener replaces the previous handler, so
     * repeated resumes do not stack handlers, and a loader left showing is cleared.
     */
    fun onResume() {
        initListeners()
        hideLoader()
    }

    fun onPause() {
        // Clears only the password, so it is not shown again when the screen returns; the email
        // stays.
        bd.signInPasswordEt.setText("")
    }


    //region LISTENERS

    private fun initListeners() {

        // Both back and the register footer lead to SIGN_UP_POS.
        bd.signInBack.setOnClickListener {
            for (listener in listeners) { listener.bindFragment(SIGN_UP_POS) }
        }

        bd.signInForgot.setOnClickListener {
            for (listener in listeners) { listener.bindFragment(FORGOT_POS) }
        }

        bd.signInBtn.setOnClickListener { loginByEmail() }

        bd.signInFooterRegisterCl.setOnClickListener {
            for (listener in listeners) { listener.bindFragment(SIGN_UP_POS) }
        }

    } // END initListeners


    private fun loginByEmail() {

        // The loader goes up before validation, so each path below must call hideLoader.
        showLoader()

        for (listener in startListeners) {
            listener.hideKeyboard()
        }

        val email = bd.signInEmailEt.text.toString()
        val pass = bd.signInPasswordEt.text.toString()

        bd.signInEmailTil.error = null
        bd.signInPasswordTil.error = null

        // Each error is null when its field passes, and the check below treats the two errors as
        // the result. For example, a valid email with an empty password sets only 'Enter
        // password.' and skips the request.
        bd.signInEmailTil.error = if (invalidEmail(email)) "Is your email correct?" else null
        bd.signInPasswordTil.error = if (pass.isEmpty()) "Enter password." else null

        if (bd.signInEmailTil.error == null && bd.signInPasswordTil.error == null) {

            // Success only clears the message. The completion listener runs after either outcome
            // and re-enables the button.
            auth.signInWithEmailAndPassword(email, pass)

                .addOnSuccessListener { bd.signInErrorMsg.text = "" }

                .addOnFailureListener {
                    bd.signInErrorMsg.text = "User not exists or password is incorrect."
                    // Logs the failure with the class name, method name, exception text and typed
                    // email.
                    FirebaseWorker.addCrash(this::class.java.simpleName, "loginByEmail", it.toString(), email)
                }

                .addOnCompleteListener { hideLoader() }

        } else hideLoader()

    }

    //endregion


    //region LOADER

    private fun showLoader() {
        bd.signInBtn.alpha = 0.4f
        bd.signInBtn.isEnabled = false
        for (listener in startListeners) { listener.showSimpleLoader() }
    }

    private fun hideLoader() {
        bd.signInBtn.alpha = 1.0f
        bd.signInBtn.isEnabled = true
        for (listener in startListeners) { listener.hideSimpleLoader() }
    }

    //endregion


}
