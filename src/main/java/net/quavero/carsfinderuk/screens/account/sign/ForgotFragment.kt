/*
 * Runs the forgot-password page of the sign screen. It builds a ForgotView through the injected
 * factory and uses that view's root as its own. It wires the owning SignFragment as the view's
 * listener from onStart to onStop, so taps reach it only while the page is started.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity

class ForgotFragment : BaseFragmentObservable<IStartView.Listener>(), ISign.ForgotListener {
    @Inject
    lateinit var viewFactory: ViewMvcFactory
    private lateinit var signFragment: SignFragment
    private lateinit var forgotView: ForgotView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made again by the fragment manager, the page finds its sign screen by tag; a page left
        // from a closed sign screen finds none and stays idle.
        if (!::signFragment.isInitialized)
            (parentFragmentManager.findFragmentByTag("signFragmentTAG") as? SignFragment)?.let { signFragment = it }

        // Injection has to run first: viewFactory is lateinit, so reading it on the next line
        // before inject would throw.
        presentationComponent.inject(this)
        forgotView = viewFactory.newInstance(ForgotView::class.java, null)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        return forgotView!!.rootView
    }
    override fun onStart() {
        super.onStart()
        if (!::signFragment.isInitialized) return
        forgotView!!.registerListener(signFragment)
    }
    override fun onResume() {
        super.onResume()
        forgotView!!.onResume()

        // Each resume also re-arms the view's click handlers and asks every registered start
        // listener to hide its loader.
        for (profileFragmentListener in listeners) {
            profileFragmentListener.hideSimpleLoader()
        }
    }
    override fun onStop() {
        super.onStop()
        if (!::signFragment.isInitialized) return
        forgotView!!.unregisterListener(signFragment)
        // Stopping also drops the start activity from the view's start listeners and from this
        // fragment's own listeners, and the casts assume the host is StartActivity.
        forgotView!!.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    companion object {
        fun newInstance(signFragment: SignFragment): ForgotFragment {
            // The reference set here lives only on this instance, which is why onCreate falls back
            // to the tag lookup after the fragment is rebuilt.
            return ForgotFragment().also { it.signFragment = signFragment }
        }
    }
}
