/*
 * Returns its input string unchanged, with no prefix or trimming applied.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayFuelVal : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
