/*
 * Holds a latitude and longitude pair, a validity flag and a source string, which Gson fills from
 * JSON.
 */
package net.quavero.carsfinderuk.retrofit.parkschemeclasses

import com.google.gson.annotations.SerializedName

/**
 * Gson reads isValid from a JSON boolean and both coordinates as Double values.
 */
data class LatLong(
    @SerializedName("isValid")
    val isValid: Boolean,
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
    @SerializedName("source")
    val source: String
)
