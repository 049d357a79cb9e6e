/*
 * Option entry whose id, name and value are untyped non-null Any fields.
 */
package net.quavero.carsfinderuk.retrofit

data class PriceExcludeVATSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
