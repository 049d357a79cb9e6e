/*
 * Runs the filters screen. It builds its view from the injected factory and handles that view's
 * requests for location lookup, loading saved filters and hiding the keyboard. It also tells the
 * hosting activity when the screen is showing. Listeners are attached in onStart and detached in
 * onStop, so the view and the activity hear each other only while the fragment is started. The
 * host must be a StartActivity, because it is cast to that type on both sides.
 */
package net.quavero.carsfinderuk.screens.filters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import javax.inject.Inject
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.FILTERS_FRAG_ID
import net.quavero.carsfinderuk.constans.LOCATION_PERMISSIONS_REQUEST
import net.quavero.carsfinderuk.location.LocationHelper
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class FiltersFragment : BaseFragmentObservable<IStartView.Listener>(), IFilters.Listener {
    private lateinit var filtersView: FiltersView
    @Inject lateinit var preferencesWorker: PreferencesWorker
    @Inject lateinit var viewMvcFactory: ViewMvcFactory
    private  var postcodeAdapter: ArrayAdapter<String>? = null
    private val postCodeArr: ArrayList<String> = ArrayList()

    companion object {
        fun newInstance(): FiltersFragment {
            return FiltersFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come first, because onCreateView reads viewMvcFactory and later calls
        // read preferencesWorker.
        presentationComponent.inject(this)
        StaticWorker.lifePrintln("FILT onCreate")
        postcodeAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, postCodeArr)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // A new view is built on every onCreateView call, and later lifecycle callbacks use the
        // latest one.
        filtersView = viewMvcFactory.newInstance(FiltersView::class.java, null)
        return filtersView.rootView
   }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("FILT onStart")
        // Registration comes before the view's own onStart, so anything the view raises while
        // starting already has receivers.
        registerListeners()
        filtersView.onStart()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("FILT onResume")
        // Sends the screen id to every registered listener on each resume, not only the first.
        for(listener in getListeners())
            listener.onFragmentLoaded(FILTERS_FRAG_ID)
        filtersView.onResume()

    }

    private fun registerListeners() {
        filtersView.registerListener(this)
        filtersView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("FILT onStop")
        // Removes exactly what registerListeners added, which keeps registrations balanced over
        // repeated start and stop cycles.
        filtersView.unregisterListener(this)
        filtersView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // retry the location lookup once the permission request is answered
        if(requestCode==LOCATION_PERMISSIONS_REQUEST)
            checkLocation()
    }

    override fun checkLocation() {
        // isAdded is checked before the lookup and again in its callback, because the result can
        // arrive after the fragment has been removed.
        if(isAdded) {
            LocationHelper(requireActivity()).checkLocation({ posArr -> if(isAdded) filtersView.bindLocationAdapter(posArr) })
        }
    }

    override fun loadLastFiltersClicked() {
        // Saved values are loaded into FiltersTmp before the view is asked to show them; in the
        // other order it would show the old values.
        FiltersTmp.bindPreferences(preferencesWorker)
        filtersView.bindLastFilters()
    }

    override fun updateFiltersByPreferences() {
        // Only Filters is refreshed here; the view is not redrawn.
        Filters.bindPreferences(preferencesWorker)
    }

    override fun hideKeyboard() {
        // With the safe cast, a service of another type gives null, and the call below is then
        // skipped.
        val manager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(view?.windowToken,0)
    }

}
