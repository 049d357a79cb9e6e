/*
 * Holds the paging counters and typed page links for one page of results as immutable values; it
 * has no logic of its own.
 */
package net.quavero.carsfinderuk.retrofit

/**
 * Being a data class, it gets value equality, hashing and copy from its fields.
 */
data class Pagination(
    val BasicResultCount: Int,
    val CurrentPage: Int,
    val CurrentPageLvl1: Int,
    val CurrentPageLvl2: Int,
    val CurrentPageLvl3: Int,
    val CurrentPageLvl4: Int,
    val FirstPageLink: FirstPageLink,
    val FirstRecord: Int,
    val LastPage: Int,
    val LastRecord: Int,
    val PageLinks: List<PageLink>,
    val PageLinksPerPage: Int,
    val PageSize: Int,
    val TotalPages: Int,
    val TotalRecords: Int,
    val Variants: Int
)
