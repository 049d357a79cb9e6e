/*
 * Runs the history screen by building HistoryView through the injected factory and getting a
 * HistoryVM shared at StartActivity scope. The three LiveData streams from that view model feed
 * the view's bind methods. Listeners are added in onStart and removed in onStop, so the view and
 * the activity only get callbacks while the fragment is started. When the view asks for details,
 * the fragment opens a DialogHistoryDetails.
 */
package net.quavero.carsfinderuk.screens.history

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.HISTORY_FRAG_ID
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.dialoghelper.DialogHistoryDetails
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class HistoryFragment : BaseFragmentObservable<IStartView.Listener>(), IHistory.Listener{

    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory : ViewModelFactory

    private lateinit var historyView: HistoryView
    private lateinit var histVM: HistoryVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the next step reads viewModelFactory, because a lateinit field
        // throws if it is read before it is set.
        presentationComponent.inject(this)
        StaticWorker.lifePrintln("HIST onCreate")

        // The view model is scoped to the activity, so other fragments of StartActivity that ask
        // for HistoryVM get the same instance. The cast throws if the host is not StartActivity.
        histVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(HistoryVM::class.java)
        // Observers are set up in onCreate with the fragment as owner, so they are bound once per
        // fragment instance.
        initObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        historyView = viewFactory.newInstance(HistoryView::class.java, null)
        return historyView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("HIST onStart")
        registerListeners()
        historyView.onStart()
        // Fetches on every start, and onResume fetches again, so a normal start-then-resume
        // requests histories twice.
        histVM.fetchHistories()
    }

    private fun registerListeners() {
        historyView.registerListener(this)
        historyView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("HIST onResume")
        // Tells each registered listener, including the StartActivity added in onStart, that
        // HISTORY_FRAG_ID is now the shown fragment.
        listeners.forEach { listener -> listener.onFragmentLoaded(HISTORY_FRAG_ID) }
        histVM.fetchHistories()
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("HIST onSTOP")
        // Undoes each registration from onStart, so the view and the activity get no callbacks
        // while the fragment is stopped.
        unregisterListeners()
    }

    private fun unregisterListeners() {
        historyView.unregisterListener(this)
        historyView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    // ------------------------------- VIEW MODEL OBSERVERS -----------------------------
    private fun initObservers() {
        histVM.liveHistories().observe(this, Observer { histories ->
            historyView.bindHistories(histories) })
        histVM.historiesMore.observe(this, Observer { historiesMore ->
            historyView.bindMoreHistory(historiesMore) })
        histVM.historiesSearch.observe(this, Observer { historiesSearch ->
            historyView.bindSearchHistories(historiesSearch) })
    }

    override fun showDetailsDialog(historyDetails: HistoryDetails) {
        val dialogHistory = DialogHistoryDetails(requireActivity(), historyDetails)
        dialogHistory.show()
        // A transparent window background means only the dialog's own layout is drawn.
        dialogHistory.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun newInstance(bundle: Bundle?): HistoryFragment {
            val historyFragment = HistoryFragment()
            // A null bundle leaves arguments unset instead of assigning null.
            if (bundle!=null) {
                historyFragment.arguments = bundle
            }
            return historyFragment
        }
    }
}
