/*
 * Holds one saved vehicle search as a Realm-persisted object: category selections for five listing
 * sources, price, year, distance, mileage, fuel and body filters, plus the last link fetched per
 * source. Most filters are stored as integer positions into ConstParam name arrays, and the
 * read-only properties turn those positions, or the stored string lists, into display text.
 * toSavedSearch copies the stored state into a separate SavedSearch so that callers can work with
 * the values apart from this RealmObject.
 */
package net.quavero.carsfinderuk.models.realm

import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Realm needs model classes to be open and to have a no-argument constructor, which is why every
 * non-primitive field gets its starting value in the init block instead of a constructor
 * parameter.
 */
open class FavoriteSearch : RealmObject() {
    var devName: String
    var devId: String
    var devManufacturer: String
    var devModel: String

    var categoryName: String

    var createdAtDate: Date
    var updatedAtDate: Date

    var autoCategoryName: String
    var autoCategoryValue: String
    var autoCategoryParentName: String

    var motoCategoryName: String
    var motoCategoryValue: String
    var motoCategoryParentName: String

    var parkCategoryName: String
    var parkCategoryValue: String
    var parkCategoryParentName: String

    var gumtCategoryName: String
    var gumtCategoryValue: String
    var gumtCategoryParentName: String

    var ebayCategoryName: String
    var ebayCategoryValue: String
    var ebayCategoryParentName: String

    /**
     * Defaults to false, and toSavedSearch carries the current value over unchanged.
     */
    var onServer = false

    var sortType: String
    var sortPos: Int = 0

    var priceFrom: Int = 0
    var priceTo: Int = 0

    var yearFrom: Int = 0
    var yearTo: Int = 0

    /**
     * The getter distanceVal indexes DIST_VALUE_ARR with this value directly, with no zero check,
     * so position 0 maps to the first array entry rather than to an empty string.
     */
    var distancePos: Int = 0
    var distanceEnabled: Boolean = false
    var postcode: String

    var doors: Int = 0
    var seats: Int = 0
    var transPos: Int = 0
    var enginePos: Int = 0

    var colourPos: Int = 0
    var query: String

    /**
     * Like transPos, enginePos and colourPos, these positions treat 0 as no selection, and their
     * getters return an empty string for it.
     */
    var allFuelPos: Int = 0
    var allBodyPos: Int = 0
    var allMilePos: Int = 0

    var autoMileFrom: Int = 0
    var autoMileTo: Int = 0
    /**
     * These lists hold the chosen names themselves, not positions, so their display getters join
     * the stored strings instead of looking anything up in ConstParam.
     */
    var autoFuelArr: RealmList<String>
    var autoBodyArr: RealmList<String>

    var motoMilePos: Int = 0
    var motoFuelPos: Int = 0
    var motoBodyPos: Int = 0

    var parkMilePos: Int = 0
    var parkFuelPos: Int = 0
    var parkBodyPos: Int = 0

    var gumtYearPos: Int = 0
    var gumtMilePos: Int = 0
    var gumtFuelPos: Int = 0
    var gumtBodyPos: Int = 0

    var ebayMileArr: RealmList<String>
    var ebayFuelArr: RealmList<String>
    var ebayBodyArr: RealmList<String>

    var isEnabled: Boolean
    var isExpand: Boolean
    var lastAutoLink: String
    var lastMotoLink: String
    var lastParkLink: String
    var lastGumtLink: String
    var lastEbayLink: String

    /**
     * The strings start empty, apart from a category name placeholder and the default sort text,
     * so the getters never see null. Every RealmList also gets a fresh instance here.
     */
    init {
        devName = ""
        devId = ""
        devManufacturer = ""
        devModel = ""

        categoryName = "Category name"

        // Both timestamps take the moment the object is constructed, so a new search starts with
        // equal created and updated dates until one of them is assigned.
        createdAtDate = Date()
        updatedAtDate = Date()

        autoCategoryName = ""
        autoCategoryValue = ""
        autoCategoryParentName = ""

        motoCategoryName = ""
        motoCategoryValue = ""
        motoCategoryParentName = ""

        parkCategoryName = ""
        parkCategoryValue = ""
        parkCategoryParentName = ""

        gumtCategoryName = ""
        gumtCategoryValue = ""
        gumtCategoryParentName = ""

        ebayCategoryName = ""
        ebayCategoryValue = ""
        ebayCategoryParentName = ""

        sortType = "Lowest price"
        postcode = ""
        query = ""

        // New searches start enabled and expanded, and toSavedSearch copies both flags as they
        // stand.
        isEnabled = true
        isExpand = true
        lastAutoLink = ""
        lastMotoLink = ""
        lastParkLink = ""
        lastGumtLink = ""
        lastEbayLink = ""

        autoFuelArr = RealmList()
        autoBodyArr = RealmList()

        ebayMileArr = RealmList()
        ebayFuelArr = RealmList()
        ebayBodyArr = RealmList()
    }

    /**
     * The date text comes from StaticWorker.fullDate applied to createdAtDate. updatedAtDate has
     * no formatted counterpart in this class.
     */
    val createdAt: String
        get() = StaticWorker.fullDate(createdAtDate)

    val distanceVal: String
        get() = ConstParam.DIST_VALUE_ARR[distancePos]

