/*
 * Keeps one in-memory favorites list for the favorites screen and republishes it through LiveData
 * after fetches and price updates. Repository callbacks fill or edit that list. Adds and deletes
 * change it only when the repository reports success, and entries are matched by url.
 * notifyDataChanged sorts the list before posting it. favFireChanged registers a repository
 * listener and turns each document change into a FavFireChanged value.
 */
package net.quavero.carsfinderuk.screens.favorites

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.util.concurrent.Executors

import javax.inject.Inject

import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.repositories.FavoritesRepository
import net.quavero.carsfinderuk.util.FirebaseWorker

class FavVM @Inject constructor(
    private val favRepo: FavoritesRepository
) : ViewModel(),
    LifecycleObserver {

    private val _realmCount = MutableLiveData<Int>()
    private val _fireCount = MutableLiveData<Int>()
    var realmCount: LiveData<Int> = _realmCount
    var fireCount: LiveData<Int> = _fireCount
    private val mQueue = Executors.newFixedThreadPool(10)
    private val _favoriteRemoved = MutableLiveData<Favorite>()
    var favoriteRemoved = _favoriteRemoved
    private var mFavoritesList = ArrayList<Favorite>()
    private val _favoritesList = MutableLiveData<ArrayList<Favorite>>()
    var favoritesList: LiveData<ArrayList<Favorite>> = _favoritesList
    private val _favFireChanged = MutableLiveData<FavFireChanged>()
    private val favFireChanged: LiveData<FavFireChanged> = _favFireChanged


    fun fetchFavoritesFromDBs() {
        // The fetched list replaces the whole cached list instead of being merged into it.
        favRepo.fetchFavoritesFromDBs(false) { fireList ->
            mFavoritesList.clear()
            mFavoritesList.addAll(fireList)
            notifyDataChanged()
        }
    }

    fun fetchFavoritesFromServerBg(favoritesCallback: (ArrayList<Favorite>) -> Unit) {
        favRepo.fetchFavoritesFromDBs(true, favoritesCallback)
    }

    /**
     * Reposts the cached list without fetching, so it shows only what was loaded or edited
     * earlier.
     */
    fun fetchFavorites() = notifyDataChanged()

    fun fetchFavCounts() {
        // The local count is read at once, while the remote count arrives later through the
        // callback, so the two values can post at different times.
        _realmCount.postValue(favRepo.realmCount())
        favRepo.fireCount { _fireCount.postValue(it) }
    }

    fun addFavorite(favorite: Favorite, successCallback: (Boolean) -> (Unit)) {
        favRepo.add(favorite) { success ->
            if (success) {
                // The url check stops a repeated add from duplicating an entry. Unlike an update,
                // an add does not repost the list.
                if (mFavoritesList.none { it.url == favorite.url }) {
                    mFavoritesList.add(favorite)
                }
            }
            successCallback(success)
        }
    }

    fun deleteFavorite(favorite: Favorite, successCallback: (Boolean) -> (Unit)) {
        // This is posted before the repository call and whatever that call's outcome.
        _favoriteRemoved.postValue(favorite)
        favRepo.delete(favorite) { success ->
            if (success) {
                mFavoritesList.find { it.url == favorite.url }?.let { mFavoritesList.remove(it) }
            }
            successCallback(success)
        }
    }

    fun updateFavorites(
        mFavoritesChanged: ArrayList<Favorite>,
        successCallback: (Boolean) -> (Unit),
        newRealm: Boolean = false
    ) {
        // The local list is replaced and reposted before the repository stores the prices.
        updatePricesList(mFavoritesChanged)
        favRepo.updatePrices(mFavoritesChanged, newRealm, successCallback)
    }

    private fun updatePricesList(favorites: ArrayList<Favorite>) {
        favorites.forEach {
            // Earlier copies with a matching url are removed first so that addAll leaves one entry
            // per updated url. For example, updating A in [A, B] gives [B, A'] before sorting.
            mFavoritesList.find { fav -> fav.url == it.url }?.let { mFavoritesList.remove(it) }
        }
        mFavoritesList.addAll(favorites)
        notifyDataChanged()
    }

    // Newest first, ended offers moved to the end
    private fun notifyDataChanged() {
        if (mFavoritesList.size > 1) mFavoritesList.sortByDescending { it.updatedAtDate }
        // sortBy is stable, so inside the active and ended groups the newest-first order from the
        // line above survives. false sorts before true.
        if (mFavoritesList.size > 1) mFavoritesList.sortBy { it.isEnded }
        // The same list instance is posted each time, not a copy.
        _favoritesList.postValue(mFavoritesList)
    }

    fun favFireChanged(): LiveData<FavFireChanged> {

        favRepo.initListeners { snapShot, e ->
            if (e != null) {
                // The error is only logged. A non-null snapshot is still handled below.
                FirebaseWorker.addCrash(
                    this@FavVM.javaClass.simpleName,
                    "initFavListeners",
                    e.toString()
                )
            }
            if (snapShot != null) {
                if (snapShot.isEmpty) {
                    // An empty snapshot yields a value whose two fields are both null.
                    _favFireChanged.value = FavFireChanged(null, null)
                } else {
                    for (docChanges in snapShot.documentChanges) {
                        // The value is set once per change, so after the loop the LiveData holds
                        // the snapshot's last change.
                        _favFireChanged.value =
                            FavFireChanged(
                                Favorite().apply { toFavoriteQDS(docChanges.document) },
                                docChanges.type
                            )
                    }

                }
            }
        }

        return favFireChanged
    }


}
