/*
 * Signs a user in to Firebase Auth with a Google account, on behalf of one Activity. There are two
 * ways in: a silent sign-in that completes in place, and an interactive picker started with
 * startActivityForResult, whose returned Intent must then be passed to signInWithGoogle. Both
 * paths go through handleSignInResult and then authWithGoogle, which turns the Google ID token
 * into a Firebase credential. The outcome arrives as a Boolean and is mapped to a SignInResult and
 * a message for the caller. Account deletion uses the same picker under its own request code, and
 * deleteAccountWithCredential hands the resulting credential to the caller.
 */
package net.quavero.carsfinderuk.auth

import android.app.Activity
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.GOOGLE_DELETE_ACCOUNT
import net.quavero.carsfinderuk.constans.GOOGLE_RC_SING_IN
import net.quavero.carsfinderuk.constans.SignInResult
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.NetworkUtil.isNetworkAvailable
import net.quavero.carsfinderuk.util.StaticWorker.signPrintln

/**
 * GoogleAuth presenter.
 *
 */
class GoogleAuth(private val activity: Activity) : IGoogleAuth {

    /**
     * Built once in init; asking for the ID token is what gives account.idToken a value for the
     * Firebase credential in authWithGoogle.
     */
    private var gsiOptions: GoogleSignInOptions
    private var gsiClient: GoogleSignInClient
    private var SIGN_IN_FULL = 0
    private var SIGN_IN_SILENT = 1


    init {
        gsiOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(activity.resources.getString(R.string.firebase_oauth_id_token))
            .requestEmail()
            .build()
        signPrintln("GoogleAuth init")
        // The client is bound to the activity passed in, so every intent and listener below is
        // tied to that same activity.
        gsiClient = GoogleSignIn.getClient(activity, gsiOptions)
    }

    override fun silentSignInWithGoogle(signInCallback: (SignInResult, String) -> Unit) {
        signPrintln("GoogleAuth silentSignInWithGoogle")
        // Tries the last signed-in Google account without showing any UI; the activity-scoped
        // listener is dropped if the activity stops before the task completes.
        gsiClient.silentSignIn().addOnCompleteListener(activity) { task ->
            handleSignInResult(task, SIGN_IN_SILENT, successCallback = { success ->
                if (success) signInCallback(
                    SignInResult.SILENT,
                    "Welcome back, ${FirebaseAuth.getInstance().currentUser?.displayName}"
                ) else signInCallback(
                    SignInResult.FAIL,
                    "Auth failed. Can't sign-in."
                )
            })
        }
    }

    override fun signByGoogleClicked() {
        signPrintln("GoogleAuth signByGoogleClicked")
        // The interactive picker; its result comes back to the activity under GOOGLE_RC_SING_IN
        // and is the Intent that signInWithGoogle expects.
        val signInIntent = gsiClient.signInIntent
        activity.startActivityForResult(signInIntent, GOOGLE_RC_SING_IN)
    }

    override fun signInWithGoogle(data: Intent?, signInCallback: ((SignInResult, String) -> Unit)) {
        signPrintln("GoogleAuth signInWithGoogle")
        // launched activity now has the account (null if an error occurred)
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // Same flow as the silent path, but success reports FULL with a first-time welcome instead
        // of SILENT.
        handleSignInResult(task, SIGN_IN_FULL, successCallback = { success ->
            if (success) signInCallback(
                SignInResult.FULL,
                "Welcome, ${FirebaseAuth.getInstance().currentUser?.displayName}"
            ) else signInCallback(
                SignInResult.FAIL,
                "Auth failed. Can't sign-in."
            )
        })
    }

    fun authorizeAndDeleteAccount() {
        val signInIntent = gsiClient.signInIntent
        // Same picker as signByGoogleClicked, but the distinct request code lets the result be
        // told apart and routed to deleteAccountWithCredential.
        activity.startActivityForResult(signInIntent, GOOGLE_DELETE_ACCOUNT)
    }

    fun deleteAccountWithCredential(
        data: Intent?,
        callback: ((credential: AuthCredential) -> Unit)
    ) {
        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
        // getResult throws ApiException when the picker failed or was cancelled; nothing catches
        // it here, so it propagates to the caller.
        val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
        // Only the ID token is used; the access-token argument is null, as in authWithGoogle.
        val credential: AuthCredential = GoogleAuthProvider.getCredential(account?.idToken, null)
        callback.invoke(credential)
    }

    /**
     * Setups result from sign-in task
     *
     * @param completedTask
     * @param signInType
     * @param successCallback
     */
    private fun handleSignInResult(
        completedTask: Task<GoogleSignInAccount>, signInType: Int, successCallback: ((Boolean) -> Unit)
    ) {
        signPrintln("GoogleAuth handleSignInResult")
        try {
            // Offline, the task result is never read and the callback gets false at once.
            if (isNetworkAvailable(activity)) {
                // getResult throws ApiException on failure, and account!! throws on null; both
                // land in the catch below, so the callback still fires exactly once with false.
                val account = completedTask.getResult(ApiException::class.java)
                authWithGoogle(account!!, successCallback)
            } else {
                successCallback.invoke(false)
            }
        } catch (e: Exception) {
            // not signedIn
            successCallback.invoke(false)
            // The crash is recorded only after the caller has already been told of the failure.
            FirebaseWorker.addCrash(javaClass.simpleName, "handleSignInResult", e.toString())
        }
    }

    private fun authWithGoogle(account: GoogleSignInAccount, successCallback: ((Boolean) -> Unit)) {
        signPrintln("GoogleAuth authWithGoogle")
        // *** Log In ***
        val credential = GoogleAuthProvider.getCredential(account.idToken, null)
        // Asynchronous; successCallback fires later on the activity listener with the task's
        // success flag.
        FirebaseAuth.getInstance().signInWithCredential(credential)
            .addOnCompleteListener(activity) { task ->
                successCallback.invoke(task.isSuccessful)
                if (!task.isSuccessful) {
                    // On a failed task, reading result throws, so runCatching yields null and
                    // every extra field in the log line prints as "null".
                    val result = runCatching { task.result }.getOrNull()
                    FirebaseWorker.addCrash(
                        javaClass.simpleName,
                        "authWithGoogle",
                        task.exception.toString(),
                        "isNewUser: ${result?.additionalUserInfo?.isNewUser} / providerId: ${result?.additionalUserInfo?.providerId} / email: ${result?.user?.email} / username: ${result?.additionalUserInfo?.username}"
                    )
                } else if (task.exception != null) {
                    FirebaseWorker.addCrash(
                        javaClass.simpleName,
                        "authWithGoogle fail",
                        task.exception.toString()
                    )
                }
            }
    }
}
