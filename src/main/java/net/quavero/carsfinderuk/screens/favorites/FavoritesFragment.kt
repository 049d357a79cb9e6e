/*
 * Shows the user's saved favorites with ads mixed in, and runs price checks on them. onCreate
 * injects the factories, builds the view and gets a view model shared through StartActivity.
 * onResume observes that view model and fetches the list; each emission is copied, given ads,
 * reordered by StaticWorker.favoritesIntent and bound. A price check fills a shuffled queue of
 * non-ad favorites, and PriceFavoritesChecker asks for gumt favorites one at a time through
 * nextFavGumt. Each one is loaded into the view's web view, and its page source comes back through
 * prepareFavoriteSourceCode to be parsed and compared.
 */
package net.quavero.carsfinderuk.screens.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import net.quavero.carsfinderuk.common.BaseFragmentObservable
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FAVORITES_FRAG_ID
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.helpers.AdsHelper
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.helpers.PriceFavoritesChecker
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.parsers.GumtParser
import net.quavero.carsfinderuk.screens.ViewMvcFactory
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.StaticWorker
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

class FavoritesFragment : BaseFragmentObservable<IStartView.Listener>(), IFavorites.Listener {
    companion object {
        /**
         * Arguments are only set for a non-null bundle, so a fragment made without one has null
         * arguments.
         */
        fun newInstance(bundle: Bundle? = null): FavoritesFragment {
            val favoritesFragment = FavoritesFragment()
            if (bundle != null) {
                favoritesFragment.arguments = bundle
            }
            return favoritesFragment
        }
    }

    /**
     * Set by bindCurrentGumtOffer and reset to null when each new check run starts.
     */
    private var currentGumtFavorite: Favorite? = null
    private var currentGumtVH: FavoritesView.FavoritesAdapter.VHItem? = null

    @Inject lateinit var viewFactory: ViewMvcFactory
    @Inject lateinit var viewModelFactory: ViewModelFactory
    private lateinit var favoriteView: FavoritesView
    private lateinit var favVM: FavVM
    /**
     * Rebuilt on every favorites emission, so it never holds entries from an earlier list.
     */
    private val favoritesListWithAds = ArrayList<Favorite>()
    /**
     * Work queue for one check run; isChecked marks entries already handed to the checker, and
     * priceDialogDone empties it.
     */
    private val favoritesToCheck = ArrayList<Favorite>()
    internal var priceFavoritesChecker: PriceFavoritesChecker? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StaticWorker.lifePrintln("FAV onCreate")

        // Injection must come first, because viewFactory and viewModelFactory are lateinit and are
        // read on the next lines.
        presentationComponent.inject(this)
        favoriteView = viewFactory.newInstance(FavoritesView::class.java, null)

