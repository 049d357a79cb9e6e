/*
 * Holds one selectable option; Id, Name and Value are typed Any, so callers must cast them.
 */
package net.quavero.carsfinderuk.retrofit

data class PartExAvailableSelection(
    val Counter: Int,
    val Id: Any,
    val Name: Any,
    val Selected: Boolean,
    val Sort: Int,
    val Value: Any
)
