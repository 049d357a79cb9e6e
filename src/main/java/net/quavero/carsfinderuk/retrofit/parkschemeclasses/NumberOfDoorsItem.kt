/*
 * Holds one JSON entry with the same six fields as MpgItem, and Gson matches the keys through
 * SerializedName rather than property names.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson creates the object without calling its constructor, so a missing key leaves count at 0 and
 * the String fields null despite their non-null types.
 */
data class NumberOfDoorsItem(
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
