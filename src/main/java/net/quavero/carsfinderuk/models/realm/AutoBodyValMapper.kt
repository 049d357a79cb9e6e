/*
 * Builds a body-type query fragment from a trimmed value, e.g. " Coupe " gives "&body-type=Coupe".
 */
package net.quavero.carsfinderuk.models.realm

internal object AutoBodyValMapper: Function1<String, CharSequence> {
    override fun invoke(value: String): CharSequence {
        return "&body-type=${value.trim()}"
    }

}
