/*
 * Realm-persisted record of a saved listing holding device identity fields, creation and update
 * times, listing text and picture, the price with its numeric form and history, and status flags.
 * Every field gets a non-null default, either where it is declared or in init. toFavorite copies
 * the record into a Favorite model.
 */
package net.quavero.carsfinderuk.models.realm

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Required
import java.util.Date
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.util.StaticWorker

open class FavoritesRealm : RealmObject() {

    var devName: String

    var devId: String

    var devManufacturer: String

    var devModel: String

    var devStartID: String

    var createdAt: String

    var createdAtDate: Date

    var updatedAtDate: Long

    @Required
    var title: String

    @Required
    var url: String

    @Required
    var siteAuthority: String

    @Required
    var desc: String

    @Required
    var picture: String

    // Also stores the numeric price; every ".00" is stripped from the text.
    @Required
    var price: String = ""
        set(value) {
            // The price is parsed before the text is altered, so priceDouble comes from the
            // unstripped value. The `= ""` initializer bypasses this setter, which leaves
            // priceDouble at 0.0 until price is assigned.
            priceDouble = StaticWorker.priceToDouble(value)
            field = value.replace("\\.00".toRegex(), "")
        }

    var priceDouble: Double = 0.0

    var pricesHistory: RealmList<RealmString>

    var priceChanges: Boolean = false

    var isPromoted: Boolean = false

    var onServer: Boolean = false

    var fireId: String

    var additionalMsg: String

    var isEnded: Boolean = false

    init {
        this.devName = ""
        this.devId = ""
        this.devManufacturer = ""
        this.devModel = ""
        this.devStartID = ""
        this.createdAt = ""

        this.createdAtDate = Date()
        // Both timestamps start at the same instant, with updatedAtDate holding it as epoch
        // milliseconds.
        this.updatedAtDate = createdAtDate.time

        this.title = ""
        this.url = ""
        this.siteAuthority = ""
        this.desc = ""
        this.picture = ""
        this.pricesHistory = RealmList()
        this.fireId = ""
        this.additionalMsg = ""
    }

    /**
     * Field-by-field copy into a Favorite, where siteAuthority, priceDouble and priceChanges are
     * not carried over.
     */
    fun toFavorite(): Favorite {
        val favorite = Favorite()
        favorite.devName = this.devName
        favorite.devId = this.devId
        favorite.devManufacturer = this.devManufacturer
        favorite.devModel = this.devModel
        favorite.devStartID = this.devStartID
        favorite.price = this.price
        favorite.picture = this.picture
        favorite.title = this.title
        favorite.url = this.url
        favorite.desc = this.desc
        favorite.additionalMsg = this.additionalMsg
        favorite.isEnded = this.isEnded
        favorite.isPromoted = this.isPromoted
        favorite.createdAtDate = this.createdAtDate
        favorite.updatedAtDate = this.updatedAtDate
        favorite.createdAt = this.createdAt
        favorite.fireId = this.fireId
        favorite.onServer = this.onServer
        // Appends each stored history entry, in its string form, to the list the new Favorite
        // already holds.
        favorite.pricesHistory.addAll(this.pricesHistory.map { it.toString() })
        return favorite
    }
}
