/*
 * Gson model of paging state: page size and record counts, the current page at four levels, first
 * and last record and page, and page-link entries built from FirstPageLink and PageLinks.
 */
package net.quavero.carsfinderuk.retrofit.motorequestbody

import com.google.gson.annotations.SerializedName

/**
 * The annotation strings, not the property names, set the JSON keys, so a property can be renamed
 * while each key string must stay as written.
 */
data class Pagination(
    @SerializedName("BasicResultCount")
    val basicResultCount: Int,
    @SerializedName("CurrentPage")
    val currentPage: Int,
    @SerializedName("CurrentPageLvl1")
    val currentPageLvl1: Int,
    @SerializedName("CurrentPageLvl2")
    val currentPageLvl2: Int,
    @SerializedName("CurrentPageLvl3")
    val currentPageLvl3: Int,
    @SerializedName("CurrentPageLvl4")
    val currentPageLvl4: Int,
    @SerializedName("FirstPageLink")
    val firstPageLink: FirstPageLink,
    @SerializedName("FirstRecord")
    val firstRecord: Int,
    @SerializedName("LastPage")
    val lastPage: Int,
    @SerializedName("LastRecord")
    val lastRecord: Int,
    @SerializedName("PageLinks")
    val pageLinks: List<PageLinks>,
    @SerializedName("PageLinksPerPage")
    val pageLinksPerPage: Int,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("TotalPages")
    val totalPages: Int,
    @SerializedName("TotalRecords")
    val totalRecords: Int,
    @SerializedName("Variants")
    val variants: Int
)
