package net.quavero.carsfinderuk.models.realm

import android.os.Build
import com.google.firebase.Timestamp
import com.google.firebase.firestore.QueryDocumentSnapshot
import io.realm.RealmList
import io.realm.RealmObject
import java.util.Date
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Declared open with a no-argument constructor so Realm can subclass it. Each property with a
 * backing field is persisted. Properties defined only by a getter, like createdAt and the many
 * name/value getters below, have no backing field, so they are recomputed on every read and never
 * stored.
 */
open class HistoryRealm: RealmObject() {

    /**
     * The device fields are filled from android.os.Build in currentResultHistory, or from a
     * document in toHistoryQDS.
     */
    var devName: String
    var devId: String
    var devManufacturer: String
    var devModel: String
    var devStartID: String

    /**
     * Set to the current time by init and clear, and again by currentResultHistory. On the way
     * back from Firestore it comes as a Timestamp and is converted to a Date.
     */
    var createdAtDate: Date
    val createdAt: String get() = StaticWorker.fullDate(createdAtDate)
    var onServer: Boolean = false

    var fullName: String

    var carName: String
    var carParentName: String

    var allId: String

    /**
     * Each of the five site groups has the same seven fields: id, link, ext, category name, value,
     * parent name and page count. An empty category name means no category is chosen for that
     * site, so the matching toXCategory returns null.
     */
    var autoId: String
    var autoLink: String
    var autoExt: String
    var autoCategoryName: String
    var autoCategoryValue: String
    var autoCategoryParentName: String
    var autoPages: Int = 0

    var motoId: String
    var motoLink: String
    var motoExt: String
    var motoCategoryName: String
    var motoCategoryValue: String
    var motoCategoryParentName: String
    var motoPages: Int = 0

    var parkId: String
    var parkLink: String
    var parkExt: String
    var parkCategoryName: String
    var parkCategoryValue: String
    var parkCategoryParentName: String
    var parkPages: Int = 0

    var gumtId: String
    var gumtLink: String
    var gumtExt: String
    var gumtCategoryName: String
    var gumtCategoryValue: String
    var gumtCategoryParentName: String
    var gumtPages: Int = 0

    var ebayId: String
    var ebayLink: String
    var ebayExt: String
    var ebayCategoryName: String
    var ebayCategoryValue: String
    var ebayCategoryParentName: String
    var ebayPages: Int = 0

    /**
     * Kept as a Long to match the type Firestore returns. In this class it is set only by
     * toHistoryQDS and reset by clear.
     */
    var useCount: Long = 0

    /**
     * currentResultHistory sets this to 1 for every new snapshot.
     */
    var pageNum: Int = 0

    var sortType: String
    var sortPos: Int = 0

    var priceFrom: Int = 0
    var priceTo: Int = 0

    var yearFrom: Int = 0
    var yearTo: Int = 0

    var distancePos: Int = 0
    var distanceEnabled: Boolean = false

    /**
     * A doors or seats count of 0 means no limit. The moto and park getters below then return an
     * empty string.
     */
    var doors: Int = 0
    var seats: Int = 0

    /**
     * These positions index ConstParam arrays, with 0 meaning nothing selected. The engine getters
     * also read enginePos + 1, so for those arrays enginePos must be at most their size minus two.
     */
    var transPos: Int = 0
    var enginePos: Int = 0
    var colourPos: Int = 0

    var postcode: String
    var query: String

    /**
     * The all*Pos positions feed the shared ALL_* name arrays, while the site-prefixed positions
     * feed that site's own arrays.
     */
    var allFuelPos: Int = 0
    var allBodyPos: Int = 0
    var allMilePos: Int = 0

    /**
     * These are raw mileage bounds, not positions. They are only copied, saved and compared.
     */
    var autoMileFrom: Int = 0
    var autoMileTo: Int = 0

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
     * These lists hold ids, not names or values. The getters resolve each id through
     * Filters.getAutoFuelFromId or getAutoBodyFromId. RealmList is used so the ids persist with
     * the record.
     */
    var autoFuelArr: RealmList<String>
    var autoBodyArr: RealmList<String>

    /**
     * The eBay id lists resolve through the Filters.getEbay*FromId lookups. Their values are
     * joined with "%7C", the URL-encoded form of "|".
     */
    var ebayMileArr: RealmList<String>
    var ebayFuelArr: RealmList<String>
    var ebayBodyArr: RealmList<String>

    /**
     * Every non-null String and RealmList must start with a value, because Kotlin needs them
     * initialised and Realm builds objects through the no-argument constructor. Numbers and
     * booleans already have defaults where they are declared. These defaults match what clear
     * sets.
     */
    init {
        devName = ""
        devId = ""
        devManufacturer = ""
        devModel = ""
        devStartID = ""
        createdAtDate = Date()
        fullName = ""
        carName = ""
        carParentName = ""
        allId = ""
        autoId = ""
        autoLink = ""
        autoExt = ""
        autoCategoryName = ""
        autoCategoryValue = ""
        autoCategoryParentName = ""
        motoId = ""
        motoLink = ""
        motoExt = ""
        motoCategoryName = ""
        motoCategoryValue = ""
        motoCategoryParentName = ""
        parkId = ""
        parkLink = ""
        parkExt = ""
        parkCategoryName = ""
        parkCategoryValue = ""
        parkCategoryParentName = ""
        gumtId = ""
        gumtLink = ""
        gumtExt = ""
        gumtCategoryName = ""
        gumtCategoryValue = ""
        gumtCategoryParentName = ""
        ebayId = ""
        ebayLink = ""
        ebayExt = ""
        ebayCategoryName = ""
        ebayCategoryValue = ""
        ebayCategoryParentName = ""
        sortType = ""
        postcode = ""
        query = ""
        autoFuelArr = RealmList<String>()
        autoBodyArr = RealmList<String>()
        ebayMileArr = RealmList<String>()
        ebayFuelArr = RealmList<String>()
        ebayBodyArr = RealmList<String>()
    }

