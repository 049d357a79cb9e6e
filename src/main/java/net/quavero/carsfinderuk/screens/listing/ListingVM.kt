/*
 * Starts listing fetches from several car sites and a Firestore-backed featured source, and tracks
 * each source's connection state in its own LiveData. fetchOffersFromSites marks every source
 * ON_LOADING, then either starts that source's fetch or zeroes its counts and marks it ON_STOP.
 * Most site callbacks are moved to the UI thread through the passed Activity before setting state.
 * Gumt is fetched only through loadGumt, with HTML supplied by the caller. updateOffers then
 * reports whether all five site sources have left ON_LOADING; the featured state is not part of
 * that check.
 */
package net.quavero.carsfinderuk.screens.listing

import android.app.Activity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import javax.inject.Inject

import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.realm.UserRealm
import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Featured
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

class ListingVM @Inject constructor(
    private val userRealmRepo: UserRealmRepository,
    private val featuredFireRepo: FeaturedFirestoreRepository
) : ViewModel() {
    private val _allOffers = MutableLiveData<ArrayList<Offer>>()
    private val _loadingComplete  = MutableLiveData<Boolean>()
    private val _featuredOffers = MutableLiveData<ArrayList<Offer>>()

    private val _autoWorkingLD = MutableLiveData<ConnectionState>()

    var _gumtWorkingLD = MutableLiveData<ConnectionState>()

    private val _ebayWorkingLD = MutableLiveData<ConnectionState>()

    private val _motoWorkingLD = MutableLiveData<ConnectionState>()

    private val _parkWorkingLD = MutableLiveData<ConnectionState>()

    private val _featWorkingLD = MutableLiveData<ConnectionState>()

    var allOffers : LiveData<ArrayList<Offer>> = _allOffers
    var loadingComplete : LiveData<Boolean> = _loadingComplete
    var featuredOffers : LiveData<ArrayList<Offer>> = _featuredOffers

    var autoWorkingLD : LiveData<ConnectionState> = _autoWorkingLD

    var gumtWorkingLD : LiveData<ConnectionState> = _gumtWorkingLD

    var ebayWorkingLD : LiveData<ConnectionState> = _ebayWorkingLD

    var motoWorkingLD : LiveData<ConnectionState> = _motoWorkingLD

    var parkWorkingLD : LiveData<ConnectionState> = _parkWorkingLD

    var featWorkingLD : LiveData<ConnectionState> = _featWorkingLD


    /**
     * The !! throws if StaticWorker.realmUser is still null when this is called.
     */
    fun user(): UserRealm = userRealmRepo.user(StaticWorker.realmUser!!)

    fun userIncrementUseCount() { userRealmRepo.incrementUseCount() }
    fun userRateState(state: String) { userRealmRepo.rateState(state) }

    private fun fetchFeatured() {
        // Featured.offers is cleared before adding, so a repeated fetch replaces the list instead
        // of appending duplicates; the state is set with value, which LiveData only accepts on the
        // main thread.
        featuredFireRepo.find{allFeatured, connectionState ->
            Featured.offers.clear()
            Featured.offers.addAll(allFeatured)
            _featWorkingLD.value = connectionState}
    }

    //- SITES
    fun fetchOffersFromSites(activity: Activity) {

        // Set before fetchFeatured so that a callback which returns at once is not overwritten by
        // ON_LOADING afterwards.
        _featWorkingLD.value = ConnectionState.ON_LOADING
        fetchFeatured()

        _autoWorkingLD.value = ConnectionState.ON_LOADING
        _motoWorkingLD.value = ConnectionState.ON_LOADING
        _parkWorkingLD.value = ConnectionState.ON_LOADING
        // Gumt is marked loading here, but only loadGumt changes it again, so updateOffers reports
        // false until that call's callback fires.
        _gumtWorkingLD.value = ConnectionState.ON_LOADING
        _ebayWorkingLD.value = ConnectionState.ON_LOADING

        if (Auto.shouldLoadOffers()) {
            Auto.loadListing {
                activity.runOnUiThread {
                    _autoWorkingLD.value = it
                }
            }
        } else {
            // A skipped site has its counts reset and is marked ON_STOP, which isBgWorkingOff
            // treats as finished.
            Auto.offersCount = 0
            Auto.pagesCount = 0
            _autoWorkingLD.value = ConnectionState.ON_STOP
        }

        if (Moto.shouldLoadOffers()) {
            Moto.fetchListing {
                activity.runOnUiThread {
                    _motoWorkingLD.value = it
                }
            }
        } else {
            Moto.offersCount = 0
            Moto.pagesCount = 0
            _motoWorkingLD.value = ConnectionState.ON_STOP
        }

        if (Park.shouldLoadOffers()) {
            Park.fetchLink {
                if (it.isNotEmpty()){
                // Appends the page number with & if the link already carries a _qs= query,
                // otherwise with ?; for page 3, "x?_qs=1" becomes "x?_qs=1&page=3" and "x" becomes
                // "x?page=3".
                Park.linkParam = if (it.contains("_qs="))
                 "${it}&page=${StaticWorker.currentPageNum}"
                   else "${it}?page=${StaticWorker.currentPageNum}"


                    Park.fetchListing {
                        activity.runOnUiThread {
                            _parkWorkingLD.value = it
                        }
                    }
                }else {
                    // postValue is used because this branch is not wrapped in runOnUiThread.
                    _parkWorkingLD.postValue(ConnectionState.FAILED)
                }
            }
        } else {
            Park.offersCount = 0
            Park.pagesCount = 0
            _parkWorkingLD.value = ConnectionState.ON_STOP
        }

        if (Ebay.shouldLoadOffers()) {
            Ebay.fetchListing {
                activity.runOnUiThread {
                    _ebayWorkingLD.value = it
                }
            }
        } else {
            Ebay.offersCount = 0
            Ebay.pagesCount = 0
            _ebayWorkingLD.value = ConnectionState.ON_STOP
        }

    }
    /**
     * The callback sets value directly, so it must be delivered on the main thread.
     */
    fun loadGumt(htmlContent: String){
        Gumt.fetchListing(htmlContent){
            _gumtWorkingLD.value = it
        }
    }
    fun updateOffers(){
        // postValue lets this be called from any thread; the result is delivered later on the main
        // thread.
        _loadingComplete.postValue(isBgWorkingOff())
    }

    /**
     * A state that was never set is null, which counts as not loading here.
     */
    private fun isBgWorkingOff() =
        autoWorkingLD.value != ConnectionState.ON_LOADING &&
        motoWorkingLD.value != ConnectionState.ON_LOADING &&
        parkWorkingLD.value != ConnectionState.ON_LOADING &&
        gumtWorkingLD.value != ConnectionState.ON_LOADING &&
        ebayWorkingLD.value != ConnectionState.ON_LOADING

}
