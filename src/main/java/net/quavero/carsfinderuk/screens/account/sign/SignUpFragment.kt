/*
 * Runs the sign-up page of the sign screen: after injection it builds a SignUpView once and hands
 * that view's root to the fragment manager as the page's layout. While started, both the view and
 * the fragment forward their events to the parent sign fragment and to the hosting StartActivity,
 * and onStop removes the same four registrations. On every resume the fragment first sends an
 * empty email to its listeners, then lets the view wire its controls again.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.GoogleAuth
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.StartActivity

class SignUpFragment : BaseFragmentObservable<ISign.SignListener>(),
    ISign.SignUpListener {

    private lateinit var signFragment: ISign.SignListener
    private lateinit var signUpView: SignUpView
    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var googleSignIn: GoogleAuth? = null

    companion object {
        fun newInstance(signFragment: SignFragment): SignUpFragment {
            // The sign screen is held only in this field, not in the fragment arguments, so a page
            // re-created by the system lacks it until onCreate looks it up.
            return SignUpFragment().also { it.signFragment = signFragment }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager, the page finds its sign screen by tag; a page left
        // from a closed sign screen finds none and stays idle.
        if (!::signFragment.isInitialized)
            (parentFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment)?.let { signFragment = it }
        // Injection must come before the next line, because viewFactory is lateinit and reading it
        // earlier throws.
        getPresentationComponent().inject(this)
        // The view is inflated with no parent, and the same instance serves every onCreateView of
        // this fragment.
        signUpView = viewFactory.newInstance(SignUpView::class.java, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return signUpView.rootView
    }

    override fun onStart() {
        super.onStart()
        // Without a sign screen nothing is registered here, and onStop makes the same check so its
        // removals match.
        if (!::signFragment.isInitialized) return
        signUpView.apply {
            registerListener(signFragment)
        }
        registerListener(signFragment)
        // The cast throws ClassCastException if this page is hosted by any activity other than
        // StartActivity.
        signUpView.registerStartListener(lifecycleActivity as StartActivity)
        registerStartListener(lifecycleActivity as StartActivity)
    }

    override fun onResume() {
        super.onResume()

        for (listener in getListeners()) {
            // This clears the email held by the listeners each time the page returns to the front;
            // if none are registered, the loop does nothing.
            listener.bindEmail("")
        }
        signUpView.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (!::signFragment.isInitialized) return
        signUpView.apply {
            unregisterListener(signFragment)
        }
        unregisterListener(signFragment)
        signUpView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterStartListener(lifecycleActivity as StartActivity)
    }
}
