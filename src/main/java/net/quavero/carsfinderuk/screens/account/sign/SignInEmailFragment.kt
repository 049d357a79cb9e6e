/*
 * Email sign-in page of the sign pager, wired to the SignFragment that created it. newInstance
 * stores that fragment directly. A page rebuilt by the fragment manager looks it up by tag
 * instead. The view's listeners and the page's own listeners are pointed at both SignFragment and
 * StartActivity in onStart and removed in onStop. Resume and pause are passed on to the view.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.StartActivity

class SignInEmailFragment:
    BaseFragmentObservable<ISign.SignListener>(),
    ISign.SignInEmailListener
{

    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var signInView: SignInEmailView

    // Kept only as a field, so it is lost when the system recreates the page; onCreate then
    // recovers it by tag.
    private lateinit var signFragment: SignFragment

    companion object {
        fun newInstance(signFragment: SignFragment) =
            SignInEmailFragment().also { it.signFragment = signFragment }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager, the page finds its sign screen by tag; a page left
        // from a closed sign screen finds none and stays idle.
        if (!::signFragment.isInitialized)
            (parentFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment)?.let { signFragment = it }
        presentationComponent.inject(this)
        signInView = viewFactory.newInstance(SignInEmailView::class.java, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return signInView.rootView
    }

    override fun onStart() {
        super.onStart()
        // Without a sign screen nothing is registered, and onStop skips removal to match.
        if (!::signFragment.isInitialized) return
        signInView.registerListener(signFragment)
        registerListener(signFragment)
        // Like SignFragment, this needs a StartActivity host, or the cast throws.
        signInView.registerStartListener(lifecycleActivity as StartActivity)
        registerStartListener(lifecycleActivity as StartActivity)
    }

    override fun onResume() {
        super.onResume()
        signInView.onResume()
    }

    override fun onPause() {
        super.onPause()
        signInView.onPause()
    }

    override fun onStop() {
        super.onStop()
        if (!::signFragment.isInitialized) return
        signInView.unregisterListener(signFragment)
        unregisterListener(signFragment)
        signInView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterStartListener(lifecycleActivity as StartActivity)

    }

}
