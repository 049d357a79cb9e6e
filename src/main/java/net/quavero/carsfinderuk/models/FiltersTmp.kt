/*
 * Holds one process-wide set of search filters for the listing sources Auto, Moto, Park, Gumt and
 * Ebay, plus shared fields such as price, year, distance, postcode and query. Picks are stored as
 * raw positions or lists of names, and position 0 means "not set". Computed properties turn them
 * into display labels or query fragments by indexing ConstParam tables. The "ForAll" setters copy
 * one all-sites choice into each source's own fields, and the clear methods reset them. State is
 * loaded from preferences, a HistoryRealm entry or a SavedSearch; the last two call clear() first,
 * and bindSS ends by calling Filters.bindTmp().
 */
package net.quavero.carsfinderuk.models

import android.nfc.FormatException

import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.SORT_NEWLY
import net.quavero.carsfinderuk.constans.YEAR
import net.quavero.carsfinderuk.constans.YEAR_MIN
import net.quavero.carsfinderuk.constans.YearErrors
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.preferences.PreferencesWorker
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

import org.jsoup.internal.StringUtil

/**
 * One shared instance, so every screen that reads or writes filters sees the same fields.
 */
object FiltersTmp {

    /**
     * 0 means no price bound; updatePriceFrom and updatePriceTo set these from text and report
     * whether the pair is consistent.
     */
    var priceFrom = 0
    var priceTo = 0

    /**
     * 0 means no year bound; bindYearAndValid checks these against YEAR_MIN..YEAR, and
     * calcGumtYearPos derives gumtYearPos from them.
     */
    var yearFrom = 0
    var yearTo = 0

    /**
     * Index into both DIST_NAMES_ARR and DIST_VALUE_ARR. clear() resets it to 5, but
     * bindPreferences falls back to 4 when nothing is stored.
     */
    var distancePos = 5
    var distanceEnabled = false

    var postcode = ""
    var query = ""

    /**
     * 0 means any; doorsName and seatsName render a positive count as, for example, "3 doors".
     */
    var doors = 0
    var seats = 0

    /**
     * Positions in ConstParam tables shared by all sources, with 0 meaning any. enginePos also
     * indexes the per-source engine tables, where enginePos + 1 gives the upper bound.
     */
    var transPos = 0
    var enginePos = 0
    var colourPos = 0

    /**
     * Only this object can assign these all-sites positions directly; other code writes them
     * through fuelForAll, bodyForAll and mileageForAll, which also fill in each source's own
     * fields.
     */
    var allFuelPos = 0
        private set
    var allBodyPos = 0
        private set
    var allMilePos = 0
        private set

    /**
     * Raw mile counts for Auto. setMileageForAll writes multiples of 10000 here, and
     * isMileageAutoInvalid checks their order.
     */
    var autoMileFrom = 0
    var autoMileTo = 0

    /**
     * Names as picked. autoFuelVal and autoBodyVal put each one into the query string as its own
     * parameter.
     */
    var autoFuelArr = ArrayList<String>()
    var autoBodyArr = ArrayList<String>()

    /**
     * Per-source positions into the matching ConstParam name tables, with 0 meaning unset.
     */
    var motoMilePos = 0
    var motoFuelPos = 0
    var motoBodyPos = 0

    var parkMilePos = 0
    var parkFuelPos = 0
    var parkBodyPos = 0

    /**
     * Usually derived from yearFrom and yearTo by calcGumtYearPos; it is also restored directly
     * from preferences, history or a saved search.
     */
    var gumtYearPos = 0
    var gumtMilePos = 0
    var gumtFuelPos = 0
    var gumtBodyPos = 0

    /**
     * Lists of names. The ...Name getters join them with " | " for display and the ...Val getters
     * join them with "%7C" for query strings.
     */
    var ebayMileArr = ArrayList<String>()
    var ebayFuelArr = ArrayList<String>()
    var ebayBodyArr = ArrayList<String>()

    /**
     * Index into ConstParam.SORT_NAMES. bindSS forces it to SORT_NEWLY, and isAnySet treats any
     * non-zero value as an active filter.
     */
    var sortPos: Int = 0

    /**
     * Returns "" for 0 so that yearArr can skip it; for example, 2015 gives "from: 2015".
     */
    private val yearFromFullString: String
        get() = if (yearFrom == 0) "" else "from: $yearFrom"

    private val yearToFullString: String
        get() = if (yearTo == 0) "" else "to: $yearTo"

    /**
     * Backing list for yearArr. It is cleared and refilled on every read, so a reference held by a
     * caller changes on the next read.
     */
    private val yearList = ArrayList<String>()
    /**
     * Builds labels for each year bound in effect, in the order from, to, then the Gumt year band.
     */
    val yearArr: ArrayList<String>
        get() {
            yearList.clear()
            if (yearFromFullString.isNotEmpty())
                yearList.add(yearFromFullString)
            if (yearToFullString.isNotEmpty())
                yearList.add(yearToFullString)
            if (gumtYearName.isNotEmpty())
                yearList.add(gumtYearName)
            return yearList
        }

