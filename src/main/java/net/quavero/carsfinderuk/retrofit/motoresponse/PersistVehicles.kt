/*
 * Gson model holding three string values read from the MainVehicle, PostcodeDistance and
 * FranchiseNewMakes JSON keys.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class PersistVehicles(
    @SerializedName("MainVehicle")
    val mainVehicle: String,
    @SerializedName("PostcodeDistance")
    val postcodeDistance: String,
    @SerializedName("FranchiseNewMakes")
    val franchiseNewMakes: String
)
