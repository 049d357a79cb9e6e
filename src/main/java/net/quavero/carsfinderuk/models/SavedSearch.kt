package net.quavero.carsfinderuk.models

import android.os.Build

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue

import io.realm.RealmList

import java.util.Date

import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.realm.FavoriteSearch
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Saved search with its filters and last links
 */
class SavedSearch {
    /**
     * Set to true by toSavedSearchDS and copied into FavoriteSearch. Both document builders write
     * "onServer" as true whatever this holds. clear() does not reset it.
     */
    var onServer = false

    /**
     * The four device fields are filled from android.os.Build in createFromCurrentSearch, read
     * back by toSavedSearchDS and written by both document builders. They are not copied into
     * FavoriteSearch.
     */
    var devName = ""
    var devId = ""
    var devManufacturer = ""
    var devModel = ""

    /**
     * Written to Firestore under the key "savedName", not "categoryName". The constructor value is
     * replaced by the argument of createFromCurrentSearch or by the stored name. clear() leaves it
     * alone.
     */
    var categoryName = "Category name"
    /**
     * Both dates default to the moment the object is built. toSavedSearchDS falls back to the
     * current time when a stored date is missing. clear() does not touch either date.
     */
    var createdAtDate = Date()
    var updatedAtDate = Date()

    private val updatedAt get() = StaticWorker.fullDate(updatedAtDate)
    val createdAt get() = StaticWorker.fullDate(createdAtDate)

    /**
     * Each site keeps a triple: display name, site-specific value and parent name. The name field
     * decides whether the matching toXxxCategory returns a Category. The value field is written to
     * Firestore under its own "car_..._CategoryValue" key.
     */
    var autoCategoryName = ""
    var autoCategoryValue = ""
    var autoCategoryParentName = ""
    var motoCategoryName = ""
    var motoCategoryValue = ""
    var motoCategoryParentName = ""
    var parkCategoryName = ""
    var parkCategoryValue = ""
    var parkCategoryParentName = ""
    var gumtCategoryName = ""
    var gumtCategoryValue = ""
    var gumtCategoryParentName = ""
    var ebayCategoryName = ""
    var ebayCategoryValue = ""
    var ebayCategoryParentName = ""

    /**
     * Combined parent and name for one site, built by StaticWorker.toFullName. Both document
     * builders write it only when it is not empty.
     */
    val autoFullName get() = StaticWorker.toFullName(autoCategoryParentName, autoCategoryName)
    val motoFullName get() = StaticWorker.toFullName(motoCategoryParentName, motoCategoryName)
    val parkFullName get() = StaticWorker.toFullName(parkCategoryParentName, parkCategoryName)
    val gumtFullName get() = StaticWorker.toFullName(gumtCategoryParentName, gumtCategoryName)
    val ebayFullName get() = StaticWorker.toFullName(ebayCategoryParentName, ebayCategoryName)

    var sortType = "Lowest price"
    var sortPos = 0
    /**
     * Indexes the table with no bounds check, so sortPos must be a valid index into
     * ConstParam.SORT_NAMES. Only sortPos is stored and restored; sortType is only reset by
     * clear().
     */
    val sortName get() = ConstParam.SORT_NAMES[sortPos]

    var priceFrom = 0
    var priceTo = 0
    var yearFrom = 0
    var yearTo = 0
    var autoMileFrom = 0
    var autoMileTo = 0
    var distancePos = 0
    var distanceEnabled = false
    var postcode = ""
    var query = ""
    var doors = 0
    var seats = 0
    var transPos = 0
    var enginePos = 0
    var colourPos = 0
    var isEnabled = true
    var isExpand = true
    var allFuelPos = 0
    var allBodyPos = 0
    var allMilePos = 0
    var motoMilePos = 0
    var motoFuelPos = 0
    var motoBodyPos = 0
    var parkMilePos = 0
    var parkFuelPos = 0
    var parkBodyPos = 0
    var gumtYearPos = 0
    var gumtMilePos = 0
    var gumtFuelPos = 0
    var gumtBodyPos = 0
    var lastAutoLink = ""
    var lastMotoLink = ""
    var lastParkLink = ""
    var lastGumtLink = ""
    var lastEbayLink = ""
    /**
     * The five RealmList fields hold code strings picked on multi-select filters. clear() replaces
     * them with new instances instead of emptying them, so any reference taken earlier, including
     * one put into a document map, keeps the old contents.
     */
    var autoFuelArr = RealmList<String>()
    /** Selected body values on auto site */
    var autoBodyArr = RealmList<String>()
    var ebayMileArr = RealmList<String>()
    var ebayFuelArr = RealmList<String>()
    var ebayBodyArr = RealmList<String>()

    /**
     * Each access builds a new ArrayList copy. Changes made to the returned list never reach the
     * RealmList behind it.
     */
    val autoFuelArrayList get() = ArrayList<String>().apply { addAll(autoFuelArr) }
    val autoBodyArrayList get() = ArrayList<String>().apply { addAll(autoBodyArr) }
    val ebayMileArrayList get() = ArrayList<String>().apply { addAll(ebayMileArr) }
    val ebayFuelArrayList get() = ArrayList<String>().apply { addAll(ebayFuelArr) }
    val ebayBodyArrayList get() = ArrayList<String>().apply { addAll(ebayBodyArr) }

    /**
     * True when any site-specific mileage filter is active: a nonzero Auto range bound, a positive
     * Moto, Park or Gumt position, or at least one Ebay mileage code. For example, motoMilePos = 2
     * alone gives true. allMilePos is not checked.
     */
    fun otherMileSet(): Boolean = autoMileFrom > 0 || autoMileTo > 0 || motoMilePos > 0 || parkMilePos > 0 ||
            gumtMilePos > 0 || ebayMileVal.isNotEmpty()

    /**
     * Same pattern for body type. The Auto and Ebay parts count as set when their joined query
     * fragment is not empty, which happens once their code list has an entry.
     */
    fun otherBodySet(): Boolean = autoBodyVal.isNotEmpty() || motoBodyPos > 0 ||
            parkBodyPos > 0 || gumtBodyPos > 0 || ebayBodyVal.isNotEmpty()

    /**
     * Same pattern for fuel. The Auto part checks autoFuelVal, which is empty only when
     * autoFuelArr is empty.
     */
    fun otherFuelSet(): Boolean = autoFuelVal.isNotEmpty() || motoFuelPos > 0 ||
            parkFuelPos > 0 || gumtFuelPos > 0 || ebayFuelVal.isNotEmpty()

    /**
     * Returns null whenever the site's category name is empty, even if a value or parent name is
     * stored. Otherwise it builds a Category with only the parent name, name and this site's value
     * set. The other four converters follow the same rule for their own site.
     */
    fun toAutoCategory(): Category? {
        if (autoCategoryName.isNotEmpty()) {
            val category = Category()
            category.parentName = autoCategoryParentName
            category.name = autoCategoryName
            category.autotrader = autoCategoryValue
            return category
        }

        return null
    }

