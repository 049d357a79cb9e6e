/*
 * Declares the Firestore repository contracts as nested interfaces, one per data set: user
 * records, favorites, saved searches, featured offers, last opened offers and history. Results
 * come back through callbacks rather than return values, matching the asynchronous Firestore tasks
 * behind them. In the history implementation, each read callback fires once per call, and only
 * while a user is logged in.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

import java.util.Date

import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm

interface IRepositoriesFirestore {
    interface UserRepository {
        fun createUserIfNotExists(successCallback: (Boolean) -> Unit)
        fun updateLastSignIn()
    }

    interface FavoritesFirestoreRepository {
        /**
         * The nullable FirebaseUser parameters default to null, so callers may omit them.
         */
        fun updatePrice(fireUser: FirebaseUser? = null, favorite: Favorite, successCallback: (Boolean) -> Unit)
        fun add(favorite: Favorite, successCallback: (Boolean) -> Unit)
        fun delete(favId: String, successCallback: (Boolean) -> Unit)
        fun idsList(callback: (List<String>) -> Unit)
        fun find(favId: String, callback: (favFS: Favorite?) -> Unit)
        /**
         * The initListeners variants hand the raw QuerySnapshot and exception to the caller, which
         * converts the documents itself. In the history implementation, a new call replaces the
         * previous listener.
         */
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun fetch(bgUser: FirebaseUser? = null, callback: (favoritesFS: ArrayList<Favorite>) -> Unit)
    }

    interface SavedSearchesFirestoreRepository {
        fun initSSListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun find(createdAt: String, savedSearchCallback: (favoriteSearch: SavedSearch?) -> Unit)
        fun updateFireSS(favoriteSearch: SavedSearch?)
        fun add(searchToAdd: SavedSearch, successCallback: (Boolean) -> Unit)
        fun delete(savedSearch: SavedSearch, successCallback: (Boolean) -> Unit)
        fun fetch(bgUser: FirebaseUser? = null, savedSearchesCallback: (savedSearchesFS: ArrayList<SavedSearch>) -> Unit)
    }

    interface FeaturedFirestoreRepository {
        fun find(callback: (featuredFS: ArrayList<Offer>, connState: ConnectionState) -> Unit)
        fun add(featuredOffer: Offer, successCallback: (Boolean) -> Unit)
    }

    interface LastOpenedFirestoreRepository {
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun find(favId: String, callback: (lastOpenedFS: Offer?) -> Unit)
        fun add(lastOpenedOffer: Offer, offerCallback: (lastOpenedRealm: Offer) -> Unit)
        fun delete(createdAt: String, successCallback: (Boolean) -> Unit)
        fun findByUrl(url: String, offerNullableCallback: (offerFS: Offer?) -> Unit)
        fun count(countCallback: (lCount: Int) -> Unit)
        fun fetch(offersCallback: (lastOpenedData: ArrayList<Offer>) -> Unit)
        /**
         * This paging cursor is a Long, whereas history's fetchMore takes a Date.
         */
        fun fetchMore(lastDate: Long, offersCallback: (lastOpenedData: ArrayList<Offer>) -> Unit)
    }

    /**
     * add returns nothing, so in the implementation failures only reach FirebaseWorker.addCrash.
     * count reads a counter that add increments rather than counting documents.
     */
    interface HistoryFirestoreRepository {
        fun add(historyToAdd: HistoryRealm)
        fun count(countCallback: (histCount: Int) -> Unit)
        fun firstHistoryFire(historyCallback: (historyRealm: HistoryRealm?) -> Unit)
        fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit)
        fun fetch(callback: (historiesFS: ArrayList<HistoryRealm>) -> Unit)
        fun fetchMore(lastHistoryDate: Date, callback: (historiesFS: ArrayList<HistoryRealm>) -> Unit)
        /**
         * `to` is nullable, and passing null makes the implementation do nothing and never call
         * back.
         */
        fun byDate(to: Date?, historiesCallback: (histories: ArrayList<HistoryRealm>) -> Unit)
        /**
         * first and firstHistoryFire both deliver the newest entry by createdAtDate, or null when
         * there is none.
         */
        fun first(callback: (historyFS: HistoryRealm?) -> Unit)
    }
}
