/*
 * Runs the verification page with the same lifecycle as the sign-up page. After injection it
 * builds a VerifyView once and returns that view's root as the layout. While started, it registers
 * the view and itself with the parent sign fragment and with StartActivity, and it passes onResume
 * on to the view. Unlike the sign-up page, it sends no empty email on resume.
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

class VerifyFragment : BaseFragmentObservable<ISign.SignListener>(),
    ISign.VerifyListener {

    /**
     * Typed as SignFragment, so only that class can be registered as this page's sign listener.
     */
    private lateinit var signFragment: SignFragment
    private lateinit var verifyView: VerifyView
    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    private var googleSignIn: GoogleAuth? = null

    companion object {
        fun newInstance(signFragment: SignFragment): VerifyFragment {
            // Only this field keeps the sign screen, and the field is empty after the system
            // re-creates the page, so onCreate looks it up again.
            return VerifyFragment().also { it.signFragment = signFragment }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager, the page finds its sign screen by tag; a page left
        // from a closed sign screen finds none and stays idle.
        if (!::signFragment.isInitialized)
            (parentFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment)?.let { signFragment = it }
        // Must come before the next line, because viewFactory is lateinit.
        getPresentationComponent().inject(this)
        verifyView = viewFactory.newInstance(VerifyView::class.java, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return verifyView.rootView
    }

    override fun onStart() {
        super.onStart()
        // Skips all registrations when no sign screen was found; onStop checks the same condition
        // so its removals stay matched.
        if (!::signFragment.isInitialized) return
        verifyView.apply {
            registerListener(signFragment)
        }
        registerListener(signFragment)
        // Throws ClassCastException if the page is hosted outside StartActivity.
        verifyView.registerStartListener(lifecycleActivity as StartActivity)
        registerStartListener(lifecycleActivity as StartActivity)
    }

    override fun onResume() {
        super.onResume()
        verifyView.onResume()
    }

    override fun onStop() {
        super.onStop()
        if (!::signFragment.isInitialized) return
        verifyView.apply {
            unregisterListener(signFragment)
        }
        unregisterListener(signFragment)
        verifyView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterStartListener(lifecycleActivity as StartActivity)
    }
}
