/*
 * Pairs a Link string with a Name string; neither has a default.
 */
package net.quavero.carsfinderuk.retrofit

data class PageLink(
    val Link: String,
    val Name: String
)
