/*
 * Three sign-in outcomes, FULL, SILENT and FAIL, in declaration order.
 */
package net.quavero.carsfinderuk.constans

enum class SignInResult {
    FULL, SILENT, FAIL
}
