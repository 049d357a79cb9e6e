/*
 * Gathers the string keys for stored fields as compile-time constants, so the code that writes a
 * field and the code that reads it share one spelling. The keys fall into groups by prefix (car_,
 * f_ and www_), plus unprefixed keys. Several of the unprefixed keys equal field names that the
 * Realm migrations add or remove.
 */
package net.quavero.carsfinderuk.realmworker

object SSFireFields {

    /**
     * Category keys come in sets of three (value, name and parent name) for each of auto, moto,
     * park, gumt and ebay.
     */
    const val autoCategoryValue: String = "car_autoCategoryValue"
    const val autoCategoryName: String = "car_autoCategoryName"
    const val autoCategoryParentName: String = "car_autoCategoryParentName"
    const val motoCategoryValue: String = "car_motoCategoryValue"
    const val motoCategoryName: String = "car_motoCategoryName"
    const val motoCategoryParentName: String = "car_motoCategoryParentName"
    const val parkCategoryValue: String = "car_parkCategoryValue"
    const val parkCategoryName: String = "car_parkCategoryName"
    const val parkCategoryParentName: String = "car_parkCategoryParentName"
    const val gumtCategoryValue: String = "car_gumtCategoryValue"
    const val gumtCategoryName: String = "car_gumtCategoryName"
    const val gumtCategoryParentName: String = "car_gumtCategoryParentName"
    const val ebayCategoryValue: String = "car_ebayCategoryValue"
    const val ebayCategoryName: String = "car_ebayCategoryName"
    const val ebayCategoryParentName: String = "car_ebayCategoryParentName"
    const val fullName: String = "car_fullName"
    const val autoFullName: String = "car_autoFullName"
    const val motoFullName: String = "car_motoFullName"
    const val parkFullName: String = "car_parkFullName"
    const val gumtFullName: String = "car_gumtFullName"
    const val ebayFullName: String = "car_ebayFullName"
    /**
     * The stored key is the string exactly as written, which differs from the constant's name, so
     * code must refer to the constant rather than retype the key.
     */
    const val carParentName: String = "car_carParenName"
    const val carName: String = "car_carName"
    const val savedName: String = "savedName"
    /**
     * Keys from here on carry the f_ prefix, except for the unprefixed Name and Val keys mixed in
     * among them.
     */
    const val priceFrom: String = "f_priceFrom"
    const val priceTo: String = "f_priceTo"
    const val distancePos: String = "f_distancePos"
    const val distanceEnabled: String = "f_distanceEnabled"
    const val autoMileFrom: String = "f_autoMileFrom"
    const val autoMileTo: String = "f_autoMileTo"
    const val transPos: String = "f_transPos"
    /**
     * These unprefixed keys match field names that HistoryMigrationV2 removes from HistoryRealm at
     * its version 3.
     */
    const val autoFuelName: String = "autoFuelName"
    const val autoFuelVal: String = "autoFuelVal"
    const val autoBodyName: String = "autoBodyName"
    const val autoBodyVal: String = "autoBodyVal"
    const val allFuelPos: String = "f_allFuelPos"
    const val allBodyPos: String = "f_allBodyPos"
    const val allMilePos: String = "f_allMilePos"
    /**
     * The array keys share their names with the list fields HistoryMigrationV2 adds at version 3,
     * but the stored key adds the f_ prefix.
     */
    const val autoFuelArr: String = "f_autoFuelArr"
    const val autoBodyArr: String = "f_autoBodyArr"
    const val yearTo: String = "f_yearTo"
    const val yearFrom: String = "f_yearFrom"
    const val motoFuelPos: String = "f_motoFuelPos"
    const val motoBodyPos: String = "f_motoBodyPos"
    const val motoMilePos: String = "f_motoMilePos"
    const val parkFuelPos: String = "f_parkFuelPos"
    const val parkBodyPos: String = "f_parkBodyPos"
    const val parkMilePos: String = "f_parkMilePos"
    const val gumtYearPos: String = "f_gumtYearPos"
    const val gumtFuelPos: String = "f_gumtFuelPos"
    const val gumtBodyPos: String = "f_gumtBodyPos"
    const val gumtMilePos: String = "f_gumtMilePos"
    /**
     * The ebay Name and Val keys likewise match fields that HistoryMigrationV2 removes at version
     * 3.
     */
    const val ebayMileName: String = "ebayMileName"
    const val ebayMileVal: String = "ebayMileVal"
    const val ebayFuelName: String = "ebayFuelName"
    const val ebayFuelVal: String = "ebayFuelVal"
    const val ebayBodyName: String = "ebayBodyName"
    const val ebayBodyVal: String = "ebayBodyVal"
    const val ebayMileArr: String = "f_ebayMileArr"
    const val ebayFuelArr: String = "f_ebayFuelArr"
    const val ebayBodyArr: String = "f_ebayBodyArr"
    const val postcode: String = "f_postcode"
    const val colourPos: String = "f_colourPos"
    const val seats: String = "f_seats"
    const val doors: String = "f_doors"
    const val enginePos: String = "f_enginePos"
    const val sortPos: String = "f_sortPos"
    const val isEnabled: String = "f_isEnabled"
    const val isExpand: String = "f_isExpand"
    const val query: String = "f_query"
    /**
     * These timestamp keys are unprefixed, and three of the four equal field names the migrations
     * use.
     */
    const val updatedAtDate: String = "updatedAtDate"
    const val updatedAt: String = "updatedAt"
    const val createdAtDate: String = "createdAtDate"
    const val createdAt: String = "createdAt"
    /**
     * Link keys carry the www_ prefix, with one current key and one last key for each of auto,
     * moto, park, gumt and ebay.
     */
    const val autoLink: String = "www_autoLink"
    const val motoLink: String = "www_motoLink"
    const val parkLink: String = "www_parkLink"
    const val gumtLink: String = "www_gumtLink"
    const val ebayLink: String = "www_ebayLink"
    const val lastAutoLink: String = "www_lastAutoLink"
    const val lastMotoLink: String = "www_lastMotoLink"
    const val lastParkLink: String = "www_lastParkLink"
    const val lastGumtLink: String = "www_lastGumtLink"
    const val lastEbayLink: String = "www_lastEbayLink"
    /**
     * The device keys and onServer equal the Realm field names the migrations add, so the same
     * name is used in both places.
     */
    const val devName: String = "devName"
    const val devId: String = "devId"
    const val devManufacturer: String = "devManufacturer"
    const val devModel: String = "devModel"
    const val onServer: String = "onServer"
}
