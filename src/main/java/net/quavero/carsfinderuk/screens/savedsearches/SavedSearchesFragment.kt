/*
 * Shows the user's saved searches by linking a SavedSearchesView to a SavedSearchesVM that is
 * scoped to the activity. On start the fragment registers itself and the StartActivity as
 * listeners of the view, and it removes them again on stop. On resume it rebinds the live list
 * observer, announces SS_FRAG_ID to its listeners and asks the view model to fetch. Each edit
 * click opens a dialog for one filter. The chosen value is written into the SavedSearch, saved
 * through ssVM.updateSS, and then only that row of the list is redrawn. The injected factories are
 * filled in onCreate, so they are ready before onCreateView runs.
 */
package net.quavero.carsfinderuk.screens.savedsearches

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.SS_FRAG_ID
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.dialoghelper.DialogBody
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFuel
import net.quavero.carsfinderuk.screens.dialoghelper.DialogLocationSS
import net.quavero.carsfinderuk.screens.dialoghelper.DialogMileage
import net.quavero.carsfinderuk.screens.dialoghelper.DialogPriceFavSearch
import net.quavero.carsfinderuk.screens.dialoghelper.DialogYearSavedSearch
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class SavedSearchesFragment : BaseFragmentObservable<IStartView.Listener>(), ISavedSearches.Listener {

    companion object {
        /**
         * Arguments are set only when a bundle is given; with the default null the fragment keeps
         * no arguments.
         */
        fun newInstance(bundle: Bundle? = null): SavedSearchesFragment {
            val fragment = SavedSearchesFragment()
            if(bundle!=null){ fragment.arguments = bundle }
            return fragment
        }
    }

    /**
     * Filled by presentationComponent.inject in onCreate; as a lateinit field, reading it before
     * then throws.
     */
    @Inject
    lateinit var viewFactory: ViewMvcFactory

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var ssView: SavedSearchesView
    private lateinit var ssVM: SavedSearchesVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presentationComponent.inject(this)

        StaticWorker.lifePrintln("SS onCreate")

        // The view model is keyed to the StartActivity, not to this fragment, so it outlives the
        // fragment's view. Every fragment of that activity that asks for SavedSearchesVM gets the
        // same instance. The cast throws if the fragment is hosted by any other activity.
        ssVM = ViewModelProviders.of(
            lifecycleActivity as StartActivity,
            viewModelFactory)
            .get(SavedSearchesVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The view is built through the factory with a null parent, and its rootView becomes this
        // fragment's view.
        ssView = viewFactory.newInstance(SavedSearchesView::class.java, null)
        return ssView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("SS onStart")
        ssView.onStart()
        // Listeners are added in onStart and removed in onStop, so clicks reach this fragment and
        // the activity only while the fragment is started.
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("SS onResume")
        initObservers()
        // Runs on every resume, including a return from the background, so the activity hears
        // about SS_FRAG_ID each time the screen comes back.
        listeners.forEach { it.onFragmentLoaded(SS_FRAG_ID) }
        // The fetch comes after initObservers, so whatever the view model publishes finds the
        // observer already in place.
        ssVM.fetchSS()
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("SS onStop")
        unregisterListeners()
    }

    ///////////////////////////////////////////////////////
    //Helpers:
    ///////////////////////////////////////////////////////
    private fun registerListeners() {
        ssView.registerListener(this)
        ssView.registerStartListener(lifecycleActivity as StartActivity)
        // Adds the activity to this fragment's own listener set, which onResume iterates over to
        // send onFragmentLoaded.
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners() {
        ssView.unregisterListener(this)
        ssView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    private fun initObservers() {
        // liveSS registers the cloud listener again on each resume; the list keeps one observer.
        val liveSS = ssVM.liveSS()
        // onResume can run many times during one fragment lifecycle, and each pass calls observe.
        // Clearing first keeps each emission from being bound more than once.
        liveSS.removeObservers(this)
        liveSS.observe(this) {
            // Each emission hands the whole list to the view, so the screen shows the latest list
            // instead of merging changes.
            ssView.bindSSList(it)
        }
    }

    ///////////////////////////////////////////////////////
    //SavedSearches Callbacks:
    ///////////////////////////////////////////////////////

    override fun addSS(ss: SavedSearch, successCallback: (Boolean) -> Unit) {
        // Only the view model is called here; the view is not touched.
        ssVM.addSS(ss)
    }

    override fun deleteSS(ss: SavedSearch, successCallback: (Boolean) -> Unit) {
        ssVM.deleteSS(ss)
    }

    override fun locationEditClicked(ss: SavedSearch, position: Int) {
        // The dialog hands back the edited search, and updateNotifySS saves it and refreshes the
        // row at position. The other dialog-based editors below follow the same path.
        DialogLocationSS(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Location), position)
        }.also { showDialog(it) }
    }

    @SuppressLint("InflateParams")
    override fun priceEditClicked(ss: SavedSearch, position: Int) {
        DialogPriceFavSearch(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Price), position)
        }.also { showDialog(it) }
    }

    @SuppressLint("InflateParams")
    override fun yearEditClicked(ss: SavedSearch, position: Int) {
        DialogYearSavedSearch(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Year), position)
        }.also { showDialog(it) }
    }

    @SuppressLint("InflateParams")
    override fun mileageEditClicked(ss: SavedSearch, position: Int) {
        DialogMileage(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Mileage), position)
        }.also { showDialog(it) }
    }

    override fun fuelEditClicked(ss: SavedSearch, position: Int) {
        DialogFuel(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Fuel), position)
        }.also { showDialog(it) }
    }

    override fun bodyEditClicked(ss: SavedSearch, position: Int) {
        DialogBody(this.requireActivity(), ss) {
            updateNotifySS(it, getString(R.string.Body), position)
        }.also { showDialog(it) }
    }

    override fun doorsEditClicked(ss: SavedSearch, position: Int) {
        AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setTitle(resources.getString(R.string.Chose_doors))
            .setItems(ConstParam.ALL_DOORS_NAMES.toTypedArray()) { _, which ->
                // item 0 clears the filter, the rest store index + 1
                ss.doors = if (which > 0) which + 1 else 0
                updateNotifySS(ss, getString(R.string.Doors), position)
            }
            .setPositiveButton(getString(R.string.Close)){ dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun seatsEditClicked(ss: SavedSearch, position: Int) {
        AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setTitle(resources.getString(R.string.Chose_seats))
            .setItems(ConstParam.ALL_SEATS_NAMES.toTypedArray()) { _, which ->
                // item 0 clears the filter, the rest store index + 1
                ss.seats = if (which > 0) (which + 1) else 0
                updateNotifySS(ss, getString(R.string.Seats), position)
            }
            .setPositiveButton(getString(R.string.Close)){ dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun engineEditClicked(ss: SavedSearch, position: Int) {
        AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setTitle(resources.getString(R.string.Chose_engine))
            .setItems(ConstParam.ALL_ENGINE_NAMES.toTypedArray()) { _, which ->
                ss.enginePos = which
                updateNotifySS(ss, getString(R.string.Engine), position)
            }
            .setPositiveButton(getString(R.string.Close)){ dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun transEditClicked(ss: SavedSearch, position: Int) {
        AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setTitle(resources.getString(R.string.Chose_trans))
            .setItems(ConstParam.ALL_TRANS_NAMES.toTypedArray()) { _, which ->
                ss.transPos = which
                updateNotifySS(ss, getString(R.string.Transmission), position)
            }
            .setPositiveButton(getString(R.string.Close)){ dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun colorEditClicked(ss: SavedSearch, position: Int) {
        AlertDialog.Builder(context, R.style.MyDialogTheme)
            .setTitle(resources.getString(R.string.Chose_color))
            .setItems(ConstParam.COLOR_NO_PARK_NAMES.toTypedArray()) { _, which ->
                ss.colourPos = which
                updateNotifySS(ss, getString(R.string.Color), position)
            }
            .setPositiveButton(getString(R.string.Close)){ dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun enabledSavedSearchClicked(ss: SavedSearch, isEnabled: Boolean, position: Int) {
        // The toggle state is written into the search before the update, so the saved copy matches
        // the switch.
        ss.isEnabled = isEnabled
        updateNotifySS(ss, "isEnabled", position)
    }

    /**
     * The expand flag is saved through the view model, but no row refresh is asked for here,
     * unlike the paths that go through updateNotifySS.
     */
    override fun expandStateSavedSearch(ss: SavedSearch, expand: Boolean) { ss.isExpand = expand; ssVM.updateSS(ss) }

    private fun updateNotifySS(newSS: SavedSearch?, filterName: String, position: Int) {
        // A null result skips the save, but the row at position is still refreshed, with null
        // passed to the view.
        if (newSS!=null){ ssVM.updateSS(newSS) }
        ssView.notifyItemAtPosition(newSS, position)
    }

    /**
     * The dialog window gets a transparent background after show; if there is no window, the safe
     * call skips this step.
     */
    private fun showDialog(dialog: BaseDialog){ dialog.show(); dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
}
