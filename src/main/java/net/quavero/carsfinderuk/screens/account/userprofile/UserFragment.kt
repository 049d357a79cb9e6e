/*
 * Shows the user profile screen, filling its view with favorite, history, last-opened and
 * saved-search counts from view models shared with the host StartActivity. onCreate injects
 * dependencies, builds the view and wires LiveData observers, so each count emitted later goes to
 * bindCount with a CountType naming its source. onResume asks three of the view models to fetch
 * counts and tells listeners the fragment with USER_FRAG_ID has loaded; saved-search counts come
 * only from the observed list. Listeners are registered in onStart and removed in onStop, so the
 * activity gets events only while the fragment is started.
 */
package net.quavero.carsfinderuk.screens.account.userprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import javax.inject.Inject

import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.CountType
import net.quavero.carsfinderuk.constans.USER_FRAG_ID
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class UserFragment : BaseFragmentObservable<IStartView.Listener>(), IUser.UserListener {

    @Inject
    lateinit var viewFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private lateinit var favVM: FavVM
    private lateinit var lastVM: LastOpenedVM
    private lateinit var histVM: HistoryVM
    private lateinit var ssVM: SavedSearchesVM

    private lateinit var userView: UserView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StaticWorker.lifePrintln("User onCreate")
        // Injection has to come first, since viewFactory and viewModelFactory are lateinit and are
        // read on the next lines.
        presentationComponent.inject(this)
        userView = viewFactory.newInstance(UserView::class.java, null)

        // Scoping to the activity rather than the fragment makes these view model instances shared
        // with other screens in the same StartActivity; any other host activity would throw
        // ClassCastException at this cast.
        favVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(FavVM::class.java)
        lastVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(LastOpenedVM::class.java)
        ssVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(SavedSearchesVM::class.java)
        histVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(HistoryVM::class.java)
        initObservers()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return userView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("User onStart")
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("User onResume")

        userView.onStart()
        // Every registered listener, the host activity included, is told that the fragment with
        // USER_FRAG_ID is showing.
        listeners.forEach {it.onFragmentLoaded(USER_FRAG_ID)}
        favVM.fetchFavCounts()
        histVM.fetchHistoriesCounts()
        lastVM.fetchLastCounts()
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("User onStop")
        unregisterListeners()
    }

    private fun registerListeners(){
        userView.registerListener(this)
        userView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners(){
        userView.unregisterListener(this)
        userView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    private fun initObservers() {
        // Observers are tied to the fragment lifecycle, so values reach the view only while it is
        // at least started; each category has a FIRE and a LOCAL count type.
        favVM.fireCount.observe(this, Observer { userView.bindCount(it, CountType.FAV_FIRE) })
        favVM.realmCount.observe(this, Observer { userView.bindCount(it, CountType.FAV_LOCAL) })

        histVM.fireCount.observe(this, Observer { userView.bindCount(it, CountType.HIST_FIRE) })
        histVM.realmCount.observe(this, Observer { userView.bindCount(it, CountType.HIST_LOCAL) })

        lastVM.realmCount.observe(this, Observer { userView.bindCount(it, CountType.LAST_LOCAL) })
        lastVM.fireCount.observe(this, Observer { userView.bindCount(it, CountType.LAST_FIRE) })

        // One list feeds both saved-search counts, split by onServer; for example, three items
        // with one on the server bind 2 as SS_LOCAL and 1 as SS_FIRE.
        ssVM.liveSS().observe(this, Observer { ssList ->
            userView.bindCount(ssList.filter { ! it.onServer }.size, CountType.SS_LOCAL)
            userView.bindCount(ssList.filter { it.onServer }.size, CountType.SS_FIRE)
        })

    }

    companion object {
        fun newInstance(): UserFragment {
            return UserFragment()
        }
    }

}
