/*
 * Declares the contracts of four repositories, each of which reads and writes one kind of data in
 * Firestore or Realm. Most Firestore-backed reads report through callbacks, while Realm reads such
 * as realmCount and fetchRealm return values directly.
 */
package net.quavero.carsfinderuk.repositories

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import java.util.Date
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm

interface IRepositories {
    interface HistoryRepository {
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun add(historyCallback: (HistoryRealm) -> Unit)
        fun fetchHistoriesFromDBs(historiesCallback: (ArrayList<HistoryRealm>) -> Unit)
        /**
         * In HistoryRepository, lastHistoryDate bounds the local entries added when Firestore
         * returns an empty page.
         */
        fun fetchMore(lastHistoryDate: Date, historiesCallback: (ArrayList<HistoryRealm>) -> Unit)
        fun fetchByDate(from: Date?, historiesCallback: (ArrayList<HistoryRealm>) -> Unit)
        fun fetchFirstHistory(historyNullableCallback: (HistoryRealm?) -> Unit)
        fun fireCount(countCallback: (Int) -> Unit)
        fun realmCount(): Int
    }

    interface LastOpenedRepository {
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun add(offer: Offer)
        fun deleteLast(offer: Offer)
        fun fetchLastOpenedFromDBs(lastOpenedCallback: (ArrayList<Offer>) -> Unit)
        /**
         * lastDate is a Long compared against Offer.updatedAtDate, which LastOpenedRepository.add
         * sets from Date().time.
         */
        fun fetchMore(lastDate: Long, lastOpenedCallback: (ArrayList<Offer>) -> Unit)
        fun fetchRealm(): ArrayList<Offer>
        fun realmCount(): Int
        fun fetchFireCount(countCallback: (Int) -> Unit)
    }

    interface SavedSearchesRepository {
        fun initSSListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun addSS(ss: SavedSearch)
        fun updateSS(newSS: SavedSearch)
        fun deleteSS(ss: SavedSearch)
        /**
         * Looks up a saved search by its createdAt string; the callback takes null.
         */
        fun find(createdAt: String, savedSearchNullableCallback: (SavedSearch?) -> Unit)
        /**
         * The default for newRealm lets callers omit it and pass only the callback as a trailing
         * lambda.
         */
        fun fetchSSAllFromDBs(newRealm: Boolean = false, savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit)
    }

    interface FavoritesRepository {
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        /**
         * successCallback reports the outcome as a Boolean.
         */
        fun updatePrices(mFavoritesChanged: ArrayList<Favorite>, newRealm: Boolean = false, successCallback: (Boolean) -> Unit)
        fun fetchFavoritesFromDBs(newRealm: Boolean, favoritesCallback: (ArrayList<Favorite>) -> Unit)
        fun add(favorite: Favorite, successCallback: (Boolean) -> Unit)
        fun delete(favorite: Favorite, successCallback: (Boolean) -> Unit)
        fun realmCount(): Int
        fun fireCount(countCallback: (Int) -> Unit)
    }
}
