/*
 * Records the offers a user opened, in Firestore for a signed-in user and in the local Realm
 * database otherwise. Listing merges a Firestore page with local offers by updatedAtDate, with
 * LAST_PART_LIMIT as the full-page size. Deletion picks the store from the offer's onServer flag
 * rather than the login state. Firestore writes and deletes pass empty callbacks, so their results
 * are not observed.
 */
package net.quavero.carsfinderuk.repositories

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.LAST_PART_LIMIT
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.firestore.LastOpenedFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.LastOpenedRealmRepository

class LastOpenedRepository @Inject constructor() : IRepositories.LastOpenedRepository {

    private val fireRepo: LastOpenedFirestoreRepository = LastOpenedFirestoreRepository()
    private val realmRepo: LastOpenedRealmRepository = LastOpenedRealmRepository()

    override fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) =
            fireRepo.initListeners(callback)

    /**
     * Only the Firestore path stamps updatedAtDate with the current time in milliseconds; a Realm
     * add keeps whatever value the offer already carries.
     */
    override fun add(offer: Offer) {
        if (User.isLogged()) {
            offer.updatedAtDate = Date().time
            fireRepo.add(offer) {}
        } else {
            realmRepo.add(offer)
        }
    }

    /**
     * Routing by onServer rather than User.isLogged() sends the delete to the store the offer was
     * marked as coming from; both deletes identify it by createdAt.
     */
    override fun deleteLast(offer: Offer) {
        if (offer.onServer) {
            fireRepo.delete(offer.createdAt) {}
        } else {
            realmRepo.delete(offer.createdAt)
        }
    }

    /**
     * An empty or partial Firestore page appends every Realm offer, while a full page appends only
     * those updated after the page's last offer. E.g. a last offer at 10:00 admits a local one at
     * 10:05 but not one at 09:55. Signed-out users get the Realm list alone.
     */
    override fun fetchLastOpenedFromDBs(lastOpenedCallback: (ArrayList<Offer>) -> Unit) {
        if (User.isLogged()) {
            val lastOpenedRepository = this.fireRepo
            lastOpenedRepository.fetch { fireLast ->
                val founds = ArrayList<Offer>()
                founds.addAll(fireLast)
                val realms = this.realmRepo.fetch()
                if (fireLast.isNotEmpty()) {
                    // A full page from Firestore: only local entries newer than its oldest one belong here
                    if (fireLast.size < LAST_PART_LIMIT) {
                        founds.addAll(realms)
                    } else {
                        for (realm in realms) {
                            if (realm.updatedAtDate > fireLast.last().updatedAtDate) {
                                founds.add(realm)
                            }
                        }
                    }
                } else {
                    founds.addAll(realms)
                }
                lastOpenedCallback(founds)
                return@fetch
            }
        } else {
            lastOpenedCallback(this.realmRepo.fetch())
            return
        }
    }

    /**
     * Queries Firestore whatever the login state and adds local offers by the page's date range.
     * On a partial page these are offers older than the first offer, and on a full page offers
     * between last and first inclusive. On an empty page they are offers older than lastDate.
     */
    override fun fetchMore(lastDate: Long, lastOpenedCallback: (ArrayList<Offer>) -> Unit) {
        fireRepo.fetchMore(lastDate) { fireLast ->
            val founds = ArrayList<Offer>()
            founds.addAll(fireLast)
            val realms = this.realmRepo.fetch()
            if (fireLast.isNotEmpty()) {
                if (fireLast.size < LAST_PART_LIMIT) {
                    for (realm in realms) {
                        if (realm.updatedAtDate < fireLast.first().updatedAtDate) {
                            founds.add(realm)
                        }
                    }
                } else {
                    // Full page: keep local entries that fall inside the fetched date range
                    for (realm in realms) {
                        if (realm.updatedAtDate >= fireLast.last().updatedAtDate && realm.updatedAtDate <= fireLast.first().updatedAtDate) {
                            founds.add(realm)
                        }
                    }
                }
            } else {
                for (realm in realms) {
                    if (realm.updatedAtDate < lastDate) {
                        founds.add(realm)
                    }
                }
            }
            lastOpenedCallback(founds)
            return@fetchMore
        }
    }

    /**
     * Returns the local list directly, with no Firestore read.
     */
    override fun fetchRealm() = realmRepo.fetch()

    override fun realmCount() = realmRepo.count()

    override fun fetchFireCount(countCallback: (Int) -> Unit) {
        fireRepo.count(countCallback)
    }
}
