/*
 * Keeps the search history in Firestore for a signed-in user and in the local Realm database
 * otherwise, checking User.isLogged() on each call. For a signed-in user the fetch methods take a
 * page of Firestore entries and append the Realm entries whose createdAtDate fits that page, with
 * Firestore entries first and no sorting. Firestore results arrive through callbacks once the
 * query finishes, so nothing has been delivered when a method returns.
 */
package net.quavero.carsfinderuk.repositories

import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.HIST_PART_LIMIT
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.repositories.firestore.HistoryFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.HistoryRealmRepository

class HistoryRepository @Inject constructor() : IRepositories.HistoryRepository {

    /**
     * Both stores are built here rather than injected, and every method uses one or both of them.
     */
    private val fireRepo: HistoryFirestoreRepository = HistoryFirestoreRepository()
    private val realmRepo: HistoryRealmRepository = HistoryRealmRepository()

    override fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) =
            fireRepo.initListeners(callback)

    /**
     * Stores the current result as a new entry unless the entry returned by first is the same
     * history by isSameHistory; a null first counts as different. historyCallback runs only when
     * something was stored.
     */
    override fun add(historyCallback: (HistoryRealm) -> Unit) {
        val realm = HistoryRealm()
        realm.currentResultHistory()
        if (User.isLogged()) {
            fireRepo.first { first ->
                if (first?.isSameHistory(realm) != true) {
                    fireRepo.add(realm)
                    historyCallback(realm)
                }
            }
        } else {
            val first = realmRepo.first()
            if (first?.isSameHistory(realm) != true) {
                realmRepo.add(realm)
                historyCallback(realm)
            }
        }
    }

    /**
     * Signed in: an empty page or a partial one (fewer than HIST_PART_LIMIT) appends every Realm
     * entry, while a full page appends only Realm entries created after its last entry. E.g. if
     * that last entry is at 10:00, a local 10:05 entry joins and a 09:55 one is left for
     * fetchMore.
     */
    override fun fetchHistoriesFromDBs(historiesCallback: (ArrayList<HistoryRealm>) -> Unit) {
        if (User.isLogged()) {
            val areas = this.fireRepo
            areas.fetch { fireFound ->
                val founds = ArrayList<HistoryRealm>()
                founds.addAll(fireFound)
                val realms = this.realmRepo.fetch()
                if (fireFound.isNotEmpty()) {
                    // A full page from Firestore: only local entries newer than its oldest one belong here
                    if (fireFound.size < HIST_PART_LIMIT) {
                        founds.addAll(realms)
                    } else {
                        for (realm in realms) {
                            if (realm.createdAtDate > fireFound.last().createdAtDate) {
                                founds.add(realm)
                            }
                        }
                    }
                } else {
                    founds.addAll(realms)
                }
                historiesCallback(founds)
                return@fetch
            }
        } else {
            historiesCallback(this.realmRepo.fetch())
            return
        }
    }

    /**
     * Runs the Firestore query whatever the login state. On a partial page, Realm entries older
     * than the page's first entry are added. On a full page, those between its last and first
     * dates are added, both ends included. On an empty page, those older than lastHistoryDate are
     * added. E.g. a full page with first at 12:00 and last at 11:00 takes local 11:00 and 11:30
     * but not 12:30.
     */
    override fun fetchMore(lastHistoryDate: Date, historiesCallback: (ArrayList<HistoryRealm>) -> Unit) {
        fireRepo.fetchMore(lastHistoryDate) { fireFound ->
            val founds = ArrayList<HistoryRealm>()
            founds.addAll(fireFound)
            val realms = this.realmRepo.fetch()
            if (fireFound.isNotEmpty()) {
                if (fireFound.size < HIST_PART_LIMIT) {
                    for (realm in realms) {
                        if (realm.createdAtDate < fireFound.first().createdAtDate) {
                            founds.add(realm)
                        }
                    }
                } else {
                    // Full page: keep local entries that fall inside the fetched date range
                    for (realm in realms) {
                        if (realm.createdAtDate >= fireFound.last().createdAtDate && realm.createdAtDate <= fireFound.first().createdAtDate) {
                            founds.add(realm)
                        }
                    }
                }
            } else {
                for (realm in realms) {
                    if (realm.createdAtDate < lastHistoryDate) {
                        founds.add(realm)
                    }
                }
            }
            historiesCallback(founds)
        }
    }

    /**
     * Only a signed-in user gets a result; otherwise historiesCallback is never called. Realm
     * entries come before the Firestore ones.
     */
    override fun fetchByDate(from: Date?, historiesCallback: (ArrayList<HistoryRealm>) -> Unit) {
        if (User.isLogged()) {
            fireRepo.byDate(from) { fireFound ->
                val founds = ArrayList<HistoryRealm>()
                founds.clear()
                founds.addAll(realmRepo.byDate(from))
                founds.addAll(fireFound)
                historiesCallback(founds)
                return@byDate
            }
        }
    }

    /**
     * Reads from Firestore or Realm by login state, and the callback may receive null.
     */
    override fun fetchFirstHistory(historyNullableCallback: (HistoryRealm?) -> Unit) {
        if (User.isLogged()) {
            fireRepo.firstHistoryFire(historyNullableCallback)
        } else {
            realmRepo.firstHistoryRealm(historyNullableCallback)
        }
    }

    override fun fireCount(countCallback: (Int) -> Unit) {
        fireRepo.count(countCallback)
    }

    /**
     * Unlike fireCount, which answers through a callback, the local count is returned directly.
     */
    override fun realmCount() = realmRepo.count()
}