    /**
     * Moto version: the stored value goes into the Category's motors field.
     */
    fun toMotoCategory(): Category? {
        if (motoCategoryName.isNotEmpty()) {
            val category = Category()
            category.parentName = motoCategoryParentName
            category.name = motoCategoryName
            category.motors = motoCategoryValue
            return category
        }

        return null
    }

    /**
     * Park version: the stored value goes into the Category's parkers field.
     */
    fun toParkCategory(): Category? {
        if (parkCategoryName.isNotEmpty()) {
            val category = Category()
            category.parentName = parkCategoryParentName
            category.name = parkCategoryName
            category.parkers = parkCategoryValue
            return category
        }

        return null
    }

    /**
     * Gumt version: the stored value goes into the Category's gumtree field.
     */
    fun toGumtCategory(): Category? {
        if (gumtCategoryName.isNotEmpty()) {
            val category = Category()
            category.parentName = gumtCategoryParentName
            category.name = gumtCategoryName
            category.gumtree = gumtCategoryValue
            return category
        }

        return null
    }

    /**
     * Ebay version: the stored value goes into the Category's ebay field.
     */
    fun toEbayCategory(): Category? {
        if (ebayCategoryName.isNotEmpty()) {
            val category = Category()
            category.parentName = ebayCategoryParentName
            category.name = ebayCategoryName
            category.ebay = ebayCategoryValue
            return category
        }

        return null
    }

    /** Full names of car: parent, name */
    fun fullNames(): List<String> {
        // Always five entries in fixed site order (Auto, Moto, Park, Gumt, Ebay). An entry is
        // empty when toFullName yields an empty string for that site. The two filtered variants
        // below rely on this order and count.
        return arrayListOf(
                StaticWorker.toFullName(autoCategoryParentName, autoCategoryName),
                StaticWorker.toFullName(motoCategoryParentName, motoCategoryName),
                StaticWorker.toFullName(parkCategoryParentName, parkCategoryName),
                StaticWorker.toFullName(gumtCategoryParentName, gumtCategoryName),
                StaticWorker.toFullName(ebayCategoryParentName, ebayCategoryName))
    }

    /** Names of car without empty ones: parent, name */
    fun fullNamesNoEmpty(): List<String> {
        // Keeps the site order and any duplicates. A size of 5 means every site has a non-empty
        // full name.
        return fullNames().filter { it.isNotEmpty() }
    }

    /** Names of car distinct without empty ones: parent, name */
    fun fullNamesDistinct(): List<String> {
        // Removes duplicates before dropping empties, so one empty entry never counts. Example:
        // ["Ford Focus", "Ford Focus", "", "", ""] gives ["Ford Focus"].
        return fullNames().distinct().filter { it.isNotEmpty() }
    }

