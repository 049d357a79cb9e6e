/*
 * Holds one entry parsed by Gson from JSON. Each capitalised key (Id, Value, Name, Counter,
 * Selected and Sort) is mapped onto its Kotlin property.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class PriceAndGoAvailableSelection(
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
