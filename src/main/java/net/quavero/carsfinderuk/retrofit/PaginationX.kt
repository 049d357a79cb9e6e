/*
 * Carries the same paging counters as Pagination, but FirstPageLink, Level and PageLinks are typed
 * Any, so readers must check and cast them before use.
 */
package net.quavero.carsfinderuk.retrofit

data class PaginationX(
    val BasicResultCount: Int,
    val CurrentPage: Int,
    val CurrentPageLvl1: Int,
    val CurrentPageLvl2: Int,
    val CurrentPageLvl3: Int,
    val CurrentPageLvl4: Int,
    val FirstPageLink: Any,
    val FirstRecord: Int,
    val LastPage: Int,
    val LastRecord: Int,
    val Level: Any,
    val PageLinks: Any,
    val PageLinksPerPage: Int,
    val PageSize: Int,
    val TotalPages: Int,
    val TotalRecords: Int,
    val Variants: Int
)