    /**
     * Builds a map for a fresh document write. Empty strings, zero numbers and empty lists are
     * left out instead of stored. Device, date, name and flag keys are always present. The
     * RealmList objects themselves are put into the map without copying.
     */
    fun newDoc(): HashMap<String, Any> {
        val doc = HashMap<String, Any>()
        doc["devName" ] = devName
        doc["devId" ] = devId
        doc["devManufacturer" ] = devManufacturer
        doc["devModel" ] = devModel
        doc["createdAtDate"] = createdAtDate
        doc["updatedAtDate"] = updatedAtDate
        doc["createdAt"] = createdAt
        doc["updatedAt"] = updatedAt
        doc["savedName"] = categoryName
        doc["onServer"] = true
        // The shared "car_fullName" form is used only when all five sites have the same non-empty
        // full name. Example: Auto and Moto set to "Ford Focus" with the other three empty gives a
        // distinct size of 1 but a non-empty count of 2, so the per-site keys in the else branch
        // are written. toSavedSearchDS reads back whichever form is found.
        if (fullNamesDistinct().size == 1 && fullNamesNoEmpty().size == 5) {
            doc["car_fullName"] = fullNamesDistinct().first()
            val carParentNameArr = arrayListOf(
                    autoCategoryParentName, motoCategoryParentName,
                    parkCategoryParentName, gumtCategoryParentName,
                    ebayCategoryParentName)
            val carNameArr = arrayListOf(
                    autoCategoryName, motoCategoryName,
                    parkCategoryName, gumtCategoryName, ebayCategoryName)
            // Each non-empty entry overwrites the same key, so the value kept is the last
            // non-empty one in site order. The key is spelled "car_carParenName", and
            // toSavedSearchDS reads that exact spelling.
            for (carParentName in carParentNameArr) {
                if (carParentName.isNotEmpty()) {
                    doc["car_carParenName"] = carParentName
                }
            }
            for (carName in carNameArr) {
                if (carName.isNotEmpty()) {
                    doc["car_carName"] = carName
                }
            }
        } else {
            // Per-site names are written only when not empty. A missing key reads back as "" in
            // toSavedSearchDS.
            if (autoCategoryName.isNotEmpty()) { doc["car_autoCategoryName"] = autoCategoryName }
            if (autoCategoryParentName.isNotEmpty()) { doc["car_autoCategoryParentName"] = autoCategoryParentName }
            if (motoCategoryName.isNotEmpty()) { doc["car_motoCategoryName"] = motoCategoryName }
            if (motoCategoryParentName.isNotEmpty()) { doc["car_motoCategoryParentName"] = motoCategoryParentName }
            if (parkCategoryName.isNotEmpty()) { doc["car_parkCategoryName"] = parkCategoryName }
            if (parkCategoryParentName.isNotEmpty()) { doc["car_parkCategoryParentName"] = parkCategoryParentName }
            if (gumtCategoryName.isNotEmpty()) { doc["car_gumtCategoryName"] = gumtCategoryName }
            if (gumtCategoryParentName.isNotEmpty()) { doc["car_gumtCategoryParentName"] = gumtCategoryParentName }
            if (ebayCategoryName.isNotEmpty()) { doc["car_ebayCategoryName"] = ebayCategoryName }
            if (ebayCategoryParentName.isNotEmpty()) { doc["car_ebayCategoryParentName"] = ebayCategoryParentName }
        }
        // Per-site full names and values are written in both branches, so they are present even
        // when the shared form is used.
        if (autoFullName.isNotEmpty()) { doc["car_autoFullName"] = autoFullName }
        if (motoFullName.isNotEmpty()) { doc["car_motoFullName"] = motoFullName }
        if (parkFullName.isNotEmpty()) { doc["car_parkFullName"] = parkFullName }
        if (gumtFullName.isNotEmpty()) { doc["car_gumtFullName"] = gumtFullName }
        if (ebayFullName.isNotEmpty()) { doc["car_ebayFullName"] = ebayFullName }
        if (autoCategoryValue.isNotEmpty()) { doc["car_autoCategoryValue"] = autoCategoryValue }
        if (motoCategoryValue.isNotEmpty()) { doc["car_motoCategoryValue"] = motoCategoryValue }
        if (parkCategoryValue.isNotEmpty()) { doc["car_parkCategoryValue"] = parkCategoryValue }
        if (gumtCategoryValue.isNotEmpty()) { doc["car_gumtCategoryValue"] = gumtCategoryValue }
        if (ebayCategoryValue.isNotEmpty()) { doc["car_ebayCategoryValue"] = ebayCategoryValue }
        if (postcode.isNotEmpty()) { doc["f_postcode"] = postcode }
        if (query.isNotEmpty()) { doc["f_query"] = query }
        // Written even when zero, because position 0 is a valid sort choice. The other numeric
        // filters below are left out when 0, and toSavedSearchDS reads a missing key as 0.
        doc["f_sortPos"] = sortPos
        if (priceFrom != 0) { doc["f_priceFrom"] = priceFrom }
        if (priceTo != 0) { doc["f_priceTo"] = priceTo }
        if (yearFrom != 0) { doc["f_yearFrom"] = yearFrom }
        if (yearTo != 0) { doc["f_yearTo"] = yearTo }
        if (distancePos != 0) { doc["f_distancePos"] = distancePos }
        if (doors != 0) { doc["f_doors"] = doors }
        if (seats != 0) { doc["f_seats"] = seats }
        // Written unconditionally. toSavedSearchDS casts these three flags straight from the data
        // map, so documents from either builder always carry them.
        doc["f_distanceEnabled"] = distanceEnabled
        if (transPos != 0) { doc["f_transPos"] = transPos }
        if (enginePos != 0) { doc["f_enginePos"] = enginePos }
        if (colourPos != 0) { doc["f_colourPos"] = colourPos }
        if (allFuelPos != 0) { doc["f_allFuelPos"] = allFuelPos }
        if (allBodyPos != 0) { doc["f_allBodyPos"] = allBodyPos }
        if (allMilePos != 0) { doc["f_allMilePos"] = allMilePos }
        if (autoMileFrom != 0) { doc["f_autoMileFrom"] = autoMileFrom }
        if (autoMileTo != 0) { doc["f_autoMileTo"] = autoMileTo }
        if (motoMilePos != 0) { doc["f_motoMilePos"] = motoMilePos }
        if (motoFuelPos != 0) { doc["f_motoFuelPos"] = motoFuelPos }
        if (motoBodyPos != 0) { doc["f_motoBodyPos"] = motoBodyPos }
        if (parkMilePos != 0) { doc["f_parkMilePos"] = parkMilePos }
        if (parkFuelPos != 0) { doc["f_parkFuelPos"] = parkFuelPos }
        if (parkBodyPos != 0) { doc["f_parkBodyPos"] = parkBodyPos }
        if (gumtYearPos != 0) { doc["f_gumtYearPos"] = gumtYearPos }
        if (gumtMilePos != 0) { doc["f_gumtMilePos"] = gumtMilePos }
        if (gumtFuelPos != 0) { doc["f_gumtFuelPos"] = gumtFuelPos }
        if (gumtBodyPos != 0) { doc["f_gumtBodyPos"] = gumtBodyPos }
        doc["f_isEnabled"] = isEnabled
        doc["f_isExpand" ] = isExpand
        if (lastAutoLink.isNotEmpty()) { doc["www_lastAutoLink"] = lastAutoLink }
        if (lastMotoLink.isNotEmpty()) { doc["www_lastMotoLink"] = lastMotoLink }
        if (lastParkLink.isNotEmpty()) { doc["www_lastParkLink"] = lastParkLink }
        if (lastGumtLink.isNotEmpty()) { doc["www_lastGumtLink"] = lastGumtLink }
        if (lastEbayLink.isNotEmpty()) { doc["www_lastEbayLink"] = lastEbayLink }
        // The Realm lists are stored as arrays. toSavedSearchDS reads each one back as a List of
        // strings when the key is present.
        if (autoBodyArr.isNotEmpty()) { doc["f_autoBodyArr"] = autoBodyArr }
        if (autoFuelArr.isNotEmpty()) { doc["f_autoFuelArr"] = autoFuelArr }
        if (ebayBodyArr.isNotEmpty()) { doc["f_ebayBodyArr"] = ebayBodyArr }
        if (ebayFuelArr.isNotEmpty()) { doc["f_ebayFuelArr"] = ebayFuelArr }
        if (ebayMileArr.isNotEmpty()) { doc["f_ebayMileArr"] = ebayMileArr }

        return doc
    }


    /**
     * Copies the search into a new Realm FavoriteSearch. The five code lists are added item by
     * item into the FavoriteSearch's own lists, so no RealmList instance is shared between the two
     * objects. Device fields and sortType are not part of the copy.
     */
    fun toFavoriteSearch(): FavoriteSearch {
        val favoriteSearch = FavoriteSearch()
        // The real onServer value is copied here, unlike the document builders, which always write
        // true.
        favoriteSearch.onServer = onServer

        favoriteSearch.createdAtDate = createdAtDate
        favoriteSearch.updatedAtDate = updatedAtDate
        favoriteSearch.categoryName = categoryName

        favoriteSearch.lastAutoLink = lastAutoLink
        favoriteSearch.lastMotoLink = lastMotoLink
        favoriteSearch.lastParkLink = lastParkLink
        favoriteSearch.lastGumtLink = lastGumtLink
        favoriteSearch.lastEbayLink = lastEbayLink

        favoriteSearch.autoCategoryName = autoCategoryName
        favoriteSearch.autoCategoryValue = autoCategoryValue
        favoriteSearch.autoCategoryParentName = autoCategoryParentName
        favoriteSearch.motoCategoryName = motoCategoryName
        favoriteSearch.motoCategoryValue = motoCategoryValue
        favoriteSearch.motoCategoryParentName = motoCategoryParentName
        favoriteSearch.parkCategoryName = parkCategoryName
        favoriteSearch.parkCategoryValue = parkCategoryValue
        favoriteSearch.parkCategoryParentName = parkCategoryParentName
        favoriteSearch.gumtCategoryName = gumtCategoryName
        favoriteSearch.gumtCategoryValue = gumtCategoryValue
        favoriteSearch.gumtCategoryParentName = gumtCategoryParentName
        favoriteSearch.ebayCategoryName = ebayCategoryName
        favoriteSearch.ebayCategoryValue = ebayCategoryValue
        favoriteSearch.ebayCategoryParentName = ebayCategoryParentName

        favoriteSearch.sortPos = sortPos
        favoriteSearch.priceFrom = priceFrom
        favoriteSearch.priceTo = priceTo
        favoriteSearch.yearFrom = yearFrom
        favoriteSearch.yearTo = yearTo
        favoriteSearch.distancePos = distancePos
        favoriteSearch.distanceEnabled = distanceEnabled
        favoriteSearch.doors = doors
        favoriteSearch.seats = seats
        favoriteSearch.transPos = transPos
        favoriteSearch.enginePos = enginePos
        favoriteSearch.colourPos = colourPos
        favoriteSearch.postcode = postcode
        favoriteSearch.query = query
        favoriteSearch.isEnabled = isEnabled
        favoriteSearch.isExpand = isExpand
        favoriteSearch.allFuelPos = allFuelPos
        favoriteSearch.allBodyPos = allBodyPos
        favoriteSearch.allMilePos = allMilePos
        favoriteSearch.autoMileFrom = autoMileFrom
        favoriteSearch.autoMileTo = autoMileTo
        // addAll assumes the target FavoriteSearch lists start empty, which holds for a newly
        // constructed object.
        favoriteSearch.autoFuelArr.addAll(autoFuelArr)
        favoriteSearch.autoBodyArr.addAll(autoBodyArr)
        favoriteSearch.motoMilePos = motoMilePos
        favoriteSearch.motoFuelPos = motoFuelPos
        favoriteSearch.motoBodyPos = motoBodyPos
        favoriteSearch.parkMilePos = parkMilePos
        favoriteSearch.parkFuelPos = parkFuelPos
        favoriteSearch.parkBodyPos = parkBodyPos
        favoriteSearch.gumtYearPos = gumtYearPos
        favoriteSearch.gumtMilePos = gumtMilePos
        favoriteSearch.gumtFuelPos = gumtFuelPos
        favoriteSearch.gumtBodyPos = gumtBodyPos
        favoriteSearch.ebayMileArr.addAll(ebayMileArr)
        favoriteSearch.ebayFuelArr.addAll(ebayFuelArr)
        favoriteSearch.ebayBodyArr.addAll(ebayBodyArr)

        return  favoriteSearch
    }

