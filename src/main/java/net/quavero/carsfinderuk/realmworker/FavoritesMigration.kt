/*
 * Upgrades the FavoritesRealm schema step by step from any older schema version to the latest.
 * migrate copies oldVersion into a local counter and runs a chain of if blocks, one per version.
 * Each block changes fields or rewrites every object with transform, then bumps the counter so the
 * next block runs in the same call; a database at version 12 runs blocks 12 through 20 in order.
 * Every add, remove and rename is guarded by hasField, so a block never re-adds an existing field
 * or renames a missing one.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import io.realm.RealmObjectSchema
import java.text.SimpleDateFormat
import java.util.Date
import net.quavero.carsfinderuk.util.StaticWorker

class FavoritesMigration : RealmMigration {

    /**
     * Every instance equals every other, so Realm configurations built with separate
     * FavoritesMigration instances compare equal; hashCode returns one class-based value to stay
     * consistent with that.
     */
    override fun equals(obj: Any?): Boolean {
        return obj is FavoritesMigration
    }

    override fun hashCode(): Int {
        return FavoritesMigration::class.java.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        // Mutable copy of the starting version; because each block checks one exact value and then
        // increments it, blocks run in ascending order and none runs twice.
        var localOldVersion = oldVersion
        val schema = realm.schema
        // Fetched once and reused by every block; the !! used below throws a NullPointerException
        // if the old schema has no FavoritesRealm class, so that class must already exist.
        val favoritesRealmSchema = schema.get("FavoritesRealm")

        //0
        if (localOldVersion == 0L) {

            // RealmString is created only when absent, then used as the element type of the
            // pricesHistory list added below.
            var realmStringSchema: RealmObjectSchema? = schema.get("RealmString")
            if (realmStringSchema == null) {
                realmStringSchema = schema.create("RealmString")
            }

            if (!realmStringSchema.hasField("value")){
                realmStringSchema.addField("value", String::class.java)
            }

            if (!favoritesRealmSchema!!.hasField("priceDouble")) {
                favoritesRealmSchema.addField("priceDouble", Double::class.javaPrimitiveType!!)
            }
            if (!favoritesRealmSchema.hasField("pricesHistory")) {
                favoritesRealmSchema.addRealmListField("pricesHistory", realmStringSchema)
            }

            localOldVersion++
        }
        //1
        if (localOldVersion == 1L) {

            if (!favoritesRealmSchema!!.hasField("priceChanged")) {
                favoritesRealmSchema.addField("priceChanged", Boolean::class.javaPrimitiveType!!)
            }

            localOldVersion++
        }
        //2
        if (localOldVersion == 2L) {

            if (!favoritesRealmSchema!!.hasField("createdAt")) {
                favoritesRealmSchema.addField("createdAt", Long::class.javaPrimitiveType!!)
            }

            localOldVersion++
        }
        //3
        if (localOldVersion == 3L) {

            if (!favoritesRealmSchema!!.hasField("siteAuthority")) {
                favoritesRealmSchema.addField("siteAuthority", String::class.java, FieldAttribute.REQUIRED)
            }

            localOldVersion++
        }
        //4
        if (localOldVersion == 4L) {
            if (!favoritesRealmSchema!!.hasField("createdAtDate")) {
                favoritesRealmSchema.addField("createdAtDate", Date::class.java, FieldAttribute.REQUIRED)
            }
            if (!favoritesRealmSchema.hasField("createdAtString")) {
                favoritesRealmSchema.addField("createdAtString", String::class.java, FieldAttribute.REQUIRED)
            }

            // Copies each object's long createdAt, read as milliseconds since the epoch, into a
            // Date and a text form; for example 0 becomes the epoch Date and, with a UTC default
            // time zone, the string 1970-01-01 00:00:00.000, since SimpleDateFormat uses the
            // device's default zone and locale.
            favoritesRealmSchema.transform { obj ->
                val pattern = "yyyy-MM-dd HH:mm:ss.SSS"
                val format = SimpleDateFormat(pattern)
                val timeMilli = obj.getLong("createdAt")
                val date = Date(timeMilli)
                val dateString = format.format(date)
                obj.setDate("createdAtDate", date)
                obj.setString("createdAtString", dateString)
            }

            localOldVersion++
        }
        //5
        if (localOldVersion == 5L) {

            // The long createdAt has to be removed before createdAtString is renamed, or the
            // rename would clash with the existing name; afterwards createdAt holds the formatted
            // string instead of a number.
            if (favoritesRealmSchema!!.hasField("createdAt")) {
                favoritesRealmSchema.removeField("createdAt")
            }
            if (favoritesRealmSchema.hasField("createdAtString")) {
                favoritesRealmSchema.renameField("createdAtString", "createdAt")
            }

            localOldVersion++
        }
        //6
        if (localOldVersion == 6L) {

            // Blocks 9, 12 and 13 read url, so this rename has to run before them.
            if (favoritesRealmSchema!!.hasField("link")) {
                favoritesRealmSchema.renameField("link", "url")
            }

            localOldVersion++
        }
        //7
        if (localOldVersion == 7L) {

            if (favoritesRealmSchema!!.hasField("id")) {
                favoritesRealmSchema.removeField("id")
            }

            localOldVersion++
        }
        //8
        if (localOldVersion == 8L) {

            if (!favoritesRealmSchema!!.hasField("favId")) {
                favoritesRealmSchema.addField("favId", String::class.java, FieldAttribute.REQUIRED)
            }

            localOldVersion++
        }
        //9
        if (localOldVersion == 9L) {
            // Builds favId from url: an https URL on the host mapped to moto_ with path car/123
            // becomes moto_car_123, because the host prefix is swapped first and every remaining
            // slash then turns into an underscore. The host replaces must precede the slash
            // replace or no prefix would match. A URL on any other host keeps its scheme and host,
            // with its slashes turned into underscores.
            favoritesRealmSchema!!.transform { obj ->
                val url = obj.getString("url")
                val favId = url.replace("http://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.motors.co.uk/", "moto_")
                        .replace("http://www.motors.co.uk/", "moto_")
                        .replace("https://www.parkers.co.uk/", "park_")
                        .replace("http://www.parkers.co.uk/", "park_")
                        .replace("https://www.gumtree.com/", "gumt_")
                        .replace("http://www.gumtree.com/", "gumt_")
                        .replace("https://www.ebay.co.uk/", "ebay_")
                        .replace("http://www.ebay.co.uk/", "ebay_")
                        .replace("/", "_")
                obj.setString("favId", favId)
            }
            localOldVersion++
        }
        //10
        if (localOldVersion == 10L) {
            if (!favoritesRealmSchema!!.hasField("devName")) {
                favoritesRealmSchema.addField("devName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!favoritesRealmSchema.hasField("devId")) {
                favoritesRealmSchema.addField("devId", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!favoritesRealmSchema.hasField("devManufacturer")) {
                favoritesRealmSchema.addField("devManufacturer", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!favoritesRealmSchema.hasField("devModel")) {
                favoritesRealmSchema.addField("devModel", String::class.java, FieldAttribute.REQUIRED)
            }
            localOldVersion++
        }
        //11
        if (localOldVersion == 11L) {
            if (!favoritesRealmSchema!!.hasField("devStartID")) {
                favoritesRealmSchema.addField("devStartID", String::class.java, FieldAttribute.REQUIRED)
            }
            localOldVersion++
        }
        //12
        if (localOldVersion == 12L) {
            // Rebuilds the key from url as in block 9 and prefixes it with StaticWorker.devStartID
            // and an underscore, so moto_car_123 becomes that value followed by _moto_car_123. Any
            // favId starting with devId_ is kept; empty or other values are replaced.
            favoritesRealmSchema!!.transform { obj ->
                val favId = obj.getString("favId")
                val url = obj.getString("url")
                val newFavId = url.replace("http://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.motors.co.uk/", "moto_")
                        .replace("http://www.motors.co.uk/", "moto_")
                        .replace("https://www.parkers.co.uk/", "park_")
                        .replace("http://www.parkers.co.uk/", "park_")
                        .replace("https://www.gumtree.com/", "gumt_")
                        .replace("http://www.gumtree.com/", "gumt_")
                        .replace("https://www.ebay.co.uk/", "ebay_")
                        .replace("http://www.ebay.co.uk/", "ebay_")
                        .replace("/", "_")
                if (favId.isEmpty() || !favId.startsWith("devId_")) {
                    obj.setString("favId", StaticWorker.devStartID + "_" + newFavId)
                }
            }
            localOldVersion++
        }
        //13
        if (localOldVersion == 13L) {
            // Repeats the favId rewrite of block 12 and also fills an empty devStartID with
            // StaticWorker.devStartID. The new favId is built from StaticWorker.devStartID, not
            // from the object's stored devStartID.
            favoritesRealmSchema!!.transform { obj ->
                val favId = obj.getString("favId")
                val devStartID = obj.getString("devStartID")
                val url = obj.getString("url")
                val newFavId = url.replace("http://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.autotrader.co.uk/", "auto_")
                        .replace("https://www.motors.co.uk/", "moto_")
                        .replace("http://www.motors.co.uk/", "moto_")
                        .replace("https://www.parkers.co.uk/", "park_")
                        .replace("http://www.parkers.co.uk/", "park_")
                        .replace("https://www.gumtree.com/", "gumt_")
                        .replace("http://www.gumtree.com/", "gumt_")
                        .replace("https://www.ebay.co.uk/", "ebay_")
                        .replace("http://www.ebay.co.uk/", "ebay_")
                        .replace("/", "_")
                if (favId.isEmpty() || !favId.startsWith("devId_")) {
                    obj.setString("favId", StaticWorker.devStartID + "_" + newFavId)
                }
                if (devStartID.isEmpty()) {
                    obj.setString("devStartID", StaticWorker.devStartID)
                }
            }
            localOldVersion++
        }
        //14
        if (localOldVersion == 14L) {
            if (!favoritesRealmSchema!!.hasField("onServer")) {
                favoritesRealmSchema.addField("onServer", Boolean::class.javaPrimitiveType!!)
            }
            // Every object is set to false, including objects whose onServer field existed before
            // this block.
            favoritesRealmSchema.transform { obj ->
                obj.setBoolean("onServer", false)
            }
            localOldVersion++
        }
        //15
        if (localOldVersion == 15L) {
            if (favoritesRealmSchema!!.hasField("favId")) {
                // The key built in blocks 9, 12 and 13 keeps its value under the new name fireId.
                favoritesRealmSchema.renameField("favId", "fireId")
            }
            localOldVersion++
        }
        //16
        if (localOldVersion == 16L) {
            if (!favoritesRealmSchema!!.hasField("updatedAtDate")) {
                favoritesRealmSchema.addField("updatedAtDate", Date::class.java, FieldAttribute.REQUIRED)
            }
            // Each object is stamped with the time the migration runs, not with its own creation
            // time.
            favoritesRealmSchema.transform { obj ->
                obj.setDate("updatedAtDate", Date())
            }
            localOldVersion++
        }
        //17
        if (localOldVersion == 17L) {
            // Drops the Date column from block 16, with its values, and re-adds updatedAtDate as a
            // required long, so the field changes type; the following check always passes after
            // the removal.
            if (favoritesRealmSchema!!.hasField("updatedAtDate")) {
                favoritesRealmSchema.removeField("updatedAtDate")
            }
            if (!favoritesRealmSchema.hasField("updatedAtDate")) {
                favoritesRealmSchema.addField("updatedAtDate", Long::class.javaPrimitiveType!!, FieldAttribute.REQUIRED)
            }
            localOldVersion++
        }
        //18
        if (localOldVersion == 18L) {
            if (!favoritesRealmSchema!!.hasField("additionalMsg")) {
                favoritesRealmSchema.addField("additionalMsg", String::class.java, FieldAttribute.REQUIRED)
            }
            localOldVersion++
        }
        //19
        if (localOldVersion == 19L) {
            // Renames name to title and picUrl to picture; each rename is skipped if the old field
            // is absent.
            if (favoritesRealmSchema!!.hasField("name")) {
                favoritesRealmSchema.renameField("name", "title")
            }
            if (favoritesRealmSchema.hasField("picUrl")) {
                favoritesRealmSchema.renameField("picUrl", "picture")
            }
            localOldVersion++
        }
        //20
        if (localOldVersion == 20L) {
            // Final block, so nothing follows to need the counter increment.
            if (!favoritesRealmSchema!!.hasField("isEnded")) {
                favoritesRealmSchema.addField("isEnded", Boolean::class.javaPrimitiveType!!)
            }
        }
    }

}
