/*
 * Groups the contracts of the sign screens in pairs: each View type is what a screen's view
 * exposes, and each Listener type is what that view reports back.
 */
package net.quavero.carsfinderuk.screens.account.sign

interface ISign {

    // Sign :
    interface SignView {
        fun viewPagerPosition(): Int
        fun changeFragment(position: Int)
        fun showSnack(msg: String)
    }
    interface SignListener {
        fun isSignFragment(): Boolean
        fun onBackPressed()
        /**
         * Results arrive through the callback as a message string rather than a return value, so
         * the request can finish later.
         */
        fun signUpWithEmail(passParam: String, msgCallback: (String) -> Unit)
        fun signByGoogleClicked()
        fun bindFragment(position: Int)
        fun bindEmail(email: String)
        fun resetPassword(email: String, stringCallback: (String) -> Unit)
    }

    interface SignUpView
    interface SignUpListener

    // SignInEmail :
    interface SignInEmailView
    interface SignInEmailListener

    // SignUpEmail :
    interface SignUpEmailView {
        fun bindNewEmail(pEmail: String)
    }
    interface SignUpEmailListener

    interface ForgotView
    interface ForgotListener

    // Verify :
    interface VerifyView
    interface VerifyListener
}