    /**
     * Builds a map for writing over an existing document. Every key newDoc might write is present
     * here. An empty or zero value becomes FieldValue.delete(), which Firestore accepts in
     * update() or set() with merge and which removes the stored field, so a filter the user
     * cleared does not survive from an earlier save.
     */
    fun toDoc(): HashMap<String, Any> {
        val doc = HashMap<String, Any>()
        doc["devName" ] = devName
        doc["devId" ] = devId
        doc["devManufacturer" ] = devManufacturer
        doc["devModel" ] = devModel
        doc["createdAtDate"] = createdAtDate
        // A blank formatted date removes the stored text field instead of saving an empty string.
        // The Date field next to it is always written.
        doc["createdAt"] = if (createdAt.isNotEmpty()) createdAt else FieldValue.delete()
        doc["updatedAtDate"] = updatedAtDate
        doc["updatedAt"] = if (updatedAt.isNotEmpty()) updatedAt else FieldValue.delete()
        doc["savedName"] = categoryName
        doc["onServer"] = true
        // Same shared-name test as newDoc. Here the else branch explicitly deletes the three
        // shared keys, so a document that switches to differing per-site names loses its old
        // shared form.
        if (fullNamesDistinct().size == 1 && fullNamesNoEmpty().size == 5) {
            doc["car_fullName"] = fullNamesDistinct().first()
            val carParentNameArr = arrayListOf(
                    autoCategoryParentName, motoCategoryParentName,
                    parkCategoryParentName, gumtCategoryParentName,
                    ebayCategoryParentName)
            val carNameArr = arrayListOf(
                    autoCategoryName, motoCategoryName,
                    parkCategoryName, gumtCategoryName, ebayCategoryName)
            // Each pass overwrites the same key with a name or a delete marker, so the value
            // written is what the last entry, the Ebay field, yields.
            for (carParentName in carParentNameArr) {
                doc["car_carParenName"] = if (carParentName.isNotEmpty()) carParentName else FieldValue.delete()
            }
            for (carName in carNameArr) {
                doc["car_carName"] = if (carName.isNotEmpty()) carName else FieldValue.delete()
            }
        } else {
            // Removing the shared keys matters: toSavedSearchDS prefers "car_fullName" whenever it
            // exists, so a stale copy would override the per-site names below.
            doc["car_fullName"] = FieldValue.delete()
            doc["car_carParenName"] = FieldValue.delete()
            doc["car_carName"] = FieldValue.delete()
            doc["car_autoCategoryName"] = if (autoCategoryName.isNotEmpty()) autoCategoryName else FieldValue.delete()
            doc["car_autoCategoryParentName"] = if (autoCategoryParentName.isNotEmpty()) autoCategoryParentName else FieldValue.delete()
            doc["car_motoCategoryName"] = if (motoCategoryName.isNotEmpty()) motoCategoryName else FieldValue.delete()
            doc["car_motoCategoryParentName"] = if (motoCategoryParentName.isNotEmpty()) motoCategoryParentName else FieldValue.delete()
            doc["car_parkCategoryName"] = if (parkCategoryName.isNotEmpty()) parkCategoryName else FieldValue.delete()
            doc["car_parkCategoryParentName"] = if (parkCategoryParentName.isNotEmpty()) parkCategoryParentName else FieldValue.delete()
            doc["car_gumtCategoryName"] = if (gumtCategoryName.isNotEmpty()) gumtCategoryName else FieldValue.delete()
            doc["car_gumtCategoryParentName"] = if (gumtCategoryParentName.isNotEmpty()) gumtCategoryParentName else FieldValue.delete()
            doc["car_ebayCategoryName"] = if (ebayCategoryName.isNotEmpty()) ebayCategoryName else FieldValue.delete()
            doc["car_ebayCategoryParentName"] = if (ebayCategoryParentName.isNotEmpty()) ebayCategoryParentName else FieldValue.delete()
        }
        doc["car_autoFullName"] = if (autoFullName.isNotEmpty()) autoFullName else FieldValue.delete()
        doc["car_motoFullName"] = if (motoFullName.isNotEmpty()) motoFullName else FieldValue.delete()
        doc["car_parkFullName"] = if (parkFullName.isNotEmpty()) parkFullName else FieldValue.delete()
        doc["car_gumtFullName"] = if (gumtFullName.isNotEmpty()) gumtFullName else FieldValue.delete()
        doc["car_ebayFullName"] = if (ebayFullName.isNotEmpty()) ebayFullName else FieldValue.delete()
        doc["car_autoCategoryValue"] = if (autoCategoryValue.isNotEmpty()) autoCategoryValue else FieldValue.delete()
        doc["car_motoCategoryValue"] = if (motoCategoryValue.isNotEmpty()) motoCategoryValue else FieldValue.delete()
        doc["car_parkCategoryValue"] = if (parkCategoryValue.isNotEmpty()) parkCategoryValue else FieldValue.delete()
        doc["car_gumtCategoryValue"] = if (gumtCategoryValue.isNotEmpty()) gumtCategoryValue else FieldValue.delete()
        doc["car_ebayCategoryValue"] = if (ebayCategoryValue.isNotEmpty()) ebayCategoryValue else FieldValue.delete()
        doc["f_postcode"] = if (postcode.isNotEmpty()) postcode else FieldValue.delete()
        doc["f_query"] = if (query.isNotEmpty()) query else FieldValue.delete()
        doc["f_sortPos"] = sortPos
        doc["f_priceFrom"] = if (priceFrom != 0) priceFrom else FieldValue.delete()
        doc["f_priceTo"] = if (priceTo != 0) priceTo else FieldValue.delete()
        doc["f_yearFrom"] = if (yearFrom != 0) yearFrom else FieldValue.delete()
        doc["f_yearTo"] = if (yearTo != 0) yearTo else FieldValue.delete()
        // Kept whenever postcode is non-empty, even if distancePos is 0, and deleted when there is
        // no postcode. newDoc instead checks distancePos != 0.
        doc["f_distancePos"] = if (postcode.isNotEmpty()) distancePos else FieldValue.delete()
        doc["f_doors"] = if (doors != 0) doors else FieldValue.delete()
        doc["f_seats"] = if (seats != 0) seats else FieldValue.delete()
        doc["f_transPos"] = if (transPos != 0) transPos else FieldValue.delete()
        doc["f_enginePos"] = if (enginePos != 0) enginePos else FieldValue.delete()
        doc["f_colourPos"] = if (colourPos != 0) colourPos else FieldValue.delete()
        doc["f_allFuelPos"] = if (allFuelPos != 0) allFuelPos else FieldValue.delete()
        doc["f_allBodyPos"] = if (allBodyPos != 0) allBodyPos else FieldValue.delete()
        doc["f_allMilePos"] = if (allMilePos != 0) allMilePos else FieldValue.delete()
        doc["f_autoMileFrom"] = if (autoMileFrom != 0) autoMileFrom else FieldValue.delete()
        doc["f_autoMileTo"] = if (autoMileTo != 0) autoMileTo else FieldValue.delete()
        doc["f_motoMilePos"] = if (motoMilePos != 0) motoMilePos else FieldValue.delete()
        doc["f_motoFuelPos"] = if (motoFuelPos != 0) motoFuelPos else FieldValue.delete()
        doc["f_motoBodyPos"] = if (motoBodyPos != 0) motoBodyPos else FieldValue.delete()
        doc["f_parkMilePos"] = if (parkMilePos != 0) parkMilePos else FieldValue.delete()
        doc["f_parkFuelPos"] = if (parkFuelPos != 0) parkFuelPos else FieldValue.delete()
        doc["f_parkBodyPos"] = if (parkBodyPos != 0) parkBodyPos else FieldValue.delete()
        doc["f_gumtYearPos"] = if (gumtYearPos != 0) gumtYearPos else FieldValue.delete()
        doc["f_gumtMilePos"] = if (gumtMilePos != 0) gumtMilePos else FieldValue.delete()
        doc["f_gumtFuelPos"] = if (gumtFuelPos != 0) gumtFuelPos else FieldValue.delete()
        doc["f_gumtBodyPos"] = if (gumtBodyPos != 0) gumtBodyPos else FieldValue.delete()
        doc["f_distanceEnabled"] = distanceEnabled
        doc["f_isEnabled"] = isEnabled
        doc["f_isExpand" ] = isExpand
        doc["www_lastAutoLink"] = if (lastAutoLink.isNotEmpty()) lastAutoLink else FieldValue.delete()
        doc["www_lastMotoLink"] = if (lastMotoLink.isNotEmpty()) lastMotoLink else FieldValue.delete()
        doc["www_lastParkLink"] = if (lastParkLink.isNotEmpty()) lastParkLink else FieldValue.delete()
        doc["www_lastGumtLink"] = if (lastGumtLink.isNotEmpty()) lastGumtLink else FieldValue.delete()
        doc["www_lastEbayLink"] = if (lastEbayLink.isNotEmpty()) lastEbayLink else FieldValue.delete()
        // An empty list is deleted rather than stored as an empty array. On read, a missing key
        // leaves the freshly cleared list empty.
        doc["f_autoBodyArr"] = if (autoBodyArr.isNotEmpty()) autoBodyArr else FieldValue.delete()
        doc["f_autoFuelArr"] = if (autoFuelArr.isNotEmpty()) autoFuelArr else FieldValue.delete()
        doc["f_ebayBodyArr"] = if (ebayBodyArr.isNotEmpty()) ebayBodyArr else FieldValue.delete()
        doc["f_ebayFuelArr"] = if (ebayFuelArr.isNotEmpty()) ebayFuelArr else FieldValue.delete()
        doc["f_ebayMileArr"] = if (ebayMileArr.isNotEmpty()) ebayMileArr else FieldValue.delete()

        return doc
    }

