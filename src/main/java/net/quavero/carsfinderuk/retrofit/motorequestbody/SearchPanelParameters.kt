/*
 * Carries search filter values for Gson to serialise, each property written under the capitalised
 * JSON key in its SerializedName annotation, so renaming a Kotlin property leaves the JSON
 * unchanged while editing an annotation changes it.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

/**
 * No field is nullable or has a default, so callers must supply every value; multi-select choices
 * travel as string lists and make/model pairs as MakeModels, while ranges and sort order are Int.
 */
data class SearchPanelParameters(

    @SerializedName("Age")
    val age: Int,
    @SerializedName("BodyStyles")
    val bodyStyles: List<String>,
    @SerializedName("Colours")
    val colours: List<String>,
    @SerializedName("Distance")
    val distance: Int,
    @SerializedName("Doors")
    val doors: List<String>,
    @SerializedName("FuelTypes")
    val fuelTypes: List<String>,
    @SerializedName("IsPaymentSearch")
    val isPaymentSearch: Boolean,
    @SerializedName("MakeModels")
    val makeModels: List<MakeModels>,
    @SerializedName("MaxEngineSize")
    val maxEngineSize: Int,
    @SerializedName("MaxPrice")
    val maxPrice: Int,
    @SerializedName("Mileage")
    val mileage: Int,
    @SerializedName("MinEngineSize")
    val minEngineSize: Int,
    @SerializedName("MinPrice")
    val minPrice: Int,
    @SerializedName("PostCode")
    val postCode: String,
    @SerializedName("Seats")
    val seats: List<String>,
    @SerializedName("SortOrder")
    val sortOrder: Int,
    @SerializedName("Transmissions")
    val transmissions: List<String>

)
