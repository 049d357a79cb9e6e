/*
 * Gson maps one JSON object onto these six properties. The four typed ones hold parsed numbers or
 * strings, and the rest keep raw JSON values.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson's String reading accepts JSON numbers, so a value written as 2019 without quotes becomes
 * the string "2019" in text or value.
 */
data class MinYearItem(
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
