package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.firestore.FirebaseFirestore

import javax.inject.Inject

import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class FeaturedFirestoreRepository @Inject constructor() : IRepositoriesFirestore.FeaturedFirestoreRepository {

    private val firestoreDB = FirebaseFirestore.getInstance()
    private val featuredRef = firestoreDB.collection("xUCFTIVLNfeatured")

    override fun add(featuredOffer: Offer, successCallback: (Boolean)-> Unit){
        // With no signed-in user nothing is written and no callback is made.
        User.loggedSubscriberUser?.let {user->
            val actionStartTime = System.currentTimeMillis()
            firestoreDB.runBatch {batch->
                featuredOffer.apply {
                    userFirestoreId = user.uid
                    isFeatured = true
                }

                // document() with no argument generates a fresh id, so each call stores a new
                // copy, even for the same offer.
                batch.set(featuredRef.document(), featuredOffer)

            }.addOnFailureListener { e ->
                    FirebaseWorker.addCrash("FeaturedFirestoreRepository", "add()", "Error adding document e:", e.toString())
                }.addOnCompleteListener {
                    successCallback(it.isSuccessful)
                    println(">>> FeaturedFirestoreRepository.add ${it.isSuccessful}")
                    StaticWorker.timePrintln("Last Add = ${System.currentTimeMillis() - actionStartTime}")
                }
        }
    }

    override fun find(callback: (ArrayList<Offer>, ConnectionState)-> Unit){
        val list = ArrayList<Offer>()

        // No signed-in user is needed, and every document is fetched with no filter or ordering.
        featuredRef
            .get()
            .addOnSuccessListener {
                it.forEach{ds->
                    Offer().apply {
                        toFeaturedOfferQDS(ds)
                    }.also { offer -> list.add(offer) }
                }
            }.addOnFailureListener {
                println(">>> fail $it")
            }.addOnCompleteListener {
                println(">>> FeaturedFirestoreRepository.find ${it.isSuccessful}")
                // On failure the list is empty and the state is FAILED. An empty list with SUCCESS
                // means the collection has no documents.
                callback.invoke(list, if(it.isSuccessful) ConnectionState.SUCCESS else ConnectionState.FAILED)
            }
    }
}
