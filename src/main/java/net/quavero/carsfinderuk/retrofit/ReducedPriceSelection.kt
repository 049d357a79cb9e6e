/*
 * Holds one selectable option with a count, a sort position and a selected flag, while Id, Name
 * and Value are typed Any and need a cast before use.
 */
package net.quavero.carsfinderuk.retrofit

data class ReducedPriceSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
