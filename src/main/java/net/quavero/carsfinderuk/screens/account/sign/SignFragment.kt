/*
 * Hosts the sign-in and sign-up flow as a five-page pager and acts as the listener that every page
 * and its view report to. Pages get this fragment through the companion factories and call back
 * into it to switch pages, store the email, create an account, start Google sign-in or send a
 * password reset. Switching pages records the position first and then moves the view, so back
 * handling knows which page is showing. Listeners on the view and the hosting StartActivity are
 * added in onStart and removed in onStop, so events reach the activity only while the fragment is
 * started.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.firebase.auth.FirebaseAuth

import javax.inject.Inject

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.GoogleAuth
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.FORGOT_POS
import net.quavero.carsfinderuk.constans.SIGN_FRAG_ID
import net.quavero.carsfinderuk.constans.SIGN_IN_EMAIL_POS
import net.quavero.carsfinderuk.constans.SIGN_UP_EMAIL_POS
import net.quavero.carsfinderuk.constans.SIGN_UP_POS
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.NetworkUtil
import net.quavero.carsfinderuk.util.StaticWorker

class SignFragment:
    BaseFragmentObservable<IStartView.Listener>(),
    ISign.SignListener
{

    // Set only through bindEmail; signUpWithEmail reads it, so a page must bind the email before
    // asking for sign-up.
    var email = ""
        private set
    // The inner adapter needs this reference, because inside the adapter `this` is the adapter.
    private val signFragment = this
    // Last position passed to bindFragment; onBackPressed reads it instead of asking the pager.
    var currentSignFragPos = 0

    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var signView: SignView
    private lateinit var accountPagerAdapter: AccountPagerAdapter
    private var auth = FirebaseAuth.getInstance()
    private lateinit var googleAuth: GoogleAuth


    // Each page factory hands this SignFragment to its page, so that page reports back here.
    companion object {
        fun newInstance() = SignFragment()

        fun newSignUpInstance(signFragment: SignFragment) = SignUpFragment.newInstance(signFragment)
        fun newSignUpEmailInstance(signFragment: SignFragment) = SignUpEmailFragment.newInstance(signFragment)
        fun newSignInEmailInstance(signFragment: SignFragment) = SignInEmailFragment.newInstance(signFragment)
        fun newForgotInstance(signFragment: SignFragment) = ForgotFragment.newInstance(signFragment)
        fun newVerifyInstance(signFragment: SignFragment) = VerifyFragment.newInstance(signFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StaticWorker.lifePrintln("Sign onCreate")
        // Injection must come first, because viewFactory is used on the next line.
        presentationComponent.inject(this)
        signView = viewFactory.newInstance(SignView::class.java, null)
        accountPagerAdapter = AccountPagerAdapter(requireActivity())
        googleAuth = GoogleAuth(requireActivity())
        // Every new SignFragment starts on the sign-up page, even before the view has its adapter
        // in onStart.
        bindFragment(SIGN_UP_POS)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        return signView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("Sign onStart")
        registerListeners()
        signView.onStart(accountPagerAdapter)
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("Sign onResume")
        listeners.forEach { it.onFragmentLoaded(SIGN_FRAG_ID) }
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("Sign onStop")
        unregisterListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun registerListeners() {
        signView.registerListener(this)
        // The host must be a StartActivity; any other activity makes this cast throw.
        signView.registerStartListener(lifecycleActivity as StartActivity)

        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners() {
        signView.unregisterListener(this)
        signView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    override fun bindFragment(position: Int) {
        currentSignFragPos = position

        signView.changeFragment(position)
    }

    override fun bindEmail(email: String) {
        this.email = email
    }

    // Creates the account, then sends the verification mail; only when both succeed does the pager
    // move to position 4, the verification page. A failure at either step goes to
    // createEmailError.
    override fun signUpWithEmail(passParam: String, msgCallback: (String) -> Unit) {

        if (email.isNotEmpty() && passParam.isNotEmpty()) {
            // Set before the asynchronous call, so the flag is already up when the auth result
            // arrives.
            StaticWorker.loginClicked = true
            auth.createUserWithEmailAndPassword(email, passParam)
                .addOnCompleteListener { createByEmailTask ->
                    when (createByEmailTask.isSuccessful) {
                        true -> {
                            auth.currentUser?.sendEmailVerification()
                                ?.addOnCompleteListener { emailVerifyTask ->
                                    if (!emailVerifyTask.isSuccessful)
                                        createEmailError(emailVerifyTask.exception, msgCallback)
                                    else bindFragment(4)
                                }
                        }
                        else -> createEmailError(createByEmailTask.exception, msgCallback)
                    }
                }

        } else {
            // An empty email or an empty password both end here, with no call to the auth service.
            msgCallback("Email or password is incorrect.")
            // The password itself is never sent to the crash report
            FirebaseWorker.addCrash(javaClass.simpleName,
                "signUpWithEmail", "passEmpty=${passParam.isEmpty()}", email)
        }
    }

    // A null exception reports nothing and leaves the callback uncalled.
    private fun createEmailError(exception: Exception?, msgCallback: (String) -> Unit) {
        exception?.let {
            msgCallback(it.localizedMessage!!)
            FirebaseWorker.addCrash(
                javaClass.simpleName,
                "sendEmailVerification", it.toString(), email
            )
        }
    }

    // Offline, the loader is hidden and a toast shown; loginClicked stays unchanged.
    override fun signByGoogleClicked() {
        if (NetworkUtil.isNetworkAvailable(requireContext())) {
            StaticWorker.loginClicked = true
            googleAuth.signByGoogleClicked()
        } else {
            listeners.forEach { it.hideSimpleLoader() }
            Toast.makeText(requireContext(),
                getString(R.string.internet_connection_error),
                Toast.LENGTH_LONG).show()
        }
    }

    override fun resetPassword(email: String, stringCallback: (String) -> Unit) {
        FirebaseAuth.getInstance().sendPasswordResetEmail(email)
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // Only a "There is no user" failure gets its own message. Other failures pass
                    // on their own message text, or a general one when there is none.
                    val message = task.exception?.localizedMessage ?: "Couldn't send reset email."
                    FirebaseWorker.addCrash(javaClass.simpleName,
                        "resetPassword", task.toString(), email)
                    if (message.contains("There is no user"))
                        stringCallback("Could't find user $email.")
                    else stringCallback(message)
                    // Stops the failure path before the success message is sent.
                    return@addOnCompleteListener
                }
                stringCallback("Check your email.")
            }
    }

    // Reads the pager's own position, which can differ from currentSignFragPos while the page is
    // changing.
    override fun isSignFragment(): Boolean {
        return signView.viewPagerPosition() == SIGN_UP_POS
    }

    // From any page past the first, back returns to sign-up; only from the first page is the
    // fragment popped.
    override fun onBackPressed() {
        if (currentSignFragPos > 0) {
            bindFragment(SIGN_UP_POS)
        } else {
            lifecycleActivity?.supportFragmentManager?.popBackStack()
        }
    }


    // Built on the activity, so the pages live in the activity's fragment manager and follow its
    // lifecycle.
    private inner class AccountPagerAdapter(fa: FragmentActivity) :
        FragmentStateAdapter(fa) {

        /**
         * Five pages; position 4 is the e-mail verification page.
         */
        override fun getItemCount(): Int = 5

        /**
         * These positions must match the indices passed to bindFragment: 0 sign-up, 1 email
         * sign-in, 2 email sign-up, 3 password reset, 4 verification.
         */
        override fun createFragment(position: Int): Fragment = when(position) {
            SIGN_UP_POS -> newSignUpInstance(signFragment)
            SIGN_IN_EMAIL_POS -> newSignInEmailInstance(signFragment)
            SIGN_UP_EMAIL_POS -> newSignUpEmailInstance(signFragment)
            FORGOT_POS -> newForgotInstance(signFragment)
            // Matches the literal 4 that signUpWithEmail passes to bindFragment.
            4 -> newVerifyInstance(signFragment)
            else -> newSignUpInstance(signFragment)
        }

    }


}
