/*
 * Holds the paging block of a Gson-parsed search response: page and record counts, page size,
 * current page at four levels, and nested page-link objects.
 */
package net.quavero.carsfinderuk.retrofit.motoresponse

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("TotalPages")
    val totalPages: Int,
    @SerializedName("BasicResultCount")
    val basicResultCount: Int,
    @SerializedName("TotalRecords")
    val totalRecords: Int,
    @SerializedName("FirstRecord")
    val firstRecord: Int,
    @SerializedName("LastRecord")
    val lastRecord: Int,
    @SerializedName("CurrentPage")
    val currentPage: Int,
    @SerializedName("LastPage")
    val lastPage: Int,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("PageLinksPerPage")
    val pageLinksPerPage: Int,
    @SerializedName("PageLinks")
    val pageLinks: List<PageLinks>,
    @SerializedName("FirstPageLink")
    val firstPageLink: FirstPageLink,
    @SerializedName("Level")
    val level: String,
    @SerializedName("Variants")
    val variants: Int,
    @SerializedName("CurrentPageLvl1")
    val currentPageLvl1: Int,
    @SerializedName("CurrentPageLvl2")
    val currentPageLvl2: Int,
    @SerializedName("CurrentPageLvl3")
    val currentPageLvl3: Int,
    @SerializedName("CurrentPageLvl4")
    val currentPageLvl4: Int
)
