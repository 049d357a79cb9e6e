/*
 * Stores and reads a signed-in user's search history in Firestore, under a "histories"
 * subcollection of that user's document in a top-level collection keyed by uid. Every method first
 * reads User.loggedSubscriberUser and does nothing, not even calling back, when it is null. Reads
 * are one-shot queries ordered newest first by createdAtDate, and each result is built into a
 * HistoryRealm through toHistoryQDS. Callbacks run from the completion listener, so a failed query
 * is logged through FirebaseWorker.addCrash and still calls back with an empty list, null or 0.
 * The only mutable state is the single snapshot listener registration.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

import java.util.Calendar
import java.util.Date

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.HIST_PART_LIMIT
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.util.FirebaseWorker

class HistoryFirestoreRepository @Inject constructor(): IRepositoriesFirestore.HistoryFirestoreRepository {
    private val firestoreDB = FirebaseFirestore.getInstance()
    /**
     * Holds at most one live snapshot listener, which initListeners replaces.
     */
    private var registration: ListenerRegistration? = null
    private fun historyRef(currentUser: FirebaseUser) = firestoreDB.collection("xUCFTIVLNdndtdb").document(currentUser.uid).collection("histories")
    private fun userRef() = firestoreDB.collection("xUCFTIVLNdndtdb")

    override fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit){
        // Removing first keeps repeated calls from stacking listeners; with no logged user the old
        // listener is still removed and the field becomes null.
        registration?.remove()
        registration = User.loggedSubscriberUser?.let { currentUser ->
            historyRef(currentUser).addSnapshotListener { querySnapshot, firebaseFirestoreException -> callback(querySnapshot, firebaseFirestoreException) }
        }
    }

    override fun add(historyToAdd: HistoryRealm){
        val createdAt: String = historyToAdd.createdAt
        // The document id is createdAt, so adding twice with the same value overwrites the entry
        // but increments the counter twice. The set and the increment commit together, and
        // Firestore's update fails on a missing user document, which aborts the set as well.
        User.loggedSubscriberUser?.let { currentUser ->
            firestoreDB.runTransaction { transaction ->
                transaction.set(historyRef(currentUser).document(createdAt), historyToAdd.toDoc())
                // + 1 to historyCount
                transaction.update(userRef().document(currentUser.uid),
                    "historyCount", FieldValue.increment(1)
                )
            }.addOnSuccessListener {
            }.addOnCompleteListener {
            }.addOnFailureListener {
                // error occured in some reason
                FirebaseWorker.addCrash(this.javaClass.simpleName, "create()", it.toString())
            }
        }
    }

    // Reads the history counter kept on the user document
    override fun count(countCallback: (Int) -> Unit){
        User.loggedSubscriberUser?.let { currentUser ->
            var userHistoryCount: Long? = 0
            // The counter starts at 0 and stays 0 on failure, and a missing field reads as null,
            // which the callback maps to 0. Firestore returns whole numbers as Long, hence the
            // cast and toInt.
            userRef().document(currentUser.uid).get()
                .addOnSuccessListener { history ->
                userHistoryCount = history.get("historyCount") as Long?
            }.addOnFailureListener {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "count()", it.toString())
            }.addOnCompleteListener {
                countCallback(userHistoryCount?.toInt() ?: 0)
            }
        }
    }

    override fun firstHistoryFire(historyCallback: (HistoryRealm?) -> Unit){
        User.loggedSubscriberUser?.let { currentUser ->
            var historyResult: HistoryRealm? = null

            // Descending order with limit(1) yields only the newest entry, so the loop runs at
            // most once and an empty collection leaves null.
            historyRef(currentUser).orderBy("createdAtDate", Query.Direction.DESCENDING).limit(1).get()
            .addOnSuccessListener { histories ->
                for (history in histories) {
                    val historyQDS = HistoryRealm()
                    historyQDS.toHistoryQDS(history)
                    historyResult = historyQDS
                }
            }.addOnFailureListener {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "first", it.toString())
            }.addOnCompleteListener {
                historyCallback(historyResult)
            }
        }
    }

    override fun fetch(callback: (historiesFS: ArrayList<HistoryRealm>) -> Unit){
        User.loggedSubscriberUser?.let { currentUser ->
            val listWithSavedSearches = arrayListOf<HistoryRealm>()
            // First page: at most HIST_PART_LIMIT newest entries, whose last createdAtDate is the
            // cursor for fetchMore.
            historyRef(currentUser).orderBy("createdAtDate", Query.Direction.DESCENDING).limit(HIST_PART_LIMIT).get()
            .addOnSuccessListener { histories ->
                for (history in histories) {
                    val historyQDS = HistoryRealm()
                    historyQDS.toHistoryQDS(history)
                    listWithSavedSearches.add(historyQDS)
                }
            }.addOnFailureListener {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "fetch", it.toString())
            }.addOnCompleteListener {
                callback(listWithSavedSearches)
            }
        }
    }

    override fun fetchMore(lastHistoryDate: Date, callback: (historiesFS: ArrayList<HistoryRealm>) -> Unit){
        User.loggedSubscriberUser?.let { currentUser ->
            val listWithSavedSearches = arrayListOf<HistoryRealm>()
            // startAfter on a descending order skips the cursor value and everything newer, giving
            // the next HIST_PART_LIMIT older entries; entries with exactly the cursor's timestamp
            // are skipped too.
            historyRef(currentUser)
                .orderBy("createdAtDate", Query.Direction.DESCENDING).startAfter(lastHistoryDate)
                .limit(HIST_PART_LIMIT)
                .get()
            .addOnSuccessListener { histories ->
                for (history in histories) {
                    val historyQDS = HistoryRealm()
                    historyQDS.toHistoryQDS(history)
                    listWithSavedSearches.add(historyQDS)
                }
            }.addOnFailureListener {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "fetchMore", it.toString())
            }.addOnCompleteListener {
                callback(listWithSavedSearches)
            }
        }
    }

    override fun byDate(to: Date?, historiesCallback: (histories: ArrayList<HistoryRealm>) -> Unit){
        User.loggedSubscriberUser?.let { loggedUser ->
            to?.let { endDate ->
                val histories = arrayListOf<HistoryRealm>()

                // The bound is the end date plus one calendar day, so if `to` is a midnight the
                // bound is the next midnight and the whole day of `to` matches. For example, 0 ms
                // becomes 86,400,000 ms where no daylight-saving change falls in between;
                // Calendar.add keeps local clock time, so across a change the step is 23 or 25
                // hours.
                val calendarEnd = Calendar.getInstance()
                calendarEnd.timeInMillis = endDate.time
                calendarEnd.add(Calendar.DAY_OF_MONTH, 1)

                // The inequality filter is on the same field as the first orderBy, as Firestore
                // requires, giving the newest HIST_PART_LIMIT entries at or before the bound. A
                // null `to` skips both the query and the callback.
                historyRef(loggedUser)
                    .orderBy("createdAtDate", Query.Direction.DESCENDING)
                    .whereLessThanOrEqualTo("createdAtDate", calendarEnd.time)
                    .limit(HIST_PART_LIMIT)
                    .get()
                    .addOnSuccessListener { historiesQuerySnapshot ->
                        for(historyQDS in historiesQuerySnapshot) {
                            val history = HistoryRealm()
                            history.toHistoryQDS(historyQDS)
                            histories.add(history)
                        }
                    }.addOnFailureListener {
                        FirebaseWorker.addCrash(this.javaClass.simpleName, "all", it.toString())
                    }.addOnCompleteListener {
                        historiesCallback(histories)
                    }
            }
        }
    }

    override fun first(callback: (historyFS: HistoryRealm?) -> Unit){
        User.loggedSubscriberUser?.let { currentUser ->
            var history: HistoryRealm? = null

            historyRef(currentUser).orderBy("createdAtDate", Query.Direction.DESCENDING).limit(1).get()
                .addOnSuccessListener { snapshot ->
                    if(snapshot != null && !snapshot.isEmpty) {
                        history = HistoryRealm()
                        history?.toHistoryQDS(snapshot.first())
                    }
                }.addOnFailureListener {
                    FirebaseWorker.addCrash(this.javaClass.simpleName, "lastHistories", it.toString())
                }.addOnCompleteListener {
                    callback(history)
                }
        }
    }
}
