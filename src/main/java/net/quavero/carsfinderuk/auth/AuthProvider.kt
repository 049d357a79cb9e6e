/*
 * Lists the two sign-in providers, PASS and GOOGLE, as plain constants.
 */
package net.quavero.carsfinderuk.auth

enum class AuthProvider {
    PASS, GOOGLE;
}
