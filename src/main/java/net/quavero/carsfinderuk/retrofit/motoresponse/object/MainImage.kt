/*
 * Holds three image strings for a listing, which Gson reads from the keys given in the
 * annotations.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse.`object`

import com.google.gson.annotations.SerializedName

data class MainImage (
    @SerializedName("DefaultImage"        ) val defaultImage       : String,
    @SerializedName("Medium"              ) val medium             : String,
    @SerializedName("Thumbnail"           ) val thumbnail          : String
)