    /**
     * Numbers are concatenated without grouping, so 20000 gives "from: 20000 miles".
     */
    private val mileAutoFromFullString: String
        get() = if (autoMileFrom == 0) "" else "from: " + autoMileFrom + " miles"

    private val mileAutoToFullString: String
        get() = if (autoMileTo == 0) "" else "to: " + autoMileTo + " miles"


    private val mileList = ArrayList<String>()
    /**
     * Built in the order Auto from, Auto to, Gumt, Moto, Park, Ebay. It uses the same backing-list
     * reuse as yearArr.
     */
    val mileArr: ArrayList<String>
        get() {
            mileList.clear()
            if (mileAutoFromFullString.isNotEmpty())
                mileList.add(mileAutoFromFullString)
            if (mileAutoToFullString.isNotEmpty())
                mileList.add(mileAutoToFullString)
            if (gumtMileName.isNotEmpty())
                mileList.add(gumtMileName)
            if (motoMileName.isNotEmpty())
                mileList.add(motoMileName)
            if (parkMileName.isNotEmpty())
                mileList.add(parkMileName)
            if (ebayMileName.isNotEmpty())
                mileList.add(ebayMileName)
            return mileList
        }


//Sort

    val sortName: String
        get() = ConstParam.SORT_NAMES[sortPos]


//Multiple for all

    val otherMileSet: Boolean
        get() = allMilePos == 0 && (autoMileFrom != 0 || autoMileTo != 0 || motoMilePos != 0
                || parkMilePos != 0 || gumtMilePos != 0 || ebayMileArr.isNotEmpty())

    /**
     * As with otherMileSet, this is true only when no all-sites fuel pick is active but some
     * source still has its own fuel choice. setFuelForAll keeps allFuelPos non-zero whenever it
     * fills the per-source fields, so those fills do not count here.
     */
    val otherFuelSet: Boolean
        get() = allFuelPos == 0 && (autoFuelArr.isNotEmpty() || motoFuelPos != 0 || parkFuelPos != 0
                || gumtFuelPos != 0 || ebayFuelArr.isNotEmpty())

    /**
     * Same rule as otherFuelSet, applied to body type.
     */
    val otherBodySet: Boolean
        get() = allBodyPos == 0 && (autoBodyArr.isNotEmpty() || motoBodyPos != 0 || parkBodyPos != 0 || gumtBodyPos != 0
                || ebayBodyArr.isNotEmpty())


//Full String

    //Dist same everywhere
    val distanceName: String
        get() = ConstParam.DIST_NAMES_ARR[distancePos]

    /**
     * Reads a table parallel to DIST_NAMES_ARR through the same index, so the label and the value
     * always come from the same position.
     */
    val distanceVal: String
        get() = ConstParam.DIST_VALUE_ARR[distancePos]


//all sites
    val doorsName: String
        get() = if (doors > 0) "$doors doors" else ""

    val seatsName: String
        get() = if (seats > 0) "$seats seats" else ""

    /**
     * Position 0 yields "" rather than the table's first entry, which lets countInUse and the
     * label lists skip it.
     */
    val transName: String
        get() = if (transPos > 0) ConstParam.ALL_TRANS_NAMES[transPos] else ""

    val engineName: String
        get() = if (enginePos > 0) ConstParam.ALL_ENGINE_NAMES[enginePos] else ""

