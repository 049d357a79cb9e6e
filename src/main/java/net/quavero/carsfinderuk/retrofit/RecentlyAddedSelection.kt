/*
 * Option entry; data-class equality compares all six constructor fields.
 */
package net.quavero.carsfinderuk.retrofit

data class RecentlyAddedSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
