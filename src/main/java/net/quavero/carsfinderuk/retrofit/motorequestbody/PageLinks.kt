/*
 * Same Link and Name integer pair as FirstPageLink; Pagination holds a list of these.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

data class PageLinks(
    @SerializedName("Link")
    val link: Int,
    @SerializedName("Name")
    val name: Int
)
