/*
 * StaticWorker is one process-wide holder of mutable app state, shared by all its callers, plus
 * helper functions that format prices, years, dates and names for display. The state covers
 * visibility flags, Realm handles, paging counters, finance and rating settings, and the last
 * opened offer. Several helpers read or clear the same members on the five site objects Auto,
 * Moto, Park, Gumt and Ebay, so they treat those sites as one combined search. The price and
 * finance helpers read the current values of the finance fields each time they are called, so any
 * change to those fields applies to the next call.
 */
package net.quavero.carsfinderuk.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.nfc.FormatException
import android.text.format.DateFormat
import android.util.Range

import androidx.core.content.ContextCompat

import io.realm.Realm

import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.pow

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.RATE_COUNT_DIFF
import net.quavero.carsfinderuk.constans.RATE_DAYS_DIFF
import net.quavero.carsfinderuk.constans.RATE_DAYS_LATER_DIFF
import net.quavero.carsfinderuk.constans.YEAR_MIN
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park

import org.jsoup.internal.StringUtil

object StaticWorker {
    var isVisibleLastOpened = true
    var isVisibleStats = false
    var remoteConfigLoaded = false

    // REALM MANAGER
    var realmHistory: Realm? = null
    var realmLastOpenedLocal: Realm? = null
    var realmFavoritesLocal: Realm? = null
    var realmCars: Realm? = null
    var realmSS: Realm? = null
    var realmUser: Realm? = null

    var subsClicked: Boolean = false
    var loginClicked: Boolean = false

    const val yearFirst = YEAR_MIN
    /**
     * This is read once, when the object is first touched, so it does not move forward if the
     * process keeps running into a new year.
     */
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * android.util.Range throws if its lower bound is above its upper bound, so YEAR_MIN must not
     * be later than the current year.
     */
    val yearsRange = Range(yearFirst, currentYear)
    val yearsArr = arrayListOf<String>()

    var swipeViewEnabled = false
    var favoritesIntent: ArrayList<String>? = null
    var ssIntent: String? = null
    var savedSearchToDisplay: SavedSearch? = null

    var bgSyncFavoriteEnable = true
    var bgSyncSSEnable = true
    var bgSyncFreq = 6L
    var appVersion = "0.0.0"
    var lastSaveDate = Date()
    var lastVisibleOfferUrl = ""

    var lastCarFragment = 0

    var devStartID = ""
    var appStartDate = ""

    var displayStartAd = true

    var listingResultsType: ListingResultsType? = ListingResultsType.NEW_DATA