    /**
     * Builds a new Category from the auto fields, or returns null when autoCategoryName is empty,
     * even if the id or value are set. The site value goes into Category.autotrader. For example,
     * name "N" with an empty parent gives a Category with parentName "" and name "N".
     */
    fun toAutoCategory(): Category?{
        var result= if(autoCategoryName.isNotEmpty()){
            val r= Category()
            r.id= autoId
            r.parentName= autoCategoryParentName
            r.name= autoCategoryName
            r.autotrader= autoCategoryValue
            r
        }else{
            null
        }
        return result
    }

    /**
     * Same pattern for the moto group. It returns null when motoCategoryName is empty and
     * otherwise puts motoCategoryValue into Category.motors.
     */
    fun toMotoCategory(): Category?{
        var result= if(motoCategoryName.isNotEmpty()){
            val r= Category()
            r.id= motoId
            r.parentName= motoCategoryParentName
            r.name= motoCategoryName
            r.motors= motoCategoryValue
            r
        }else{
            null
        }
        return result
    }

    /**
     * Same pattern for the park group. The value goes into Category.parkers, and an empty
     * parkCategoryName gives null.
     */
    fun toParkCategory(): Category?{
        var result= if(parkCategoryName.isNotEmpty()){
            val r= Category()
            r.id= parkId
            r.parentName= parkCategoryParentName
            r.name= parkCategoryName
            r.parkers= parkCategoryValue
            r
        }else{
            null
        }
        return result
    }

    /**
     * Same pattern for the gumt group. The value goes into Category.gumtree, and an empty
     * gumtCategoryName gives null.
     */
    fun toGumtCategory(): Category?{
        var result= if(gumtCategoryName.isNotEmpty()){
            val r= Category()
            r.id= gumtId
            r.parentName= gumtCategoryParentName
            r.name= gumtCategoryName
            r.gumtree= gumtCategoryValue
            r
        }else{
            null
        }
        return result
    }

    /**
     * Same pattern for the ebay group. The value goes into Category.ebay, and an empty
     * ebayCategoryName gives null.
     */
    fun toEbayCategory(): Category?{
        var result= if(ebayCategoryName.isNotEmpty()){
            val r= Category()
            r.id= ebayId
            r.parentName= ebayCategoryParentName
            r.name= ebayCategoryName
            r.ebay= ebayCategoryValue
            r
        }else{
            null
        }
        return result
    }

    /**
     * Each site gets the count in its own format. doors 4 gives "4 doors" for moto and "4" for
     * park. seats 5 gives "5 seats" for moto and "5-5", a range with equal bounds, for park. A
     * count of 0 gives "" in all four.
     */
    val motoDoorsVal: String get() = if(doors > 0) "$doors doors" else ""
    val parkDoorsVal: String get() = if(doors > 0) "$doors" else ""
    val motoSeatsVal: String get() = if(seats > 0) "$seats seats" else ""
    val parkSeatsVal: String get() = if(seats > 0) "$seats-$seats" else ""

    /**
     * These read the arrays directly at distancePos, so a position past the end of either array
     * throws rather than returning "".
     */
    val distanceName: String get() = ConstParam.DIST_NAMES_ARR[distancePos]
    val distanceVal: String get() = ConstParam.DIST_VALUE_ARR[distancePos]

    /**
     * A position above 0 is looked up in the shared arrays, and 0 gives "". For example, transPos
     * 2 returns ALL_TRANS_NAMES[2].
     */
    val transName: String get() = if(transPos > 0) ConstParam.ALL_TRANS_NAMES[transPos] else ""
    val colour: String get() = if(colourPos > 0) ConstParam.COLOR_NAMES[colourPos] else ""
    val engineName: String get() = if(enginePos > 0) ConstParam.ALL_ENGINE_NAMES[enginePos] else ""
    val allFuelName: String get() = if(allFuelPos > 0) ConstParam.ALL_FUEL_NAMES[allFuelPos] else ""
    val allBodyName: String get() = if(allBodyPos > 0) ConstParam.ALL_BODY_NAMES[allBodyPos] else ""
    val allMileName: String get() = if(allMilePos > 0) ConstParam.ALL_MILEAGE_NAMES[allMilePos] else ""

    /**
     * Maps each stored id to its name and joins them with " | ". Ids a and b give "nameA | nameB",
     * and an empty list gives "".
     */
    val autoFuelName: String get() = autoFuelArr.joinToString(" | "){
        "${Filters.getAutoFuelFromId(it).name}"
    }
    /**
     * Uses joinToString's default ", " separator, so ids a and b give "valueA, valueB".
     */
    val autoFuelVal: String get() = autoFuelArr.joinToString { "${Filters.getAutoFuelFromId(it).value}" }
    val autoBodyName: String get() = autoBodyArr.joinToString(" | "){
        "${Filters.getAutoBodyFromId(it).name}"
    }
    val autoBodyVal: String get() = autoBodyArr.joinToString { "${Filters.getAutoBodyFromId(it).value}" }
    /**
     * The entries at enginePos and enginePos + 1 give the lower and upper bound. For example,
     * enginePos 3 yields AUTO_ENGINE_VALUES[3] to AUTO_ENGINE_VALUES[4].
     */
    val autoEngineFrom: String get() = if(enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos] else ""
    val autoEngineTo: String get() = if(enginePos > 0) ConstParam.AUTO_ENGINE_VALUES[enginePos + 1] else ""
    val autoTransVal: String get() = if(transPos > 0) ConstParam.AUTO_TRANS_VALUES[transPos] else ""

