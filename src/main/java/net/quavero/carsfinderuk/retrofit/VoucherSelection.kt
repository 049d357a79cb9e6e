/*
 * Holds one selectable option with the same six fields as ReducedPriceSelection, so Id, Name and
 * Value also need a cast from Any.
 */
package net.quavero.carsfinderuk.retrofit

data class VoucherSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
