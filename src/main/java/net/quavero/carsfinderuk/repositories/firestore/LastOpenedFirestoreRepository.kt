/*
 * Keeps a per-user list of last-opened offers in Firestore, with one document per offer keyed by
 * its createdAt value under the user's document, and a lastCount field on that user document. Add
 * and delete run as transactions that read the entry first, so lastCount only changes when an
 * entry is really created or removed. Reads cover lookups by url or createdAt, newest-first pages
 * ordered by updatedAtDate (fetch, then fetchMore after a given date), and the stored count. Every
 * result reaches the caller through a callback run from a Firestore task listener.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.LAST_PART_LIMIT
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker
import javax.inject.Inject

class LastOpenedFirestoreRepository @Inject constructor() :
    IRepositoriesFirestore.LastOpenedFirestoreRepository {

    private val firestoreDB = FirebaseFirestore.getInstance()
    /**
     * Holds the active snapshot listener so initListeners can detach it before attaching a new
     * one.
     */
    private var registration: ListenerRegistration? = null

    /**
     * The user document sits in the same top-level collection that userRef returns, and add and
     * delete write to both paths in one transaction, so the two paths must stay in step.
     */
    private fun lastOpenedRef(currentUser: FirebaseUser): CollectionReference {
        return firestoreDB.collection("xUCFTIVLNdndtdb")
            .document(currentUser.uid)
            .collection("lastOpened")
    }

    private fun userRef(): CollectionReference {
        return firestoreDB.collection("xUCFTIVLNdndtdb")
    }

    override fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) {
        // With no logged-in subscriber, this and every other method return without calling the
        // callback.
        // Removing the previous listener first keeps repeated calls from stacking listeners.
        registration?.remove()
        val user = User.loggedSubscriberUser ?: return
        // The listener fires for any change in the user's whole lastOpened subcollection, not only
        // for the entries loaded by fetch.
        registration = lastOpenedRef(user).addSnapshotListener { value, error -> callback(value, error) }
    }

    /**
     * Adds the offer to the last-opened list of the logged-in user.
     */
    override fun add(lastOpenedOffer: Offer, offerCallback: (offer: Offer) -> Unit) {
        val currentUser = User.loggedSubscriberUser ?: return
        // Used only for the elapsed-time log in the completion listener.
        val startAt = System.currentTimeMillis()

        firestoreDB.runTransaction { transaction ->
            val doc = transaction.get(lastOpenedRef(currentUser).document(lastOpenedOffer.createdAt))

            /* increments the counter only when the entry does not exist yet */
            if (doc.get("createdAt") == null) {
                // FieldValue.increment is applied by the server, so two concurrent adds each add
                // one. update needs the user document to exist; if it is missing, the transaction
                // fails and offerCallback is not called.
                transaction.update(userRef().document(currentUser.uid), "lastCount", FieldValue.increment(1))
            }

            /* merge the offer into its document */
            transaction.set(lastOpenedRef(currentUser).document(lastOpenedOffer.createdAt), lastOpenedOffer.toDoc(), SetOptions.merge())
        }
            .addOnFailureListener { e -> FirebaseWorker.addCrash("LastOpenedFirestoreRepository adClick", "adClick()", "Error adding document e:", e.toString()) }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    offerCallback.invoke(lastOpenedOffer) //onComplete return to callback
                }
                StaticWorker.timePrintln("Last Add = ${System.currentTimeMillis() - startAt}")
            }
    }

    /**
     * Removes one entry by its createdAt key and passes on whether the transaction succeeded. A
     * key with no entry still reports true, because nothing is written and lastCount stays
     * unchanged.
     */
    override fun delete(createdAt: String, successCallback: (success: Boolean) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        val startAt = System.currentTimeMillis()
        firestoreDB.runTransaction { transaction ->
            val doc = transaction.get(lastOpenedRef(user).document(createdAt))
            // Checking for the entry inside the transaction means two quick deletes of the same
            // offer lower lastCount only once, not twice.
            if (doc.get("createdAt") != null) {
                transaction.delete(lastOpenedRef(user).document(createdAt))
                transaction.update(userRef().document(user.uid), "lastCount", FieldValue.increment(-1))
            }
        }
            .addOnFailureListener { e -> FirebaseWorker.addCrash("LastOpenedFirestoreRepository adClick", "adClick()", "Error adding document e:", e.toString()) }
            .addOnCompleteListener { task ->
                successCallback.invoke(task.isSuccessful)
                StaticWorker.timePrintln("Last delete = ${System.currentTimeMillis() - startAt}")
            }
    }

    /**
     * Matches on the stored url field. If several documents match, only the first is turned into
     * an Offer. The callback gets null both when nothing matches and when the query fails.
     */
    override fun findByUrl(url: String, offerNullableCallback: (offer: Offer?) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        var offer: Offer? = null
        lastOpenedRef(user)
            .whereEqualTo("url", url)
            .get()
            .addOnSuccessListener { querySnapshot ->
                if (querySnapshot != null && !querySnapshot.isEmpty) {
                    offer = Offer()
                    offer!!.toOfferQDS(querySnapshot.first())
                }
            }
            .addOnCompleteListener {
                offerNullableCallback.invoke(offer)
            }
    }

    /**
     * Looks up the entry whose createdAt equals favId. limit(1) caps the read at one document,
     * since createdAt is also the document key.
     */
    override fun find(favId: String, callback: (offer: Offer?) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        val startAt = System.currentTimeMillis()
        var foundedOffer: Offer? = null
        lastOpenedRef(user)
            .whereEqualTo("createdAt", favId)
            .limit(1)
            .get()
            .addOnSuccessListener { documents ->
                if (documents != null && !documents.isEmpty) {
                    foundedOffer = Offer()
                    foundedOffer?.toOfferQDS(documents.first())
                }
            }
            .addOnFailureListener { exception -> FirebaseWorker.addCrash(this::class.java.simpleName, "find", exception.toString()) }
            .addOnCompleteListener {
                callback.invoke(foundedOffer)
                StaticWorker.timePrintln("Last find = ${System.currentTimeMillis() - startAt}")
            }
    }

    /**
     * Loads the first page of at most LAST_PART_LIMIT entries, newest updatedAtDate first. If the
     * query fails, the callback still runs, with an empty list.
     */
    override fun fetch(offersCallback: (ArrayList<Offer>) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        val offersList = ArrayList<Offer>()
        lastOpenedRef(user)
            .orderBy("updatedAtDate", Query.Direction.DESCENDING)
            .limit(LAST_PART_LIMIT)
            .get()
        .addOnSuccessListener { result ->
            for (document in result) {
                val offer = Offer()
                offer.toOfferQDS(document)
                offersList.add(offer)
            }
        }
            .addOnFailureListener { exception -> FirebaseWorker.addCrash(this::class.java.simpleName, "fetch", exception.toString()) }
            .addOnCompleteListener {
                for (offer in offersList) {
                    offer.onServer = true
                }
                offersCallback.invoke(offersList)
            }
    }

    /**
     * Pass the updatedAtDate of the last offer from the previous page. Because the order is
     * descending, startAfter returns only entries with a smaller updatedAtDate, up to
     * LAST_PART_LIMIT of them.
     */
    override fun fetchMore(lastDate: Long, offersCallback: (ArrayList<Offer>) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        val offersList = ArrayList<Offer>()
        lastOpenedRef(user)
            .orderBy("updatedAtDate", Query.Direction.DESCENDING)
            .startAfter(lastDate)
            .limit(LAST_PART_LIMIT)
            .get()
        .addOnSuccessListener { result ->
            for (document in result) {
                val offer = Offer()
                offer.toOfferQDS(document)
                offersList.add(offer)
            }
        }
            .addOnFailureListener { exception -> FirebaseWorker.addCrash(this::class.java.simpleName, "fetch", exception.toString()) }
            .addOnCompleteListener {
                for (offer in offersList) {
                    offer.onServer = true
                }
                offersCallback.invoke(offersList)
            }
    }

    /**
     * Reads the lastCount counter kept by add and delete instead of counting the lastOpened
     * documents. A missing field or a failed read gives 0.
     */
    override fun count(countCallback: (Int) -> Unit) {
        val user = User.loggedSubscriberUser ?: return
        var count: Long? = 0
        userRef()
            .document(user.uid)
            .get()
        .addOnSuccessListener { document -> count = (document.get("lastCount") as Long?) }
            .addOnFailureListener { exception -> FirebaseWorker.addCrash(this::class.java.simpleName, "count()", exception.toString()) }
            .addOnCompleteListener {
                countCallback.invoke(count?.toInt() ?: 0)
            }
    }
}
