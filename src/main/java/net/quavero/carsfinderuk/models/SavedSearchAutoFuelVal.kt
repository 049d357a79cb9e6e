/*
 * Builds a trimmed query fragment: " Diesel " becomes "&fuel-type=Diesel".
 */
package net.quavero.carsfinderuk.models

internal object SavedSearchAutoFuelVal : (String) -> CharSequence {
    override fun invoke(it: String) = "&fuel-type=${it.trim()}"
}
