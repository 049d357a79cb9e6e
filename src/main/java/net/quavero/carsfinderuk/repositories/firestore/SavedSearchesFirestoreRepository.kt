/*
 * Keeps each signed-in subscriber's saved searches in Firestore, as documents keyed by their
 * createdAt value in an "ss" subcollection under the user's document, while that user document's
 * searchesIds array mirrors the set of keys. Add and delete change both places inside one
 * transaction so the array and the subcollection move together; fetch and find read the
 * subcollection once, and initSSListeners keeps a single live listener whose registration is held
 * in a field. Without a logged subscriber, add, delete, find and updateFireSS do nothing, failures
 * are reported through FirebaseWorker.addCrash, and results reach callers only through callbacks
 * run when the Firebase task completes.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class SavedSearchesFirestoreRepository @Inject constructor() :
    IRepositoriesFirestore.SavedSearchesFirestoreRepository {

    private val firestoreDB = FirebaseFirestore.getInstance()
    /**
     * Holds the one active snapshot listener so that a later initSSListeners call can detach it
     * before attaching another.
     */
    private var registration: ListenerRegistration? = null

    /**
     * Path to a user's saved searches: the ss subcollection inside the document named by that
     * user's uid.
     */
    private fun ssRef(currentUser: FirebaseUser) = firestoreDB
        .collection("xUCFTIVLNdndtdb")
        .document(currentUser.uid)
        .collection("ss")

    /**
     * Collection whose documents, keyed by uid, carry the searchesIds array.
     */
    private fun userRef() = firestoreDB
        .collection("xUCFTIVLNdndtdb")

    override fun initSSListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?) -> Unit) {
        if (User.loggedSubscriberUser != null) {
            // Removing the old registration first keeps at most one listener attached; without it
            // repeated calls would stack listeners and fire the callback several times per change.
            registration?.remove()
            registration = firestoreDB
                .collection("xUCFTIVLNdndtdb").document(User.currentUser!!.uid)
                .collection("ss")
                .addSnapshotListener { snapshot, e -> callback(snapshot, e) }
        } else {
            // With no subscriber logged in, any earlier listener is detached and the callback is
            // never called.
            registration?.remove()
        }
    }

    override fun add(searchToAdd: SavedSearch, successCallback: (Boolean) -> Unit) {
        User.loggedSubscriberUser?.apply {
            var time = System.currentTimeMillis()
            firestoreDB.runTransaction {
                // The document id is createdAt, so adding a search whose createdAt already exists
                // overwrites that document.
                it[ssRef(this).document(searchToAdd.createdAt)] = searchToAdd.newDoc()
                // arrayUnion adds the id only if it is absent, so the array keeps no duplicates;
                // update fails when the user document does not exist, which rolls back the set
                // above as well.
                it.update(
                    userRef().document(this.uid),
                    "searchesIds",
                    FieldValue.arrayUnion(searchToAdd.createdAt)
                )
            }
                .addOnFailureListener { error ->
                    FirebaseWorker.addCrash(
                        this@SavedSearchesFirestoreRepository.javaClass.simpleName,
                        "create",
                        error.toString()
                    )
                }
                .addOnCompleteListener { task ->
                    successCallback.invoke(task.isSuccessful)
                    StaticWorker.timePrintln("SS add = ${System.currentTimeMillis() - time}")
                }
        }
    }

    override fun delete(savedSearch: SavedSearch, successCallback: (Boolean) -> Unit) {
        User.loggedSubscriberUser?.apply {
            var time = System.currentTimeMillis()
            firestoreDB.runTransaction {
                // Removing the id and deleting the document in one transaction keeps searchesIds
                // and the subcollection in step; arrayRemove of an absent id leaves the array
                // unchanged.
                it.update(
                    userRef().document(this.uid),
                    "searchesIds",
                    FieldValue.arrayRemove(savedSearch.createdAt)
                )
                it.delete(ssRef(this).document(savedSearch.createdAt))
            }
                .addOnFailureListener { error ->
                    FirebaseWorker.addCrash(
                        this@SavedSearchesFirestoreRepository.javaClass.simpleName,
                        "delete",
                        error.toString()
                    )
                }
                .addOnCompleteListener { task ->
                    successCallback.invoke(task.isSuccessful)
                    StaticWorker.timePrintln("SS delete = ${System.currentTimeMillis() - time}")
                }
        }
    }

    override fun fetch(bgUser: FirebaseUser?, savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit) {
        // With neither a background user nor a logged subscriber, the caller gets an empty list at
        // once and the next statement skips the query.
        bgUser ?: User.loggedSubscriberUser ?: savedSearchesCallback(arrayListOf())
        (bgUser ?: User.loggedSubscriberUser)?.apply {

            val savedSearchesReturn = arrayListOf<SavedSearch>()

            ssRef(this).get()
                .addOnSuccessListener { snapshot ->
                    snapshot?.apply {
                        if (!snapshot.isEmpty) {
                            this.forEach { doc ->
                                val savedSearch = SavedSearch()
                                savedSearch.toSavedSearchDS(doc)
                                savedSearchesReturn.add(savedSearch)
                            }
                        }
                    }
                }
                .addOnFailureListener { e ->
                    FirebaseWorker.addCrash(
                        this@SavedSearchesFirestoreRepository.javaClass.simpleName,
                        "find",
                        e.toString()
                    )
                }.addOnCompleteListener {
                    // Runs on success or failure; after a failure the success listener has not
                    // run, so the caller receives an empty list.
                    savedSearchesCallback.invoke(savedSearchesReturn)
                }
        }
    }

    override fun find(createdAt: String, savedSearchCallback: (SavedSearch?) -> Unit) {
        User.loggedSubscriberUser?.apply {
            var foundSS: SavedSearch? = null
            // Queries by the createdAt field rather than by document id, and only the first match
            // is read.
            ssRef(this).whereEqualTo("createdAt", createdAt).get()
                .addOnSuccessListener { snapshot ->
                    snapshot?.apply {
                        if (!snapshot.isEmpty) {
                            val savedSearch = SavedSearch()
                            savedSearch.toSavedSearchDS(snapshot.first())
                            foundSS = savedSearch
                        }
                    }
                }
                .addOnFailureListener { error ->
                    FirebaseWorker.addCrash(
                        this@SavedSearchesFirestoreRepository.javaClass.simpleName,
                        "find",
                        error.toString()
                    )
                }
                .addOnCompleteListener {
                    // Receives null when nothing matched or the query failed.
                    savedSearchCallback(foundSS)
                }
        }
    }

    override fun updateFireSS(favoriteSearch: SavedSearch?) {
        User.loggedSubscriberUser?.let { user ->
            favoriteSearch?.apply {
                // update only changes the given fields of an existing document; if the document is
                // missing the call fails and is logged, nothing is created, and the caller is not
                // told either way.
                ssRef(user).document(favoriteSearch.createdAt)
                    .update(
                        this.toDoc() as Map<String, Any>
                    )
                    .addOnFailureListener { error ->
                        FirebaseWorker.addCrash(
                            this@SavedSearchesFirestoreRepository.javaClass.simpleName,
                            "update",
                            error.toString()
                        )
                    }
            }
        }
    }
}
