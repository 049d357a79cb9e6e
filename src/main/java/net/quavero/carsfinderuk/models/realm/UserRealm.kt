package net.quavero.carsfinderuk.models.realm

import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue

import io.realm.RealmObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

open class UserRealm : RealmObject() {

    var id : Long = 0

    var name : String = ""
    var firstName : String = ""
    var lastName : String = ""

    var email : String = ""
    var phone : String = ""
    var city : String = ""
    var street : String = ""
    var country : String = ""

    /**
     * Null on a fresh object, but toUser always sets it, using the current time when the document
     * has no readable value.
     */
    var displayRateDate : Date? = null
    var appStartDate : String = ""
    var rateState : String = ""
    var startID : String = ""

    // An empty stored layout falls back to the full layout
    var filtersLayout : String = ""
        set(value) { field = value }
        get() = if (field.isEmpty()) "filters_layout_full" else field

    /**
     * Same fallback as filtersLayout, so the getter never returns an empty string.
     */
    var filtersDwrLayout : String = ""
        set(value) { field = value }
        get() = if (field.isEmpty()) "filters_layout_full" else field

    var useCount : Long = 0

    var shouldDisplayBottomAff : Boolean = false

    var lastCarCatAutoLink : String = ""
    var lastCarCatAutoParent : String = ""

    var lastCarCatMotoLink : String = ""
    var lastCarCatMotoParent : String = ""

    var lastCarCatParkLink : String = ""
    var lastCarCatParkParent : String = ""

    var lastCarCatGumtLink : String = ""
    var lastCarCatGumtParent : String = ""

    var lastCarCatEbayLink : String = ""
    var lastCarCatEbayParent : String = ""

    /**
     * Kept as an Int here, but Firestore returns whole numbers as Long, so toUser narrows them
     * with toInt.
     */
    var filtersTabSelected : Int = 0


    fun toUser(doc : DocumentSnapshot){
        // Each as-cast needs the stored value to have exactly this type or be absent. A field of
        // another type, such as a Double id, throws ClassCastException and stops the read partway,
        // leaving earlier fields already assigned.
        id = doc.get("id") as Long? ?: 0
        name = doc.get("name") as String? ?: ""
        firstName = doc.get("firstName") as String? ?: ""
        lastName = doc.get("lastName") as String? ?: ""

        email = doc.get("email") as String? ?: ""
        phone = doc.get("phone") as String? ?: ""
        city = doc.get("city") as String? ?: ""
        street = doc.get("street") as String? ?: ""
        country = doc.get("country") as String? ?: ""

        displayRateDate = when (val raw = doc.get("displayRateDate")) {
            is Timestamp -> raw.toDate()
            is String -> parseStoredDate(raw) ?: Date()
            else -> Date()
        }
        appStartDate = doc.get("appStartDate") as String? ?: ""
        rateState = doc.get("rateState") as String? ?: ""

        // An empty or missing layout leaves the backing field empty, which the getter then reports
        // as filters_layout_full.
        filtersLayout = doc.get("filtersLayout") as String? ?: ""
        filtersDwrLayout = doc.get("filtersDwrLayout") as String? ?: ""

        useCount = doc.get("useCount") as Long? ?: 0
        shouldDisplayBottomAff = doc.get("shouldDisplayBottomAff") as Boolean? ?: false

        lastCarCatAutoLink = doc.get("lastCarCatAutoLink") as String? ?: ""
        lastCarCatAutoParent = doc.get("lastCarCatAutoParent") as String? ?: ""

        lastCarCatMotoLink = doc.get("lastCarCatMotoLink") as String? ?: ""
        lastCarCatMotoParent = doc.get("lastCarCatMotoParent") as String? ?: ""

        lastCarCatParkLink = doc.get("lastCarCatParkLink") as String? ?: ""
        lastCarCatParkParent = doc.get("lastCarCatParkParent") as String? ?: ""

        lastCarCatGumtLink = doc.get("lastCarCatGumtLink") as String? ?: ""
        lastCarCatGumtParent = doc.get("lastCarCatGumtParent") as String? ?: ""

        lastCarCatEbayLink = doc.get("lastCarCatEbayLink") as String? ?: ""
        lastCarCatEbayParent = doc.get("lastCarCatEbayParent") as String? ?: ""

        filtersTabSelected = (doc.get("filtersTabSelected") as Long?)?.toInt() ?: 0
    }

