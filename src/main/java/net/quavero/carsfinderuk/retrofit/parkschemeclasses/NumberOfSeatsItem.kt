/*
 * Maps one JSON object onto six read-only properties, and data-class equality makes two entries
 * equal only when all six values match.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * navigateUrl and removeUrl accept any JSON value, so callers must check their runtime type before
 * treating either one as a String.
 */
data class NumberOfSeatsItem(
    @SerializedName("count")
    val count: Int,
    @SerializedName("facetName")
    val facetName: String,
    @SerializedName("navigateUrl")
    val navigateUrl: Any,
    @SerializedName("removeUrl")
    val removeUrl: Any,
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
