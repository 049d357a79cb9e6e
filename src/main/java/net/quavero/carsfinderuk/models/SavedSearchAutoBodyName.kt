/*
 * Passes a body-type string through unchanged as a display CharSequence.
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchAutoBodyName : (String) -> CharSequence {
    override fun invoke(it: String) = it
}
