/*
 * Sends favorites to a local Realm store or to Firestore, choosing the store on each call. Adding
 * and fetching depend on User.isLogged(), while deleting depends on the favorite's own onServer
 * flag. Results come back only through callbacks, and on the Realm path those run before the
 * method returns.
 */
package net.quavero.carsfinderuk.repositories

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.repositories.firestore.FavoritesFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.FavoritesRealmRepository

class FavoritesRepository @Inject constructor() : IRepositories.FavoritesRepository {

    private val fireRepo = FavoritesFirestoreRepository()
    private val realmRepo = FavoritesRealmRepository()

    override fun initListeners(callback: (values: QuerySnapshot?, e: FirebaseFirestoreException?) -> Unit) = fireRepo.initListeners(callback)

    // Firestore and RealmDB

    override fun add(favorite: Favorite, successCallback: (Boolean) -> Unit) {
        // A logged-out add always reports true, while a logged-in add passes on Firestore's own
        // result.
        when (User.isLogged()) {
            false -> {
                realmRepo.addRealm(favorite)
                successCallback(true)
            }

            true -> fireRepo.add(favorite) { successCallback(it) }
        }
    }

    override fun delete(favorite: Favorite, successCallback: (Boolean) -> Unit) {
        // Routing here follows where the favorite is stored, not the login state.
        when (favorite.onServer) {
            false -> {
                realmRepo.deleteRealm(favorite.url)
                // A local delete reports true at once. The Firestore path passes on its own result.
                successCallback(true)
            }
            true -> fireRepo.delete(favorite.fireId) { successCallback(it) }
        }
    }

    override fun fetchFavoritesFromDBs(newRealm: Boolean, favoritesCallback: (favoritesList: ArrayList<Favorite>) -> Unit) {
        when (User.isLogged()) {
            false -> favoritesCallback(realmRepo.fetch(newRealm))

            // When logged in, the list holds the Realm favorites first and then the Firestore
            // ones, and duplicates are not removed.
            true -> fireRepo.fetch {
                val list = arrayListOf<Favorite>()
                list.addAll(realmRepo.fetch(newRealm))
                list.addAll(it)
                favoritesCallback(list)
            }
        }
    }

    override fun updatePrices(mFavoritesChanged: ArrayList<Favorite>, newRealm: Boolean, successCallback: (isSuccess: Boolean) -> Unit) {
        // successCallback can run once per favorite from Realm and again from Firestore, so 3
        // changed favorites while logged in can give 6 calls. An empty list gives no calls.
        mFavoritesChanged.forEach({
            realmRepo.updatePrice(it, newRealm) { successCallback(it) }
            when (User.isLogged()) {
                true -> fireRepo.updatePrice(favorite = it) { successCallback(it) }
                false -> {}
            }
        })
    }

    override fun realmCount(): Int = realmRepo.count()

    /**
     * Counts Firestore favorites by the size of the ids list.
     */
    override fun fireCount(countCallback: (Int) -> Unit) = fireRepo.idsList { countCallback(it.size) }
}
