/*
 * Data holder carrying a single string in its Medium property.
 */
package net.quavero.carsfinderuk.retrofit

data class MainImage(
    val Medium: String
)