        // Scoping to the activity lets this fragment share the FavVM instance with anything else
        // in StartActivity that asks for it with the same factory.
        favVM =
            ViewModelProviders.of(lifecycleActivity as StartActivity, viewModelFactory).get(FavVM::class.java)
        favoriteView.onCreate()
    }

    /**
     * Only a non-empty change list is saved; a successful save refetches, which rebinds through
     * the observer, while an empty list rebinds at once.
     */
    private fun priceDialogDone(mFavoritesChanged: ArrayList<Favorite>) {
        // update favorites if changes
        favoriteView.showMiniPb()
        favoritesToCheck.clear()
        if (mFavoritesChanged.isNotEmpty()) {
            favVM.updateFavorites(mFavoritesChanged, { if (it) favVM.fetchFavorites() })
        } else {
            favoriteView.bindView()
        }
    }

    /**
     * The view is built once in onCreate, so the same root is returned each time and the inflater
     * is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return favoriteView.rootView
    }

    override fun onStart() {
        super.onStart()
        StaticWorker.lifePrintln("FAV onStart")
        // Registered in onStart and removed in onStop, so the view and activity callbacks are
        // paired with the started state.
        registerListeners()
    }

    override fun onResume() {
        super.onResume()
        StaticWorker.lifePrintln("FAV onResume")
        initObservers()
        listeners.forEach { it.onFragmentLoaded(FAVORITES_FRAG_ID) }
        // Fetching on every resume refreshes the list whenever the screen returns.
        favVM.fetchFavorites()
    }

    override fun onStop() {
        super.onStop()
        StaticWorker.lifePrintln("FAV onStop")
        unregisterListeners()
    }

    private fun registerListeners() {
        favoriteView.registerListener(this@FavoritesFragment)
        favoriteView.registerStartListener(lifecycleActivity as StartActivity)
        registerListener(lifecycleActivity as StartActivity)
    }
    private fun unregisterListeners() {
        favoriteView.unregisterListener(this@FavoritesFragment)
        favoriteView.unregisterStartListener(lifecycleActivity as StartActivity)
        unregisterListener(lifecycleActivity as StartActivity)
    }

    private fun initObservers() {
        // The observers of an earlier resume are removed first, so each emission is bound once.
        favVM.favoritesList.removeObservers(viewLifecycleOwner)
        favVM.favoritesList.observe(viewLifecycleOwner, {
            favoritesListWithAds.clear()
            favoritesListWithAds.addAll(it)
            // AdsHelper works on the local copy rather than on the list the observer received.
            AdsHelper.bindAdsToFavoritesList(favoritesListWithAds, ListingLayoutType.FAV)

            // Runs after ads are added, so the reorder covers the whole bound list.
            markFavoriteInIntent(favoritesListWithAds)

            favoriteView.bindFavorites(favoritesListWithAds)
            favoriteView.bindView()
        })
        val favFireChanged = favVM.favFireChanged()
        favFireChanged.removeObservers(viewLifecycleOwner)
        favFireChanged.observe(viewLifecycleOwner, { favoriteView.favFireChanged(it) })
    }

    private fun markFavoriteInIntent(fetchedFavorites: ArrayList<Favorite>) {
        // flag favorites whose urls were passed in, and move them to the top
        if (StaticWorker.favoritesIntent != null) {
            fetchedFavorites.forEach { fav ->
                fav.priceChanged = StaticWorker.favoritesIntent!!.contains(fav.url)
            }
            if (fetchedFavorites.size > 1) {
                // The sort is stable: with [A, B, C] and only C's url passed in, the result is [C,
                // A, B].
                fetchedFavorites.sortByDescending {it.priceChanged}
            }
        }
        StaticWorker.favoritesIntent = null
    }

    //===================== Check Price =====================
    override fun openDialogChecking(pFavoritesToCheck: ArrayList<Favorite>) {
        currentGumtFavorite = null
        currentGumtVH = null
        // The candidates come from the view model's current list value.
        prepareFavToCheckList(favVM.favoritesList.value!!)
        // The checker receives two callbacks: one that takes the changed favorites when it
        // finishes, and one that asks for the next gumt favorite.
        priceFavoritesChecker = PriceFavoritesChecker(lifecycleActivity!! as StartActivity,
            {priceDialogDone(it)}, {nextFavGumt()})
        priceFavoritesChecker?.startChecking(favoritesToCheck)
    }
    private fun prepareFavToCheckList(pFavoritesToCheck: ArrayList<Favorite>) {
        favoritesToCheck.clear()
        favoritesToCheck.addAll(pFavoritesToCheck.filter { !it.isAd })
        favoritesToCheck.forEach { it.isChecked = false }
        // Ads are dropped, every flag is reset, and shuffling randomizes the order of checks.
        favoritesToCheck.shuffle()
    }
    private fun nextFavGumt(): Unit {
        // The first unchecked gumt entry is taken; when none is left, nothing happens and the gumt
        // part of the run stops.
        val mFavToCheck = favoritesToCheck.find { it.isGumt() && !it.isChecked }
        if (mFavToCheck != null) {
            // Marked before loading, so a repeated request cannot pick the same favorite twice.
            mFavToCheck.isChecked = true
            priceFavoritesChecker?.showPb(mFavToCheck)
            checkFavGumt(mFavToCheck)
        }
    }
    private fun checkFavGumt(mFavToCheck: Favorite) {
        // Counts one more gumt page load started by the checker.
        priceFavoritesChecker?.workingTask = priceFavoritesChecker!!.workingTask+1

        loadGumtWebViewOnUI(mFavToCheck)
    }

    override fun loadGumtWebViewOnUI(favToCheck: Favorite) {
        // Posted to the UI thread because the web view must be touched there; if the fragment has
        // no activity, the call is skipped.
        lifecycleActivity?.runOnUiThread {
            favoriteView.loadFavorite(favToCheck)
        }
    }

    override fun stopGumtWebViewOnUI() {
        lifecycleActivity?.runOnUiThread {
            favoriteView.stopFavoriteWebView()
        }
    }

    override fun bindCurrentGumtOffer(vh: FavoritesView.FavoritesAdapter.VHItem, favorite: Favorite) {
        currentGumtVH = vh
        currentGumtFavorite = favorite
    }

    override fun prepareFavoriteSourceCode(favoriteContent: String, favToCheck: Favorite) {
        lifecycleActivity?.runOnUiThread {
            // The parsed offer is turned into a Favorite and compared with the stored one, passing
            // ConnectionState.ON_STOP.
            fetchGumtOffers(favoriteContent, favToCheck.url) { offer ->
                priceFavoritesChecker?.compareFavorites(offer.toFavorite(), favToCheck, ConnectionState.ON_STOP)
            }
        }
    }

    /**
     * Parses the HTML with Jsoup and GumtParser and calls the callback synchronously; a null
     * document gives an empty Offer instead.
     */
    private fun fetchGumtOffers(htmlContent: String, url:String, callback: (Offer) -> Unit) {
        val gumtParser = GumtParser()
        val offer = Offer()
        val document: Document? = Jsoup.parse(htmlContent)
        callback(if (document != null) gumtParser.loadOfferPage(document, url) else offer)
    }

    //===================== IMAGEs =======================
    override fun bindImgHelper(currentVH: CurrentVH): ImageLoaderHelper {
        // A new helper is built on each call from the view holder's fields; requireActivity throws
        // IllegalStateException if the fragment is detached.
        return ImageLoaderHelper(requireActivity(),
            currentVH.pictureIV,
            currentVH.webView,
            currentVH.picturePrevCL,
            currentVH.picturePB,
            currentVH.pictureCounter,
            currentVH.offer,
            currentVH.regDialogEt,
            currentVH.regDialogHintHelper,
            currentVH.additionalText,
            currentVH.layoutType
        )
    }
}
