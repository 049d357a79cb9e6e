/*
 * Keeps a Firestore record for the logged-in subscriber. createUserIfNotExists reads the user's
 * document and, only when it is missing, writes a short record and then a userData document built
 * from the FirebaseUser profile, reporting the whole chain through one Boolean callback. Failures
 * also go to FirebaseWorker.addCrash. updateLastSignIn separately adds a sign-in date and bumps a
 * counter on that same userData document inside a transaction.
 */
package net.quavero.carsfinderuk.repositories.firestore

import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserInfo
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class UserFirestoreRepository @Inject constructor() : IRepositoriesFirestore.UserRepository {

    private val firestoreDB: FirebaseFirestore = FirebaseFirestore.getInstance()

    /**
     * The path is the top collection, then the user's uid document, then its userInfo
     * subcollection, so userData sits beneath the record that userRef addresses.
     */
    private fun userInfoRef(currentUser: FirebaseUser): CollectionReference {
        return firestoreDB.collection("xUCFTIVLNdndtdb").document(currentUser.uid).collection("userInfo")
    }

    private fun userRef(): CollectionReference {
        return firestoreDB.collection("xUCFTIVLNdndtdb")
    }

    override fun createUserIfNotExists(successCallback: (success: Boolean) -> Unit) {
        // With no logged subscriber nothing is read and successCallback is not invoked.
        val loggedSubscriberUser = User.getLoggedSubscriberUser()
        loggedSubscriberUser?.let { currentUser ->
            userRef().document(currentUser.uid).get()
                .addOnSuccessListener { document ->
                    if (!document.exists()) createUser(currentUser) {
                        successCallback(it)
                    } else {
                        // An existing document counts as success and nothing is written.
                        successCallback(true)
                    }
                }
                .addOnFailureListener { exception ->
                    FirebaseWorker.addCrash(this::class.java.simpleName,"createIfNotExists", "$exception")
                    successCallback(false)
                }
        }
    }

    private fun createUser(userFire: FirebaseUser, successCallback: (success: Boolean) -> Unit) {
        val userConstructor = hashMapOf(
            "userId" to userFire.uid,
            "displayName" to userFire.displayName,
        )
        // set replaces any document under this uid, and displayName may be stored as null here.
        // createUserInfo runs only after this write succeeds, so the callback reports both writes
        // together.
        userRef().document(userFire.uid).set(userConstructor)
            .addOnSuccessListener {
                createUserInfo(userFire, successCallback)
            }
            .addOnFailureListener { exception ->
                FirebaseWorker.addCrash(this::class.java.simpleName, "createUser", "$exception")
                successCallback(false)
            }
    }

    override fun updateLastSignIn() {
        User.getLoggedSubscriberUser()?.let { currentUser ->
            firestoreDB.runTransaction { transaction ->
                val daste = StaticWorker.fullDate()
                // arrayUnion adds the date only if that exact string is not already in the array,
                // so two sign-ins with equal fullDate values leave one entry while signInCount
                // still rises by two. Firestore updates fail on a missing userData document, which
                // the failure listener then logs.
                transaction.update(userInfoRef(currentUser).document("userData"), "lastSignIn", FieldValue.arrayUnion(daste))
                transaction.update(userInfoRef(currentUser).document("userData"), "signInCount", FieldValue.increment(1L))
            }.addOnFailureListener { exception ->
                FirebaseWorker.addCrash(this::class.java.simpleName, "updateLastSignIn", "$exception")
            }
        }
    }

    private fun createUserInfo(currentUser: FirebaseUser, successCallback: (success: Boolean) -> Unit) {
        setupUser(currentUser)?.let { user:HashMap<String,Any> ->
            userInfoRef(currentUser).document("userData").set(user)
                .addOnFailureListener { exception ->
                    FirebaseWorker.addCrash(this::class.java.simpleName, "createUserInfo", "$exception")
                }
                .addOnCompleteListener { task ->
                    successCallback(task.isSuccessful)
                }
        }
    }

    private fun setupUser(user: FirebaseUser): HashMap<String, Any>? {
        val userInfo = HashMap<String, Any>()
        user.displayName?.let { userInfo["displayName"] = it }
        // subs is written only when a display name exists.
        if(user.displayName != null){
            userInfo["subs"] = User.isLogged()
        }
        user.email?.let { userInfo["email"] = it }
        user.metadata?.let { userInfo["metadata"] = it }
        user.phoneNumber?.let { userInfo["phoneNumber"] = it }
        user.photoUrl?.let { userInfo["photoUrl"] = it.toString() }
        userInfo["isAnonymous"] = user.isAnonymous
        userInfo["isEmailVerified"] = user.isEmailVerified
        userInfo["providerId"] = user.providerId
        userInfo["uid"] = user.uid
        // The list starts with the single current devStartID.
        userInfo["devStartIds"] = arrayListOf(StaticWorker.devStartID)
        val userProviders = ArrayList<String>()
        // When several providers carry a non-empty email, the last one in providerData is the
        // value kept.
        for (userInfofire: UserInfo in user.providerData) {
            // Id of the provider (ex: google.com)
            userProviders.add(userInfofire.providerId)
            // A non-empty provider email overrides the account email
            if (userInfofire.email != null && userInfofire.email!!.isNotEmpty()) userInfo["email"] = userInfofire.email!!
        }
        userInfo["userProviders"] = userProviders
        return userInfo
    }

}
