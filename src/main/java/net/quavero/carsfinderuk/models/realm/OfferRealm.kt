/*
 * Realm-stored copy of an offer in which every property has a default, so Realm can build
 * instances without arguments. toOffer copies all sixteen properties one by one into a new Offer;
 * the only one renamed is promoted, which becomes isPromoted.
 */
package net.quavero.carsfinderuk.models.realm

import io.realm.RealmObject
import java.util.Date
import net.quavero.carsfinderuk.models.Offer

/**
 * A last-opened offer as stored in "realmLastOpened.realm" (shape from Offer.toRealmOffer and
 * OfferMigration). Realm model classes must stay open.
 */
open class OfferRealm : RealmObject() {
    var devName: String = ""
    var devId: String = ""
    var devManufacturer: String = ""
    var devModel: String = ""
    var devStartID: String = ""
    var title: String = ""
    var url: String = ""
    var picture: String = ""
    var price: String = ""
    var promoted: Boolean = false
    /**
     * Defaults to the moment of construction, unlike updatedAtDate, which is a Long and defaults
     * to 0.
     */
    var createdAtDate: Date = Date()
    var createdAt: String = ""
    var updatedAtDate: Long = 0
    var desc: String = ""
    var fireId: String = ""
    var onServer: Boolean = false

    /**
     * A property added to this class is dropped on conversion unless it is also copied here.
     */
    fun toOffer(): Offer {
        val offer = Offer()
        offer.devName = devName
        offer.devId = devId
        offer.devManufacturer = devManufacturer
        offer.devModel = devModel
        offer.devStartID = devStartID
        offer.title = title
        offer.url = url
        offer.picture = picture
        offer.price = price
        offer.isPromoted = promoted
        offer.createdAtDate = createdAtDate
        offer.createdAt = createdAt
        offer.updatedAtDate = updatedAtDate
        offer.desc = desc
        offer.fireId = fireId
        offer.onServer = onServer
        return offer
    }
}