    /**
     * Formats the number gumtYearPos itself rather than an array entry, falling back to "-1" when
     * it is 0. For example, 5 gives "5".
     */
    val motoYearVal: String get() = if(gumtYearPos > 0) "$gumtYearPos" else "-1"
    val motoMileName: String get() = if(motoMilePos > 0) ConstParam.MOTO_MILEAGE_NAMES[motoMilePos] else ""
    /**
     * The moto mileage value falls back to "-1" for an unset position, while the matching name
     * falls back to "".
     */
    val motoMileVal: String get() = if(motoMilePos > 0) ConstParam.MOTO_MILEAGE_VALUES[motoMilePos] else "-1"
    val motoFuelName: String get() = if(motoFuelPos > 0) ConstParam.MOTO_FUEL_NAMES[motoFuelPos] else ""
    val motoFuelVal: String get() = if(motoFuelPos > 0) ConstParam.MOTO_FUEL_VALUES[motoFuelPos] else ""
    val motoBodyName: String get() = if(motoBodyPos > 0) ConstParam.MOTO_BODY_NAMES[motoBodyPos] else ""
    val motoBodyVal: String get() = if(motoBodyPos > 0) ConstParam.MOTO_BODY_VALUES[motoBodyPos] else ""
    /**
     * MOTO_ENGINE_VALUES holds numbers, and the bounds are widened. The lower entry is reduced by
     * 50 and the next entry is raised by 49. With hypothetical entries 1000 and 1200 at enginePos
     * and enginePos + 1, the range would be "950" to "1249". Position 0 gives "-1" for both.
     */
    val motoEngineFrom: String get() = if(enginePos > 0) "${(ConstParam.MOTO_ENGINE_VALUES[enginePos] - 50)}" else "-1"
    val motoEngineTo: String get() = if(enginePos > 0) "${(ConstParam.MOTO_ENGINE_VALUES[enginePos + 1] + 49)}" else "-1"
    val motoTransVal: String get() = if(transPos > 0) ConstParam.MOTO_TRANS_VALUES[transPos] else ""
    /**
     * colour already applies the same colourPos > 0 check, so this is the colour name or "".
     */
    val motoColorVal: String get() = if(colourPos > 0) colour else ""

    /**
     * The park getters return an array entry for a position above 0 and "" for 0.
     */
    val parkMileName: String get() = if(parkMilePos > 0) ConstParam.PARK_MILEAGE_NAMES[parkMilePos] else ""
    val parkMileVal: String get() = if(parkMilePos > 0) ConstParam.PARK_MILEAGE_VALUES[parkMilePos] else ""
    val parkFuelName: String get() = if(parkFuelPos > 0) ConstParam.PARK_FUEL_NAMES[parkFuelPos] else ""
    val parkFuelVal: String get() = if(parkFuelPos > 0) ConstParam.PARK_FUEL_VALUES[parkFuelPos] else ""
    val parkBodyVal: String get() = if(parkBodyPos > 0) ConstParam.PARK_BODY_VALUES[parkBodyPos] else ""
    val parkBodyName: String get() = if(parkBodyPos > 0) ConstParam.PARK_BODY_NAMES[parkBodyPos] else ""
    /**
     * Like the auto pair, the range comes from consecutive PARK_ENGINE_VALUES entries at enginePos
     * and enginePos + 1.
     */
    val parkEngineFrom: String get() = if(enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos] else ""
    val parkEngineTo: String get() = if(enginePos > 0) ConstParam.PARK_ENGINE_VALUES[enginePos + 1] else ""
    val parkTransVal: String get() = if(transPos > 0) ConstParam.PARK_TRANS_VALUES[transPos] else ""

    /**
     * The gumt getters follow the same rule. gumtEngineVal is a single entry, not a range.
     */
    val gumtYearName: String get() = if(gumtYearPos > 0) ConstParam.GUMT_YEAR_NAMES_ARR[gumtYearPos] else ""
    val gumtYearVal: String get() = if(gumtYearPos > 0) ConstParam.GUMT_YEAR_VALUES_ARR[gumtYearPos] else ""
    val gumtMileName: String get() = if(gumtMilePos > 0) ConstParam.GUMT_MILEAGE_NAMES[gumtMilePos] else ""
    val gumtMileVal: String get() = if(gumtMilePos > 0) ConstParam.GUMT_MILEAGE_VALUES[gumtMilePos] else ""
    val gumtFuelName: String get() = if(gumtFuelPos > 0) ConstParam.GUMT_FUEL_NAMES[gumtFuelPos] else ""
    val gumtFuelVal: String get() = if(gumtFuelPos > 0) ConstParam.GUMT_FUEL_VALUES[gumtFuelPos] else ""
    val gumtBodyName: String get() = if(gumtBodyPos > 0) ConstParam.GUMT_BODY_NAMES[gumtBodyPos] else ""
    val gumtBodyVal: String get() = if(gumtBodyPos > 0) ConstParam.GUMT_BODY_VALUES[gumtBodyPos] else ""
    val gumtEngineVal: String get() = if(enginePos > 0) ConstParam.GUMT_ENGINE_VALUES[enginePos] else ""
    val gumtTransVal: String get() = if(transPos > 0) ConstParam.GUMT_TRANS_VALUES[transPos] else ""

