/*
 * Drives the password form of email sign-up. It shows the email given by bindNewEmail, checks the
 * typed password and passes it to each sign listener's signUpWithEmail together with a callback
 * that reports errors. The back, footer and forgot controls only ask listeners to show another
 * page. The register button is disabled while a request runs, and this view enables it again only
 * in signUpError or on the next onResume.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.google.firebase.auth.FirebaseAuth

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.FORGOT_POS
import net.quavero.carsfinderuk.constans.SIGN_IN_EMAIL_POS
import net.quavero.carsfinderuk.constans.SIGN_UP_POS
import net.quavero.carsfinderuk.databinding.FragmentSignUpEmailBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

class SignUpEmailView(
    inflater: LayoutInflater, parent: ViewGroup?
) :
    BaseViewMvc<ISign.SignListener>(),
    ISign.SignUpEmailView {


    /**
     * Set only by bindNewEmail; as it is lateinit, reading it earlier throws.
     */
    private lateinit var email: String

    override val bd = DataBindingUtil.inflate<ViewDataBinding>(
        inflater, R.layout.fragment_sign_up_email, parent, true
    ) as FragmentSignUpEmailBinding

    override val rootView = bd.root


    private var auth = FirebaseAuth.getInstance()
    private val errColor = ContextCompat.getColor(context, R.color.colorAccentDark)
    private val infoColor = ContextCompat.getColor(context, R.color.colorGreen700)


    fun onResume() {
        initListeners()
        hideLoader()
    }


    //region LISTENERS

    private fun initListeners() {

        bd.signUpBack.setOnClickListener { for (listener in listeners) { listener.bindFragment(SIGN_UP_POS)} }

        bd.signUpRegister.setOnClickListener { register() }

        bd.signUpFooterLoginCl.setOnClickListener { for (listener in listeners) { listener.bindFragment(SIGN_IN_EMAIL_POS) }}

        // resetPassword just opens the FORGOT_POS page.
        bd.signUpForget.setOnClickListener { resetPassword() }

    }


    private fun resetPassword() {
        for (listener in listeners) { listener.bindFragment(FORGOT_POS) }
    }

    //endregion


    override fun bindNewEmail(pEmail: String) {
        email = pEmail
        bd.signUpEtTitle.text = "Set password for $email"
    }


    private fun register() {

        val password = bd.signUpPasswordEt.text.toString()

        bd.signUpPasswordTil.error = null
        // The first failing rule wins. An empty password gives 'Enter password.', 'abc12' (5
        // characters) gives 'Min. 6 characters', and 'abc123' passes with null.
        bd.signUpPasswordTil.error = when {
            password.isEmpty() -> "Enter password."
            password.length < 6 -> "Min. 6 characters"
            else -> null
        }

        if (bd.signUpPasswordTil.error == null) {

            showLoader()

            for (listener in listeners) {
                // Each listener gets the password and the callback. A message sent back through
                // the callback is shown in the error colour and restores the button.
                listener.signUpWithEmail(password) { signUpError(it) }
            }

        }

    }


    private fun signUpError(msg: String) {
        bd.signUpMsg.setTextColor(errColor)
        bd.signUpMsg.text = msg
        hideLoader()
    }



    //region LOADER

    private fun showLoader() {
        bd.signUpRegister.alpha = 0.4f
        bd.signUpRegister.isEnabled = false
        for (listener in startListeners) { listener.showSimpleLoader() }
    }

    private fun hideLoader() {
        bd.signUpRegister.alpha = 1.0f
        bd.signUpRegister.isEnabled = true
        // Hiding the loader also hides the keyboard.
        for (listener in startListeners) { listener.hideKeyboard(); listener.hideSimpleLoader() }
    }

    //endregion


}
