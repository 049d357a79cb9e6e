package net.quavero.carsfinderuk.retrofit

/**
 * Option entry; copy() can flip Selected while keeping the other fields.
 */
data class RecommendedSearchSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
