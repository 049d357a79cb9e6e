/*
 * Builds a trimmed query fragment: " Saloon " becomes "&body-type=Saloon".
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchAutoBodyVal : (String) -> CharSequence {
    override fun invoke(it: String) = "&body-type=${it.trim()}"
}
