/*
 * Serves as the Gson target for one JSON entry. Keys are matched by @SerializedName, so renaming a
 * Kotlin property leaves the wire names Id through Sort unchanged.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class RecommendedSearchSelection(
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
