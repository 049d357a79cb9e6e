/*
 * Holds the app's search filter state in one mutable singleton and turns it into per-site query
 * fragments, display labels, stored preferences and analytics events. Most fields are selector
 * positions where 0 means no choice. The getters map a position into the matching ConstParam table
 * for each site (auto, moto, park, gumt, eBay) and return an empty string, or "-1" for several
 * moto values, when nothing is chosen. Multi-select fields are string lists, joined with " | " for
 * display and storage and with a site-specific separator for queries. isEqualTmp compares against
 * FiltersTmp's matching fields, bindTmp copies them in after clear(), and bindPreferences and
 * saveInPreferences move the same fields through PreferencesWorker under matching keys.
 */
package net.quavero.carsfinderuk.models

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.SORT_HIGHEST
import net.quavero.carsfinderuk.constans.SORT_LOWEST
import net.quavero.carsfinderuk.constans.SORT_NEWLY
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.sites.Ebay

/**
 * Shared by every caller in the process, so a write from one screen is seen by all the getters
 * below at once.
 */
object Filters {
    /**
     * Raw prices and years; 0 counts as unset in info() and in the analytics events.
     */
    var priceFrom: Int = 0
    var priceTo: Int = 0
    var yearFrom: Int = 0
    var yearTo: Int = 0
    /**
     * Index into both DIST_NAMES_ARR and DIST_VALUE_ARR, read without a bounds guard; clear() sets
     * it to 5, while the initializer and the bindPreferences default are 0.
     */
    var distancePos: Int = 0
    var distanceEnabled: Boolean = false
    /**
     * Plain counts rather than positions; 0 means any, and the door and seat getters below return
     * "" for it.
     */
    var doors: Int = 0
    var seats: Int = 0
    /**
     * Shared positions reused by several sites' tables at once, so each site's array for a given
     * filter must line up index by index with the others.
     */
    var transPos: Int = 0
    var enginePos: Int = 0
    var colourPos: Int = 0
    /**
     * An empty string means unset; info() and the analytics events test for emptiness only.
     */
    var postcode: String = ""
    var query: String = ""

    /**
     * Positions into the ALL_* tables; in bindFiltersToFirebaseEvent a non-zero value here
     * suppresses the per-site event of the same kind.
     */
    var allFuelPos: Int = 0
    var allBodyPos: Int = 0
    var allMilePos: Int = 0

    /**
     * Raw mileage bounds for the auto site; either being non-zero counts as a mileage filter in
     * info().
     */
    var autoMileFrom: Int = 0
    var autoMileTo: Int = 0
    /**
     * Multi-select lists of stored entries; the getters join them and bindPreferences rebuilds
     * them by splitting on " | ".
     */
    var autoFuelArr = arrayListOf<String>()
    var autoBodyArr = arrayListOf<String>()

    /**
     * Single-choice positions per site; 0 means no choice and makes the matching getters return ""
     * or "-1".
     */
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

    /**
     * eBay multi-select lists, joined with "%7C" for query values and with " | " for labels and
     * storage.
     */
    var ebayMileArr = arrayListOf<String>()
    var ebayFuelArr = arrayListOf<String>()
    var ebayBodyArr = arrayListOf<String>()

    /**
     * Compared against SORT_LOWEST, SORT_HIGHEST and SORT_NEWLY by the sort getters; any other
     * value falls back to each getter's default.
     */
    var sortPos: Int = 0

    /**
     * Indexes SORT_NAMES with no guard, so sortPos must be a valid index or this throws.
     */
    val sortName: String
        get() = ConstParam.SORT_NAMES[sortPos]


    /**
     * Each site wants its own format for the same count: doors = 3 gives "3 doors" here and "3"
     * for the park site; 0 gives "" for both.
     */
    val motoDoorsVal: String
        get() = if (doors > 0) "$doors doors" else ""

    val parkDoorsVal: String
        get() = if (doors > 0) doors.toString() else ""


    val motoSeatsVal: String
        get() = if (seats > 0) "$seats seats" else ""

    /**
     * Expresses the seat count as a range with equal bounds, e.g. seats = 5 gives "5-5".
     */
    val parkSeatsVal: String
        get() = if (seats > 0) "$seats-$seats" else ""

