/*
 * Describes a dealer from a search response, with review and delivery details held in nested
 * ReviewSummary and DeliveryOptions objects that Gson builds from the matching JSON sub-objects.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse.`object`

import com.google.gson.annotations.SerializedName

/**
 * Gson matches keys by exact spelling, so renaming a property is harmless, but the key strings,
 * including the lowercase "route", must match the response.
 */
data class Dealer (

    @SerializedName("ObjectType"                )val objectType                : String,
    @SerializedName("Id"                        )val id                        : Int,
    @SerializedName("DeepLinkSearchResults"     )val deepLinkSearchResults     : Boolean,
    @SerializedName("GroupId"                   )val groupId                   : Int,
    @SerializedName("Name"                      )val name                      : String,
    @SerializedName("Merchandising"             )val merchandising             : String,
    @SerializedName("ReviewSummary"             )val reviewSummary             : ReviewSummary,
    @SerializedName("ValuationProvider"         )val valuationProvider         : String,
    @SerializedName("VehiclesDirectCTAOption"   )val vehiclesDirectCTAOption   : String,
    @SerializedName("DeliveryOptions"           )val deliveryOptions           : DeliveryOptions,
    @SerializedName("route"                     )val route                     : String

)