    // Request data
    fun isPortrait(context: Context): Boolean { return context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
    var layoutType = "grid"
    /**
     * The getter clamps reads to at least 1, so a stored 0 or -3 reads as 1 while the field keeps
     * the raw value.
     */
    var currentPageNum = 1
        get() = if (field < 1) 1 else field

    /**
     * Each of the three Gumt counter and flag pairs has its own reset function, which zeroes the
     * counter and clears the flag together.
     */
    var gumtListingLimit = 0
    var gumtListingPageLoaded = false
    fun resetGumtListingLoop() { gumtListingLimit = 0; gumtListingPageLoaded = false }

    var gumtOnePageLimit = 0
    var gumtOnePageLoaded = false
    fun resetGumtOnePageLoop() { gumtOnePageLimit = 0; gumtOnePageLoaded = false }

    var gumtFavLimit = 0
    var gumtFavoriteLoaded = false
    fun resetGumtFavLoop() { gumtFavLimit = 0; gumtFavoriteLoaded = false }

    /**
     * calculatePriceMonthString reads the months and APR below at call time.
     */
    var carFinanceMonths = 60.0
    var carFinanceMinValue = 2000.0
    var carFinanceMaxValue = 100000.0
    var carFinanceAPR = 9.9
    var carFinanceDesc = "Price per month is only an information value, calculated for 48 months with Average Credit Rating 9.9%. After clicking “price per month” you will opened Get Me Car Finance websites with full application."

    var affLeftTitle = ""
    var affLeftSubtitle = ""
    var affLeftLink = ""
    var affFinanceTitle = ""
    var affFinanceSubtitle = ""
    var affFinanceLink = ""

    /**
     * These start from shared constants and stay plain vars, so callers can replace them later.
     */
    var rateDiffDays = RATE_DAYS_DIFF
    var rateLaterDays = RATE_DAYS_LATER_DIFF
    var rateNegativeDays = 7
    var rateDiffCount = RATE_COUNT_DIFF

    var firestoreDelay = 500L

    var rateAsk = "If you leave a positive review on the Google Play Store, you can help us to increase the popularity, thanks to this we can continue to grow."


    /**
     * The regex deletes every dot followed by up to two digits before the digit check, so
     * "12500.5" passes and formats as "£12,500.50", while text such as "POA" comes back unchanged.
     */
    fun toPound(value: String): String {
        val poundFormat = NumberFormat.getCurrencyInstance(Locale.UK)
        return if (StringUtil.isNumeric(value.replace("""\.[0-9]{0,2}""".toRegex(), ""))) {
            poundFormat.format(value.toDouble())
        } else value
    }

    /**
     * Produces the same result as toPound, with the same checks and UK currency format.
     */
    private fun toPoundShort(value: String): String {
        val poundFormat = NumberFormat.getCurrencyInstance(Locale.UK)
        return if (StringUtil.isNumeric(value.replace("""\.[0-9]{0,2}""".toRegex(), ""))) {
            poundFormat.format(value.toDouble())
        } else value
    }

    /**
     * Returns true only when the offer lists of all five sites are empty.
     */
    fun allOffersListEmpty(): Boolean {
        return Auto.offers.isEmpty() && Gumt.offers.isEmpty() && Ebay.offers.isEmpty() && Moto.offers.isEmpty() && Park.offers.isEmpty()
    }

    fun clearAllCarsOffers() {
        Auto.offers.clear()
        Moto.offers.clear()
        Park.offers.clear()
        Gumt.offers.clear()
        Ebay.offers.clear()
    }

    fun isAllCarValuesEmpty(): Boolean {
        return Auto.categoryValue.isEmpty() &&
                Moto.categoryValue.isEmpty() &&
                Park.categoryValue.isEmpty() &&
                Gumt.categoryValue.isEmpty() &&
                Ebay.categoryValue.isEmpty()
    }

    /**
     * Names are collected in a fixed site order and then deduplicated with the first one kept. For
     * example, "BMW 3 Series", "BMW 3 Series" and "Audi A4" give "BMW 3 Series + 1 more", and no
     * names at all give "All Cars".
     */
    fun selectedCategoriesTitle(): String {
        val arr = arrayListOf<String>()
        if (Auto.fullCategoryName.isNotEmpty()) arr.add(Auto.fullCategoryName)
        if (Moto.fullCategoryName.isNotEmpty()) arr.add(Moto.fullCategoryName)
        if (Park.fullCategoryName.isNotEmpty()) arr.add(Park.fullCategoryName)
        if (Gumt.fullCategoryName.isNotEmpty()) arr.add(Gumt.fullCategoryName)
        if (Ebay.fullCategoryName.isNotEmpty()) arr.add(Ebay.fullCategoryName)
        val distinctNames = arr.distinct()

        return if (distinctNames.size > 1) distinctNames[0] + " + " + (distinctNames.size - 1) + " more"
        else if (distinctNames.size == 1) distinctNames[0]
        else "All Cars"
    }

    /**
     * With 5000 and 10000 the result is "£5,000.00-\n£10,000.00", and with only 5000 it is "From:
     * £5,000.00". The crash report logs FiltersTmp's prices, not the arguments.
     */
    fun priceFormat(priceFrom: Int, priceTo: Int): String {
        try {
            val poundFormat = NumberFormat.getCurrencyInstance(Locale.UK)
            val priceFromStr = if (priceFrom > 0) poundFormat.format(priceFrom) else ""
            val priceToStr = if (priceTo > 0) poundFormat.format(priceTo) else ""

            return if (priceFrom > 0 && priceTo > 0) "$priceFromStr-\n$priceToStr"
            else if (priceFrom > 0) "From: $priceFromStr"
            else "To: $priceToStr"
        } catch (ex: FormatException) {
            FirebaseWorker.addCrash(javaClass.simpleName, "FormatEx priceFrom, priceTo", "Price from: ${FiltersTmp.priceFrom} / ${FiltersTmp.priceTo}")
            return ""
        }
    }

    /**
     * With 2010 and 2018 the result is "2010-2018", and with only 2010 it is "From: 2010".
     * gumtYearPos only opens the branch, so when both years are 0 the result is still empty.
     */
    fun yearFormat(yearFrom: Int, yearTo: Int, gumtYearPos: Int): String {
        var yearStr = ""
        if (gumtYearPos > 0 || yearFrom > 0 || yearTo > 0) {
            var yearFromStr = if (yearFrom > 0) "From: $yearFrom" else ""
            var yearToStr = if (yearTo > 0) "To: $yearTo" else ""

            yearStr = if (yearFrom > 0 && yearTo > 0) "${yearFromStr.replace("From: ", "")}-${yearToStr.replace("To: ", "")}"
            else "$yearFromStr$yearToStr"
        }
        return yearStr
    }

    /**
     * jsoup's isNumeric accepts only digits, so signs and decimals give 0. toIntOrNull also gives
     * 0 on overflow, as with "99999999999".
     */
    fun validateStringToNumber(value: String): Int {
        return if (value.isNotEmpty() && StringUtil.isNumeric(value) && value.toLowerCase(Locale.getDefault()) != "None".toLowerCase(Locale.getDefault())) value.toIntOrNull() ?: 0
        else 0
    }

    /**
     * The check runs in quadratic time and keeps the first car for each matching autotrader,
     * gumtree, ebay and motors combination, in input order. Other fields are not compared.
     */
    fun removeCarDuplicates(carsList: ArrayList<Category>): ArrayList<Category> {
        val finalList = arrayListOf<Category>()
        carsList.forEach { car ->
            if (finalList.none { it.autotrader == car.autotrader && it.gumtree == car.gumtree && it.ebay == car.ebay && it.motors == car.motors }) {
                finalList.add(car)
            }
        }
        return finalList
    }

    /**
     * Each item is compared with the first one, ignoring case and surrounding spaces. For an empty
     * list the loop never runs, so the result is true and arr[0] is never read.
     */
    fun isSameItems(arr: ArrayList<String>): Boolean {
        var allSame = true
        arr.forEach { i ->
            if (i.toUpperCase(Locale.getDefault()).trim() != arr[0].toUpperCase(Locale.getDefault()).trim()) allSame = false
        }
        return allSame
    }

    /**
     * This single shared formatter keeps millisecond precision and uses the default time zone.
     * fullDate and stringToFullDate rely on it, so text parsed back must match this exact pattern.
     */
    @SuppressLint("SimpleDateFormat")
    private val fullSDF = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

    fun fullDate(): String {
        return fullSDF.format(Date())
    }

    fun fullDate(date: Date): String {
        return fullSDF.format(date)
    }

    /**
     * Only the day of month and the time are kept, for example "07 14:05:09", and they use the
     * Calendar's default time zone.
     */
    fun dateToTime(time: Long): String {
        val cal = Calendar.getInstance(Locale.ENGLISH)
        cal.timeInMillis = time
        return DateFormat.format("dd HH:mm:ss", cal).toString()
    }

    fun stringToFullDate(dateString: String): Date {
        return fullSDF.parse(dateString)!!
    }

    /**
     * The ID is the prefix plus the current epoch milliseconds, so two calls in the same
     * millisecond return the same ID.
     */
    fun devID(): String {
        return "devId_" + Date().time
    }

    /**
     * A new formatter is built on each call and gives the date in the default time zone.
     */
    fun getToday(): String {
        @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yyyy-MM-dd")
        return sdf.format(Date())
    }

    /**
     * The name is split on spaces and newlines and joined back with single spaces, so "BMW X5\nM
     * SPORT" becomes "Bmw X5 M Sport".
     */
    fun capitalizeEach(name: String): String {
        val tempArr = arrayListOf<String>()
        val strArr = name.split(" ", "\n")
        strArr.forEach { str ->
            tempArr.add(str.toLowerCase(Locale.getDefault()).capitalize())
        }
        return tempArr.joinToString(" ") { it }
    }

    /**
     * Every character except digits and dots is removed, so "£12,995" becomes 12995.0. Empty text,
     * "-" and "Call for price" give 0.0 without a crash report. Text whose cleaned form still
     * fails the digit check is reported and also gives 0.0.
     */
    fun priceToDouble(value: String): Double {
        var valAsDouble = 0.0
        if (value.isNotEmpty() && value.trim() != "-" && !value.contains("Call for price")) {
            val clearPrice = value.replace("""[^0-9.]""".toRegex(), "")
            if (StringUtil.isNumeric(clearPrice.replace(".", ""))) {
                valAsDouble = clearPrice.toDouble()
            } else FirebaseWorker.addCrash(javaClass.simpleName, "priceToDouble(value: String): Double", "clearPrice: $clearPrice", "value: $value")
        }
        return valAsDouble
    }

    /**
     * This is the standard loan payment P·c / (1 − (1+c)^−n). With a price of 10000, an APR of 9.9
     * and 60 months, c is 0.00825 and the result is about "~ £211.97/mo". String.format uses the
     * default locale, so the decimal mark can differ.
     */
    fun calculatePriceMonthString(price: Double): String {
        val c = carFinanceAPR / 1200   // monthly interest rate from the yearly percentage
        val x = (price * c) / (1 - (1 / (1 + c)).pow(carFinanceMonths))
        return String.format("~ £%.2f/mo", x.toFloat())
    }

    /**
     * Any unknown tag falls back to the same red used for "Autotrader".
     */
    fun getSiteAuthorityColor(tag: String, context: Context): Int {
        return when (tag) {
            "Ebay" -> ContextCompat.getColor(context, R.color.colorOrange500)
            "Gumtree" -> ContextCompat.getColor(context, R.color.colorPurplePastel600)
            "Parkers" -> ContextCompat.getColor(context, R.color.colorBlue400)
            "Autotrader" -> ContextCompat.getColor(context, R.color.colorRed450)
            "Motors" -> ContextCompat.getColor(context, R.color.colorGreen450)
            else -> ContextCompat.getColor(context, R.color.colorRed450)
        }
    }

    fun toFragName(position: Int) { }

    /**
     * Returns an ID only when exactly one distinct non-empty category ID exists across the sites.
     * For example, Auto "12" and Gumt "12" give "12", but adding Ebay "40" gives "".
     */
    fun allId(): String {
        val idArr = arrayListOf<String>()
        if (Auto.categoryId.isNotEmpty() && !idArr.contains(Auto.categoryId)) idArr.add(Auto.categoryId)
        if (Moto.categoryId.isNotEmpty() && !idArr.contains(Moto.categoryId)) idArr.add(Moto.categoryId)
        if (Park.categoryId.isNotEmpty() && !idArr.contains(Park.categoryId)) idArr.add(Park.categoryId)
        if (Gumt.categoryId.isNotEmpty() && !idArr.contains(Gumt.categoryId)) idArr.add(Gumt.categoryId)
        if (Ebay.categoryId.isNotEmpty() && !idArr.contains(Ebay.categoryId)) idArr.add(Ebay.categoryId)

        return if (idArr.size == 1) idArr.first() else ""
    }

    /**
     * A parent with an empty name keeps a trailing space, so "BMW" and "" give "BMW ". An empty
     * parent returns name alone.
     */
    fun toFullName(parentName: String, name: String): String {
        return if (parentName.isEmpty() && name.isEmpty()) {
            ""
        } else if (parentName.isNotEmpty()) {
            "$parentName $name"
        } else name
    }

    val filters = ArrayList<String>()

    fun firePrintln(prefix: String, msg: String) { }
    fun bgPrintln(msg:String) { }
    fun signPrintln(msg:String) { }
    fun lifePrintln(msg:String) { }
    fun timePrintln(msg:String) { }
    fun mPrintln(msg:String) { }
    fun wPrintln(msg:String) { }
    fun lPrintln(msg:String) { }
    fun billPrintln(msg:String) { }
}
