/*
 * Holds one entry of a JSON response that Gson fills in, each property tied to the JSON key in its
 * annotation.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * count is an Int, so Gson reads that JSON field as a whole number, while text and value stay
 * strings.
 */
data class EngineSizeItem(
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
