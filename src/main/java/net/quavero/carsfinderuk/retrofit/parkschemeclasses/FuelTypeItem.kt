/*
 * Holds one JSON entry that Gson fills by the key named in each @SerializedName.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * navigateUrl and removeUrl are typed Any, so they take whatever JSON value arrives, such as a
 * string, map or null.
 */
data class FuelTypeItem(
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
