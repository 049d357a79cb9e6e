/*
 * Shows the subscriptions screen inside StartActivity. The view is built once in onCreate through
 * the injected factory, and onCreateView returns that view's root, so injection must run before
 * the factory is used. Between onStart and onStop, the fragment registers itself and the hosting
 * StartActivity on the view, and registers the activity on itself. onResume then reports
 * SUBS_FRAG_ID to the registered listeners.
 */
package net.quavero.carsfinderuk.screens.account.subsprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.SUBS_FRAG_ID
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity

/**
 * Subscriptions information
 */

class SubsFragment: BaseFragmentObservable<IStartView.Listener>(), ISubs.Listener {

    companion object {
        fun newInstance() = SubsFragment()
    }

    private lateinit var subsView: SubsView
    @Inject lateinit var viewFactory: ViewMvcFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)
        // A null parent is passed, so the view is inflated without a container and attached later
        // through onCreateView.
        subsView = viewFactory.newInstance(SubsView::class.java, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return subsView.rootView
    }

    override fun onStart() {
        super.onStart()
        registerListeners()
        subsView.onStart()
    }

    override fun onResume() {
        super.onResume()
        for(listener in listeners) listener.onFragmentLoaded(SUBS_FRAG_ID)
    }

    private fun registerListeners() {
        subsView.registerListener(this)
        // These casts assume the host is StartActivity; any other host throws ClassCastException.
        subsView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners() {
        subsView.unregisterListener(this)
        subsView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    override fun onStop() {
        super.onStop()
        unregisterListeners()
    }
}
