/*
 * Gson deserializes one JSON object into these six read-only properties, matching keys through the
 * SerializedName annotations.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Here facetName is a String rather than Any, so a JSON object under that key makes Gson throw
 * JsonSyntaxException instead of storing a map.
 */
data class MileageItem(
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
