/*
 * Returns the given fuel-type string unchanged, typed as a CharSequence.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayFuelName : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
