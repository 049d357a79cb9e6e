/*
 * Gson maps one six-key JSON object onto this data class, reading each key into the property with
 * the matching name.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * The generated equals compares all six fields, so two entries with the same text and value but
 * different counts are not equal.
 */
data class MaxYearItem(
    @SerializedName("count")
    val count: Int,
    @SerializedName("facetName")
    val facetName: Any,
    @SerializedName("navigateUrl")
    val navigateUrl: Any,
    @SerializedName("removeUrl")
    val removeUrl: Any,
    @SerializedName("text")
    val text: String,
    @SerializedName("value")
    val value: String
)