    /**
     * Snapshots the live search state from the five site objects and Filters into this object
     * under the given name. clear() must come first: it swaps in new empty RealmLists, so the
     * addAll calls below do not add to items from a previous search. onServer and the dates are
     * not changed here.
     */
    fun createFromCurrentSearch(categoryName: String) {
        // clear old saved search
        clear()

        // Build fields are platform Java strings, so the elvis operator turns a possible null into
        // "" to keep these fields non-null.
        devName = Build.DEVICE ?: ""
        devId = Build.ID ?: ""
        devManufacturer = Build.MANUFACTURER ?: ""
        devModel = Build.MODEL ?: ""
        this.categoryName = categoryName

        // Each site object supplies its own name, value and parent name, and they are copied as
        // they are. A site with no choice simply contributes empty strings.
        autoCategoryName = Auto.categoryName
        autoCategoryValue = Auto.categoryValue
        autoCategoryParentName = Auto.categoryParentName

        motoCategoryName = Moto.categoryName
        motoCategoryValue = Moto.categoryValue
        motoCategoryParentName = Moto.categoryParentName

        parkCategoryName = Park.categoryName
        parkCategoryValue = Park.categoryValue
        parkCategoryParentName = Park.categoryParentName

        gumtCategoryName = Gumt.categoryName
        gumtCategoryValue = Gumt.categoryValue
        gumtCategoryParentName = Gumt.categoryParentName

        ebayCategoryName = Ebay.categoryName
        ebayCategoryValue = Ebay.categoryValue
        ebayCategoryParentName = Ebay.categoryParentName

        // Filters holds the shared and per-site choices. Only scalar copies are made here; the
        // code lists are copied by addAll below.
        sortPos = Filters.sortPos
        priceFrom = Filters.priceFrom
        priceTo = Filters.priceTo
        yearFrom = Filters.yearFrom
        yearTo = Filters.yearTo
        distancePos = Filters.distancePos
        distanceEnabled = Filters.distanceEnabled
        doors = Filters.doors
        seats = Filters.seats
        transPos = Filters.transPos
        enginePos = Filters.enginePos
        colourPos = Filters.colourPos
        postcode = Filters.postcode
        query = Filters.query
        allFuelPos = Filters.allFuelPos
        allBodyPos = Filters.allBodyPos
        allMilePos = Filters.allMilePos
        autoMileFrom = Filters.autoMileFrom
        autoMileTo = Filters.autoMileTo
        // addAll copies the items into this object's own lists, so later changes to Filters' lists
        // do not reach the saved search.
        autoFuelArr.addAll(Filters.autoFuelArr)
        autoBodyArr.addAll(Filters.autoBodyArr)
        motoMilePos = Filters.motoMilePos
        motoFuelPos = Filters.motoFuelPos
        motoBodyPos = Filters.motoBodyPos
        parkMilePos = Filters.parkMilePos
        parkFuelPos = Filters.parkFuelPos
        parkBodyPos = Filters.parkBodyPos
        gumtYearPos = Filters.gumtYearPos
        gumtMilePos = Filters.gumtMilePos
        gumtFuelPos = Filters.gumtFuelPos
        gumtBodyPos = Filters.gumtBodyPos
        ebayMileArr.addAll(Filters.ebayMileArr)
        ebayFuelArr.addAll(Filters.ebayFuelArr)
        ebayBodyArr.addAll(Filters.ebayBodyArr)
    }

