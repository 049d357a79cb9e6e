/*
 * Routes saved-search operations between a Firestore store and a local Realm store. Reads depend
 * on User.isLogged(): logged-in users get local and remote entries merged, and lookups try the
 * remote store before the local one. Writes pick a store for each item from its onServer flag, so
 * that flag decides where add, delete and update land.
 */
package net.quavero.carsfinderuk.repositories

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.repositories.firestore.SavedSearchesFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.SavedSearchesRealmRepository
import javax.inject.Inject

class SavedSearchesRepository @Inject constructor(): IRepositories.SavedSearchesRepository {
    private val fireRepo = SavedSearchesFirestoreRepository()
    internal val realmRepo = SavedSearchesRealmRepository()

    override fun initSSListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) {
        fireRepo.initSSListeners(callback)
    }

    override fun fetchSSAllFromDBs(newRealm: Boolean, savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit) {
        if (User.isLogged()){
            fetchSSFire(newRealm, savedSearchesCallback)
        } else {
            fetchSSLocal(newRealm, savedSearchesCallback)
        }
    }

    /**
     * The Realm read happens inside the Firestore callback, so the caller gets one list only once
     * the remote result arrives.
     */
    private fun fetchSSFire(newRealm: Boolean, savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit) {
        fireRepo.fetch {
                fireSSList -> run {
            // Local entries come first, then remote ones, with no de-duplication; for example, 2
            // local and 3 remote give a list of 5.
            val list = arrayListOf<SavedSearch>().apply {
                clear()
                addAll(realmRepo.fetch(newRealm))
                addAll(fireSSList)
            }
            savedSearchesCallback(list)
        }
        }
    }

    private fun fetchSSLocal(newRealm: Boolean, savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit) {
        savedSearchesCallback(realmRepo.fetch(newRealm))
    }

    override fun addSS(ss: SavedSearch) {
        if (ss.onServer) fireRepo.add(ss) { /* result is ignored */ } else realmRepo.add(ss)
    }

    override fun deleteSS(ss: SavedSearch) {
        // The local store is keyed by createdAtDate, while the remote delete receives the whole
        // object.
        if (ss.onServer) fireRepo.delete(ss) { /* result is ignored */ } else realmRepo.delete(ss.createdAtDate)
    }

    /**
     * When logged in, a null remote result falls back to the local store, so a caller gets null
     * only if neither store has the createdAt key.
     */
    override fun find(createdAt: String, savedSearchNullableCallback: (SavedSearch?) -> Unit) {
        if (User.isLogged()){
            fireRepo.find(createdAt) { fireSS ->
                run {
                    if (fireSS != null) {
                        savedSearchNullableCallback(fireSS)
                    } else {
                        savedSearchNullableCallback(realmRepo.find(createdAt))
                    }
                }
            }
        } else {
            savedSearchNullableCallback(realmRepo.find(createdAt))
        }
    }

    override fun updateSS(newSS: SavedSearch) {
        if (newSS.onServer) fireRepo.updateFireSS(newSS) else realmRepo.updateSS(newSS)
    }
}
