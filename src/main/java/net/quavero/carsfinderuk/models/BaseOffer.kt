/*
 * Base model for a car listing: scraped text, device details, flags and timestamps. The price
 * setter keeps priceDouble in step with price. siteAuthority, siteTag and fireId are worked out
 * from url on read. toFavorite and toOffer copy a subset of fields into new objects. toFavorite
 * stamps new timestamps and the current StaticWorker.devStartID, while toOffer carries the
 * original timestamps over.
 */
package net.quavero.carsfinderuk.models

import net.quavero.carsfinderuk.util.StaticWorker
import java.util.Date

abstract class BaseOffer {

    open var isAd = false
    var isEnded = false
    var isPromoted = false
    var isNewOffer = false
    var imageLoadedNum = 0
    var priceDouble = 0.0
    var timestamp : Long = 0
    var onServer: Boolean = false
    var devName: String = ""
    var devId: String = ""
    var devManufacturer: String = ""
    var devModel: String = ""
    var devStartID: String = ""
    var title: String = ""
    var regNo: String = ""


    var price: String = ""
        set(value) {
            // priceDouble is computed from the unmodified input before the ".00" is stripped, e.g.
            // "12500.00" is stored as "12500".
            priceDouble = StaticWorker.priceToDouble(value)
            field = value.replace("\\.00".toRegex(), "")
        }
    var model: String = ""
    var picture : String = ""
    var url: String = ""
    /**
     * The backing field is never assigned, so each read matches url against the domains in order
     * and the first hit wins; a url with none of them gives "".
     */
    val siteAuthority: String = ""
        get() {
            if (field.isEmpty()) {
                return when {
                    url.contains("autotrader.co.uk") -> "autotrader.co.uk"
                    url.contains("motors.co.uk") -> "motors.co.uk"
                    url.contains("parkers.co.uk") -> "parkers.co.uk"
                    url.contains("gumtree.com") -> "gumtree.com"
                    url.contains("ebay.co.uk") -> "ebay.co.uk"
                    else -> ""
                }

            }
            return field
        }
    var imgCount : String = ""
    var desc : String = ""
    var additionalMsg : String = ""
    val siteTag: String
        get() {
            return when {
                url.contains("autotrader.co.uk") -> "Autotrader"
                url.contains("motors.co.uk") -> "Motors"
                url.contains("parkers.co.uk") -> "Parkers"
                url.contains("gumtree.com") -> "Gumtree"
                url.contains("ebay.co.uk") -> "Ebay"
                else -> ""
            }
        }
    var thumbs: ArrayList<String> = ArrayList()
    var fireId : String = ""
        get() = if (field.isEmpty()) {
            url
                    .replace("http://www.autotrader.co.uk/", "auto_")
                    .replace("https://www.autotrader.co.uk/", "autos_")
                    .replace("http://www.motors.co.uk/", "moto_")
                    .replace("https://www.motors.co.uk/", "motos_")
                    .replace("http://www.parkers.co.uk/", "park_")
                    .replace("https://www.parkers.co.uk/", "parks_")
                    .replace("http://www.gumtree.com/", "gumt_")
                    .replace("https://www.gumtree.com/", "gumts_")
                    .replace("http://www.ebay.co.uk/", "ebay_")
                    .replace("https://www.ebay.co.uk/", "ebays_")
                    .replace("/", "_")
        } else {
            field
        }
    var createdAtDate = Date()
    /**
     * updatedAtDate is epoch milliseconds taken from createdAtDate, and createdAt is that same
     * instant formatted by StaticWorker.fullDate.
     */
    var updatedAtDate = createdAtDate.time
    var createdAt = StaticWorker.fullDate(createdAtDate)


    /**
     * The favorite's timestamps are the time of copying, not this offer's, and devStartID comes
     * from StaticWorker rather than from this object.
     */
    fun toFavorite(): Favorite {
        val res = Favorite()
        with(res) {
            price = this@BaseOffer.price
            picture = this@BaseOffer.picture
            title = this@BaseOffer.title
            devStartID = StaticWorker.devStartID
            url = this@BaseOffer.url
            desc = this@BaseOffer.desc
            additionalMsg = this@BaseOffer.additionalMsg
            isEnded = this@BaseOffer.isEnded
            createdAtDate = Date()
            updatedAtDate = createdAtDate.time
            createdAt = StaticWorker.fullDate(createdAtDate)
            onServer = this@BaseOffer.onServer
        }
        return res
    }

    /**
     * Timestamps are copied unchanged. Fields not assigned here, such as onServer, thumbs, regNo
     * and devStartID, are left as Offer() creates them.
     */
    fun toOffer(): Offer {
        val res =  Offer()
        with(res) {
            url = this@BaseOffer.url
            price = this@BaseOffer.price
            picture = this@BaseOffer.picture
            title = this@BaseOffer.title
            url = this@BaseOffer.url
            desc = this@BaseOffer.desc
            additionalMsg = this@BaseOffer.additionalMsg
            isEnded = this@BaseOffer.isEnded
            createdAt = this@BaseOffer.createdAt
            createdAtDate = this@BaseOffer.createdAtDate
            updatedAtDate = this@BaseOffer.updatedAtDate
        }
        return res
    }
}