    val ebayYear: String get() = Ebay.getEbayYear(yearFrom, yearTo)
    /**
     * Names are joined with " | " for display. Values are joined with "%7C" so they can go
     * straight into a URL. Ids a and b give "valueA%7CvalueB".
     */
    val ebayMileName: String get() = ebayMileArr.joinToString(" | "){"${Filters.getEbayMileFromId(it).name}"}
    val ebayMileVal: String get() = ebayMileArr.joinToString("%7C"){"${Filters.getEbayMileFromId(it).value}"}
    val ebayFuelName: String get() = ebayFuelArr.joinToString(" | "){"${Filters.getEbayFuelFromId(it).name}"}
    val ebayFuelVal: String get() = ebayFuelArr.joinToString("%7C"){"${Filters.getEbayFuelFromId(it).value}"}
    val ebayBodyName: String get() = ebayBodyArr.joinToString(" | "){"${Filters.getEbayBodyFromId(it).name}"}
    val ebayBodyVal: String get() = ebayBodyArr.joinToString("%7C"){"${Filters.getEbayBodyFromId(it).value}"}
    /**
     * Single array entries for a position above 0, otherwise "".
     */
    val ebayEngineVal: String get() = if(enginePos > 0) ConstParam.EBAY_ENGINE_VALUES[enginePos] else ""
    val ebayTransVal: String get() = if(transPos > 0) ConstParam.EBAY_TRANS_VALUES[transPos] else ""

    /**
     * Gives "Parent, Name" when a parent is set and the bare name otherwise. Parent "P" and name
     * "N" give "P, N". Empty parent and name give "". The four functions that follow do the same
     * for their own group.
     */
    fun autoFullName(): String{
        return if(autoCategoryParentName.isEmpty()) autoCategoryName else "$autoCategoryParentName, $autoCategoryName"
    }

    fun motoFullName(): String{
        return if(motoCategoryParentName.isEmpty()) motoCategoryName else "$motoCategoryParentName, $motoCategoryName"
    }

    fun parkFullName(): String{
        return if(parkCategoryParentName.isEmpty()) parkCategoryName else "$parkCategoryParentName, $parkCategoryName"
    }

    fun gumtFullName(): String{
        return if(gumtCategoryParentName.isEmpty()) gumtCategoryName else "$gumtCategoryParentName, $gumtCategoryName"
    }

    fun ebayFullName(): String{
        return if(ebayCategoryParentName.isEmpty()) ebayCategoryName else "$ebayCategoryParentName, $ebayCategoryName"
    }

    /**
     * Always returns five entries in a fixed order: auto, moto, park, gumt, ebay. Each comes from
     * StaticWorker.toFullName on that group's parent and name.
     */
    fun fullNames(): List<String> {
        return arrayListOf(
                StaticWorker.toFullName(autoCategoryParentName, autoCategoryName),
                StaticWorker.toFullName(motoCategoryParentName, motoCategoryName),
                StaticWorker.toFullName(parkCategoryParentName, parkCategoryName),
                StaticWorker.toFullName(gumtCategoryParentName, gumtCategoryName),
                StaticWorker.toFullName(ebayCategoryParentName, ebayCategoryName)
        )
    }

    /**
     * Drops the empty entries but keeps duplicates, so two sites with the same category show it
     * twice.
     */
    fun fullNamesNoEmpty(): List<String> {
        return fullNames().filter { it.isNotEmpty() }
    }

    /**
     * Removes duplicates before filtering. The result is the same as filtering first, and the
     * first-seen order is kept.
     */
    fun fullNamesDistinct(): List<String> {
        return fullNames().distinct().filter { it.isNotEmpty() }
    }

    /**
     * Overwrites this record with a snapshot of the current search. clear runs first so that no
     * value from an earlier search survives and the five lists start empty before addAll. On an
     * object Realm already manages, these assignments need an open write transaction.
     */
    fun currentResultHistory() {
        clear()
        // The ?: "" fallbacks keep the non-null String fields valid if a Build value is null.
        devName= Build.DEVICE ?: ""
        devId= Build.ID ?: ""
        devManufacturer= Build.MANUFACTURER ?: ""
        devModel= Build.MODEL ?: ""
        devStartID= StaticWorker.devStartID
        onServer= User.isLogged()
        createdAtDate= Date()
        // Each group's link, ext, category and page count are read from that site's object at this
        // moment.
        autoLink= Auto.linkParam1()
        autoExt= Auto.ext()
        autoId= Auto.categoryId
        autoCategoryName= Auto.categoryName
        autoCategoryValue= Auto.categoryValue
        autoCategoryParentName= Auto.categoryParentName
        autoPages= Auto.pagesCount
        // The moto link is a fixed address. motoExt is not assigned, so it stays "" from clear.
        motoLink= "https://www.motors.co.uk/search/car/"
        motoId= Moto.categoryId
        motoCategoryName= Moto.categoryName
        motoCategoryValue= Moto.categoryValue
        motoCategoryParentName= Moto.categoryParentName
        motoPages= Moto.pagesCount
        parkLink= Park.linkParam
        parkExt= Park.body()
        parkId= Park.categoryId
        parkCategoryName= Park.categoryName
        parkCategoryValue= Park.categoryValue
        parkCategoryParentName= Park.categoryParentName
        parkPages= Park.pagesCount
        gumtLink= Gumt.linkParam()
        gumtExt= Gumt.ext()
        gumtId= Gumt.categoryId
        gumtCategoryName= Gumt.categoryName
        gumtCategoryValue= Gumt.categoryValue
        gumtCategoryParentName= Gumt.categoryParentName
        gumtPages= Gumt.pagesCount
        ebayLink= Ebay.linkParam()
        ebayExt= Ebay.ext()
        ebayId= Ebay.categoryId
        ebayCategoryName= Ebay.categoryName
        ebayCategoryValue= Ebay.categoryValue
        ebayCategoryParentName= Ebay.categoryParentName
        ebayPages= Ebay.pagesCount
        // Every new snapshot starts at page 1, whatever page was shown before.
        pageNum= 1
        // The filter values are copied by value. Changing Filters later does not change this
        // record.
        sortPos= Filters.sortPos
        priceFrom= Filters.priceFrom
        priceTo= Filters.priceTo
        yearFrom= Filters.yearFrom
        yearTo= Filters.yearTo
        distancePos= Filters.distancePos
        distanceEnabled= Filters.distanceEnabled
        doors= Filters.doors
        seats= Filters.seats
        transPos= Filters.transPos
        enginePos= Filters.enginePos
        colourPos= Filters.colourPos
        postcode= Filters.postcode
        query= Filters.query
        allFuelPos= Filters.allFuelPos
        allBodyPos= Filters.allBodyPos
        allMilePos= Filters.allMilePos
        autoMileFrom= Filters.autoMileFrom
        autoMileTo= Filters.autoMileTo
        motoMilePos= Filters.motoMilePos
        motoFuelPos= Filters.motoFuelPos
        motoBodyPos= Filters.motoBodyPos
        parkMilePos= Filters.parkMilePos
        parkFuelPos= Filters.parkFuelPos
        parkBodyPos= Filters.parkBodyPos
        gumtYearPos= Filters.gumtYearPos
        gumtMilePos= Filters.gumtMilePos
        gumtFuelPos= Filters.gumtFuelPos
        gumtBodyPos= Filters.gumtBodyPos
        // The lists were replaced with new empty ones by clear, so each now holds exactly the ids
        // Filters has at this moment.
        autoBodyArr.addAll(Filters.autoBodyArr)
        ebayBodyArr.addAll(Filters.ebayBodyArr)
        autoFuelArr.addAll(Filters.autoFuelArr)
        ebayFuelArr.addAll(Filters.ebayFuelArr)
        ebayMileArr.addAll(Filters.ebayMileArr)
    }

