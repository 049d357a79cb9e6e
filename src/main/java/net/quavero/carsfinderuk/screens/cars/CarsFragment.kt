/*
 * Shows car category lists (makes, models and phrase matches) and passes the view's events to two
 * view models scoped to the host activity. onCreate injects dependencies and gets HistoryVM and
 * CarsVM from StartActivity's scope, so anything else that asks that activity for them gets the
 * same instances. onStart registers listeners, asks both view models to load, then attaches
 * LiveData observers that push results into CarsView. onStop removes the listeners that onStart
 * added, so each start/stop cycle stays balanced.
 */
package net.quavero.carsfinderuk.screens.cars

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.CARS_FRAG_ID
import net.quavero.carsfinderuk.constans.CategoryType
import net.quavero.carsfinderuk.constans.FILTERS_POS
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.StaticWorker

class CarsFragment : BaseFragmentObservable<IStartView.Listener>(), ICars.Listener {

    /**
     *
     * INSTANCE
     *
     */
    companion object {
        fun newInstance() = CarsFragment()
    }

    /**
     *
     * GLOBALS
     *
     */
    @Inject
    lateinit var preferencesWorker: PreferencesWorker
    @Inject
    lateinit var viewMvcFactory: ViewMvcFactory
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Position of the last make the user tapped, saved when a MODEL list is requested. It is used
     * to scroll the makes list back near that make.
     */
    private var lastMakePos = 0

    private lateinit var histVM: HistoryVM
    private lateinit var carsVM: CarsVM
    private lateinit var carsView: CarsView
    /**
     * Mirrors the latest categoriesType value and is MAKE until the first value arrives. It
     * decides both the scroll position and whether history is shown.
     */
    private var categoryType: CategoryType = CategoryType.MAKE

    /**
     *
     * ACTIVITY
     *
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before the view models are built on the next lines, because they need the
        // injected viewModelFactory.
        presentationComponent.inject(this)

        StaticWorker.lifePrintln("CARS onCreate")

        // Throws ClassCastException if the host activity is not a StartActivity.
        histVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(HistoryVM::class.java)
        carsVM = ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(CarsVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, viewContainer: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view is built without a parent, and only its rootView is returned to the fragment
        // manager.
        carsView = viewMvcFactory.newInstance(CarsView::class.java, null)
        return carsView.rootView
    }

    override fun onStart() {
        super.onStart()

        StaticWorker.lifePrintln("CARS onStart")

        registerListeners()

        carsView.onStart()

        // These load requests are made before the observers are attached. That still works because
        // LiveData hands its latest value to an observer once that observer becomes active.
        histVM.fetchHistories()
        carsVM.bindCategoriesMakes()
        carsVM.categoriesByLast()

        initObservers()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("CARS onResume")

        // Every listener is told the cars screen is showing on every resume, not only the first
        // one.
        listeners.forEach {
            it.onFragmentLoaded(CARS_FRAG_ID)
        }
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("CARS onStop")

        unregisterListeners()
    }

    /**
     *
     * LISTENERS
     *
     */

    private fun registerListeners() {
        carsView.registerListener(this)
        carsView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }

    private fun unregisterListeners() {
        carsView.unregisterListener(this)
        carsView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    private fun initObservers() {
        // Runs on each start: the earlier start's observers are removed, so each value is handled
        // once.
        val liveHistories = histVM.liveHistories()
        liveHistories.removeObservers(this)
        liveHistories.observe(this, Observer { // We only want to show up to last 20 histories
            // Only the first 20 entries are used: a list of 35 histories passes 20, and a list of
            // 8 passes all 8.
            carsVM.fetchCategoriesHistory(it.take(20))
            carsVM.selectedCategoriesByCurrentResult() // Select the categories we have previously selected
        })
        carsVM.categoriesType.removeObservers(this)
        carsVM.categoriesType.observe(this, Observer {
            categoryType = it
        })
        carsVM.categoriesList.removeObservers(this)
        carsVM.categoriesList.observe(this, Observer {
            // Makes list scrolls back near the last clicked make; other lists start at the top
            val lastMakePosLocal = if (categoryType == CategoryType.MAKE) {
                if (lastMakePos > 2) {
                    lastMakePos - 1
                } else {
                    lastMakePos
                }
            } else {
                0
            }

            carsView.prepareCategoriesRV(it, lastMakePosLocal)
        })
        carsVM.categoriesHistory.removeObservers(this)
        carsVM.categoriesHistory.observe(this, Observer {
            // History belongs only with the makes list, so history values that arrive while models
            // or phrase results are showing are ignored.
            if (categoryType == CategoryType.MAKE) {
                carsView.bindCategoriesHistory(it)
            }
        })
        carsVM.categoriesSelected.removeObservers(this)
        carsVM.categoriesSelected.observe(this, Observer {
            carsView.bindCategoriesSelected(it)
        })
    }

    /**
     *
     * FRAGMENT - listener
     *
     */

    override fun bindCategoriesList(categoryType: CategoryType, searchCar: String, position: Int) {
        when (categoryType) {
            CategoryType.MAKE -> {
                histVM.fetchHistories()
                carsVM.selectedCategoriesByCurrentResult()
                carsVM.bindCategoriesMakes()
                // Called with no list, unlike the observer above, which passes at most 20
                // histories.
                carsVM.fetchCategoriesHistory()
            }
            CategoryType.MODEL -> {
                // Saved before the models load, so the makes list can later scroll back to this
                // make.
                lastMakePos = position
                carsVM.bindCategoriesModels(searchCar)
            }
            CategoryType.PHRASE -> carsVM.bindCategoriesByPhrase(searchCar)
            else -> {}
        }
    }

    override fun isAnyCategoriesSelected(): Boolean {
        // Answers from the view's current selection, not from CarsVM.
        return carsView.isCarCatSelectedListNotEmpty
    }

    override fun carCatAllClicked(category: Category) {
        // Loads the filtered results first; then each listener hides the keyboard and switches to
        // the filters page.
        carsVM.categoriesByCategory(category)

        listeners.forEach {
            it.hideKeyboard()
            it.bindFragment(FILTERS_POS)
        }
    }

    override fun categoryClicked(site: String, category: Category) {
        // The site is passed along with the category, so CarsVM decides what is selected.
        carsVM.selectSingleCategory(site, category)
    }
}