    fun toSavedSearchDS(doc: DocumentSnapshot) {
        // Resets every field first, so fields whose keys are absent keep their cleared defaults
        // ("" or 0) rather than values from a previous load.
        clear()

        // A search read from the server is marked as on the server whatever the stored "onServer"
        // flag says.
        onServer = true

        devName = doc.getString("devName") ?: ""
        devId = doc.getString("devId") ?: ""
        devManufacturer = doc.getString("devManufacturer") ?: ""
        devModel = doc.getString("devModel") ?: ""

        // A missing date falls back to the time of loading, not to a stored value.
        createdAtDate = doc.getDate("createdAtDate") ?: Date()
        updatedAtDate = doc.getDate("updatedAtDate") ?: Date()

        categoryName = doc.getString("savedName") ?: ""

        // The shared form is chosen only by the presence of "car_fullName". If both shared parts
        // exist they are copied into all five sites. If only the name exists, the parent names
        // stay "" from clear(). If neither exists, all five sites stay empty.
        if (doc.getString("car_fullName") != null) {
            // Use new names
            if (doc.getString("car_carParenName") != null && doc.getString("car_carName") != null) {
                // Full name with all sites
                autoCategoryName = doc.getString("car_carName")!!
                autoCategoryParentName = doc.getString("car_carParenName")!!
                motoCategoryName = doc.getString("car_carName")!!
                motoCategoryParentName = doc.getString("car_carParenName")!!
                parkCategoryName = doc.getString("car_carName")!!
                parkCategoryParentName = doc.getString("car_carParenName")!!
                gumtCategoryName = doc.getString("car_carName")!!
                gumtCategoryParentName = doc.getString("car_carParenName")!!
                ebayCategoryName = doc.getString("car_carName")!!
                ebayCategoryParentName = doc.getString("car_carParenName")!!
            } else if (doc.getString("car_carParenName") == null && doc.getString("car_carName") != null) {
                // Shared name without a shared parent: each site gets the same name and keeps an
                // empty parent name.
                autoCategoryName = doc.getString("car_carName")!!
                motoCategoryName = doc.getString("car_carName")!!
                parkCategoryName = doc.getString("car_carName")!!
                gumtCategoryName = doc.getString("car_carName")!!
                ebayCategoryName = doc.getString("car_carName")!!
            }
        } else {
            // Use old names
            autoCategoryName = doc.getString("car_autoCategoryName") ?: ""
            // Per-site form: each of the ten keys is read on its own, and a missing key gives "".
            // This matches the else branches of both builders.
            autoCategoryParentName = doc.getString("car_autoCategoryParentName") ?: ""
            motoCategoryName = doc.getString("car_motoCategoryName") ?: ""
            motoCategoryParentName = doc.getString("car_motoCategoryParentName") ?: ""
            parkCategoryName = doc.getString("car_parkCategoryName") ?: ""
            parkCategoryParentName = doc.getString("car_parkCategoryParentName") ?: ""
            gumtCategoryName = doc.getString("car_gumtCategoryName") ?: ""
            gumtCategoryParentName = doc.getString("car_gumtCategoryParentName") ?: ""
            ebayCategoryName = doc.getString("car_ebayCategoryName") ?: ""
            ebayCategoryParentName = doc.getString("car_ebayCategoryParentName") ?: ""
        }

        // Site values are read from their own keys in every case, because both builders always
        // write them separately from the name form.
        autoCategoryValue = doc.getString("car_autoCategoryValue") ?: ""

        motoCategoryValue = doc.getString("car_motoCategoryValue") ?: ""
        parkCategoryValue = doc.getString("car_parkCategoryValue") ?: ""
        gumtCategoryValue = doc.getString("car_gumtCategoryValue") ?: ""
        ebayCategoryValue = doc.getString("car_ebayCategoryValue") ?: ""

        postcode = doc.getString("f_postcode") ?: ""
        query = doc.getString("f_query") ?: ""
        // The three flags are read straight from the data map and cast to Boolean, so the keys
        // must exist with boolean values. Both builders always write them.
        distanceEnabled = doc.data?.get("f_distanceEnabled")!! as Boolean
        isEnabled = doc.data?.get("f_isEnabled")!! as Boolean
        isExpand = doc.data?.get("f_isExpand")!! as Boolean

        sortPos = (doc.getLong("f_sortPos")?.toInt() ?: 0)
        priceFrom = (doc.getLong("f_priceFrom")?.toInt() ?: 0)
        priceTo = (doc.getLong("f_priceTo")?.toInt() ?: 0)
        yearFrom = (doc.getLong("f_yearFrom")?.toInt() ?: 0)
        yearTo = (doc.getLong("f_yearTo")?.toInt() ?: 0)
        distancePos = (doc.getLong("f_distancePos")?.toInt() ?: 0)
        doors = (doc.getLong("f_doors")?.toInt() ?: 0)
        seats = (doc.getLong("f_seats")?.toInt() ?: 0)
        transPos = (doc.getLong("f_transPos")?.toInt() ?: 0)
        enginePos = (doc.getLong("f_enginePos")?.toInt() ?: 0)
        colourPos = (doc.getLong("f_colourPos")?.toInt() ?: 0)
        allFuelPos = (doc.getLong("f_allFuelPos")?.toInt() ?: 0)
        allBodyPos = (doc.getLong("f_allBodyPos")?.toInt() ?: 0)
        allMilePos = (doc.getLong("f_allMilePos")?.toInt() ?: 0)
        autoMileFrom = (doc.getLong("f_autoMileFrom")?.toInt() ?: 0)
        autoMileTo = (doc.getLong("f_autoMileTo")?.toInt() ?: 0)
        motoMilePos = (doc.getLong("f_motoMilePos")?.toInt() ?: 0)
        motoFuelPos = (doc.getLong("f_motoFuelPos")?.toInt() ?: 0)
        motoBodyPos = (doc.getLong("f_motoBodyPos")?.toInt() ?: 0)
        parkMilePos = (doc.getLong("f_parkMilePos")?.toInt() ?: 0)
        parkFuelPos = (doc.getLong("f_parkFuelPos")?.toInt() ?: 0)
        parkBodyPos = (doc.getLong("f_parkBodyPos")?.toInt() ?: 0)
        gumtYearPos = (doc.getLong("f_gumtYearPos")?.toInt() ?: 0)
        gumtMilePos = (doc.getLong("f_gumtMilePos")?.toInt() ?: 0)
        gumtFuelPos = (doc.getLong("f_gumtFuelPos")?.toInt() ?: 0)
        gumtBodyPos = (doc.getLong("f_gumtBodyPos")?.toInt() ?: 0)
        gumtBodyPos = if (doc.getLong("f_gumtBodyPos") != null) doc.getLong("f_gumtBodyPos")!!.toInt() else 0

        lastAutoLink = doc.getString("www_lastAutoLink") ?: ""
        lastMotoLink = doc.getString("www_lastMotoLink") ?: ""
        lastParkLink = doc.getString("www_lastParkLink") ?: ""
        lastGumtLink = doc.getString("www_lastGumtLink") ?: ""
        lastEbayLink = doc.getString("www_lastEbayLink") ?: ""

        // Each list is filled only when its key exists. The stored array is cast to a List of
        // strings and appended to the empty list created by clear().
        if (doc.data?.get("f_autoFuelArr") != null) {
            autoFuelArr.addAll(doc.data?.get("f_autoFuelArr")  as List<String>)
        }
        if (doc.data?.get("f_autoBodyArr") != null) {
            autoBodyArr.addAll(doc.data?.get("f_autoBodyArr")  as List<String>)
        }
        if (doc.data?.get("f_ebayMileArr") != null) {
            ebayMileArr.addAll(doc.data?.get("f_ebayMileArr")  as List<String>)
        }
        if (doc.data?.get("f_ebayFuelArr") != null) {
            ebayFuelArr.addAll(doc.data?.get("f_ebayFuelArr")  as List<String>)
        }
        if (doc.data?.get("f_ebayBodyArr") != null) {
            ebayBodyArr.addAll(doc.data?.get("f_ebayBodyArr")  as List<String>)
        }
    }