    /**
     * Compares only the search criteria: the category name, value and parent for all five groups,
     * plus every filter and position. Device fields, dates, ids, links, ext, page counts, useCount
     * and pageNum are ignored. The id lists are checked through their joined name strings, which
     * depend on order, and through containsAll on this record's lists. So fuel ids [a, b] against
     * [b, a] give different autoFuelName strings and the result is false.
     */
    fun isSameHistory(newHistory: HistoryRealm): Boolean {
        return (autoCategoryName == newHistory.autoCategoryName
                && autoCategoryValue == newHistory.autoCategoryValue
                && autoCategoryParentName == newHistory.autoCategoryParentName
                && motoCategoryName == newHistory.motoCategoryName
                && motoCategoryValue == newHistory.motoCategoryValue
                && motoCategoryParentName == newHistory.motoCategoryParentName
                && parkCategoryName == newHistory.parkCategoryName
                && parkCategoryValue == newHistory.parkCategoryValue
                && parkCategoryParentName == newHistory.parkCategoryParentName
                && gumtCategoryName == newHistory.gumtCategoryName
                && gumtCategoryValue == newHistory.gumtCategoryValue
                && gumtCategoryParentName == newHistory.gumtCategoryParentName
                && ebayCategoryName == newHistory.ebayCategoryName
                && ebayCategoryValue == newHistory.ebayCategoryValue
                && ebayCategoryParentName == newHistory.ebayCategoryParentName
                && priceFrom == newHistory.priceFrom
                && priceTo == newHistory.priceTo
                && yearFrom == newHistory.yearFrom
                && yearTo == newHistory.yearTo
                && distancePos == newHistory.distancePos
                && distanceEnabled == newHistory.distanceEnabled
                && doors == newHistory.doors
                && seats == newHistory.seats
                && transPos == newHistory.transPos
                && enginePos == newHistory.enginePos
                && colourPos == newHistory.colourPos
                && postcode == newHistory.postcode
                && query == newHistory.query
                && allFuelPos == newHistory.allFuelPos
                && allBodyPos == newHistory.allBodyPos
                && allMilePos == newHistory.allMilePos
                && autoMileFrom == newHistory.autoMileFrom
                && autoMileTo == newHistory.autoMileTo
                && autoFuelName == newHistory.autoFuelName
                && autoBodyName == newHistory.autoBodyName
                && motoMilePos == newHistory.motoMilePos
                && motoFuelPos == newHistory.motoFuelPos
                && motoBodyPos == newHistory.motoBodyPos
                && parkMilePos == newHistory.parkMilePos
                && parkFuelPos == newHistory.parkFuelPos
                && parkBodyPos == newHistory.parkBodyPos
                && gumtYearPos == newHistory.gumtYearPos
                && gumtMilePos == newHistory.gumtMilePos
                && gumtFuelPos == newHistory.gumtFuelPos
                && gumtBodyPos == newHistory.gumtBodyPos
                && ebayMileName== newHistory.ebayMileName
                && ebayFuelName== newHistory.ebayFuelName
                && ebayBodyName== newHistory.ebayBodyName
                && autoBodyArr.containsAll(newHistory.autoBodyArr)
                && ebayBodyArr.containsAll(newHistory.ebayBodyArr)
                && autoFuelArr.containsAll(newHistory.autoFuelArr)
                && ebayFuelArr.containsAll(newHistory.ebayFuelArr)
                && ebayMileArr.containsAll(newHistory.ebayMileArr)
                && sortPos == newHistory.sortPos
                )
    }

