/*
 * Holds a dealer's review score, review count and provider as integers, read by Gson from the
 * sub-object that Dealer nests.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse.`object`

import com.google.gson.annotations.SerializedName

data class ReviewSummary (

    @SerializedName("ScorePercentage"    ) val scorePercentage    : Int,
    @SerializedName("NumberOfReviews"    ) val numberOfReviews    : Int,
    @SerializedName("Provider"           ) val provider           : Int

)
