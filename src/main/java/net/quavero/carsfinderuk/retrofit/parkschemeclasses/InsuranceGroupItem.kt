/*
 * Receives one parsed JSON entry with a count, text, value and two untyped URL fields.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson reads count into an Int, while navigateUrl and removeUrl keep whatever JSON value was
 * parsed.
 */
data class InsuranceGroupItem(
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
