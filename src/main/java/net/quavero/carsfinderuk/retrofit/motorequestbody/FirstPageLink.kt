/*
 * Gson model pairing an integer Link with an integer Name.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

data class FirstPageLink(
    @SerializedName("Link")
    val link: Int,
    @SerializedName("Name")
    val name: Int
)
