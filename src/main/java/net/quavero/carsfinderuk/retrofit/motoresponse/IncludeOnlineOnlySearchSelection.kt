/*
 * Mirrors the other selection types: Gson reads the same six capitalised JSON keys into one option
 * entry.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class IncludeOnlineOnlySearchSelection(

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
