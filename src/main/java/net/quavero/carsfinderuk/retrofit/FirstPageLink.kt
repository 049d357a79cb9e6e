/*
 * Immutable pair of a link string and its name, both required.
 */
package net.quavero.carsfinderuk.retrofit

data class FirstPageLink(
    val Link: String,
    val Name: String
)
