/*
 * Process-wide singleton holding an in-memory subscription flag and billing response code, while
 * sign-in state is read from FirebaseAuth on each access. getAuthState combines the two into an
 * AuthState. The profile getters return "" when nobody is signed in. Each value is exposed both as
 * a function and as a property, with its own JvmName so the JVM getter names don't clash.
 */
package net.quavero.carsfinderuk.auth

import com.google.firebase.auth.FirebaseAuth

object User {

    /**
     * Held only in memory, so it starts false again whenever the process restarts.
     */
    var isSubscriber: Boolean = false
    var billingResponseCode: Int? = null

    fun subscribeUser() {
        isSubscriber = true
    }

    fun unsubscribeUser() {
        isSubscriber = false
    }

    fun signOutUser() {
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The JvmName is needed because the default getter name getAuthState would clash with the
     * function below.
     */
    @get:JvmName("authStateProperty") val authState get() = getAuthState()
    fun getAuthState(): AuthState {
        // For example, signed in and not subscribed gives LOGGED, subscribed but signed out gives
        // SUBSCRIBED, both gives AUTHORIZED and neither gives UNAUTHORIZED.
        return if (currentUser != null && !isSubscriber) AuthState.LOGGED
        else if (currentUser == null && isSubscriber) AuthState.SUBSCRIBED
        else if (currentUser == null && !isSubscriber) AuthState.UNAUTHORIZED
        else if (currentUser != null && isSubscriber) AuthState.AUTHORIZED
        else AuthState.UNAUTHORIZED
    }

    /**
     * Checks only isLogged, so the subscription flag plays no part; the result is the Firebase
     * user or null.
     */
    val loggedSubscriberUser get() = if (isLogged()) currentUser else null
    @JvmName("loggedSubscriberUserFun") fun getLoggedSubscriberUser() = loggedSubscriberUser
    fun isLogged() = currentUser != null
    @get:JvmName("isLoggedProperty") val isLogged get() = isLogged()
    /**
     * Read fresh on every access, so after signOutUser all the getters below see no user at once.
     */
    val currentUser get() = FirebaseAuth.getInstance().currentUser

    // the members below are read both as functions and as properties
    @get:JvmName("emailProperty") val email get() = getEmail()
    @get:JvmName("uidProperty") val uid get() = getUid()
    @get:JvmName("photoProperty") val photo get() = getPhoto()
    @get:JvmName("providerProperty") val provider get() = getProvider()
    @get:JvmName("provider1Property") val provider1 get() = getProvider1()
    @get:JvmName("provider2Property") val provider2 get() = getProvider2()

    fun getEmail(): String? {
        return if (loggedSubscriberUser != null) loggedSubscriberUser?.email else ""
    }

    fun getUid(): String? {
        return if (loggedSubscriberUser != null) loggedSubscriberUser?.uid else ""
    }

    fun getPhoto(): String? {
        // For a signed-in user without a photo, toString on the null Uri yields the text "null"
        // rather than "".
        return if (loggedSubscriberUser != null) loggedSubscriberUser?.photoUrl.toString() else ""
    }

    fun getDisplayName(): String? {
        return if (loggedSubscriberUser != null) loggedSubscriberUser?.displayName else ""
    }

    // Get Provider id
    fun getProvider(): String {
        val currentUser = currentUser
        return currentUser?.providerId ?: ""
    }

    // Get Provider id
    fun getProvider1(): String {
        var provider: String = ""
        if (currentUser != null) {
            val currentUser = currentUser
            // Indexes providerData directly, so it needs at least one entry.
            if (currentUser!!.providerData[0] != null) {
                provider = currentUser.providerData[0].providerId
            }
        }
        return provider
    }

    // Get Provider id
    fun getProvider2(): String {
        var provider: String = ""
        if (currentUser != null) {
            val currentUser = currentUser
            // Needs at least two providerData entries, since it reads index 1.
            if (currentUser!!.providerData[1] != null) {
                provider = currentUser.providerData[1].providerId
            }
        }
        return provider
    }

}
