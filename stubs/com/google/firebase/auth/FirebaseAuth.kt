// Stands in for Firebase Authentication (a sign-in service): accounts live in memory for the process,
// with email/password and Google (see GoogleSignIn stand-in) sign-in. No email is ever sent: the latest
// verification "sent" by sendEmailVerification() counts as followed from the user's second reload() on.
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.tasks.Task
import com.google.firebase.StandInTasks
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseAuth private constructor() {
    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    internal class Account(val email: String, var password: String?, var displayName: String?) {
        val uid: String = UUID.randomUUID().toString().replace("-", "").take(28)
        val providers = LinkedHashSet<String>()
        val creationTimestamp = System.currentTimeMillis()
        var lastSignInTimestamp = creationTimestamp
        var emailVerified = false
        var verificationSent = false
        var reloadsSinceSent = 0
    }

    private val accounts = LinkedHashMap<String, Account>()
    private val stateListeners = CopyOnWriteArrayList<AuthStateListener>()

    /**
     * The signed-in user lives only in memory, so it is gone on the next process start, whereas
     * the real SDK restores the last signed-in user.
     */
    @Volatile
    var currentUser: FirebaseUser? = null
        private set

    /** The listener is told once now (posted) and then at every sign-in and sign-out. */
    fun addAuthStateListener(listener: AuthStateListener) {
        stateListeners += listener
        StandInTasks.post { if (listener in stateListeners) listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        stateListeners -= listener
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = StandInTasks.later {
        val key = email.trim().lowercase()
        if (!key.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) throw FirebaseAuthException("The email address is badly formatted.")
        if (accounts.containsKey(key)) throw FirebaseAuthException("The email address is already in use by another account.")
        if (password.length < 6) throw FirebaseAuthException("The given password is invalid. [ Password should be at least 6 characters ]")
        val account = Account(email.trim(), password, null).also { it.providers += PASSWORD; accounts[key] = it }
        signIn(account, PASSWORD, true)
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = StandInTasks.later {
        signIn(checkPassword(email, password), PASSWORD, false)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = StandInTasks.later {
        if (credential.provider == PASSWORD) {
            signIn(checkPassword(credential.email, credential.secret), PASSWORD, false)
        } else {
            val google = GoogleSignIn.accountForToken(credential.secret) ?: throw FirebaseAuthException(BAD_CREDENTIAL)
            val key = google.email.orEmpty().lowercase()
            val existing = accounts[key]
            val account = existing ?: Account(google.email.orEmpty(), null, google.displayName).also { accounts[key] = it }
            if (account.displayName == null) account.displayName = google.displayName
            account.providers += GOOGLE
            account.emailVerified = true
            signIn(account, GOOGLE, existing == null)
        }
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = StandInTasks.later {
        if (!accounts.containsKey(email.trim().lowercase())) throw FirebaseAuthException(NO_USER)
        null
    }

    fun signOut() {
        if (currentUser != null) {
            currentUser = null
            notifyListeners()
        }
    }

    private fun checkPassword(email: String?, password: String?): Account {
        val account = accounts[email.orEmpty().trim().lowercase()] ?: throw FirebaseAuthException(NO_USER)
        if (account.password == null || account.password != password) {
            throw FirebaseAuthException("The password is invalid or the user does not have a password.")
        }
        return account
    }

    private fun signIn(account: Account, providerId: String, isNewUser: Boolean): AuthResult {
        account.lastSignInTimestamp = System.currentTimeMillis()
        val user = FirebaseUser(this, account)
        currentUser = user
        notifyListeners()
        return AuthResult(user, AdditionalUserInfo(isNewUser, providerId, null))
    }

    private fun notifyListeners() = StandInTasks.post { stateListeners.forEach { it.onAuthStateChanged(this) } }

    internal fun matches(account: Account, credential: AuthCredential) =
        if (credential.provider == PASSWORD) {
            account.email.equals(credential.email, true) && account.password != null && account.password == credential.secret
        } else {
            GoogleSignIn.accountForToken(credential.secret)?.email.equals(account.email, true)
        }

    internal fun exists(account: Account) = accounts[account.email.lowercase()] === account

    internal fun remove(account: Account) {
        accounts.remove(account.email.lowercase())
        if (currentUser?.account === account) signOut()
    }

    companion object {
        internal const val PASSWORD = "password"
        internal const val GOOGLE = "google.com"
        internal const val NO_USER = "There is no user record corresponding to this identifier. The user may have been deleted."
        internal const val BAD_CREDENTIAL = "The supplied auth credential is incorrect, malformed or has expired."
        private val shared by lazy { FirebaseAuth() }

        fun getInstance() = shared
    }
}

class FirebaseAuthException(message: String) : Exception(message)

interface UserInfo {
    val providerId: String
    val email: String?
}

class FirebaseUserMetadata internal constructor(val creationTimestamp: Long, val lastSignInTimestamp: Long)

/** The signed-in user; it keeps what it read of its account until reload(). */
class FirebaseUser internal constructor(private val auth: FirebaseAuth, internal val account: FirebaseAuth.Account) : UserInfo {
    val uid: String = account.uid
    override val email: String? = account.email
    override val providerId = "firebase"
    var displayName: String? = account.displayName
        private set
    /**
     * Always null here, whereas the real user can carry a photo URL or phone number from its
     * provider or profile.
     */
    val photoUrl: Uri? = null
    val phoneNumber: String? = null
    val isAnonymous = false
    var isEmailVerified = account.emailVerified
        private set
    var metadata: FirebaseUserMetadata? = null
        private set
    var providerData: List<UserInfo> = emptyList()
        private set

    init {
        read()
    }

    private fun read() {
        displayName = account.displayName
        isEmailVerified = account.emailVerified
        metadata = FirebaseUserMetadata(account.creationTimestamp, account.lastSignInTimestamp)
        providerData = (listOf(providerId) + account.providers).map { id ->
            object : UserInfo {
                override val providerId = id
                override val email = account.email
            }
        }
    }

    fun sendEmailVerification(): Task<Void> = StandInTasks.later {
        if (!auth.exists(account)) throw FirebaseAuthException(FirebaseAuth.NO_USER)
        account.verificationSent = true
        account.reloadsSinceSent = 0
        null
    }

    fun reload(): Task<Void> = StandInTasks.later {
        if (!auth.exists(account)) throw FirebaseAuthException(FirebaseAuth.NO_USER)
        // No email is sent: after a send the count is 0, the first reload makes it 1 and leaves
        // the email unverified, the second makes it 2 and sets emailVerified; a new send starts
        // the count over.
        if (account.verificationSent && ++account.reloadsSinceSent > 1) account.emailVerified = true
        read()
        null
    }

    fun reauthenticate(credential: AuthCredential): Task<Void> = StandInTasks.later {
        if (!auth.exists(account) || !auth.matches(account, credential)) throw FirebaseAuthException(FirebaseAuth.BAD_CREDENTIAL)
        null
    }

    fun delete(): Task<Void> = StandInTasks.later {
        if (!auth.exists(account)) throw FirebaseAuthException(FirebaseAuth.NO_USER)
        auth.remove(account)
        null
    }
}

class AuthResult internal constructor(val user: FirebaseUser?, val additionalUserInfo: AdditionalUserInfo?)

class AdditionalUserInfo internal constructor(val isNewUser: Boolean, val providerId: String?, val username: String?)

class AuthCredential internal constructor(internal val provider: String, internal val email: String?, internal val secret: String?)

object EmailAuthProvider {
    fun getCredential(email: String, password: String) = AuthCredential(FirebaseAuth.PASSWORD, email, password)
}

object GoogleAuthProvider {
    /**
     * The access token is ignored, so a credential made from an access token alone fails at
     * sign-in, unlike the real provider, which accepts either token.
     */
    fun getCredential(idToken: String?, accessToken: String?) = AuthCredential(FirebaseAuth.GOOGLE, null, idToken)
}