    /**
     * Neither getter checks for position 0, so distancePos must always be a valid index into both
     * distance tables, including when distance is switched off.
     */
    val distanceName get() = ConstParam.DIST_NAMES_ARR[distancePos]
    val distanceVal get() = ConstParam.DIST_VALUE_ARR[distancePos]

    /**
     * For these lookups position 0 means nothing is picked and gives "". Any positive position
     * must be within the bounds of its table.
     */
    val transName get() = if (transPos > 0) ConstParam.ALL_TRANS_NAMES[transPos] else ""
    val colour get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""
    val engineName get() = if (enginePos > 0) ConstParam.ALL_ENGINE_NAMES[enginePos] else ""
    val allFuelName get() = if (allFuelPos > 0) ConstParam.ALL_FUEL_NAMES[allFuelPos] else ""
    val allBodyName get() = if (allBodyPos > 0) ConstParam.ALL_BODY_NAMES[allBodyPos] else ""
    val allMileName get() = if (allMilePos > 0) ConstParam.ALL_MILEAGE_NAMES[allMilePos] else ""

    /**
     * The "from" value comes from the table entry at enginePos and the "to" value from the next
     * entry, so an engine table needs one more entry than the highest position that can be picked.
     */
    val autoEngineFrom get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos] else ""
    /**
     * Example: enginePos = 2 reads entries 2 and 3 of AUTO_ENGINE_VALUES as the lower and upper
     * bounds.
     */
    val autoEngineTo get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos+1] else ""
    val autoTransVal get() = if (transPos > 0) ConstParam.AUTO_TRANS_VALUES[transPos] else ""

    /** Auto site values */
    val autoFuelName get() = run {
        // Turns each stored code into a label and joins them with " | ". A code missing from the
        // when block becomes an empty label, so ["6", "99"] gives "Diesel | ".
        autoFuelArr.joinToString(" | ") {
            when (it) {
                "6" -> "Diesel"
                "7" -> "Petrol"
                "13" -> "Petrol - Plug-in Hybrid"
                "14" -> "Diesel - Plug-in Hybrid"
                "16" -> "Petrol - Hybrid"
                "8" -> "Electric"
                else -> ""
            }
        }
    }
    /**
     * Each entry becomes its own &fuel-type= parameter, as in Filters.autoFuelVal.
     */
    val autoFuelVal get() = autoFuelArr.joinToString("") { "&fuel-type=${it.trim()}" }
    /**
     * Same mapping scheme for body codes. Example: ["1", "5"] gives "Hatchback | SUV".
     */
    val autoBodyName get() = autoBodyArr.joinToString(" | ") {
        when (it) {
            "1" -> "Hatchback"
            "3" -> "Saloon"
            "4" -> "Estate"
            "5" -> "SUV"
            "2" -> "Coupe"
            "10" -> "Convertible"
            else -> ""
        }
    }
    /**
     * Each code is trimmed and becomes its own "&body-type=" parameter. Example: ["1", " 5"] gives
     * "&body-type=1&body-type=5". An empty list gives "", which otherBodySet treats as not set.
     */
    val autoBodyVal get() = autoBodyArr.joinToString("") { "&body-type=${it.trim()}" }
    val colourName get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""

    /**
     * Built from gumtYearPos, not from a Moto field, so Moto and Gumt share one year choice. An
     * unset position gives the string "-1".
     */
    val motoYearVal get() = if (gumtYearPos > 0) "$gumtYearPos" else "-1"
    val motoMileName get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_NAMES[motoMilePos] else ""
    /**
     * Unlike the name getters, which give "" when unset, this value getter gives "-1".
     */
    val motoMileVal get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_VALUES[motoMilePos] else "-1"
    val motoFuelName get() = if (motoFuelPos > 0) ConstParam.MOTO_FUEL_NAMES[motoFuelPos] else ""
    val motoFuelVal get() = if (motoFuelPos > 0) ConstParam.MOTO_FUEL_VALUES[motoFuelPos] else ""
    val motoBodyName get() = if (motoBodyPos > 0) ConstParam.MOTO_BODY_NAMES[motoBodyPos] else ""
    val motoBodyVal get() = if (motoBodyPos > 0) ConstParam.MOTO_BODY_VALUES[motoBodyPos] else ""

    /**
     * Unlike the Auto and Park engine getters, this shifts the bounds: with table entries 1000 at
     * enginePos and 1200 after it, the range sent is 950 to 1249. When unset it gives "-1".
     */
    val motoEngineFrom get() = if (enginePos > 0) (ConstParam.MOTO_ENGINE_VALUES[enginePos] - 50).toString() else "-1"
    /**
     * Reads the entry after enginePos, so the same one-more-entry rule for the engine tables
     * applies here.
     */
    val motoEngineTo get() = if (enginePos > 0) (ConstParam.MOTO_ENGINE_VALUES[enginePos + 1] + 49).toString() else "-1"
    val motoTransVal get() = if (transPos > 0) ConstParam.MOTO_TRANS_VALUES[transPos] else ""
    val motoColorVal get() = if (colourPos > 0) colourName else ""
    /**
     * Count-based, not table-based: doors = 3 gives "3 doors" and seats = 5 gives "5 seats". Zero
     * gives "".
     */
    val motoDoorsVal get() = if (doors > 0) "$doors doors" else ""
    val motoSeatsVal get() = if (seats > 0) "$seats seats" else ""

    val parkMileName get() = if (parkMilePos > 0) ConstParam.PARK_MILEAGE_NAMES[parkMilePos] else ""
    val parkMileVal get() = if (parkMilePos > 0) ConstParam.PARK_MILEAGE_VALUES[parkMilePos] else ""
    val parkFuelName get() = if (parkFuelPos > 0) ConstParam.PARK_FUEL_NAMES[parkFuelPos] else ""
    val parkFuelVal get() = if (parkFuelPos > 0) ConstParam.PARK_FUEL_VALUES[parkFuelPos] else ""
    val parkBodyVal get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_VALUES[parkBodyPos] else ""
    val parkBodyName get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_NAMES[parkBodyPos] else ""
    val parkEngineFrom get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos] else ""
    val parkEngineTo get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos+1] else ""
    val parkTransVal get() = if (transPos > 0) ConstParam.PARK_TRANS_VALUES[transPos] else ""
    /**
     * Plain count text, so doors = 5 gives "5".
     */
    val parkDoorsVal get() = if (doors > 0) "$doors" else ""
    /**
     * The seat count is repeated as both ends of a range: seats = 7 gives "7-7".
     */
    val parkSeatsVal get() = if (seats > 0) "$seats-$seats" else ""

    /**
     * The year text is built by Ebay.getEbayYear from the two shared year bounds. It is not
     * stored; it is rebuilt on each access.
     */
    val ebayYear get() = Ebay.getEbayYear(yearFrom, yearTo)
    /** Return selected mileage Names */
    val ebayMileName: String get() {
        // Maps each mileage band code to a label and joins with " | ". Example: ["1", "2"] gives
        // "5,000 - 49,999 | 50,000 - 99,999". Unknown codes become empty labels.
        return ebayMileArr.joinToString(" | ") {
            when (it) {
                "0" -> "0 - 4999"
                "1" -> "5,000 - 49,999"
                "2" -> "50,000 - 99,999"
                "3" -> "100,000 - 149,999"
                "4" -> "150,000 - 250,000"
                else -> ""
            }
        }
    }
    /** Return values with %7C */
    val ebayMileVal: String get() = ebayMileArr.joinToString("%7C") { it }

    /** Return selected Fuel Names */
    val ebayFuelName: String get() {
        // Same scheme for fuel codes. Example: ["0", "4"] gives "Petrol | Hybrid".
        return ebayFuelArr.joinToString(" | ") {
            when (it) {
                "0" -> "Petrol"
                "1" -> "Diesel"
                "2" -> "Electric"
                "4" -> "Hybrid"
                "6" -> "Air"
                "7" -> "Hydrogen"
                else -> ""
            }
        }
    }
    /** Return values with %7C */
    val ebayFuelVal: String get() = ebayFuelArr.joinToString("%7C") { it }

    /** Return selected Body Names */
    val ebayBodyName: String get() {
        // Same scheme for body codes. The code sets differ from the Auto body codes, so the same
        // code can mean different bodies on the two sites.
        return ebayBodyArr.joinToString(" | ") {
            when (it) {
                "1" -> "Saloon"
                "2" -> "Hatchback"
                "4" -> "Coupe"
                "5" -> "Estate"
                "6" -> "Electric"
                "7" -> "SUV"
                "9" -> "Convertible"
                else -> ""
            }
        }
    }
    /** Return values with %7C */
    val ebayBodyVal: String get() = ebayBodyArr.joinToString("%7C") { it }
    /**
     * Position 0 gives "". A positive transPos must be within EBAY_TRANS_VALUES.
     */
    val ebayTransVal get() = if (transPos > 0) ConstParam.EBAY_TRANS_VALUES[transPos] else ""

    /**
     * Resets every search field to its constructor default. onServer, categoryName, createdAtDate
     * and updatedAtDate are left unchanged. Both loaders call this before filling the object.
     */
    fun clear() {
        devName = ""
        devId = ""
        devManufacturer = ""
        devModel = ""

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

        // Resets the display sort text together with its position, so the two stay at their
        // defaults.
        sortType = "Lowest price"
        sortPos = 0
        priceFrom = 0
        priceTo = 0
        yearFrom = 0
        yearTo = 0
        distancePos = 0
        distanceEnabled = false
        doors = 0
        seats = 0
        transPos = 0
        enginePos = 0
        colourPos = 0
        postcode = ""
        query = ""
        allFuelPos = 0
        allBodyPos = 0
        allMilePos = 0
        autoMileFrom = 0
        autoMileTo = 0
        motoMilePos = 0
        motoFuelPos = 0
        motoBodyPos = 0
        parkMilePos = 0
        parkFuelPos = 0
        parkBodyPos = 0
        gumtYearPos = 0
        gumtMilePos = 0
        gumtFuelPos = 0
        gumtBodyPos = 0
        // These two flags default to true, not false, matching their declarations.
        isEnabled = true
        isExpand = true
        lastAutoLink = ""
        lastMotoLink = ""
        lastParkLink = ""
        lastGumtLink = ""
        lastEbayLink = ""
        // New list instances are assigned instead of clearing the old ones in place. Copies
        // already handed out, such as FavoriteSearch lists or earlier document maps, are not
        // changed by a later clear().
        autoFuelArr = RealmList()
        autoBodyArr = RealmList()
        ebayMileArr = RealmList()
        ebayFuelArr = RealmList()
        ebayBodyArr = RealmList()
    }
}
