/*
 * Holds one entry of a JSON response that Gson fills in, matching each property to the key named
 * in its @SerializedName annotation.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * navigateUrl and removeUrl are typed Any, so Gson keeps whatever JSON value type arrives there,
 * such as a string or a map.
 */
data class AgeItem(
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
