/*
 * Holds a text entry with its type and a danger flag; every field has a default, so it can be
 * built with no arguments.
 */
package net.quavero.carsfinderuk.retrofit

data class RfrAndComment(
    val dangerous: Boolean = false,
    val text: String = "",
    val type: String = ""
)
