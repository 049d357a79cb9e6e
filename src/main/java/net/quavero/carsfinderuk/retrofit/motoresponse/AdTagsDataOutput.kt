/*
 * Holds string tags read from a JSON response; Gson fills each property from the identically named
 * key given in its SerializedName annotation.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

/**
 * Every field, price included, is a String, so numbers need parsing; Gson builds the object
 * without calling the constructor, so a missing key leaves a non-null property null.
 */
data class AdTagsDataOutput (
    @SerializedName("g_hd")
    val g_hd: String,
    @SerializedName("g_cm")
    val g_cm: String,
    @SerializedName("g_cmo")
    val g_cmo: String,
    @SerializedName("vehicle_body_type")
    val vehicle_body_type: String,
    @SerializedName("vehicle_fuel_type")
    val vehicle_fuel_type: String,
    @SerializedName("l2")
    val l2: String,
    @SerializedName("g_cco")
    val g_cco: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("outcode")
    val outcode: String,
    @SerializedName("dealerid_motors")
    val dealerid_motors: String,
    @SerializedName("dealergroupid_motors")
    val dealergroupid_motors: String,
    @SerializedName("dealergroup_motors")
    val dealergroup_motors: String,
    @SerializedName("postcode")
    val postcode: String
)
