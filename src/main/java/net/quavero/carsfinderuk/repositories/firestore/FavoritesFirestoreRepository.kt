/*
 * Stores a signed-in user's favorites in Firestore as a subcollection under that user's document,
 * keyed by uid, and mirrors their ids in that document's favoritesIds array. Add and delete change
 * both places inside one transaction, so the array and the subcollection change together. Reads
 * either query the subcollection or read the array. Each operation uses User.loggedSubscriberUser
 * unless a user is passed in, reports through a callback once its Firestore task completes, and
 * logs how long the task took.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class FavoritesFirestoreRepository @Inject constructor(): IRepositoriesFirestore.FavoritesFirestoreRepository{

    private val firestoreDB = FirebaseFirestore.getInstance()
    /**
     * Holds the single live snapshot listener, so initListeners can detach it before attaching a
     * new one.
     */
    private var registration: ListenerRegistration? = null

    /**
     * The path is user collection, then uid, then favorites; add, delete and updatePrice key each
     * favorite document by its fireId.
     */
    private fun favoriteRef(currentUser: FirebaseUser) = firestoreDB.collection("xUCFTIVLNdndtdb")
        .document(currentUser.uid).collection("favorites")

    private fun userRef() = firestoreDB.collection("xUCFTIVLNdndtdb")

    override fun initListeners(callback: (QuerySnapshot?, FirebaseFirestoreException?)-> Unit){
        // Removing the old registration first keeps only one listener active. With no signed-in
        // user the registration becomes null and the callback is never called.
        registration?.remove()
        registration = User.loggedSubscriberUser?.let {
            favoriteRef(it)
                .addSnapshotListener { snapshot, e ->
                    callback(snapshot, e)
                }
        }
    }

    private fun parseFavorite(documentSnapshot: DocumentSnapshot): Favorite {
        return Favorite().apply {
            toFavoriteDS(documentSnapshot)
        }
    }

    /**
     * Without a signed-in user nothing is written and successCallback is never called.
     */
    override fun add(favorite: Favorite, successCallback: (Boolean)-> Unit){
        User.loggedSubscriberUser?.let { user ->
            val actionStartTime = System.currentTimeMillis()
            firestoreDB.runTransaction { tr ->
                favorite.onServer = true
                tr.set(favoriteRef(user).document(favorite.fireId), favorite.toDoc(), SetOptions.merge())
                // arrayUnion adds the id only if it is absent, so adding the same favorite twice
                // leaves one entry. update fails, and the whole transaction with it, if the user
                // document does not exist.
                tr.update(userRef().document(user.uid), "favoritesIds", FieldValue.arrayUnion(favorite.fireId))
            }
                .addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "add(fav)", "Error adding document e:", e.toString())
                }.addOnCompleteListener {
                    // This runs on both outcomes, so the caller learns whether the merged write
                    // and the array update succeeded together.
                    successCallback(it.isSuccessful)
                    StaticWorker.timePrintln("Fav add = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun delete(favId: String, successCallback: (Boolean)-> Unit){
        User.loggedSubscriberUser?.let { user ->
            val actionStartTime = System.currentTimeMillis()
            firestoreDB.runTransaction { tr ->
                tr.delete(favoriteRef(user).document(favId))
                // arrayRemove drops every copy of the id. Removing an absent id is not an error,
                // and neither is deleting a missing favorite document.
                tr.update(userRef().document(user.uid), "favoritesIds", FieldValue.arrayRemove(favId))
            }
                .addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "delete", "Error adding document e:", e.toString())
                }.addOnCompleteListener {
                    successCallback(it.isSuccessful)
                    StaticWorker.timePrintln("Fav delete = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun find(favId: String, callback: (Favorite?)-> Unit){
        User.loggedSubscriberUser?.let {
            val actionStartTime = System.currentTimeMillis()
            var favorite: Favorite? = null

            // Matches on the fireId field rather than the document id, and takes at most one
            // match.
            favoriteRef(it).whereEqualTo("fireId", favId).limit(1)
                .get()
                .addOnSuccessListener { qds ->
                    if (qds != null && !qds.isEmpty){
                        favorite = Favorite().apply {
                            toFavoriteQDS(qds.first())
                        }
                    }
                }.addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "find", e.toString())
                }.addOnCompleteListener {
                    // favorite is filled only by the success listener. On failure or an empty
                    // result the callback receives null.
                    callback(favorite)
                    StaticWorker.timePrintln("Fav find = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun idsList(callback: (List<String>) -> Unit){
        User.loggedSubscriberUser?.let {
            val actionStartTime = System.currentTimeMillis()

            // Reads the user document rather than the subcollection, so the result is the
            // favoritesIds array that add and delete keep in step.
            userRef().document(it.uid).get()
                .addOnSuccessListener { ds ->
                    val r = ds.get("favoritesIds") as List<String>?
                    if (r!=null){
                        callback(r)
                    } else {
                        // A missing document or a missing field yields an empty list.
                        callback(listOf())
                    }
                }.addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "idsList", e.toString())
                    // A failed read also reports an empty list, the same as having no favorites.
                    callback(listOf())
                }.addOnCompleteListener {
                    StaticWorker.timePrintln("Fav idsLis = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun updatePrice(fireUser: FirebaseUser?, favorite: Favorite, successCallback: (Boolean)-> Unit){
        (fireUser?:User.loggedSubscriberUser)?.let { user ->
            val actionStartTime = System.currentTimeMillis()
            firestoreDB.runTransaction { tr ->
                tr.set(favoriteRef(user).document(favorite.fireId), favorite.toDoc(), SetOptions.merge())
            }
                .addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "updatePrice", "Error adding document e:", e.toString())
                }.addOnCompleteListener {
                    successCallback(it.isSuccessful)
                    StaticWorker.timePrintln("Fav updatePrice = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun fetch(bgUser: FirebaseUser?, callback: (ArrayList<Favorite>)-> Unit){
        val currentUser = bgUser?:User.loggedSubscriberUser
        // Without a user there is nothing to fetch, so report an empty list
        if (currentUser == null) {
            callback(ArrayList())
        }

        currentUser?.let {
            val actionStartTime = System.currentTimeMillis()
            val favoriteList = ArrayList<Favorite>()

            // Orders newest first by createdAtDate. Firestore leaves out documents that lack this
            // field.
            favoriteRef(it).orderBy("createdAtDate", Query.Direction.DESCENDING)
                .get()
                .addOnSuccessListener { qds ->
                    qds?.let {
                        if (!it.isEmpty) {
                            it.forEach {ds ->
                                Favorite().apply {
                                    toFavoriteQDS(ds)
                                    // Marks each fetched favorite as stored on the server.
                                    onServer = true
                                }.also {f -> favoriteList.add(f)}
                            }
                        }
                    }
                }.addOnFailureListener { e ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "find", e.toString())
                }.addOnCompleteListener {
                    // This runs on failure too, and then the list is empty because the success
                    // listener never ran.
                    callback(favoriteList)
                    StaticWorker.timePrintln("Fav find = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }
}
