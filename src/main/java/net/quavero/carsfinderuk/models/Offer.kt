package net.quavero.carsfinderuk.models

import android.os.Build
import com.google.firebase.firestore.QueryDocumentSnapshot
import java.util.Date
import net.quavero.carsfinderuk.models.realm.OfferRealm
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * The isAd constructor argument is stored in the private ad field, and the isAd override reads and
 * writes only that field.
 */
class Offer(
        isAd: Boolean = false
) : BaseOffer() {

    /**
     * Only toFeaturedOfferQDS sets this to true.
     */
    var isFeatured = false
    var userFirestoreId : String? = null
    var year : Int = 0
    var mileage : Int = 0
    /**
     * These are stored as plain numeric codes, while the matching ...Name strings carry text read
     * from the same featured document.
     */
    var fuel : Int = 0
    var body : Int = 0
    var engine : Int = 0
    var transmission : Int = 0
    var doors : Int = 0
    var seats : Int = 0
    var color : Int = 0
    var phone : String = ""
    var companyName : String = ""
    var postcode : String = ""
    var fuelName : String = ""
    var bodyName : String = ""
    var engineName : String = ""
    var transmissionName : String = ""
    var colorName : String = ""
    var error : String = ""
    private var ad = isAd

    override var isAd : Boolean
        get() {
        return ad;
    }
        set(isAd) {
        ad = isAd;
    }

    /**
     * The dev fields come from the running device's Build values and StaticWorker.devStartID, not
     * from this offer's own dev fields. Vehicle fields, priceDouble and siteAuthority are not
     * copied.
     */
    fun toRealmOffer() : OfferRealm{
        val offer = OfferRealm()
        // If a Build value is null, an empty string is stored instead.
        offer.devName =  if (Build.DEVICE != null) Build.DEVICE else ""
        offer.devId =  if (Build.ID != null) Build.ID else ""
        offer.devManufacturer =  if (Build.MANUFACTURER != null) Build.MANUFACTURER else ""
        offer.devModel = if (Build.MODEL != null) Build.MODEL else ""
        offer.devStartID = StaticWorker.devStartID
        offer.title = this.title
        offer.url = this.url
        offer.picture = this.picture
        offer.price = this.price
        offer.promoted = this.isPromoted
        offer.createdAtDate = this.createdAtDate
        offer.createdAt = this.createdAt
        offer.updatedAtDate = this.updatedAtDate
        offer.desc = this.desc
        offer.fireId = this.fireId
        offer.onServer = this.onServer
        return offer
    }

    /**
     * The dev fields come from this offer, but startID comes from StaticWorker.
     */
    fun toDoc(): HashMap<String, Any> {
        val doc = HashMap<String, Any>()
        doc["devName"] = this.devName
        doc["devId"] = this.devId
        doc["devManufacturer"] = this.devManufacturer
        doc["devModel"] = this.devModel
        doc["startID"] = StaticWorker.devStartID
        doc["price"] = this.price
        doc["priceDouble"] = this.priceDouble
        doc["picture"] = this.picture
        // The title is written under "name", which is the key toOfferQDS reads back.
        doc["name"] = this.title
        doc["url"] = this.url
        doc["siteAuthority"] = this.siteAuthority
        doc["desc"] = this.desc
        doc["isPromoted"] = this.isPromoted
        doc["createdAt"] = this.createdAt
        doc["createdAtDate"] = this.createdAtDate
        doc["updatedAtDate"] = this.updatedAtDate
        doc["fireId"] = this.fireId
        // This is always written as true, whatever this.onServer holds.
        doc["onServer"] = true

        return doc
    }

    fun toOfferQDS(offer: QueryDocumentSnapshot){
        this.devName = offer.getString("devName") ?: ""
        this.devId = offer.getString("devId") ?: ""
        this.devManufacturer = offer.getString("devManufacturer") ?: ""
        this.devModel = offer.getString("devModel") ?: ""
        this.devStartID = offer.getString("startID") ?: ""
        this.price = offer.getString("price") ?: ""
        this.priceDouble = offer.getDouble("priceDouble") ?: 0.0
        this.picture = offer.getString("picture") ?: ""
        this.title = offer.getString("name") ?: ""
        this.url = offer.getString("url") ?: ""
        this.desc = offer.getString("desc") ?: ""
        this.isPromoted = offer.getBoolean("isPromoted") ?: false
        this.createdAt = offer.getString("createdAt") ?: ""
        // If the key is missing, the current time is used, so a document without a date looks
        // newly created. updatedAtDate, by contrast, is read as a Long.
        this.createdAtDate = offer.getDate("createdAtDate") ?: Date()
        this.updatedAtDate = offer.getLong("updatedAtDate") ?: 0
        this.fireId = offer.getString("fireId") ?: ""
        // The offer came from Firestore, so it is marked as stored on the server.
        this.onServer = true
    }


    fun toFeaturedOfferQDS(offer: QueryDocumentSnapshot){
        this.isFeatured = true
        this.devName = offer.getString("devName") ?: ""
        this.devId = offer.getString("devId") ?: ""
        this.devManufacturer = offer.getString("devManufacturer") ?: ""
        this.devModel = offer.getString("devModel") ?: ""
        this.devStartID = offer.getString("startID") ?: ""
        this.url = offer.getString("url") ?: ""
        this.price = offer.getString("price") ?: ""
        // Featured documents keep the title under "title", not the "name" key that toOfferQDS
        // reads.
        this.title = offer.getString("title") ?: ""
        this.phone = offer.getString("phone") ?: ""
        this.companyName = offer.getString("companyName") ?: ""
        this.postcode = offer.getString("postcode") ?: ""
        this.fuelName = offer.getString("fuelName") ?: ""
        this.bodyName = offer.getString("bodyName") ?: ""
        this.engineName = offer.getString("engineName") ?: ""
        this.transmissionName = offer.getString("transmissionName") ?: ""
        this.colorName = offer.getString("colorName") ?: ""
        this.desc = offer.getString("desc") ?: ""
        this.createdAt = offer.getString("createdAt") ?: ""
        // Read with getDouble, as toOfferQDS reads the same key.
        this.priceDouble = offer.getDouble("priceDouble") ?: 0.0
        // Firestore returns whole numbers as Long. toInt keeps the value when it is in Int range
        // (for example, 2015 stays 2015), and a missing key gives 0.
        this.year = offer.getLong("year")?.toInt() ?: 0
        this.fuel = offer.getLong("fuel")?.toInt() ?: 0
        this.body = offer.getLong("body")?.toInt() ?: 0
        this.engine = offer.getLong("engine")?.toInt() ?: 0
        this.transmission = offer.getLong("transmission")?.toInt() ?: 0
        this.doors = offer.getLong("doors")?.toInt() ?: 0
        this.seats = offer.getLong("seats")?.toInt() ?: 0
        this.color = offer.getLong("color")?.toInt() ?: 0
        this.timestamp = offer.getLong("timestamp") ?: 0
        this.updatedAtDate = offer.getLong("updatedAtDate") ?: 0
        this.createdAtDate = offer.getDate("createdAtDate") ?: Date()
        // A missing key gives an empty string, so this field is never null after this call.
        this.userFirestoreId = offer.getString("userFirestoreId") ?: ""
        // A missing key defaults to true, so a featured document without isEnded counts as ended.
        // isPromoted, by contrast, defaults to false.
        this.isEnded = offer.getBoolean("isEnded") ?: true
    }
}
