/*
 * Holds the delivery flags and online-only banner text of a dealer, parsed by Gson from the
 * sub-object that Dealer nests; each flag is read from its own key and nothing here derives one
 * from another.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse.`object`

import com.google.gson.annotations.SerializedName

data class DeliveryOptions (

    @SerializedName("HomeDelivery"               ) val homeDelivery               : Boolean,
    @SerializedName("MoveCloser"                 ) val moveCloser                 : Boolean,
    @SerializedName("OnlineOnlyBannerUrl"        ) val onlineOnlyBannerUrl        : String,
    @SerializedName("OnlineOnlyDescription"      ) val onlineOnlyDescription      : String,
    @SerializedName("IsOnlineOnlyRetailer"       ) val isOnlineOnlyRetailer       : Boolean,
    @SerializedName("IsDeliveryAvailable"        ) val isDeliveryAvailable        : Boolean

)