    /**
     * Unlike most getters there is no position-0 case, so position 0 also reads entry 0 of the
     * table.
     */
    val distanceName: String
        get() = ConstParam.DIST_NAMES_ARR[distancePos]

    val distanceVal: String
        get() = ConstParam.DIST_VALUE_ARR[distancePos]

    /**
     * Position 0 is reserved for "no choice" in every ALL_* table, so it is never looked up.
     */
    val transName: String
        get() = if (transPos > 0) ConstParam.ALL_TRANS_NAMES[transPos] else ""

    val colourName: String
        get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""

    val engineName: String
        get() = if (enginePos > 0) ConstParam.ALL_ENGINE_NAMES[enginePos] else ""

    val allFuelName: String
        get() = if (allFuelPos > 0) ConstParam.ALL_FUEL_NAMES[allFuelPos] else ""

    val allBodyName: String
        get() = if (allBodyPos > 0) ConstParam.ALL_BODY_NAMES[allBodyPos] else ""

    val allMileName: String
        get() = if (allMilePos > 0) ConstParam.ALL_MILEAGE_NAMES[allMilePos] else ""

    //////AUTO
    val autoFuelName: String
        get() = autoFuelArr.joinToString(" | ") { "$it" }

    /**
     * Each entry is trimmed and prefixed with its own parameter, e.g. ["A", " B"] gives
     * "&fuel-type=A&fuel-type=B"; an empty list gives "", adding nothing to the query.
     */
    val autoFuelVal: String
        get() = autoFuelArr.joinToString("") { "&fuel-type=${it.trim()}" }

    /**
     * Uses the same " | " separator that bindPreferences splits on, so a saved list round-trips
     * unless an entry itself contains " | ".
     */
    val autoBodyName: String
        get() = autoBodyArr.joinToString(" | ") { "$it" }

    val autoBodyVal: String
        get() = autoBodyArr.joinToString("") { "&body-type=${it.trim()}" }

