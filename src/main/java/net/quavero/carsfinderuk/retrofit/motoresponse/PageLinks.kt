/*
 * Gson binds the "Name" and "Link" JSON keys to integers here.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class PageLinks(

    @SerializedName("Name")
	val name: Int,

    @SerializedName("Link")
	val link: Int
)
