/*
 * Gson model for one payment search option, with its display name, counter, selection flag and
 * sort value.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

/**
 * Key strings must match the JSON exactly.
 */
data class PaymentSearchSelection(
    @SerializedName("Id")
    val id: String,
    @SerializedName("Value")
    val value: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Counter")
    val counter: Int,
    @SerializedName("Selected")
    val selected: Boolean,
    @SerializedName("Sort")
    val sort: Int
)