    /**
     * The engine range takes its lower bound at enginePos and its upper bound at enginePos + 1, so
     * AUTO_ENGINE_VALUES must hold one more entry than the highest selectable position.
     */
    val autoEngineFrom: String
        get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos] else ""

    val autoEngineTo: String
        get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos + 1] else ""

    val autoTransVal: String
        get() = if (transPos > 0) ConstParam.AUTO_TRANS_VALUES[transPos] else ""

    ////////////////Moto
    val motoYearVal: String
        get() = if (gumtYearPos > 0) gumtYearPos.toString() else "-1"

    /**
     * Moto values use "-1" rather than "" as the unset marker, while the moto names still use "".
     */
    val motoMileName: String
        get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_NAMES[motoMilePos] else ""

    val motoMileVal: String
        get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_VALUES[motoMilePos] else "-1"

    val motoFuelName: String
        get() = if (motoFuelPos > 0) ConstParam.MOTO_FUEL_NAMES[motoFuelPos] else ""

    val motoFuelVal: String
        get() = if (motoFuelPos > 0) ConstParam.MOTO_FUEL_VALUES[motoFuelPos] else ""

    val motoBodyName: String
        get() = if (motoBodyPos > 0) ConstParam.MOTO_BODY_NAMES[motoBodyPos] else ""

    val motoBodyVal: String
        get() = if (motoBodyPos > 0) ConstParam.MOTO_BODY_VALUES[motoBodyPos] else ""

    /**
     * Widens the band around the table values: from is the entry at enginePos minus 50, to is the
     * entry at enginePos + 1 plus 49, so entries 1000 and 1200 would give "950" and "1249"; both
     * return "-1" when unset.
     */
    val motoEngineFrom: String
        get() = if (enginePos > 0) {
            val engineFrom: Int = ConstParam.MOTO_ENGINE_VALUES[enginePos]
            (engineFrom - 50).toString()
        } else "-1"

    val motoEngineTo: String
        get() = if (enginePos > 0) {
            val engineTo = ConstParam.MOTO_ENGINE_VALUES[enginePos + 1]
            (engineTo + 49).toString()
        } else "-1"

    val motoTransVal: String
        get() = if (transPos > 0) ConstParam.MOTO_TRANS_VALUES[transPos] else ""

    /**
     * Reuses colourName, whose own guard already yields "" at position 0.
     */
    val motoColorVal: String
        get() = if (colourPos > 0) colourName else ""

    ////////////////PARK
    val parkMileName: String
        get() = if (parkMilePos > 0) ConstParam.PARK_MILEAGE_NAMES[parkMilePos] else ""

    /**
     * The park site uses "" as its unset marker, unlike the moto values.
     */
    val parkMileVal: String
        get() = if (parkMilePos > 0) ConstParam.PARK_MILEAGE_VALUES[parkMilePos] else ""

    val parkFuelName: String
        get() = if (parkFuelPos > 0) ConstParam.PARK_FUEL_NAMES[parkFuelPos] else ""

    val parkFuelVal: String
        get() = if (parkFuelPos > 0) ConstParam.PARK_FUEL_VALUES[parkFuelPos] else ""

    val parkBodyVal: String
        get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_VALUES[parkBodyPos] else ""

    val parkBodyName: String
        get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_NAMES[parkBodyPos] else ""

    /**
     * Same two-entry lookup as the auto engine range, so PARK_ENGINE_VALUES also needs an entry at
     * enginePos + 1.
     */
    val parkEngineFrom: String
        get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos] else ""

    val parkEngineTo: String
        get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos + 1] else ""

    val parkTransVal: String
        get() = if (transPos > 0) ConstParam.PARK_TRANS_VALUES[transPos] else ""

    ////////////////GUMT
    val gumtYearName: String
        get() = if (gumtYearPos > 0) ConstParam.GUMT_YEAR_NAMES_ARR[gumtYearPos] else ""

    /**
     * gumtYearPos also feeds info()'s Year check through gumtYearName and is read by motoYearVal
     * above.
     */
    val gumtYearVal: String
        get() = if (gumtYearPos > 0) ConstParam.GUMT_YEAR_VALUES_ARR[gumtYearPos] else ""

    val gumtMileName: String
        get() = if (gumtMilePos > 0) ConstParam.GUMT_MILEAGE_NAMES[gumtMilePos] else ""

    val gumtMileVal: String
        get() = if (gumtMilePos > 0) ConstParam.GUMT_MILEAGE_VALUES[gumtMilePos] else ""

    val gumtFuelName: String
        get() = if (gumtFuelPos > 0) ConstParam.GUMT_FUEL_NAMES[gumtFuelPos] else ""

    val gumtFuelVal: String
        get() = if (gumtFuelPos > 0) ConstParam.GUMT_FUEL_VALUES[gumtFuelPos] else ""

    val gumtBodyName: String
        get() = if (gumtBodyPos > 0) ConstParam.GUMT_BODY_NAMES[gumtBodyPos] else ""

    val gumtBodyVal: String
        get() = if (gumtBodyPos > 0) ConstParam.GUMT_BODY_VALUES[gumtBodyPos] else ""

    /**
     * A single value taken at enginePos, not a two-entry range like the auto and park engine
     * getters.
     */
    val gumtEngineVal: String
        get() = if (enginePos > 0) ConstParam.GUMT_ENGINE_VALUES[enginePos] else ""

    val gumtTransVal: String
        get() = if (transPos > 0) ConstParam.GUMT_TRANS_VALUES[transPos] else ""

    // eBay //////////////////////////
    val ebayYear: String
        get() {
            // Passes the raw year bounds, including 0 for unset, straight to the Ebay helper,
            // which builds the year value.
            return Ebay.getEbayYear(yearFrom, yearTo)
        }

    val ebayMileName: String
        get() = ebayMileArr.joinToString(" | ") { "$it" }

    /**
     * "%7C" is the percent-encoded "|", so ["a", "b"] gives "a%7Cb"; entries are not trimmed,
     * unlike the auto values.
     */
    val ebayMileVal: String
        get() = ebayMileArr.joinToString("%7C") { "$it" }

    val ebayFuelName: String
        get() = ebayFuelArr.joinToString(" | ") { "$it" }

    val ebayFuelVal: String
        get() = ebayFuelArr.joinToString("%7C") { "$it" }

    val ebayBodyName: String
        get() = ebayBodyArr.joinToString(" | ") { "$it" }

    val ebayBodyVal: String
        get() = ebayBodyArr.joinToString("%7C") { "$it" }

    val ebayEngineVal: String
        get() = if (enginePos > 0) ConstParam.EBAY_ENGINE_VALUES[enginePos] else ""

    val ebayTransVal: String
        get() = if (transPos > 0) ConstParam.EBAY_TRANS_VALUES[transPos] else ""

    // A stored list entry is its own id: the name and the site value come from the SavedSearch* mappers.
    class NameValue(val name: CharSequence, val value: CharSequence)
    /**
     * Name and value are both computed once, when the NameValue is built, not each time they are
     * read.
     */
    fun getAutoFuelFromId(id: String) = NameValue(SavedSearchAutoFuelName(id), SavedSearchAutoFuelVal(id))
    fun getAutoBodyFromId(id: String) = NameValue(SavedSearchAutoBodyName(id), SavedSearchAutoBodyVal(id))
    fun getEbayMileFromId(id: String) = NameValue(SavedSearchEbayMileName(id), SavedSearchEbayMileVal(id))
    fun getEbayFuelFromId(id: String) = NameValue(SavedSearchEbayFuelName(id), SavedSearchEbayFuelVal(id))
    fun getEbayBodyFromId(id: String) = NameValue(SavedSearchEbayBodyName(id), SavedSearchEbayBodyVal(id))

    ////////////SORT//////
    val sortAuto: String
        get() {
            // The initial value and the SORT_LOWEST branch agree, so any unknown sortPos sorts
            // lowest price first; the same fallback holds in the four getters below.
            var sort = "price-asc"
            when (sortPos) {
                SORT_LOWEST -> sort = "price-asc"
                SORT_HIGHEST -> sort = "price-desc"
                SORT_NEWLY -> sort = "datedesc"
            }
            return sort
        }
    val sortGumt: String
        get() {
            // Same three-way choice as sortAuto, using the gumt site's sort keywords.
            var sort = "price_lowest_first"
            when (sortPos) {
                SORT_LOWEST -> sort = "price_lowest_first"
                SORT_HIGHEST -> sort = "price_highest_first"
                SORT_NEWLY -> sort = "date"
            }
            return sort
        }
    val sortEbay: String
        get() {
            // eBay takes the sort as a numeric code in string form; lowest price is also the
            // fallback here.
            var sort = "2"
            when (sortPos) {
                SORT_LOWEST -> sort = "2"
                SORT_HIGHEST -> sort = "3"
                SORT_NEWLY -> sort = "10"
            }
            return sort
        }
    val sortMoto: Int
        get() {
            // Returns an Int rather than a String, unlike the other sort getters.
            var sort = 1
            when (sortPos) {
                SORT_LOWEST -> sort = 1
                SORT_HIGHEST -> sort = 2
                SORT_NEWLY -> sort = 3
            }
            return sort
        }
    val sortPark: String
        get() {
            // A percent-encoded JSON fragment that starts with an encoded comma, so it must be
            // appended after an existing field; SORT_NEWLY returns "" and adds no sort fields.
            var sort = "%2C%22sortBy%22:%22Price%22%2C%22sortOrder%22:%22Asc%22"
            when (sortPos) {
                SORT_LOWEST -> sort = "%2C%22sortBy%22:%22Price%22%2C%22sortOrder%22:%22Asc%22"
                SORT_HIGHEST -> sort = "%2C%22sortBy%22:%22Price%22%2C%22sortOrder%22:%22Desc%22"
                SORT_NEWLY -> sort = ""
            }
            return sort
        }


    /**
     * Returns true only when all 34 stored fields match FiltersTmp; the lists use ArrayList
     * equality, which is element by element in order, so the same entries in a different order
     * count as different.
     */
    fun isEqualTmp(): Boolean {
        return priceFrom == FiltersTmp.priceFrom &&
                priceTo == FiltersTmp.priceTo &&
                yearFrom == FiltersTmp.yearFrom &&
                yearTo == FiltersTmp.yearTo &&
                distancePos == FiltersTmp.distancePos &&
                distanceEnabled == FiltersTmp.distanceEnabled &&
                doors == FiltersTmp.doors &&
                seats == FiltersTmp.seats &&
                transPos == FiltersTmp.transPos &&
                enginePos == FiltersTmp.enginePos &&
                colourPos == FiltersTmp.colourPos &&
                postcode == FiltersTmp.postcode &&
                query == FiltersTmp.query &&
                allFuelPos == FiltersTmp.allFuelPos &&
                allBodyPos == FiltersTmp.allBodyPos &&
                allMilePos == FiltersTmp.allMilePos &&
                autoMileFrom == FiltersTmp.autoMileFrom &&
                autoMileTo == FiltersTmp.autoMileTo &&
                autoFuelArr == FiltersTmp.autoFuelArr &&
                autoBodyArr == FiltersTmp.autoBodyArr &&
                motoMilePos == FiltersTmp.motoMilePos &&
                motoFuelPos == FiltersTmp.motoFuelPos &&
                motoBodyPos == FiltersTmp.motoBodyPos &&
                parkMilePos == FiltersTmp.parkMilePos &&
                parkFuelPos == FiltersTmp.parkFuelPos &&
                parkBodyPos == FiltersTmp.parkBodyPos &&
                gumtYearPos == FiltersTmp.gumtYearPos &&
                gumtMilePos == FiltersTmp.gumtMilePos &&
                gumtFuelPos == FiltersTmp.gumtFuelPos &&
                gumtBodyPos == FiltersTmp.gumtBodyPos &&
                ebayMileArr == FiltersTmp.ebayMileArr &&
                ebayFuelArr == FiltersTmp.ebayFuelArr &&
                ebayBodyArr == FiltersTmp.ebayBodyArr &&
                sortPos == FiltersTmp.sortPos
    }

    fun bindTmp() {
        // Must run first because the lists below are filled with addAll into the existing lists
        // rather than replaced; without it, old entries would stay and new ones would be appended
        // after them.
        clear()
        priceFrom = FiltersTmp.priceFrom
        priceTo = FiltersTmp.priceTo
        yearFrom = FiltersTmp.yearFrom
        yearTo = FiltersTmp.yearTo
        distancePos = FiltersTmp.distancePos
        distanceEnabled = FiltersTmp.distanceEnabled
        doors = FiltersTmp.doors
        seats = FiltersTmp.seats
        transPos = FiltersTmp.transPos
        enginePos = FiltersTmp.enginePos
        colourPos = FiltersTmp.colourPos
        postcode = FiltersTmp.postcode
        query = FiltersTmp.query
        allFuelPos = FiltersTmp.allFuelPos
        allBodyPos = FiltersTmp.allBodyPos
        allMilePos = FiltersTmp.allMilePos
        autoMileFrom = FiltersTmp.autoMileFrom
        autoMileTo = FiltersTmp.autoMileTo
        // Copies elements into this object's own list, so later changes to FiltersTmp's lists do
        // not show up here.
        autoFuelArr.addAll(FiltersTmp.autoFuelArr)
        autoBodyArr.addAll(FiltersTmp.autoBodyArr)
        motoMilePos = FiltersTmp.motoMilePos
        motoFuelPos = FiltersTmp.motoFuelPos
        motoBodyPos = FiltersTmp.motoBodyPos
        parkMilePos = FiltersTmp.parkMilePos
        parkFuelPos = FiltersTmp.parkFuelPos
        parkBodyPos = FiltersTmp.parkBodyPos
        gumtYearPos = FiltersTmp.gumtYearPos
        gumtMilePos = FiltersTmp.gumtMilePos
        gumtFuelPos = FiltersTmp.gumtFuelPos
        gumtBodyPos = FiltersTmp.gumtBodyPos
        ebayMileArr.addAll(FiltersTmp.ebayMileArr)
        ebayFuelArr.addAll(FiltersTmp.ebayFuelArr)
        ebayBodyArr.addAll(FiltersTmp.ebayBodyArr)
        // Every scalar is overwritten, so clear()'s distancePos = 5 never survives this method.
        sortPos = FiltersTmp.sortPos
    }

    /**
     * Every read supplies a default matching the field's empty state, so a missing key leaves that
     * filter unset.
     */
    fun bindPreferences(preferencesWorker: PreferencesWorker) {
        priceFrom = preferencesWorker.getInt("last_price_from_integer", 0)
        priceTo = preferencesWorker.getInt("last_price_to_integer", 0)
        yearFrom = preferencesWorker.getInt("last_year_from_integer", 0)
        yearTo = preferencesWorker.getInt("last_year_to_integer", 0)
        distancePos = preferencesWorker.getInt("last_distance_pos", 0)
        distanceEnabled = preferencesWorker.getBoolean("last_distance_enabled", false)
        doors = preferencesWorker.getInt("last_doors", 0)
        seats = preferencesWorker.getInt("last_seats", 0)
        transPos = preferencesWorker.getInt("last_transmission_position", 0)
        enginePos = preferencesWorker.getInt("last_engine_position", 0)
        colourPos = preferencesWorker.getInt("last_colour_position", 0)
        postcode = preferencesWorker.getString("last_postcode", "")
        query = preferencesWorker.getString("last_query", "")
        allFuelPos = preferencesWorker.getInt("last_fuel_all_pos", 0)
        allBodyPos = preferencesWorker.getInt("last_body_all_pos", 0)
        allMilePos = preferencesWorker.getInt("last_mile_all_pos", 0)
        autoMileFrom = preferencesWorker.getInt("last_mileage_from_integer", 0)
        autoMileTo = preferencesWorker.getInt("last_mileage_to_integer", 0)
        // Cleared before parsing because the loops below append to these lists.
        autoFuelArr.clear()
        autoBodyArr.clear()
        // Splitting "" gives [""], which the isNotEmpty check drops, so an empty saved string
        // yields an empty list; "A | B" gives ["A", "B"].
        preferencesWorker.getString("last_fuel_auto_v2", "")
            .split(" | ")
            .forEach {
               if (it.isNotEmpty()) autoFuelArr.add(it)
            }
        preferencesWorker.getString("last_body_auto_v2", "")
            .split(" | ")
            .forEach {
                if (it.isNotEmpty()) autoBodyArr.add(it)
            }
        motoMilePos = preferencesWorker.getInt("last_mileage_moto_position", 0)
        motoFuelPos = preferencesWorker.getInt("last_fuel_moto_pos", 0)
        motoBodyPos = preferencesWorker.getInt("last_moto_pos", 0)
        parkMilePos = preferencesWorker.getInt("last_mileage_park_position", 0)
        parkFuelPos = preferencesWorker.getInt("last_fuel_park_pos", 0)
        parkBodyPos = preferencesWorker.getInt("last_park_pos", 0)
        gumtYearPos = preferencesWorker.getInt("last_year_gumt_position", 0)
        gumtMilePos = preferencesWorker.getInt("last_mileage_gumt_position", 0)
        gumtFuelPos = preferencesWorker.getInt("last_fuel_gumt_position", 0)
        gumtBodyPos = preferencesWorker.getInt("last_body_position", 0)
        // Same clear-then-split rebuild for the eBay lists, using the same separator the ebay*Name
        // getters write with.
        ebayMileArr.clear()
        ebayFuelArr.clear()
        ebayBodyArr.clear()
        preferencesWorker.getString("last_mileage_ebay_v2", "")
            .split(" | ")
            .forEach {
                if (it.isNotEmpty()) ebayMileArr.add(it)
            }
        preferencesWorker.getString("last_fuel_ebay_v2", "")
            .split(" | ")
            .forEach {
                if (it.isNotEmpty()) ebayFuelArr.add(it)
            }
        preferencesWorker.getString("last_body_ebay_v2", "")
            .split(" | ")
            .forEach {
                if (it.isNotEmpty()) ebayBodyArr.add(it)
            }
    }

    /**
     * sort_pos is always written. The rest is written only when info() finds a filter, so with no
     * filters set the previously saved values stay in place.
     */
    fun saveInPreferences(context: Context) {
        val pw = PreferencesWorker(context)
        pw.putInt("sort_pos", sortPos)
        // info() does not look at distancePos, distanceEnabled or sortPos, so a change to those
        // alone does not cause this block to run.
        if (isAnyFiltersChecked(context)) {
            pw.putInt("last_price_to_integer", priceTo)
            pw.putInt("last_price_from_integer", priceFrom)
            pw.putInt("last_year_from_integer", yearFrom)
            pw.putInt("last_year_to_integer", yearTo)
            pw.putInt("last_distance_pos", distancePos)
            pw.putInt("last_doors", doors)
            pw.putInt("last_seats", seats)
            pw.putInt("last_transmission_position", transPos)
            pw.putInt("last_engine_position", enginePos)
            pw.putInt("last_colour_position", colourPos)
            pw.putString("last_postcode", postcode)
            pw.putBoolean("last_distance_enabled", distanceEnabled)
            pw.putString("last_query", query)
            pw.putInt("last_fuel_all_pos", allFuelPos)
            pw.putInt("last_body_all_pos", allBodyPos)
            pw.putInt("last_mile_all_pos", allMilePos)
            pw.putInt("last_mileage_from_integer", autoMileFrom)
            pw.putInt("last_mileage_to_integer", autoMileTo)
            // Lists are stored as their " | "-joined name strings, the form bindPreferences splits
            // back apart.
            pw.putString("last_fuel_auto_v2", autoFuelName)
            pw.putString("last_body_auto_v2", autoBodyName)
            pw.putInt("last_mileage_moto_position", motoMilePos)
            pw.putInt("last_fuel_moto_pos", motoFuelPos)
            pw.putInt("last_moto_pos", motoBodyPos)
            pw.putInt("last_mileage_park_position", parkMilePos)
            pw.putInt("last_fuel_park_pos", parkFuelPos)
            pw.putInt("last_park_pos", parkBodyPos)
            pw.putInt("last_year_gumt_position", gumtYearPos)
            pw.putInt("last_mileage_gumt_position", gumtMilePos)
            pw.putInt("last_fuel_gumt_position", gumtFuelPos)
            pw.putInt("last_body_position", gumtBodyPos)
            pw.putString("last_mileage_ebay_v2", ebayMileName)
            pw.putString("last_fuel_ebay_v2", ebayFuelName)
            pw.putString("last_body_ebay_v2", ebayBodyName)
        }
    }

    /**
     * Builds the whole label list just to test whether it is empty.
     */
    private fun isAnyFiltersChecked(context: Context): Boolean {
        return info(context).isNotEmpty()
    }

    /**
     * Adds at most one localized label per category in a fixed order, however many sites set it;
     * e.g. a postcode plus a non-empty ebayMileArr gives [Location, Mileage]. The all* positions
     * are not consulted here.
     */
    fun info(context: Context): ArrayList<String> {
        val array = arrayListOf<String>()
        if (postcode.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Location))
        }
        if (query.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Phrase))
        }
        if (priceTo != 0 || priceFrom != 0) {
            array.add(context.resources.getString(R.string.Price))
        }
        // The name-based checks here and below depend on the looked-up table entry being
        // non-empty, not only on a non-zero position.
        if (yearFrom != 0 || yearTo != 0 || gumtYearName.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Year))
        }
        if (autoMileFrom != 0 ||
            autoMileTo != 0 ||
            motoMileName.isNotEmpty() ||
            parkMileName.isNotEmpty() ||
            gumtMileName.isNotEmpty() ||
            ebayMileArr.isNotEmpty()
        ) {
            array.add(context.resources.getString(R.string.Mileage))
        }
        if (autoFuelArr.isNotEmpty() ||
            motoFuelName.isNotEmpty() ||
            parkFuelName.isNotEmpty() ||
            gumtFuelName.isNotEmpty() ||
            ebayFuelArr.isNotEmpty()
        ) {
            array.add(context.resources.getString(R.string.Fuel))
        }
        if (autoBodyArr.isNotEmpty() ||
            motoBodyName.isNotEmpty() ||
            parkBodyName.isNotEmpty() ||
            gumtBodyName.isNotEmpty() ||
            ebayBodyArr.isNotEmpty()
        ) {
            array.add(context.resources.getString(R.string.Body))
        }
        if (transName.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Transmission))
        }
        if (engineName.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Engine))
        }
        if (colourName.isNotEmpty()) {
            array.add(context.resources.getString(R.string.Color))
        }
        if (doors != 0) {
            array.add(context.resources.getString(R.string.Doors))
        }
        if (seats != 0) {
            array.add(context.resources.getString(R.string.Seats))
        }

        return array
    }

    /**
     * Lists are emptied in place rather than replaced, so any reference already held to them sees
     * the empty list.
     */
    fun clear() {
        priceFrom = 0
        priceTo = 0
        yearFrom = 0
        yearTo = 0
        // Resets distance to position 5, not to the field's initial 0.
        distancePos = 5
        distanceEnabled = false
        doors = 0
        seats = 0
        transPos = 0
        enginePos = 0
        colourPos = 0
        postcode = ""
        query = ""
        // sortPos is reset too, so every sort getter returns its lowest-price default after this.
        sortPos = 0

        allMilePos = 0
        allFuelPos = 0
        allBodyPos = 0

        autoMileFrom = 0
        autoMileTo = 0
        autoFuelArr.clear()
        autoBodyArr.clear()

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

        ebayMileArr.clear()
        ebayFuelArr.clear()
        ebayBodyArr.clear()
    }

    /**
     * One Bundle is reused for every event; each putString overwrites the "filter" key, so each
     * logged "filters" event carries only the name just set, one event per active field.
     */
    fun bindFiltersToFirebaseEvent(context: Context) {
        val bundle = Bundle()
        if (priceFrom != 0) {
            bundle.putString("filter", "priceFrom")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (priceTo != 0) {
            bundle.putString("filter", "priceTo")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (yearFrom != 0) {
            bundle.putString("filter", "yearFrom")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (yearTo != 0) {
            bundle.putString("filter", "yearTo")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (doors != 0) {
            bundle.putString("filter", "doors")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (seats != 0) {
            bundle.putString("filter", "seats")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (transPos != 0) {
            bundle.putString("filter", "trans")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (enginePos != 0) {
            bundle.putString("filter", "engine")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (colourPos != 0) {
            bundle.putString("filter", "colour")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (postcode.isNotEmpty()) {
            bundle.putString("filter", "postcode")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (allFuelPos != 0) {
            bundle.putString("filter", "allFuel")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (allBodyPos != 0) {
            bundle.putString("filter", "allBody")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (allMilePos != 0) {
            bundle.putString("filter", "allMile")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        // Per-site mileage, fuel and body events are logged only when the matching all* position
        // is 0, so an all-sites choice is not counted twice.
        if (autoMileFrom != 0 && allMilePos == 0) {
            bundle.putString("filter", "autoMileFrom")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (autoMileTo != 0 && allMilePos == 0) {
            bundle.putString("filter", "autoMileTo")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (autoFuelArr.isNotEmpty() && allFuelPos == 0) {
            bundle.putString("filter", "autoFuelAr")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (autoBodyArr.isNotEmpty() && allBodyPos == 0) {
            bundle.putString("filter", "autoBodyAr")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        if (motoMilePos != 0 && allMilePos == 0) {
            bundle.putString("filter", "motoMile")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (motoFuelPos != 0 && allFuelPos == 0) {
            bundle.putString("filter", "motoFuel")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (motoBodyPos != 0 && allBodyPos == 0) {
            bundle.putString("filter", "motoBody")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        if (parkMilePos != 0 && allMilePos == 0) {
            bundle.putString("filter", "parkMile")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (parkFuelPos != 0 && allFuelPos == 0) {
            bundle.putString("filter", "parkFuel")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (parkBodyPos != 0 && allBodyPos == 0) {
            bundle.putString("filter", "parkBody")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        // Not gated, since there is no all-sites year position to suppress it.
        if (gumtYearPos != 0) {
            bundle.putString("filter", "gumtYear")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (gumtMilePos != 0 && allMilePos == 0) {
            bundle.putString("filter", "gumtMile")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (gumtFuelPos != 0 && allFuelPos == 0) {
            bundle.putString("filter", "gumtFuel")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (gumtBodyPos != 0 && allBodyPos == 0) {
            bundle.putString("filter", "gumtBody")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        if (ebayMileArr.isNotEmpty() && allMilePos == 0) {
            bundle.putString("filter", "ebayMileAr")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (ebayFuelArr.isNotEmpty() && allFuelPos == 0) {
            bundle.putString("filter", "ebayFuelAr")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }
        if (ebayBodyArr.isNotEmpty() && allBodyPos == 0) {
            bundle.putString("filter", "ebayBodyAr")
            FirebaseAnalytics.getInstance(context).logEvent("filters", bundle)
        }

        ////SORT//////
        when (sortPos) {
            // Sort is logged as its own event with no parameters; a sortPos matching none of the
            // three constants logs no sort event.
            SORT_LOWEST -> FirebaseAnalytics.getInstance(context).logEvent("x01_filters_sort_lowest", null)
            SORT_HIGHEST -> FirebaseAnalytics.getInstance(context).logEvent("x01_filters_sort_highest", null)
            SORT_NEWLY -> FirebaseAnalytics.getInstance(context).logEvent("x01_filters_sort_newly", null)
        }
    }
}
