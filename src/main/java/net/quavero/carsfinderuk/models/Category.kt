/*
 * Holds a car make or model together with one string per listing site. An entry with a non-blank
 * parentName is a model, and one without is a make. initRank turns the count of non-empty site
 * strings into a rank from 1 to 3. bindCarsAll first calls clear and then fills the fields for the
 * catch-all entry.
 */
package net.quavero.carsfinderuk.models

import io.realm.annotations.Required
import net.quavero.carsfinderuk.util.StaticWorker

class Category {

    var name = ""
    var additionalItem = false
    var isAd = false
    var parentName = ""
    @Required
    var id = ""

    var autotrader = ""
    var motors = ""
    var parkers = ""
    var gumtree = ""
    var ebay = ""

    var matchesToSearchQuery = 0
    var containsSite = 0

    var rank = 0
    var historyLastDate = StaticWorker.fullDate()

    var listPosition = arrayListOf<Int>()

    constructor(isAd: Boolean = false) {
        this.isAd = isAd
    }

    fun isMake() : Boolean {
        // A parentName made only of spaces, such as "  ", still counts as a make here, but
        // fullName checks the untrimmed length and so treats it as a model.
        return (parentName.trim().length == 0)
    }

    val fullName: String
        get() {
            if (parentName.length == 0) {
                return StaticWorker.capitalizeEach(name)
            } else
                return StaticWorker.capitalizeEach("${parentName} ${name}")
    }

    // Ranks the category by how many sites list it
    fun initRank(): Unit {
        var availableSites = 0

        // Any non-empty string counts as a site. The "all" values from bindCarsAll give five sites
        // and rank 3, and three sites give rank 2.
        if(autotrader.length > 0) availableSites++
        if(motors.length > 0) availableSites++
        if(parkers.length > 0) availableSites++
        if(gumtree.length > 0) availableSites++
        if(ebay.length > 0) availableSites++

        when(availableSites) {
            in 0..2 -> {
                rank = 1
            }
            3 -> {
                rank = 2
            }
            in 4..5 -> {
                rank = 3
            }
        }
    }

    fun bindCarsAll(): Category {
        clear()
        name = "All Cars"
        id  = "1"
        autotrader = "all"
        motors = "all"
        parkers = "all"
        gumtree = "all"
        ebay = "all"
        return this
    }

    /**
     * Leaves id, isAd, additionalItem, rank, historyLastDate and listPosition unchanged.
     */
    fun clear() {
        name = ""
        parentName = ""
        autotrader = ""
        gumtree = ""
        ebay = ""
        parkers = ""
        motors = ""
        matchesToSearchQuery = 0
        containsSite = 0
    }
}
