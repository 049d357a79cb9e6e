/*
 * Holds one entry of a JSON response read by Gson, with six properties bound to JSON keys through
 * @SerializedName.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality, hashCode and copy cover all six constructor properties, including the
 * untyped URL fields.
 */
data class Co2EmissionsItem(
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
