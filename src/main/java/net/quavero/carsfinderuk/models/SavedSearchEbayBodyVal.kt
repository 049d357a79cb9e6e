/*
 * Returns its input string unchanged, with no prefix or trimming applied.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayBodyVal : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
