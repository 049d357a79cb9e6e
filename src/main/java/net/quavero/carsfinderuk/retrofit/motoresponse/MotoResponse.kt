/*
 * Top-level shape of a search response that Gson builds from JSON, nesting panel, paging, advert
 * and result objects from this package. Gson resolves the element types of each list from its
 * declared generic type. The placeholder, configuration and advert fields stay raw strings.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class MotoResponse(

    @SerializedName("PersistVehicles")
    val persistVehicles: PersistVehicles,

    @SerializedName("PersistVehiclesPlaceholder")
    val persistVehiclesPlaceholder: String,

    @SerializedName("SearchPanel")
    val searchPanel: SearchPanel,

    @SerializedName("AdTagsDataOutput")
    val adTagsDataOutput: AdTagsDataOutput,

    @SerializedName("ShowSuperChargerSection")
    val showSuperChargerSection: Boolean,

    @SerializedName("SearchGuid")
    val searchGuid: String,

    @SerializedName("Results")
    val results: List<Results>,

    @SerializedName("Pagination")
    val pagination: Pagination,

    @SerializedName("NewCarBrandingAdvert")
    val newCarBrandingAdvert: String,

    @SerializedName("ErrorMessages")
    val errorMessages: List<String>,

    @SerializedName("Configuration")
    val configuration: String
)
