/*
 * Maps one JSON entry with the keys Id, Value, Name, Counter, Selected and Sort. @SerializedName
 * ties each upper-case key to its lower-case property.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class PriceExcludeVATSelection(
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
