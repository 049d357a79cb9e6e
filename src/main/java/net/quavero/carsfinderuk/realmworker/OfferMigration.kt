/*
 * Upgrades the OfferRealm schema from the file's version through version 8 in one call; most
 * blocks edit fields and then increment a local counter so that the following block runs. Version
 * 0 turns the numeric createdAt into a Date and a formatted string, and version 1 then drops the
 * number and renames the string to createdAt, so those two blocks must stay in that order. Later
 * blocks add the device fields, fireId and onServer, and the last block swaps updatedAtDate's Date
 * column for a primitive long.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class OfferMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVer: Long, newVer: Long) {

        var oldVer = oldVer

        val schema = realm.schema.get("OfferRealm")

        //ver 0
        if (oldVer == 0L) {

            if (schema!!.hasField("createdAtDate") != true) schema.addField("createdAtDate", Date::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("createdAtString") != true) schema.addField("createdAtString", String::class.java, FieldAttribute.REQUIRED)

            // createdAt is read as a long, which Date treats as milliseconds since the epoch. The
            // formatted text uses the same pattern that HistoryMigrationV2 parses, in the device's
            // default time zone.
            schema.transform { obj ->

                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

                val timestamp = obj.getLong("createdAt")

                val date = Date(timestamp)

                val formattedTime = sdf.format(date)

                obj.setDate("createdAtDate", date)
                obj.setString("createdAtString", formattedTime)

            }
            oldVer++
        }

        //ver 1
        if (oldVer == 1L) {
            // The numeric createdAt is removed first so that its name is free when createdAtString
            // is renamed to it.
            if (schema!!.hasField("createdAt") == true) schema.removeField("createdAt")
            if (schema.hasField("createdAtString") == true) schema.renameField("createdAtString", "createdAt")

            oldVer++
        }

        //ver 2
        if (oldVer == 2L) {
            if (schema!!.hasField("favId") == true) schema.removeField("favId")
            oldVer++
        }

        //ver 3
        if (oldVer == 3L) {
            if (schema!!.hasField("link") == true) schema.renameField("link","url")

            oldVer++
        }

        //ver 4
        if (oldVer == 4L) {
            if (schema!!.hasField("devName") != true) schema.addField("devName", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devId") != true) schema.addField("devId", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devManufacturer") != true) schema.addField("devManufacturer", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devModel") != true) schema.addField("devModel", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devStartID") != true) schema.addField("devStartID", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        //ver 5
        if (oldVer == 5L) {
            if (schema!!.hasField("fireId") != true) schema.addField("fireId", String::class.java, FieldAttribute.REQUIRED)


            oldVer++
        }

        //ver 6
        if (oldVer == 6L) {
            if (schema!!.hasField("onServer") != true){
                schema.addField("onServer", java.lang.Boolean.TYPE, FieldAttribute.REQUIRED)
            }

            schema.transform { obj ->
                obj.setBoolean("onServer", false)
            }
            oldVer++
        }

        //ver 7
        if (oldVer == 7L) {
            if (schema!!.hasField("updatedAtDate") != true) schema.addField("updatedAtDate", Date::class.java, FieldAttribute.REQUIRED)

            // Each row gets the time the migration runs, not an earlier change time, because the
            // schema kept no such time.
            schema.transform { obj ->
                obj.setDate("updatedAtDate", Date())
            }

            oldVer++
        }

        //ver 8
        if (oldVer == 8L) {
            // The Date column is removed and a primitive long column with the same name is added,
            // so the times written at version 7 are dropped and rows get the long column's
            // default.
            if(schema!!.hasField("updatedAtDate") == true) schema.removeField("updatedAtDate")
            if(schema!!.hasField("updatedAtDate") != true) schema.addField("updatedAtDate", java.lang.Long.TYPE, FieldAttribute.REQUIRED)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is OfferMigration
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }


}