    /**
     * Returns an empty string for position 0. Otherwise it returns the entry at that index, so
     * transPos 2 gives ALL_TRANS_NAMES[2]. A position past the array's end would throw, so stored
     * positions must stay within the array's bounds.
     */
    val transName: String
        get() = if (transPos > 0) ConstParam.ALL_TRANS_NAMES[transPos] else ""

    val colour: String
        get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""

    val engineName: String
        get() = if (enginePos > 0) ConstParam.ALL_ENGINE_NAMES[enginePos] else ""

    val allFuelName: String
        get() = if (allFuelPos > 0) ConstParam.ALL_FUEL_NAMES[allFuelPos] else ""

    val allBodyName: String
        get() = if (allBodyPos > 0) ConstParam.ALL_BODY_NAMES[allBodyPos] else ""

    val allMileName: String
        get() = if (allMilePos > 0) ConstParam.ALL_MILEAGE_NAMES[allMilePos] else ""


    /**
     * Joins the list with " | ", so ["Petrol", "Diesel"] becomes "Petrol | Diesel" and an empty
     * list gives "". The { it } transform passes each element through unchanged.
     */
    val autoFuelName: String
        get() = autoFuelArr.joinToString(" | "){ it }

    val autoBodyName: String
        get() = autoBodyArr.joinToString(" | "){ it }


    val colourName: String
        get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""


    val ebayMileName: String
        get() = ebayMileArr.joinToString(" | "){ it }

    val ebayFuelName: String
        get() = ebayFuelArr.joinToString(" | "){ it }

    val ebayBodyName: String
        get() = ebayBodyArr.joinToString(" | "){ it }

    /**
     * Builds a new SavedSearch and assigns each field listed below one by one. The device fields
     * and sortType are not assigned here, so on the result they keep whatever SavedSearch() starts
     * them with.
     */
    fun toSavedSearch(): SavedSearch{
        val savedSearch = SavedSearch()
        savedSearch.onServer = onServer

        savedSearch.createdAtDate = createdAtDate
        savedSearch.updatedAtDate = updatedAtDate
        savedSearch.categoryName = categoryName

        savedSearch.lastAutoLink = lastAutoLink
        savedSearch.lastMotoLink = lastMotoLink
        savedSearch.lastParkLink = lastParkLink
        savedSearch.lastGumtLink = lastGumtLink
        savedSearch.lastEbayLink = lastEbayLink

        savedSearch.autoCategoryName = autoCategoryName
        savedSearch.autoCategoryValue = autoCategoryValue
        savedSearch.autoCategoryParentName = autoCategoryParentName

        savedSearch.motoCategoryName = motoCategoryName
        savedSearch.motoCategoryValue = motoCategoryValue
        savedSearch.motoCategoryParentName = motoCategoryParentName

        savedSearch.parkCategoryName = parkCategoryName
        savedSearch.parkCategoryValue = parkCategoryValue
        savedSearch.parkCategoryParentName = parkCategoryParentName

        savedSearch.gumtCategoryName = gumtCategoryName
        savedSearch.gumtCategoryValue = gumtCategoryValue
        savedSearch.gumtCategoryParentName = gumtCategoryParentName

        savedSearch.ebayCategoryName = ebayCategoryName
        savedSearch.ebayCategoryValue = ebayCategoryValue
        savedSearch.ebayCategoryParentName = ebayCategoryParentName

        savedSearch.sortPos = sortPos

        savedSearch.priceFrom = priceFrom
        savedSearch.priceTo = priceTo

        savedSearch.yearFrom = yearFrom
        savedSearch.yearTo = yearTo

        savedSearch.distancePos = distancePos
        savedSearch.distanceEnabled = distanceEnabled

        savedSearch.doors = doors
        savedSearch.seats = seats

        savedSearch.transPos = transPos
        savedSearch.enginePos = enginePos

        savedSearch.colourPos = colourPos

        savedSearch.postcode = postcode
        savedSearch.query = query

        savedSearch.isEnabled = isEnabled
        savedSearch.isExpand = isExpand

        savedSearch.allFuelPos = allFuelPos
        savedSearch.allBodyPos = allBodyPos
        savedSearch.allMilePos = allMilePos

        savedSearch.autoMileFrom = autoMileFrom
        savedSearch.autoMileTo = autoMileTo

        // Appends into the lists the new SavedSearch already holds instead of assigning this
        // object's RealmList, so the result never refers to these managed list instances.
        savedSearch.autoFuelArr.addAll(autoFuelArr)
        savedSearch.autoBodyArr.addAll(autoBodyArr)

        savedSearch.motoMilePos = motoMilePos
        savedSearch.motoFuelPos = motoFuelPos
        savedSearch.motoBodyPos = motoBodyPos

        savedSearch.parkMilePos = parkMilePos
        savedSearch.parkFuelPos = parkFuelPos
        savedSearch.parkBodyPos = parkBodyPos

        savedSearch.gumtYearPos = gumtYearPos
        savedSearch.gumtMilePos = gumtMilePos
        savedSearch.gumtFuelPos = gumtFuelPos
        savedSearch.gumtBodyPos = gumtBodyPos

        savedSearch.ebayMileArr.addAll(ebayMileArr)
        savedSearch.ebayFuelArr.addAll(ebayFuelArr)
        savedSearch.ebayBodyArr.addAll(ebayBodyArr)

        return savedSearch
    }
}
