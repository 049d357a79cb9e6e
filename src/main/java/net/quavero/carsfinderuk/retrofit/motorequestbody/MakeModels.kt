/*
 * Gson model pairing a Value string with lists of Models and Trims strings.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

data class MakeModels(
    @SerializedName("Models")
    val models: List<String>,
    @SerializedName("Trims")
    val trims: List<String>,
    @SerializedName("Value")
    val value: String
)