    // Reads back the text that toDoc writes through Date.toString().
    private fun parseStoredDate(text : String) : Date? {
        return try {
            // Locale.US keeps the English day and month names that Date.toString() prints,
            // whatever the device locale is.
            SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.US).parse(text)
        } catch (e : ParseException) {
            // Returning null lets toUser choose its own fallback instead of failing the whole
            // read.
            null
        }
    }

    fun toDoc() : HashMap<String, Any>{
        val hm = HashMap<String, Any>()
        // Empty text maps to FieldValue.delete(), so the write removes the field instead of
        // storing an empty string. Firestore accepts that marker only in updates or merging sets.
        hm["name"] = if (this.name.isNotEmpty()) this.name else FieldValue.delete()
        hm["firstName"] = if (this.firstName.isNotEmpty()) this.firstName else FieldValue.delete()
        hm["lastName"] = if (this.lastName.isNotEmpty()) this.lastName else FieldValue.delete()

        hm["email"] = if(this.email.isNotEmpty()) this.email else FieldValue.delete()
        hm["phone"] = if(this.phone.isNotEmpty()) this.phone else FieldValue.delete()
        hm["city"] = if(this.city.isNotEmpty()) this.city else FieldValue.delete()
        hm["street"] = if(this.street.isNotEmpty()) this.street else FieldValue.delete()
        hm["country"] = if(this.country.isNotEmpty()) this.country else FieldValue.delete()
        hm["appStartDate"] = if (this.appStartDate.isNotEmpty()) this.appStartDate else FieldValue.delete()
        hm["rateState"] = if (this.rateState.isNotEmpty()) this.rateState else FieldValue.delete()
        // Reading the property goes through the getter, so an empty layout is written as
        // filters_layout_full and this line never yields a delete marker.
        hm["filtersLayout"] = if (this.filtersLayout.isNotEmpty()) this.filtersLayout else FieldValue.delete()
        hm["filtersDwrLayout"] = if (this.filtersDwrLayout.isNotEmpty()) this.filtersDwrLayout else FieldValue.delete()

        hm["lastCarCatAutoLink"] = if(this.lastCarCatAutoLink.isNotEmpty()) this.lastCarCatAutoLink else FieldValue.delete()
        hm["lastCarCatAutoParent"] = if(this.lastCarCatAutoParent.isNotEmpty()) this.lastCarCatAutoParent else FieldValue.delete()

        hm["lastCarCatMotoLink"] = if(this.lastCarCatMotoLink.isNotEmpty()) this.lastCarCatMotoLink else FieldValue.delete()
        hm["lastCarCatMotoParent"] = if(this.lastCarCatMotoParent.isNotEmpty()) this.lastCarCatMotoParent else FieldValue.delete()

        hm["lastCarCatParkLink"] = if(this.lastCarCatParkLink.isNotEmpty()) this.lastCarCatParkLink else FieldValue.delete()
        hm["lastCarCatParkParent"] = if(this.lastCarCatParkParent.isNotEmpty()) this.lastCarCatParkParent else FieldValue.delete()

        hm["lastCarCatGumtLink"] = if(this.lastCarCatGumtLink.isNotEmpty()) this.lastCarCatGumtLink else FieldValue.delete()
        hm["lastCarCatGumtParent"] = if(this.lastCarCatGumtParent.isNotEmpty()) this.lastCarCatGumtParent else FieldValue.delete()

        hm["lastCarCatEbayLink"] = if(this.lastCarCatEbayLink.isNotEmpty()) this.lastCarCatEbayLink else FieldValue.delete()
        hm["lastCarCatEbayParent"] = if(this.lastCarCatEbayParent.isNotEmpty()) this.lastCarCatEbayParent else FieldValue.delete()

        // Stored as Date.toString() text rather than a Timestamp. That text has whole-second
        // precision, so milliseconds do not survive parseStoredDate.
        hm["displayRateDate"] = this.displayRateDate?.toString() ?: FieldValue.delete()
        // Numbers and flags are always written, so zero or false overwrites the stored value
        // rather than removing it.
        hm["useCount"] = this.useCount
        hm["filtersTabSelected"] = this.filtersTabSelected
        hm["id"] = this.id
        hm["shouldDisplayBottomAff"] = this.shouldDisplayBottomAff
        return hm
    }
}
