/*
 * Models one option of a year filter from a search response, with Gson filling each property from
 * the JSON key named in its annotation.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class YearSearchSelection (
    @SerializedName("Id"       ) val id       : String,
    @SerializedName("Value"    ) val value    : String,
    @SerializedName("Name"     ) val name     : String,
    @SerializedName("Counter"  ) val counter  : Int,
    @SerializedName("Selected" ) val selected : Boolean,
    @SerializedName("Sort"     ) val sort     : Int
)
