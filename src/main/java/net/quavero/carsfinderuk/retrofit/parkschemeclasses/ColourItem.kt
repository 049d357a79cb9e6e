/*
 * Holds one entry of a JSON response that Gson fills in, each property tied to the JSON key in its
 * @SerializedName annotation.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Callers reading navigateUrl or removeUrl get Any and must check the actual runtime type before
 * using the value.
 */
data class ColourItem(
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
