/*
 * Shows the forgot-password form from a data-binding layout and reports its two actions to the
 * registered SignListener objects. The back action asks listeners to switch to the email sign-in
 * page. The reset action checks the typed email and then asks listeners to send a reset, keeping
 * the button disabled until a result returns.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.firebase.auth.FirebaseAuth
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.SIGN_IN_EMAIL_POS
import net.quavero.carsfinderuk.databinding.FragmentSignForgotBinding
import net.quavero.carsfinderuk.screens.views.BaseSignViewMvc

class ForgotView(inflater: LayoutInflater, parent: ViewGroup?) : BaseSignViewMvc<ISign.SignListener>(), ISign.ForgotView {
    override val bd: FragmentSignForgotBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_sign_forgot, parent, true) as FragmentSignForgotBinding
    override val rootView: View = bd.root
    private var auth: FirebaseAuth = FirebaseAuth.getInstance()

    fun onResume() {
        // Setting the handlers again on each resume replaces the earlier ones rather than stacking
        // them.
        initListeners()
    }

    fun bindMsg(msg: String) {
        // Only the text changes here, and the message's visibility stays as it was, unlike in the
        // reset callback.
        bd!!.forgotMsg.setText(msg)
    }

    private fun initListeners() {
        bd!!.forgotBack.setOnClickListener {
            for (listener in listeners!!)
                listener.bindFragment(SIGN_IN_EMAIL_POS)
        }
        bd!!.forgotResetBtn.setOnClickListener {
            sendReset()
        }
    }
    private fun sendReset() {
        // Disabling first blocks repeat taps while the request runs. The error branch below and
        // the reset callback re-enable the button.
        disableResetBtn()

        val email = bd!!.forgotInEmailEt.text.toString()

        bd!!.forgotEmailTil.error = null
        bd!!.forgotEmailTil.error = if(invalidEmail(email)) "Is your email correct?" else null

        // A non-null error means the email check failed, so no listener is asked and the button is
        // re-enabled at once.
        if(bd!!.forgotEmailTil.error == null) {

            for (listener in listeners!!)
                // Each listener gets its own callback, so with two listeners the message and
                // button are updated twice. An empty message hides the text view instead of
                // showing a blank one.
                listener.resetPassword(email) {msg ->
                    bd.forgotMsg.visibility = if(msg.isNotEmpty()) View.VISIBLE else View.GONE
                    bd.forgotMsg.setText(msg)
                    enableResetBtn()
                }
        } else enableResetBtn()
    }
    private fun disableResetBtn() {
        bd!!.forgotResetBtn.alpha = .5f
        bd!!.forgotResetBtn.isEnabled = false
    }
    private fun enableResetBtn() {
        bd!!.forgotResetBtn.alpha = 1f
        bd!!.forgotResetBtn.isEnabled = true
    }
}
