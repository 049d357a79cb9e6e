/*
 * Builds a fuel-type query fragment from a trimmed value, e.g. " Diesel " gives
 * "&fuel-type=Diesel".
 */
package net.quavero.carsfinderuk.models.realm

internal object AutoFuelValMapper: Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence {
        return "&fuel-type=${value.trim()}"
    }
}
