package net.quavero.carsfinderuk.auth

import android.content.Intent
import net.quavero.carsfinderuk.constans.SignInResult

/**
 * Contract lists fields and methods implemented by presenters for Google authentication provider
 *
 */
interface IGoogleAuth {
    fun signByGoogleClicked()
    fun silentSignInWithGoogle(signInCallback: ((SignInResult, String) -> Unit))
    /**
     * Handles the picker result started by signByGoogleClicked. data may be null.
     */
    fun signInWithGoogle(data: Intent?, signInCallback: ((SignInResult, String) -> Unit))
}
