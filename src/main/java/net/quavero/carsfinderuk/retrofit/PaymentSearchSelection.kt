/*
 * Holds one option entry: count, sort position, selected flag, and untyped id, name and value.
 */
package net.quavero.carsfinderuk.retrofit

data class PaymentSearchSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
