/*
 * Passes a fuel-type string through unchanged as a display CharSequence.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchAutoFuelName : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
