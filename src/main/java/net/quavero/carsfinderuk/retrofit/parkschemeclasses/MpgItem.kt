/*
 * Holds one JSON list entry, with each property filled by Gson from the key named in its
 * SerializedName annotation.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * navigateUrl and removeUrl are typed Any, so Gson fills them with whatever the JSON holds: a
 * String, Double, map, list or null.
 */
data class MpgItem(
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
