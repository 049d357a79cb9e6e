/*
 * Holds one JSON entry that Gson decodes into six properties, with keys bound by SerializedName so
 * renaming a property does not change the parsing.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * The Any-typed URL fields hold Gson's generic parse result, so a JSON object arrives as a map
 * rather than a typed class.
 */
data class SellerTypeItem(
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
