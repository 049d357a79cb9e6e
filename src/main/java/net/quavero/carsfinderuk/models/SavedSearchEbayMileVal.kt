/*
 * Returns its input string unchanged, with no prefix or trimming applied.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayMileVal : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
