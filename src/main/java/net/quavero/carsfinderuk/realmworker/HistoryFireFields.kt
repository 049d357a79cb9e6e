/*
 * Holds string keys for history records. Apart from onServer, inFirestore, createdAt and
 * createdAtDate, every value differs from its constant name by a prefix: f_, www_ or car_. Code
 * that reads or writes these records has to use the prefixed value, so a constant named query maps
 * to the key f_query.
 */
package net.quavero.carsfinderuk.realmworker

object HistoryFireFields {

    const val onServer = "onServer"
    const val inFirestore = "inFirestore"

    const val query = "f_query"
    const val sortPos = "f_sortPos"
    const val sortType = "f_sortType"
    const val distanceEnabled = "f_distanceEnabled"
    const val distancePos = "f_distancePos"
    const val postcode = "f_postcode"
    const val yearFrom = "f_yearFrom"
    const val yearTo = "f_yearTo"
    const val autoMileFrom = "f_autoMileFrom"
    const val autoMileTo = "f_autoMileTo"
    const val allMilePos = "f_allMilePos"
    const val gumtMilePos = "f_gumtMilePos"
    const val motoMilePos = "f_motoMilePos"
    const val parkMilePos = "f_parkMilePos"
    const val priceFrom = "f_priceFrom"
    const val priceTo = "f_priceTo"
    const val allBodyPos = "f_allBodyPos"
    const val gumtBodyPos = "f_gumtBodyPos"
    const val motoBodyPos = "f_motoBodyPos"
    const val parkBodyPos = "f_parkBodyPos"
    const val autoFuelArr = "f_autoFuelArr"
    const val ebayFuelArr = "f_ebayFuelArr"
    const val allFuelPos = "f_allFuelPos"
    const val gumtFuelPos = "f_gumtFuelPos"
    const val motoFuelPos = "f_motoFuelPos"
    const val parkFuelPos = "f_parkFuelPos"
    const val transPos = "f_transPos"
    const val doors = "f_doors"
    const val seats = "f_seats"
    const val enginePos = "f_enginePos"
    const val colourPos = "f_colourPos"
    const val gumtYearPos = "f_gumtYearPos"
    /**
     * Each site group from here on has the same seven keys: Link, Ext, CategoryValue and Pages
     * under www_, and Id, CategoryName and CategoryParentName under car_.
     */
    const val autoLink = "www_autoLink"
    const val autoExt = "www_autoExt"
    const val autoCategoryValue = "www_autoCategoryValue"
    /**
     * These three array keys use the f_ prefix even though they sit inside the auto group.
     */
    const val autoBodyArr = "f_autoBodyArr"
    const val ebayBodyArr = "f_ebayBodyArr"
    const val ebayMileArr = "f_ebayMileArr"
    const val autoId = "car_autoId"
    const val autoCategoryName = "car_autoCategoryName"
    const val autoCategoryParentName = "car_autoCategoryParentName"
    const val autoPages = "www_autoPages"

    const val motoLink = "www_motoLink"
    const val motoExt = "www_motoExt"
    const val motoCategoryValue = "www_motoCategoryValue"
    const val motoId = "car_motoId"
    const val motoCategoryName = "car_motoCategoryName"
    const val motoCategoryParentName = "car_motoCategoryParentName"
    const val motoPages = "www_motoPages"

    const val parkLink = "www_parkLink"
    const val parkExt = "www_parkExt"
    const val parkCategoryValue = "www_parkCategoryValue"
    const val parkId = "car_parkId"
    const val parkCategoryName = "car_parkCategoryName"
    const val parkCategoryParentName = "car_parkCategoryParentName"
    const val parkPages = "www_parkPages"

    const val gumtLink = "www_gumtLink"
    const val gumtExt = "www_gumtExt"
    const val gumtCategoryValue = "www_gumtCategoryValue"
    const val gumtId = "car_gumtId"
    const val gumtCategoryName = "car_gumtCategoryName"
    const val gumtCategoryParentName = "car_gumtCategoryParentName"
    const val gumtPages = "www_gumtPages"

    const val ebayLink = "www_ebayLink"
    const val ebayExt = "www_ebayExt"
    const val ebayCategoryValue = "www_ebayCategoryValue"
    const val ebayId = "car_ebayId"
    const val ebayCategoryName = "car_ebayCategoryName"
    const val ebayCategoryParentName = "car_ebayCategoryParentName"
    const val ebayPages = "www_ebayPages"

    /**
     * Shared keys not tied to one site; only createdAt and createdAtDate carry no prefix.
     */
    const val pageNum = "www_pageNum"
    const val useCount = "www_useCount"
    const val fullName = "car_fullName"
    const val carName = "car_carName"
    /**
     * The stored key is car_carParenName, which differs in spelling from the constant name, so
     * code and stored data must use this exact value.
     */
    const val carParentName = "car_carParenName"
    const val createdAt = "createdAt"
    const val createdAtDate = "createdAtDate"
}