    /**
     * Builds the Firestore map with key prefixes: car_ for category identity, www_ for site link
     * data and f_ for filters. Empty strings, zero numbers, false and empty lists are left out,
     * and toHistoryQDS reads an absent key back as that same default. The exceptions are the
     * device and date keys, onServer, f_sortPos and f_distancePos, which are always written.
     */
    fun toDoc(): HashMap<String, Any> {
        val result= HashMap<String, Any>()
        result["devName"] = devName
        result["devId"] = devId
        result["devManufacturer"] = devManufacturer
        result["devModel"] = devModel
        result["startID"] = StaticWorker.devStartID
        // Both the formatted date string and the Date itself are stored. The Date is read back as
        // a Timestamp by toHistoryQDS.
        result["createdAt"] = createdAt
        result["createdAtDate"] = createdAtDate
        // Writes true regardless of the onServer field.
        result["onServer"] = true
        if(autoId.isNotEmpty()) result["car_autoId"] = autoId
        if(motoId.isNotEmpty()) result["car_motoId"] = motoId
        if(parkId.isNotEmpty()) result["car_parkId"] = parkId
        if(gumtId.isNotEmpty()) result["car_gumtId"] = gumtId
        if(ebayId.isNotEmpty()) result["car_ebayId"] = ebayId
        if(autoCategoryName.isNotEmpty()) result["car_autoCategoryName"] = autoCategoryName
        if(autoCategoryParentName.isNotEmpty()) result["car_autoCategoryParentName"] = autoCategoryParentName
        if(motoCategoryName.isNotEmpty()) result["car_motoCategoryName"] = motoCategoryName
        if(motoCategoryParentName.isNotEmpty()) result["car_motoCategoryParentName"] = motoCategoryParentName
        if(parkCategoryName.isNotEmpty()) result["car_parkCategoryName"] = parkCategoryName
        if(parkCategoryParentName.isNotEmpty()) result["car_parkCategoryParentName"] = parkCategoryParentName
        if(gumtCategoryName.isNotEmpty()) result["car_gumtCategoryName"] = gumtCategoryName
        if(gumtCategoryParentName.isNotEmpty()) result["car_gumtCategoryParentName"] = gumtCategoryParentName
        if(ebayCategoryName.isNotEmpty()) result["car_ebayCategoryName"] = ebayCategoryName
        if(ebayCategoryParentName.isNotEmpty()) result["car_ebayCategoryParentName"] = ebayCategoryParentName
        if(autoCategoryValue.isNotEmpty()) result["www_autoCategoryValue"] = autoCategoryValue
        if(motoCategoryValue.isNotEmpty()) result["www_motoCategoryValue"] = motoCategoryValue
        if(parkCategoryValue.isNotEmpty()) result["www_parkCategoryValue"] = parkCategoryValue
        if(gumtCategoryValue.isNotEmpty()) result["www_gumtCategoryValue"] = gumtCategoryValue
        if(ebayCategoryValue.isNotEmpty()) result["www_ebayCategoryValue"] = ebayCategoryValue
        if(autoLink.isNotEmpty()) result["www_autoLink"] = autoLink
        if(motoLink.isNotEmpty()) result["www_motoLink"] = motoLink
        if(parkLink.isNotEmpty()) result["www_parkLink"] = parkLink
        if(gumtLink.isNotEmpty()) result["www_gumtLink"] = gumtLink
        if(ebayLink.isNotEmpty()) result["www_ebayLink"] = ebayLink
        if(autoExt.isNotEmpty()) result["www_autoExt"] = autoExt
        if(motoExt.isNotEmpty()) result["www_motoExt"] = motoExt
        if(parkExt.isNotEmpty()) result["www_parkExt"] = parkExt
        if(gumtExt.isNotEmpty()) result["www_gumtExt"] = gumtExt
        // An ebayExt consisting only of "&" is left out like an empty one.
        if(ebayExt.isNotEmpty() && ebayExt != "&") result["www_ebayExt"] = ebayExt
        if(autoPages != 0) result["www_autoPages"] = autoPages
        if(motoPages != 0) result["www_motoPages"] = motoPages
        if(parkPages != 0) result["www_parkPages"] = parkPages
        if(gumtPages != 0) result["www_gumtPages"] = gumtPages
        if(ebayPages != 0) result["www_ebayPages"] = ebayPages
        // useCount is a Long, so it is compared with 0L.
        if(useCount != 0L) result["www_useCount"] = useCount
        if(pageNum != 0) result["www_pageNum"] = pageNum
        if(priceFrom != 0) result["f_priceFrom"] = priceFrom
        if(priceTo != 0) result["f_priceTo"] = priceTo
        if(yearFrom != 0) result["f_yearFrom"] = yearFrom
        if(yearTo != 0) result["f_yearTo"] = yearTo
        if(doors != 0) result["f_doors"] = doors
        if(seats != 0) result["f_seats"] = seats
        if(transPos != 0) result["f_transPos"] = transPos
        if(enginePos != 0) result["f_enginePos"] = enginePos
        if(colourPos != 0) result["f_colourPos"] = colourPos
        if(allFuelPos != 0) result["f_allFuelPos"] = allFuelPos
        if(allBodyPos != 0) result["f_allBodyPos"] = allBodyPos
        if(allMilePos != 0) result["f_allMilePos"] = allMilePos
        if(autoMileFrom != 0) result["f_autoMileFrom"] = autoMileFrom
        if(autoMileTo != 0) result["f_autoMileTo"] = autoMileTo
        if(motoMilePos != 0) result["f_motoMilePos"] = motoMilePos
        if(motoFuelPos != 0) result["f_motoFuelPos"] = motoFuelPos
        if(motoBodyPos != 0) result["f_motoBodyPos"] = motoBodyPos
        if(parkMilePos != 0) result["f_parkMilePos"] = parkMilePos
        if(parkFuelPos != 0) result["f_parkFuelPos"] = parkFuelPos
        if(parkBodyPos != 0) result["f_parkBodyPos"] = parkBodyPos
        if(gumtYearPos != 0) result["f_gumtYearPos"] = gumtYearPos
        if(gumtMilePos != 0) result["f_gumtMilePos"] = gumtMilePos
        if(gumtFuelPos != 0) result["f_gumtFuelPos"] = gumtFuelPos
        if(gumtBodyPos != 0) result["f_gumtBodyPos"] = gumtBodyPos
        // Written even when 0, because 0 is a real index for distancePos and a stored sort
        // position.
        result["f_sortPos"] = sortPos
        result["f_distancePos"] = distancePos
        if(distanceEnabled) result["f_distanceEnabled"] = distanceEnabled
        if(postcode.isNotEmpty()) result["f_postcode"] = postcode
        if(query.isNotEmpty()) result["f_query"] = query
        // Each RealmList goes in as a List of id strings. toHistoryQDS reads it back as
        // List<String>.
        if(autoBodyArr.isNotEmpty()) result["f_autoBodyArr"] = autoBodyArr
        if(autoFuelArr.isNotEmpty()) result["f_autoFuelArr"] = autoFuelArr
        if(ebayBodyArr.isNotEmpty()) result["f_ebayBodyArr"] = ebayBodyArr
        if(ebayFuelArr.isNotEmpty()) result["f_ebayFuelArr"] = ebayFuelArr
        if(ebayMileArr.isNotEmpty()) result["f_ebayMileArr"] = ebayMileArr
        return result
    }

