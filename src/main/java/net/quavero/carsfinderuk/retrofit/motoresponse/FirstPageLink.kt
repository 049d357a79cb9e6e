/*
 * Gson maps JSON keys Name and Link, both read as Int.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class FirstPageLink (
    @SerializedName("Name")
    val name: Int,
    @SerializedName("Link")
    val link: Int
)
