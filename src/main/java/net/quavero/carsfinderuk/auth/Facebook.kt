package net.quavero.carsfinderuk.auth

import android.widget.Button

/**
 * Used for auth with facebook
 *
 */
class Facebook(private val button: Button) {
    // todo facebook auth
}