    // Firestore hands whole numbers back as Long, so they are narrowed to Int here
    @Suppress("UNCHECKED_CAST")
    fun toHistoryQDS(doc: QueryDocumentSnapshot){
        autoCategoryName= doc.get("car_autoCategoryName") as String? ?: ""
        autoCategoryParentName= doc.get("car_autoCategoryParentName") as String? ?: ""
        motoCategoryName= doc.get("car_motoCategoryName") as String? ?: ""
        motoCategoryParentName= doc.get("car_motoCategoryParentName") as String? ?: ""
        parkCategoryName= doc.get("car_parkCategoryName") as String? ?: ""
        parkCategoryParentName= doc.get("car_parkCategoryParentName") as String? ?: ""
        gumtCategoryName= doc.get("car_gumtCategoryName") as String? ?: ""
        gumtCategoryParentName= doc.get("car_gumtCategoryParentName") as String? ?: ""
        ebayCategoryName= doc.get("car_ebayCategoryName") as String? ?: ""
        ebayCategoryParentName= doc.get("car_ebayCategoryParentName") as String? ?: ""
        // getString returns null for a missing key, which ?: turns into "".
        devName= doc.getString("devName") ?: ""
        devId= doc.getString("devId") ?: ""
        devManufacturer= doc.getString("devManufacturer") ?: ""
        devModel= doc.getString("devModel") ?: ""
        devStartID = doc.getString("startID") ?: ""
        // A record built from a server document is marked as on the server.
        onServer= true
        // Firestore returns stored dates as Timestamp. A missing value falls back to the current
        // time.
        createdAtDate = (doc.get("createdAtDate") as Timestamp?)?.toDate() ?: Date()
        fullName= doc.data["car_fullName"] as String? ?: ""
        carName= doc.data["car_carName"] as String? ?: ""
        carParentName= doc.data["car_carParenName"] as String? ?: ""
        autoId= doc.get("car_autoId") as String? ?: ""
        autoLink= doc.get("www_autoLink") as String? ?: ""
        autoExt= doc.get("www_autoExt") as String? ?: ""
        autoCategoryValue= doc.get("www_autoCategoryValue") as String? ?: ""
        // Page counts come back as Long and are narrowed, so a stored 3L becomes 3. A missing
        // count becomes 0.
        autoPages= (doc.get("www_autoPages") as Long? ?: 0).toInt()
        motoId= doc.get("car_motoId") as String? ?: ""
        motoLink= doc.get("www_motoLink") as String? ?: ""
        motoExt= doc.get("www_motoExt") as String? ?: ""
        motoCategoryValue= doc.get("www_motoCategoryValue") as String? ?: ""
        motoPages= (doc.get("www_motoPages") as Long? ?: 0).toInt()
        parkId= doc.get("car_parkId") as String? ?: ""
        parkLink= doc.get("www_parkLink") as String? ?: ""
        parkExt= doc.get("www_parkExt") as String? ?: ""
        parkCategoryValue= doc.get("www_parkCategoryValue") as String? ?: ""
        parkPages= (doc.get("www_parkPages") as Long? ?: 0).toInt()
        gumtId= doc.get("car_gumtId") as String? ?: ""
        gumtLink= doc.get("www_gumtLink") as String? ?: ""
        gumtExt= doc.get("www_gumtExt") as String? ?: ""
        gumtCategoryValue= doc.get("www_gumtCategoryValue") as String? ?: ""
        gumtPages= (doc.get("www_gumtPages") as Long? ?: 0).toInt()
        ebayId= doc.get("car_ebayId") as String? ?: ""
        ebayLink= doc.get("www_ebayLink") as String? ?: ""
        ebayExt= doc.get("www_ebayExt") as String? ?: ""
        ebayCategoryValue= doc.get("www_ebayCategoryValue") as String? ?: ""
        distanceEnabled= doc.get("f_distanceEnabled") as Boolean? ?: false
        postcode= doc.get("f_postcode") as String? ?: ""
        query= doc.get("f_query") as String? ?: ""
        sortPos= (doc.get("f_sortPos") as Long? ?: 0).toInt()
        ebayPages= (doc.get("www_ebayPages") as Long? ?: 0).toInt()
        // useCount stays a Long, so no narrowing is needed.
        useCount= doc.get("www_useCount") as Long? ?: 0L
        pageNum= (doc.get("www_pageNum") as Long? ?: 0).toInt()
        priceFrom= (doc.get("f_priceFrom") as Long? ?: 0).toInt()
        priceTo= (doc.get("f_priceTo") as Long? ?: 0).toInt()
        yearFrom= (doc.get("f_yearFrom") as Long? ?: 0).toInt()
        yearTo= (doc.get("f_yearTo") as Long? ?: 0).toInt()
        // A missing f_distancePos becomes 0, which is still a valid index for the distance
        // getters.
        distancePos= (doc.get("f_distancePos") as Long? ?: 0).toInt()
        doors= (doc.get("f_doors") as Long? ?: 0).toInt()
        seats= (doc.get("f_seats") as Long? ?: 0).toInt()
        transPos= (doc.get("f_transPos") as Long? ?: 0).toInt()
        enginePos= (doc.get("f_enginePos") as Long? ?: 0).toInt()
        colourPos= (doc.get("f_colourPos") as Long? ?: 0).toInt()
        allFuelPos= (doc.get("f_allFuelPos") as Long? ?: 0).toInt()
        allBodyPos= (doc.get("f_allBodyPos") as Long? ?: 0).toInt()
        allMilePos= (doc.get("f_allMilePos") as Long? ?: 0).toInt()
        autoMileFrom= (doc.get("f_autoMileFrom") as Long? ?: 0).toInt()
        autoMileTo= (doc.get("f_autoMileTo") as Long? ?: 0).toInt()
        motoMilePos= (doc.get("f_motoMilePos") as Long? ?: 0).toInt()
        motoFuelPos= (doc.get("f_motoFuelPos") as Long? ?: 0).toInt()
        motoBodyPos= (doc.get("f_motoBodyPos") as Long? ?: 0).toInt()
        parkMilePos= (doc.get("f_parkMilePos") as Long? ?: 0).toInt()
        parkFuelPos= (doc.get("f_parkFuelPos") as Long? ?: 0).toInt()
        parkBodyPos= (doc.get("f_parkBodyPos") as Long? ?: 0).toInt()
        gumtYearPos= (doc.get("f_gumtYearPos") as Long? ?: 0).toInt()
        gumtMilePos= (doc.get("f_gumtMilePos") as Long? ?: 0).toInt()
        gumtFuelPos= (doc.get("f_gumtFuelPos") as Long? ?: 0).toInt()
        gumtBodyPos= (doc.get("f_gumtBodyPos") as Long? ?: 0).toInt()
        // The lists are appended to, not replaced. Calling this on a record that already holds ids
        // would merge old and new ids, while a new HistoryRealm starts with empty lists. A missing
        // key adds nothing.
        autoBodyArr.addAll(doc.get("f_autoBodyArr") as List<String>? ?: emptyList())
        autoFuelArr.addAll(doc.get("f_autoFuelArr") as List<String>? ?: emptyList())
        ebayBodyArr.addAll(doc.get("f_ebayBodyArr") as List<String>? ?: emptyList())
        ebayFuelArr.addAll(doc.get("f_ebayFuelArr") as List<String>? ?: emptyList())
        ebayMileArr.addAll(doc.get("f_ebayMileArr") as List<String>? ?: emptyList())
    }

