// Stands in for Google Sign-In (a sign-in service). signInIntent starts nothing real: the host hands
// back a result Intent with String extras "email" (required) and "display_name" (optional); without
// "email" the sign-in counts as cancelled (ApiException). Each account gets a fresh ID token.
package com.google.android.gms.auth.api.signin

import android.app.Activity
import android.content.Intent
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

object GoogleSignIn {
    private val issued = HashMap<String, GoogleSignInAccount>()
    private var lastAccount: GoogleSignInAccount? = null

    fun getClient(activity: Activity, options: GoogleSignInOptions) = GoogleSignInClient()

    fun getSignedInAccountFromIntent(data: Intent?): Task<GoogleSignInAccount> {
        val email = data?.getStringExtra("email")
            ?: return Tasks.forException(ApiException("12501: sign-in cancelled"))
        return Tasks.forResult(signedIn(email, data.getStringExtra("display_name")))
    }

    @Synchronized
    internal fun signedIn(email: String, displayName: String?): GoogleSignInAccount {
        val account = GoogleSignInAccount(email, displayName, UUID.randomUUID().toString())
        issued[account.idToken!!] = account
        lastAccount = account
        return account
    }

    @Synchronized
    internal fun last() = lastAccount

    /** The account an ID token was issued to (used by the Firebase Auth stand-in). */
    @Synchronized
    internal fun accountForToken(idToken: String?) = issued[idToken]
}

class GoogleSignInClient internal constructor() {
    val signInIntent: Intent get() = Intent("com.google.android.gms.auth.api.signin.SIGN_IN")

    /** Succeeds with the account signed in last in this process, else fails (sign-in required). */
    fun silentSignIn(): Task<GoogleSignInAccount> {
        val account = GoogleSignIn.last() ?: return Tasks.forException(ApiException("4: sign-in required"))
        return Tasks.forResult(GoogleSignIn.signedIn(account.email!!, account.displayName))
    }
}

class GoogleSignInOptions private constructor() {
    class Builder(options: GoogleSignInOptions) {
        fun requestIdToken(serverClientId: String) = this

        fun requestEmail() = this

        fun build() = GoogleSignInOptions()
    }

    companion object {
        val DEFAULT_SIGN_IN = GoogleSignInOptions()
    }
}

class GoogleSignInAccount internal constructor(val email: String?, val displayName: String?, val idToken: String?)
