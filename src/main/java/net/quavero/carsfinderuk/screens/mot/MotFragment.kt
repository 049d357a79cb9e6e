/*
 * Hosts the MOT screen. onCreate injects dependencies and reads a registration number from the
 * arguments. onCreateView builds a MotView through the injected factory and starts it with that
 * number. From onStart to onStop the fragment registers itself and the hosting StartActivity with
 * the view, and registers the activity as its own listener. onResume then tells each listener that
 * the MOT_FRAG_ID fragment is loaded.
 */
package net.quavero.carsfinderuk.screens.mot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.MOT_FRAG_ID
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity

class MotFragment : BaseFragmentObservable<IStartView.Listener>(), IMotView.Listener {

    private lateinit var motView: MotView
    @Inject lateinit var viewFactory: ViewMvcFactory

    private var regNo = ""

    companion object {
        fun newInstance(bundle: Bundle? = null): MotFragment {
            val fragment = MotFragment()
            if (bundle != null) fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection
        presentationComponent.inject(this)

        // Check if have arguments
        if (arguments != null)
            // If arguments exist, they must hold a non-null "reg_number" string, or this line
            // throws. With no arguments, regNo stays an empty string.
            regNo = arguments!!.getString("reg_number")!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // MVC
        motView = viewFactory.newInstance(MotView::class.java, null)
        motView.onStart(regNo)
        return motView.rootView
    }

    override fun onStart() {
        super.onStart()

        // Register Listeners
        motView.registerListener(this)
        motView.registerStartListener(lifecycleActivity as StartActivity)

        // The activity is cast to StartActivity, so any other host activity makes this cast throw.
        registerListener(lifecycleActivity as StartActivity)
    }

    override fun onResume() {
        super.onResume()

        listeners.forEach {
            it.onFragmentLoaded(MOT_FRAG_ID)
        }
    }

    override fun onStop() {
        super.onStop()

        // Unregister Listeners
        motView.unregisterListener(this)
        motView.unregisterStartListener(lifecycleActivity as StartActivity)

        unregisterListener(lifecycleActivity as StartActivity)
    }
}
