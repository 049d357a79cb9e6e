/*
 * Returns the given body-type string unchanged, typed as a CharSequence.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayBodyName : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
