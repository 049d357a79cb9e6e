/*
 * Returns the given string unchanged, using a block body instead of an expression.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchEbayMileName : (String) -> CharSequence {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