    /**
     * Resets every persisted field to the same defaults as init. The five lists are replaced with
     * new empty RealmLists, so the addAll calls in currentResultHistory start from nothing.
     */
    private fun clear(){
        devName= ""
        devId= ""
        devManufacturer= ""
        devModel= ""
        devStartID= ""
        // This reset time is replaced again right after, when currentResultHistory sets
        // createdAtDate.
        createdAtDate= Date()
        fullName= ""
        carName= ""
        carParentName= ""
        allId= ""
        autoId= ""
        autoLink= ""
        autoExt= ""
        autoCategoryName= ""
        autoCategoryValue= ""
        autoCategoryParentName= ""
        autoPages= 0
        motoId= ""
        motoLink= ""
        motoExt= ""
        motoCategoryName= ""
        motoCategoryValue= ""
        motoCategoryParentName= ""
        motoPages= 0
        parkId= ""
        parkLink= ""
        parkExt= ""
        parkCategoryName= ""
        parkCategoryValue= ""
        parkCategoryParentName= ""
        parkPages= 0
        gumtId= ""
        gumtLink= ""
        gumtExt= ""
        gumtCategoryName= ""
        gumtCategoryValue= ""
        gumtCategoryParentName= ""
        gumtPages= 0
        ebayId= ""
        ebayLink= ""
        ebayExt= ""
        ebayCategoryName= ""
        ebayCategoryValue= ""
        ebayCategoryParentName= ""
        ebayPages= 0
        useCount= 0
        pageNum= 0
        sortType= ""
        sortPos= 0
        priceFrom= 0
        priceTo= 0
        yearFrom= 0
        yearTo= 0
        distancePos= 0
        distanceEnabled= false
        doors= 0
        seats= 0
        transPos= 0
        enginePos= 0
        colourPos= 0
        postcode= ""
        query= ""
        allFuelPos= 0
        allBodyPos= 0
        allMilePos= 0
        autoMileFrom= 0
        autoMileTo= 0
        motoMilePos= 0
        motoFuelPos= 0
        motoBodyPos= 0
        parkMilePos= 0
        parkFuelPos= 0
        parkBodyPos= 0
        gumtYearPos= 0
        gumtMilePos= 0
        gumtFuelPos= 0
        gumtBodyPos= 0
        autoFuelArr= RealmList()
        autoBodyArr= RealmList()
        ebayMileArr= RealmList()
        ebayFuelArr= RealmList()
        ebayBodyArr= RealmList()
    }
}
