/*
 * Holds the display text, the icon URL and the redirect URL of one search option, all as non-null
 * strings.
 */
package net.quavero.carsfinderuk.retrofit

data class SearchOption(
    val IconUrl: String,
    val RedirectUrl: String,
    val Text: String
)
