/*
 * Returns the given string unchanged as a CharSequence.
 */
package net.quavero.carsfinderuk.models.realm

internal object EbayFuelNameMapper: Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence {
        return value
    }

}
