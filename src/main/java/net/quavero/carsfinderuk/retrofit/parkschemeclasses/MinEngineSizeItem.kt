/*
 * Gson reads one JSON object with six keys into this immutable data class, and the generated copy
 * and equals use the same fields.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Because count is an Int, a fractional JSON number such as 2.5 makes Gson throw
 * JsonSyntaxException, while 3 or 3.0 parses as 3.
 */
data class MinEngineSizeItem(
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
