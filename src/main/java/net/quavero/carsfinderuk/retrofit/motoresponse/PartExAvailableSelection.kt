/*
 * Gson model for one selectable PartEx option, with its display name, result counter, selection
 * flag and sort value.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

/**
 * Same six keys as PaymentSearchSelection, kept as a separate type.
 */
data class PartExAvailableSelection(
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
