/*
 * Gson fills this immutable holder from one JSON object whose keys are count, facetName,
 * navigateUrl, removeUrl, text and value.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson stores any JSON value in the Any fields, for example a string, a Double or a LinkedTreeMap.
 * Gson sets fields by reflection, so a missing key leaves its field null (or count 0) even though
 * the Kotlin types are non-null.
 */
data class MaxEngineSizeItem(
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
