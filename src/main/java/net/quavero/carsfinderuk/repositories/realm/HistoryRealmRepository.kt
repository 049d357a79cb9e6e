/*
 * Stores and reads search-history records in the Realm held by StaticWorker.realmHistory, ordered
 * in time by createdAtDate. add inserts a record and trims the table in the same transaction, so
 * each add leaves at most HIST_LOCAL_PREMIUM_LIMIT records. fetch, first, firstHistoryRealm and
 * byDate only read. add needs realmHistory to be set, while the reads return an empty list or null
 * when it is not.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import io.realm.Sort
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.HIST_LOCAL_PREMIUM_LIMIT
import net.quavero.carsfinderuk.constans.HIST_LOCAL_REGULAR_LIMIT
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.util.StaticWorker

class HistoryRealmRepository @Inject constructor(): IRealmRepositories.HistoryRealmRepository {

    /** INSERT SEARCH HISTORY */
    override fun add(historyRealm: HistoryRealm) {
        // The !! throws if realmHistory is not set; the insert and the trim commit together or not
        // at all.
        StaticWorker.realmHistory!!.executeTransaction {
            // New records are marked as not yet on the server before they are inserted.
            historyRealm.onServer = false
            it.insert(historyRealm)

            //delete excess
            removeExcess(it)
        }
    }

    /** DELETE EXCESS HISTORY ABOVE 50 */
    private fun removeExcess(realm: Realm) {
        val allOffers = realm.where(HistoryRealm::class.java).sort("createdAtDate", Sort.DESCENDING).findAll()
        // Example: with the limit plus 3 records, numToRemove is 3 and the three records with the
        // oldest createdAtDate are deleted; at or under the limit nothing is removed.
        val numToRemove = allOffers.size - HIST_LOCAL_PREMIUM_LIMIT
        if (numToRemove > 0L) {
            allOffers.where().sort("createdAtDate", Sort.ASCENDING).limit(numToRemove).findAll().deleteAllFromRealm()
        }
    }

    /** FETCH HISTORY FROM REALM OBJECTS */
    override fun fetch(): ArrayList<HistoryRealm> {
        // Logged-in users see up to the premium limit and others the regular one, while storage is
        // always trimmed to the premium limit.
        val listSize = (if (User.isLogged()) HIST_LOCAL_PREMIUM_LIMIT else HIST_LOCAL_REGULAR_LIMIT).toLong()
        val list = ArrayList<HistoryRealm>()
        val localList = StaticWorker.realmHistory?.where(HistoryRealm::class.java)?.sort("createdAtDate", Sort.DESCENDING)?.limit(listSize)?.findAll()
        if(localList != null)
            list.addAll(localList)
        return list
    }

    /** COUNT HISTORY FROM REALM */
    override fun count() = StaticWorker.realmHistory?.where(HistoryRealm::class.java)?.findAll()?.size ?: 0

    override fun first(): HistoryRealm? = StaticWorker.realmHistory?.where(HistoryRealm::class.java)?.sort("createdAtDate", Sort.DESCENDING)?.findFirst()

    /**
     * Uses the default calendar, so adding a day rolls over month and year ends.
     */
    private fun dateAddedDays(dateToChange: Date, daysToAdd: Int): Date = with(Calendar.getInstance()) {
            time = dateToChange
            add(Calendar.DAY_OF_MONTH, daysToAdd)
            time
    }

    override fun byDate(to: Date?): ArrayList<HistoryRealm> {
        // include the whole "to" day
        val toFixedDate = if (to != null) dateAddedDays(to, 1) else null
        val histories = ArrayList<HistoryRealm>()
        val histRealm = StaticWorker.realmHistory?.where(HistoryRealm::class.java)
        // With a bound, records up to and including it are returned oldest first; with a null to,
        // every record is returned in Realm's own order.
        val results = toFixedDate?.let {
            histRealm?.lessThanOrEqualTo("createdAtDate", it)
                    ?.sort("createdAtDate")
                    ?.findAll()
        } ?: histRealm?.findAll()

        results?.let { histories.addAll(it) }
        return histories
    }

        override fun firstHistoryRealm(historyNullableCallback: (HistoryRealm?) -> Unit) {
        // Runs the same query as first and hands the result to the callback synchronously on the
        // calling thread, passing null when nothing is stored or realmHistory is unset.
        val firstHistory = StaticWorker.realmHistory?.where(HistoryRealm::class.java)?.sort("createdAtDate", Sort.DESCENDING)?.findFirst()
        historyNullableCallback(firstHistory)
        }


}
