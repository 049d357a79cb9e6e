/*
 * Hosts the featured screen inside StartActivity. After dependency injection in onCreate, it
 * builds its FeaturedView once through ViewMvcFactory and hands that view's root back from
 * onCreateView. Listener wiring follows the visible lifecycle: it is registered in onStart and
 * removed in onStop, while onResume reports FEAT_FRAG_ID to every registered listener. The host
 * activity must be a StartActivity, since it is cast to one when wiring listeners.
 */
package net.quavero.carsfinderuk.screens.account.featured

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.FEAT_FRAG_ID
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity

class FeaturedFragment : BaseFragmentObservable<IStartView.Listener>(), IFeatured.Listener {
    private lateinit var featuredView: FeaturedView
    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the factory is used below, because viewFactory is a lateinit field
        // filled by this injection.
        presentationComponent.inject(this)
        // Built in onCreate with a null container, so the same view instance is returned each time
        // onCreateView runs for this fragment object.
        featuredView = viewFactory.newInstance(
            FeaturedView::class.java, null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return featuredView.rootView
    }

    override fun onStart() {
        super.onStart()
        registerListeners()
        featuredView.onStart()
    }

    override fun onResume() {
        super.onResume()
        for (listener in listeners) {
            listener.onFragmentLoaded(FEAT_FRAG_ID)
        }
    }

    private fun registerListeners() {
        featuredView.registerListener(this)
        // This cast fails with ClassCastException if the fragment is attached to any other
        // activity type.
        featuredView.registerStartListener((lifecycleActivity as StartActivity))
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners() {
        featuredView.unregisterListener(this)
        featuredView.unregisterStartListener((lifecycleActivity as StartActivity))
        unregisterListener(lifecycleActivity as StartActivity)
    }

    override fun onStop() {
        super.onStop()
        // Undoes each registration made in onStart, in the same three steps.
        unregisterListeners()
    }

    companion object {
        fun newInstance(): FeaturedFragment {
            return FeaturedFragment()
        }
    }
}
