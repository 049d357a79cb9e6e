/*
 * Top-level Gson model combining an isNewSearch flag, Pagination state and SearchPanelParameters,
 * with camelCase JSON keys unlike Pagination's PascalCase ones.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

data class MotoRequestBody(
    @SerializedName("isNewSearch")
    val isNewSearch: Boolean,
    @SerializedName("pagination")
    val pagination: Pagination,
    @SerializedName("searchPanelParameters")
    val searchPanelParameters: SearchPanelParameters
)