    val colourName: String
        get() = if (colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""

    /**
     * The same colourPos indexes a second table, so COLOR_NAMES and COLOR_NO_PARK_NAMES must line
     * up position by position.
     */
    val colourNameNotPark: String
        get() = if (colourPos > 0) ConstParam.COLOR_NO_PARK_NAMES[colourPos] else ""


    val allFuelName: String
        get() = if (allFuelPos > 0) ConstParam.ALL_FUEL_NAMES[allFuelPos] else ""

    val allBodyName: String
        get() = if (allBodyPos > 0) ConstParam.ALL_BODY_NAMES[allBodyPos] else ""

    val allMileName: String
        get() = if (allMilePos > 0) ConstParam.ALL_MILEAGE_NAMES[allMilePos] else ""

    /**
     * Builds " | A | B", then substring(3) drops the leading " | " to give "A | B". An empty list
     * gives "".
     */
    val autoFuelName: String
        get() {
            var str = ""
            for (sp in autoFuelArr) {
                str = "$str | $sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    /**
     * Each item becomes a separate parameter: ["A","B"] gives "&fuel-type=A&fuel-type=B", and an
     * empty list gives "".
     */
    val autoFuelVal: String
        get() = autoFuelArr.joinToString("") { "&fuel-type=$it" }

    val autoBodyName: String
        get() {
            var str = ""
            for (sp in autoBodyArr) {
                str = "$str | $sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    val autoBodyVal: String
        get() = autoBodyArr.joinToString("") { "&body-type=$it" }

    val autoEngineFrom: String
        get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos] else ""

    /**
     * Reads enginePos + 1, so AUTO_ENGINE_VALUES needs one more entry than the highest enginePos
     * in use. PARK_ENGINE_VALUES and MOTO_ENGINE_VALUES need the same.
     */
    val autoEngineTo: String
        get() = if (enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos + 1] else ""

//MOTO

    val motoMileName: String
        get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_NAMES[motoMilePos] else ""

    /**
     * Unlike the other value getters, this one returns "-1" rather than "" when unset.
     */
    val motoMileVal: String
        get() = if (motoMilePos > 0) ConstParam.MOTO_MILEAGE_VALUES[motoMilePos] else "-1"

    val motoFuelName: String
        get() = if (motoFuelPos > 0) ConstParam.MOTO_FUEL_NAMES[motoFuelPos] else ""

    val motoBodyName: String
        get() = if (motoBodyPos > 0) ConstParam.MOTO_BODY_NAMES[motoBodyPos] else ""

    /**
     * Widens the range to 50 below the lower table value and 49 above the upper one. For example,
     * entries 1000 and 1250 give "950" to "1299". The entries must be numbers for this arithmetic.
     */
    val motoEngineFrom: String
        get() = if (enginePos > 0) (ConstParam.MOTO_ENGINE_VALUES[enginePos] - 50).toString() else ""

    val motoEngineTo: String
        get() = if (enginePos > 0) (ConstParam.MOTO_ENGINE_VALUES[enginePos + 1] + 49).toString() else ""

//PARK

    val parkMileName: String
        get() = if (parkMilePos > 0) ConstParam.PARK_MILEAGE_NAMES[parkMilePos] else ""

    val parkFuelName: String
        get() = if (parkFuelPos > 0) ConstParam.PARK_FUEL_NAMES[parkFuelPos] else ""

    val parkBodyName: String
        get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_NAMES[parkBodyPos] else ""

    /**
     * Reads a table parallel to PARK_BODY_NAMES through the same position.
     */
    val parkBodyVal: String
        get() = if (parkBodyPos > 0) ConstParam.PARK_BODY_VALUES[parkBodyPos] else ""

    val parkEngineFrom: String
        get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos] else ""

    val parkEngineTo: String
        get() = if (enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos + 1] else ""

//GUMT

    val gumtYearName: String
        get() = if (gumtYearPos > 0) ConstParam.GUMT_YEAR_NAMES_ARR[gumtYearPos] else ""

    /**
     * Reads a table parallel to GUMT_YEAR_NAMES_ARR; the position usually comes from
     * calcGumtYearPos.
     */
    val gumtYearVal: String
        get() = if (gumtYearPos > 0) ConstParam.GUMT_YEAR_VALUES_ARR[gumtYearPos] else ""

    val gumtMileName: String
        get() = if (gumtMilePos > 0) ConstParam.GUMT_MILEAGE_NAMES[gumtMilePos] else ""

    val gumtFuelName: String
        get() = if (gumtFuelPos > 0) ConstParam.GUMT_FUEL_NAMES[gumtFuelPos] else ""

    val gumtBodyName: String
        get() = if (gumtBodyPos > 0) ConstParam.GUMT_BODY_NAMES[gumtBodyPos] else ""

    val gumtBodyVal: String
        get() = if (gumtBodyPos > 0) ConstParam.GUMT_BODY_VALUES[gumtBodyPos] else ""

    /**
     * Gumt takes a single engine value with no upper bound, unlike Auto, Moto and Park.
     */
    val gumtEngineVal: String
        get() = if (enginePos > 0) ConstParam.GUMT_ENGINE_VALUES[enginePos] else ""

//EBAY

    val ebayMileName: String
        get() {
            // substring(3) works because the separator " | " is exactly three characters long.
            var str = ""
            for (sp in ebayMileArr) {
                str = "$str | $sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    /**
     * The separator "%7C" is the percent-encoded "|" and is also three characters long, so the
     * same substring(3) trim applies; ["a","b"] gives "a%7Cb".
     */
    val ebayMileVal: String
        get() {
            var str = ""
            for (sp in ebayMileArr) {
                str = "$str%7C$sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    val ebayFuelName: String
        get() {
            var str = ""
            for (sp in ebayFuelArr) {
                str = "$str | $sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    val ebayFuelVal: String
        get() {
            var str = ""
            for (sp in ebayFuelArr) {
                str = "$str%7C$sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    val ebayBodyName: String
        get() {
            var str = ""
            for (sp in ebayBodyArr) {
                str = "$str | $sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }

    val ebayBodyVal: String
        get() {
            var str = ""
            for (sp in ebayBodyArr) {
                str = "$str%7C$sp"
            }
            str = if (str.isNotEmpty()) str.substring(3) else ""
            return str
        }


//Full String

    val fuelFullString: String
        get() {
            // If StaticWorker.isSameItems reports every source's fuel label as the same, the label
            // is shown once. Otherwise each non-empty label is prefixed with its source, for
            // example "Auto: A / Gumt: B".
            val list = ArrayList<String>()
            val isSameItems = StaticWorker.isSameItems(fuelArr)
            // The isNotEmpty check keeps fuelArr[0] from being read on an empty list, whatever
            // isSameItems returns for one.
            if (isSameItems && fuelArr.isNotEmpty()) {
                list.add(fuelArr[0])
            } else {
                if (autoFuelName.isNotEmpty()) list.add("Auto: $autoFuelName")
                if (gumtFuelName.isNotEmpty()) list.add("Gumt: $gumtFuelName")
                if (motoFuelName.isNotEmpty()) list.add("Moto: $motoFuelName")
                if (parkFuelName.isNotEmpty()) list.add("Park: $parkFuelName")
                if (ebayFuelName.isNotEmpty()) list.add("Ebay: $ebayFuelName")
            }
            return list.joinToString(" / ") { it }
        }

    private val fuelList = ArrayList<String>()
    /**
     * Collects in the order Auto, Moto, Park, Gumt, Ebay, which differs from the prefix order used
     * in fuelFullString. It reuses fuelList on every read.
     */
    private val fuelArr: ArrayList<String>
        get() {
            fuelList.clear()
            if (autoFuelName.isNotEmpty()) fuelList.add(autoFuelName)
            if (motoFuelName.isNotEmpty()) fuelList.add(motoFuelName)
            if (parkFuelName.isNotEmpty()) fuelList.add(parkFuelName)
            if (gumtFuelName.isNotEmpty()) fuelList.add(gumtFuelName)
            if (ebayFuelName.isNotEmpty()) fuelList.add(ebayFuelName)
            return fuelList
        }


    /**
     * Same pattern as fuelFullString, applied to body labels.
     */
    val bodyFullString: String
        get() {
            val list = ArrayList<String>()
            val isSameItems = StaticWorker.isSameItems(bodyArr)
            if (isSameItems && bodyArr.isNotEmpty()) {
                list.add(bodyArr[0])
            } else {
                if (autoBodyName.isNotEmpty()) list.add("Auto: $autoBodyName")
                if (gumtBodyName.isNotEmpty()) list.add("Gumt: $gumtBodyName")
                if (motoBodyName.isNotEmpty()) list.add("Moto: $motoBodyName")
                if (parkBodyName.isNotEmpty()) list.add("Park: $parkBodyName")
                if (ebayBodyName.isNotEmpty()) list.add("Ebay: $ebayBodyName")
            }
            return list.joinToString(" / ") { it }
        }

    private val bodyList = ArrayList<String>()
    private val bodyArr: ArrayList<String>
        get() {
            bodyList.clear()
            if (autoBodyName.isNotEmpty()) bodyList.add(autoBodyName)
            if (motoBodyName.isNotEmpty()) bodyList.add(motoBodyName)
            if (parkBodyName.isNotEmpty()) bodyList.add(parkBodyName)
            if (gumtBodyName.isNotEmpty()) bodyList.add(gumtBodyName)
            if (ebayBodyName.isNotEmpty()) bodyList.add(ebayBodyName)
            return bodyList
        }


//same logic for price / year
    fun updatePriceFrom(price: String, callback: (Boolean) -> Unit) {
        // Empty or non-numeric text becomes 0, meaning no bound. jsoup's isNumeric accepts only
        // digits, so "-5" or "1.5" also become 0.
        priceFrom = if (price.isNotEmpty() && StringUtil.isNumeric(price)) price.toInt() else 0
        // The callback receives false only when both bounds are set and from > to; for example,
        // 5000 and 3000 give false. A single bound always passes.
        callback(!priceInvalid())
    }

    fun updatePriceTo(price: String, callback: (Boolean) -> Unit) {
        priceTo = if (price.isNotEmpty() && StringUtil.isNumeric(price)) price.toInt() else 0
        callback(!priceInvalid())
    }

    /**
     * Stores the year without range checks; bindYearAndValid reports range and order problems.
     */
    fun setYearFromET(year: String) {
        yearFrom = if (year.isNotEmpty() && StringUtil.isNumeric(year)) year.toInt() else 0
    }

    fun setYearToET(year: String) {
        yearTo = if (year.isNotEmpty() && StringUtil.isNumeric(year)) year.toInt() else 0
    }

    /**
     * Either bound left at 0 makes the pair valid, because 0 means open-ended.
     */
    private fun priceInvalid(): Boolean {
        return priceFrom != 0 && priceTo != 0 && priceFrom > priceTo
    }


//Single Value

    fun locationValue(): String {
        // Joins the postcode and the distance label with a space. An empty postcode gives ""
        // whatever distance is chosen.
        return if (postcode.isNotEmpty()) "$postcode $distanceName" else ""
    }


    fun priceValue(): String {
        try {
            // A UK currency instance renders 5000 as "£5,000.00"; the label is "From: … To: …"
            // when both bounds are set, otherwise only the bound that is set.
            val formatter = NumberFormat.getCurrencyInstance(Locale.UK)
            val priceFromStr = if (priceFrom > 0) formatter.format(priceFrom) else ""
            val priceToStr = if (priceTo > 0) formatter.format(priceTo) else ""

            return if (priceFrom > 0 && priceTo > 0)
                "From: $priceFromStr To: $priceToStr"
            else if (priceFrom > 0)
                "From: $priceFromStr"
            else "To: $priceToStr"
        } catch (e: FormatException) {
            // Reports both prices to FirebaseWorker, and the caller then gets an empty label.
            FirebaseWorker.addCrash(javaClass.simpleName, "FormatEx priceValue() priceFrom, priceTo", "Price from: $priceFrom / $priceTo")
            return ""
        }

    }

    /**
     * When both bounds are set this gives the short form "2003-2005", otherwise "From: 2003" or
     * "To: 2005". If only gumtYearPos is set, the gate passes but both parts are empty, so the
     * result is "".
     */
    fun yearValueShort(): String {
        var value = ""
        if (gumtYearPos > 0
                || yearFrom > 0 || yearTo > 0) {
            val yearFromStr = if (yearFrom > 0) "From: " + yearFrom else ""
            val yearToStr = if (yearTo > 0) "To: " + yearTo else ""

            value = if (yearFrom > 0 && yearTo > 0) {
                //2003-2005
                yearFromStr.replace("From: ", "") + "-" + yearToStr
                        .replace("To: ", "")
            } else {
                //From: 2003 or To: 2005
                yearFromStr + yearToStr
            }
        }

        return value
    }


    /**
     * Same rule as the price check: a single bound, or both at 0, is never invalid.
     */
    fun isMileageAutoInvalid(): Boolean {
        return autoMileFrom != 0 && autoMileTo != 0 && autoMileFrom > autoMileTo
    }


    /**
     * Checks run in a fixed order and the first failure wins, so a bad yearFrom is reported as
     * RANGE_FROM even when yearTo is also bad. The callback receives exactly one YearErrors value.
     */
    fun bindYearAndValid(callback: (YearErrors) -> Unit) {
        when {
            yearNotInRange(yearFrom) -> callback(YearErrors.RANGE_FROM)
            yearNotInRange(yearTo) -> callback(YearErrors.RANGE_TO)
            yearInvalid() -> {
                callback(YearErrors.INVALID)
            }
            else -> callback(YearErrors.NO_ERRORS)
        }
    }


    /**
     * 0 counts as in range because it means no bound.
     */
    private fun yearInRange(year: Int): Boolean {
        return (YEAR_MIN <= year && year <= YEAR) || year == 0
    }

    /**
     * Values with fewer than four digits, such as 201, are never reported as out of range.
     */
    private fun yearNotInRange(year: Int): Boolean {
        return !yearInRange(year) && year.toString().length >= 4
    }


    /**
     * Needs both years set, four digits long and in the wrong order; for example, 2010 and 2005
     * give INVALID.
     */
    private fun yearInvalid(): Boolean {
        return yearFrom != 0 && yearTo != 0 && yearFrom > yearTo
                && yearFrom.toString().length == 4 && yearTo.toString().length == 4
    }


    fun setGumtYearPos() {
        gumtYearPos = calcGumtYearPos()
    }

    /**
     * Works from the calendar's current year, not the YEAR constant. With diff = currentYear -
     * yearFrom, a diff of 0..1 gives 1 and 2..10 gives diff. A larger diff, including yearFrom =
     * 0, gives 11 when yearTo is set and more than ten years back, otherwise 0. A non-zero
     * yearFrom outside YEAR_MIN..currentYear gives 0.
     */
    private fun calcGumtYearPos(): Int {
        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR)

        return when {
            yearFrom in YEAR_MIN..currentYear || yearFrom == 0 -> when (val result = currentYear - yearFrom) {
                in 0..10 -> {
                    when (result) {
                        in 0..1 -> 1
                        else -> result
                    }
                }
                else -> when {
                    currentYear - yearTo > 10 && yearTo != 0 -> 11
                    else -> 0
                }
            }
            else -> 0
        }
    }


//Clear

    fun clearYear() {
        // gumtYearPos is reset together with the year bounds because it is derived from them.
        yearFrom = 0
        yearTo = 0

        gumtYearPos = 0
    }


    /**
     * Resets the all-sites pick and every source's mileage, so otherMileSet and countInUse both
     * see no mileage afterwards.
     */
    fun clearMileage() {
        allMilePos = 0
        autoMileFrom = 0
        autoMileTo = 0

        motoMilePos = 0
        parkMilePos = 0
        gumtMilePos = 0
        ebayMileArr.clear()
    }

    fun clearFuel() {
        allFuelPos = 0
        autoFuelArr.clear()

        motoFuelPos = 0
        parkFuelPos = 0
        gumtFuelPos = 0
        ebayFuelArr.clear()
    }

    fun clearBody() {
        allBodyPos = 0
        autoBodyArr.clear()

        motoBodyPos = 0
        parkBodyPos = 0
        gumtBodyPos = 0
        ebayBodyArr.clear()
    }


//Custom car
    fun customCar(carNum: Int) {
        // carNum is a position as the other sites use it, 0 meaning "any"; the Auto and Ebay name
        // tables have no such entry, hence carNum - 1. allBodyPos is left unchanged.
        autoBodyArr.clear()
        ebayBodyArr.clear()
        if (carNum > 0) autoBodyArr.add(ConstParam.AUTO_BODY_NAMES[carNum - 1])
        gumtBodyPos = carNum
        motoBodyPos = carNum
        parkBodyPos = carNum
        if (carNum > 0) ebayBodyArr.add(ConstParam.EBAY_BODY_NAMES[carNum - 1])
    }

//SetPos
    fun yearFromPosition(): Int {
        // Maps a year to a list position counting back from StaticWorker.currentYear, starting at
        // 1: the current year gives 1 and the year before gives 2. 0 stays 0.
        return if (yearFrom == 0) 0 else StaticWorker.currentYear - yearFrom + 1
    }

    fun yearToPosition(): Int {
        return if (yearTo == 0) 0 else StaticWorker.currentYear - yearTo + 1
    }


//SetForAll
    // The filter screens write the all-sites picks as properties; these run the setters below.
    var fuelForAll: Int get() = allFuelPos
        /**
         * The JVM name is needed because this property's default setter would be compiled as
         * setFuelForAll(int), which clashes with the fun of that name below. bodyForAll and
         * mileageForAll use the same renaming.
         */
        @JvmName("fuelForAll") set(which) = setFuelForAll(which)
    var bodyForAll: Int get() = allBodyPos
        @JvmName("bodyForAll") set(which) = setBodyForAll(which)
    var mileageForAll: Int get() = allMilePos
        @JvmName("mileageForAll") set(which) = setMileageForAll(which)
    /**
     * Auto and Ebay use which - 1 in their name tables, while Moto, Park and Gumt take which as
     * their position unchanged, so those tables must share one ordering. For example, which = 2
     * puts AUTO_FUEL_NAMES[1] into autoFuelArr. which = 0 empties the lists and zeroes the
     * positions.
     */
    fun setFuelForAll(which: Int) {
        allFuelPos = which

        autoFuelArr.clear()
        if (which > 0) autoFuelArr.add(ConstParam.AUTO_FUEL_NAMES[which - 1])

        motoFuelPos = which
        parkFuelPos = which
        gumtFuelPos = which

        ebayFuelArr.clear()
        if (which > 0) ebayFuelArr.add(ConstParam.EBAY_FUEL_NAMES[which - 1])
    }

    /**
     * Resets only the all-sites marker and keeps the per-source picks, so otherFuelSet becomes
     * true if any of them remain.
     */
    fun clearFuelForAll() {
        allFuelPos = 0
    }

    fun clearBodyForAll() {
        allBodyPos = 0
    }

    fun clearMileForAll() {
        allMilePos = 0
    }


    /**
     * Uses the same mapping as setFuelForAll: which - 1 for Auto and Ebay, and which unchanged for
     * the other sources.
     */
    fun setBodyForAll(which: Int) {
        allBodyPos = which

        autoBodyArr.clear()
        if (which > 0) autoBodyArr.add(ConstParam.AUTO_BODY_NAMES[which - 1])

        motoBodyPos = which
        parkBodyPos = which

        gumtBodyPos = which

        ebayBodyArr.clear()
        if (which > 0) ebayBodyArr.add(ConstParam.EBAY_BODY_NAMES[which - 1])
    }

    /**
     * Auto gets an upper bound of which × 10000, so 3 gives "to 30000". Gumt uses coarser bands:
     * 1-2 give 1, 3-4 give 2, 5-6 give 3, 7-10 give 4, and 11 gives 5. Ebay receives a growing
     * prefix of its bands.
     */
    fun setMileageForAll(which: Int) {
        allMilePos = which

        autoMileFrom = 0
        autoMileTo = which * 10000

        motoMilePos = which
        parkMilePos = which
        allMilePos = which

        ebayMileArr.clear()

        when (which) {
            // clearMileage also zeroes allMilePos and gumtMilePos, which undoes this call
            // entirely. Values above 11 match no branch, so Ebay stays empty and gumtMilePos keeps
            // its old value.
            0 -> clearMileage()
            1 -> {
                gumtMilePos = 1

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
            }
            2 -> {
                gumtMilePos = 1

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
            }
            3 -> {
                gumtMilePos = 2

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
            }
            4 -> {
                gumtMilePos = 2

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
            }
            5 -> {
                gumtMilePos = 3

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
            }
            6 -> {
                gumtMilePos = 3

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
            }
            7 -> {
                gumtMilePos = 4

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[3])
            }
            8 -> {
                gumtMilePos = 4

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[3])
            }
            9 -> {
                gumtMilePos = 4

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[3])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[4])
            }
            10 -> {
                gumtMilePos = 4

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[0])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[1])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[2])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[3])
                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[4])
            }
            // The top band is open-ended: Auto becomes "from 110000" with no upper bound, and Ebay
            // gets only its last band.
            11 -> {
                gumtMilePos = 5

                ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[5])

                autoMileFrom = 110000
                autoMileTo = 0
            }
        }
    }


    /**
     * Unlike bindHistory, this does not call clear() first, so sortPos and any field not read here
     * keep their current values. Lists are stored as " | "-joined strings and split back here.
     */
    fun bindPreferences(preferencesWorker: PreferencesWorker) {
        priceFrom = preferencesWorker.getInt("last_price_from_integer", 0)
        priceTo = preferencesWorker.getInt("last_price_to_integer", 0)
        yearFrom = preferencesWorker.getInt("last_year_from_integer", 0)
        yearTo = preferencesWorker.getInt("last_year_to_integer", 0)
        distancePos = preferencesWorker.getInt("last_distance_pos", 4)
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

        autoFuelArr.clear()
        autoBodyArr.clear()
        // Splitting an empty stored string yields one "" entry, which the isNotEmpty filter drops,
        // leaving an empty list.
        for (s in preferencesWorker.getString("last_fuel_auto_v2", "").split(" | ")) if (s.isNotEmpty()) autoFuelArr.add(
            s
        )
        for (s in preferencesWorker.getString("last_body_auto_v2", "").split(" | ")) if (s.isNotEmpty()) autoBodyArr.add(
            s
        )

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

        ebayMileArr.clear()
        ebayFuelArr.clear()
        ebayBodyArr.clear()
        for (s in preferencesWorker.getString("last_mileage_ebay_v2", "").split(" | ")) if (s.isNotEmpty()) ebayMileArr.add(s)
        for (s in preferencesWorker.getString("last_fuel_ebay_v2", "").split(" | ")) if (s.isNotEmpty()) ebayFuelArr.add(s)
        for (s in preferencesWorker.getString("last_body_ebay_v2", "").split(" | ")) if (s.isNotEmpty()) ebayBodyArr.add(s)
    }


    /**
     * Resets every filter field, including sortPos and distancePos = 5. It leaves the category
     * fields held by Auto, Moto, Park, Gumt and Ebay unchanged.
     */
    fun clear() {
        priceFrom = 0
        priceTo = 0
        yearFrom = 0
        yearTo = 0
        distancePos = 5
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
        gumtBodyPos = 0
        gumtFuelPos = 0

        ebayMileArr.clear()
        ebayFuelArr.clear()
        ebayBodyArr.clear()

        sortPos = 0
    }

    /**
     * Sort counts as an active filter here, but query and distanceEnabled do not.
     */
    fun isAnySet(): Boolean {
        return priceFrom > 0
                || priceTo > 0
                || yearFrom > 0
                || yearTo > 0
                || doors > 0
                || seats > 0
                || transPos > 0
                || enginePos > 0
                || colourPos > 0
                || postcode.isNotEmpty()

                || allFuelPos > 0
                || allBodyPos > 0
                || allMilePos > 0

                || autoMileFrom > 0
                || autoMileTo > 0

                || autoFuelArr.isNotEmpty()
                || autoBodyArr.isNotEmpty()

                || motoMilePos > 0
                || motoFuelPos > 0
                || motoBodyPos > 0

                || parkMilePos > 0
                || parkFuelPos > 0
                || parkBodyPos > 0

                || gumtYearPos > 0
                || gumtMilePos > 0
                || gumtBodyPos > 0
                || gumtFuelPos > 0

                || ebayMileArr.isNotEmpty()
                || ebayFuelArr.isNotEmpty()
                || ebayBodyArr.isNotEmpty()
                || sortPos != 0
    }


    /**
     * Calls clear() first so that picks from the previous search do not survive into the restored
     * one.
     */
    fun bindHistory(history: HistoryRealm) {
        clear()

        priceFrom = history.priceFrom
        priceTo = history.priceTo
        yearFrom = history.yearFrom
        yearTo = history.yearTo
        distancePos = history.distancePos
        distanceEnabled = history.distanceEnabled
        doors = history.doors
        seats = history.seats
        transPos = history.transPos
        enginePos = history.enginePos
        colourPos = history.colourPos
        postcode = history.postcode
        query = history.query
        // New data always starts from page 1; any other results type resumes the page stored in
        // the history entry.
        StaticWorker.currentPageNum = if (StaticWorker.listingResultsType == ListingResultsType.NEW_DATA) 1 else history.pageNum

        allFuelPos = history.allFuelPos
        allBodyPos = history.allBodyPos
        allMilePos = history.allMilePos

        autoMileFrom = history.autoMileFrom
        autoMileTo = history.autoMileTo

        autoFuelArr.clear()
        autoBodyArr.clear()
        for (s in history.autoFuelName.split(" | ")) if (s.isNotEmpty()) autoFuelArr.add(
            s
        )
        for (s in history.autoBodyName.split(" | ")) if (s.isNotEmpty()) autoBodyArr.add(
            s
        )

        motoMilePos = history.motoMilePos
        motoFuelPos = history.motoFuelPos
        motoBodyPos = history.motoBodyPos

        parkMilePos = history.parkMilePos
        parkFuelPos = history.parkFuelPos
        parkBodyPos = history.parkBodyPos

        gumtYearPos = history.gumtYearPos
        gumtMilePos = history.gumtMilePos
        gumtFuelPos = history.gumtFuelPos
        gumtBodyPos = history.gumtBodyPos

        sortPos = history.sortPos

        ebayMileArr.clear()
        ebayFuelArr.clear()
        ebayBodyArr.clear()
        for (s in history.ebayMileName.split(" | ")) if (s.isNotEmpty()) ebayMileArr.add(s)
        for (s in history.ebayFuelName.split(" | ")) if (s.isNotEmpty()) ebayFuelArr.add(s)
        for (s in history.ebayBodyName.split(" | ")) if (s.isNotEmpty()) ebayBodyArr.add(s)
    }



    /**
     * Counts filter groups rather than fields: both price bounds count once, and all mileage
     * sources together count once. For example, priceFrom, yearTo and a postcode give 3. Query
     * counts here, but sort does not.
     */
    fun countInUse(): Int {
        var count = 0

        if (priceFrom != 0
                || priceTo != 0) count++

        if (yearFrom != 0
                || yearTo != 0
                || gumtYearPos != 0) count++

        if (autoMileFrom != 0
                || autoMileTo != 0
                || motoMileName.isNotEmpty()
                || parkMileName.isNotEmpty()
                || gumtMileName.isNotEmpty()
                || ebayMileArr.isNotEmpty()) count++

        if (autoFuelArr.isNotEmpty()
                || motoFuelName.isNotEmpty()
                || parkFuelName.isNotEmpty()
                || gumtFuelName.isNotEmpty()
                || ebayFuelArr.isNotEmpty()) count++

        if (autoBodyArr.isNotEmpty()
                || motoBodyName.isNotEmpty()
                || parkBodyName.isNotEmpty()
                || gumtBodyName.isNotEmpty()
                || ebayBodyArr.isNotEmpty()) count++

        if (transName.isNotEmpty()) count++
        if (engineName.isNotEmpty()) count++
        if (colourName.isNotEmpty()) count++
        if (postcode.isNotEmpty()) count++
        if (query.isNotEmpty()) count++
        if (doors != 0) count++
        if (seats != 0) count++
        return count
    }


    /**
     * A null argument changes nothing. Otherwise all state is rebuilt from the saved search,
     * starting with each source's category.
     */
    fun bindSS(ss: SavedSearch?) {
        if (ss == null) return
        clear()

        Auto.categoryName = ss.autoCategoryName
        Auto.categoryValue = ss.autoCategoryValue
        Auto.categoryParentName = ss.autoCategoryParentName

        Moto.categoryName = ss.motoCategoryName
        Moto.categoryValue = ss.motoCategoryValue
        Moto.categoryParentName = ss.motoCategoryParentName

        Park.categoryName = ss.parkCategoryName
        Park.categoryValue = ss.parkCategoryValue
        Park.categoryParentName = ss.parkCategoryParentName

        Gumt.categoryName = ss.gumtCategoryName
        Gumt.categoryValue = ss.gumtCategoryValue
        Gumt.categoryParentName = ss.gumtCategoryParentName

        Ebay.categoryName = ss.ebayCategoryName
        Ebay.categoryValue = ss.ebayCategoryValue
        Ebay.categoryParentName = ss.ebayCategoryParentName

        priceFrom = ss.priceFrom
        priceTo = ss.priceTo
        yearFrom = ss.yearFrom
        yearTo = ss.yearTo
        distancePos = ss.distancePos
        distanceEnabled = ss.distanceEnabled
        doors = ss.doors
        seats = ss.seats
        transPos = ss.transPos
        enginePos = ss.enginePos
        colourPos = ss.colourPos
        postcode = ss.postcode
        query = ss.query

        allFuelPos = ss.allFuelPos
        allBodyPos = ss.allBodyPos
        allMilePos = ss.allMilePos

        autoMileFrom = ss.autoMileFrom
        autoMileTo = ss.autoMileTo

        // The empty check matters because splitting "" yields one "" item. Since clear() has
        // already emptied the lists, addAll leaves exactly the saved names.
        val autoFuelArrTmp = if (ss.autoFuelName.isNotEmpty()) ss.autoFuelName.split(" | ") else ArrayList<String>()
        val autoBodyArrTmp = if (ss.autoBodyName.isNotEmpty()) ss.autoBodyName.split(" | ") else ArrayList<String>()
        autoFuelArr.addAll(autoFuelArrTmp)
        autoBodyArr.addAll(autoBodyArrTmp)

        motoMilePos = ss.motoMilePos
        motoFuelPos = ss.motoFuelPos
        motoBodyPos = ss.motoBodyPos
        parkMilePos = ss.parkMilePos
        parkFuelPos = ss.parkFuelPos
        parkBodyPos = ss.parkBodyPos

        gumtYearPos = ss.gumtYearPos
        gumtMilePos = ss.gumtMilePos
        gumtFuelPos = ss.gumtFuelPos
        gumtBodyPos = ss.gumtBodyPos

        val ebayMileArrTmp = if (ss.ebayMileName.isNotEmpty()) ss.ebayMileName.split(" | ") else ArrayList<String>()
        val ebayFuelArrTmp = if (ss.ebayFuelName.isNotEmpty()) ss.ebayFuelName.split(" | ") else ArrayList<String>()
        val ebayBodyArrTmp = if (ss.ebayBodyName.isNotEmpty()) ss.ebayBodyName.split(" | ") else ArrayList<String>()
        ebayMileArr.addAll(ebayMileArrTmp)
        ebayFuelArr.addAll(ebayFuelArrTmp)
        ebayBodyArr.addAll(ebayBodyArrTmp)

        // The saved sort is not restored; a loaded saved search always sorts by SORT_NEWLY.
        sortPos = SORT_NEWLY

        // Runs last so that Filters.bindTmp() sees every field set above.
        Filters.bindTmp()
    }


}
