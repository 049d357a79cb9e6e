/*
 * Same shape as the other option entries: integer count and sort position, plus a selected flag.
 */
package net.quavero.carsfinderuk.retrofit

data class PriceAndGoAvailableSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
