/*
 * Four combinations of Firebase sign-in and subscription flag, as mapped in User.getAuthState.
 */
package net.quavero.carsfinderuk.auth

enum class AuthState {
    LOGGED, SUBSCRIBED, AUTHORIZED, UNAUTHORIZED
}
