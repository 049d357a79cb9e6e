/*
 * Upgrades the stored HistoryRealm schema from the version found in the file to the current one in
 * a single call. A local counter starts at the file's version, and each block that matches it
 * edits fields and then increments it. A version-0 file therefore falls through the blocks in
 * order, while a version-9 file runs only the last three. Each add or remove is guarded by
 * hasField, so no error occurs when a field is already present or already gone. Some blocks also
 * rewrite row data through transform, and equals with hashCode let separate instances count as the
 * same migration.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

class HistoryMigrationV2 : RealmMigration{

    override fun migrate(realm: DynamicRealm, oldVer: Long, newVer: Long) {
        // A mutable copy of the parameter; without it the blocks could not advance, and only the
        // block for the starting version would run.
        var oldVer = oldVer
        // get returns null when the file holds no HistoryRealm class, and the !! in whichever
        // block runs first then throws a NullPointerException, which stops the migration.
        val schema = realm.schema.get("HistoryRealm")

        if (oldVer == 0L) {
            // REQUIRED makes these string columns non-null, so existing rows receive the column
            // default rather than null; no transform fills in real IDs.
            if(schema!!.hasField("autoId") != true) schema.addField("autoId", String::class.java, FieldAttribute.REQUIRED)
            if(schema.hasField("motoId") != true) schema.addField("motoId", String::class.java, FieldAttribute.REQUIRED)
            if(schema.hasField("parkId") != true) schema.addField("parkId", String::class.java, FieldAttribute.REQUIRED)
            if(schema.hasField("gumtId") != true) schema.addField("gumtId", String::class.java, FieldAttribute.REQUIRED)
            if(schema.hasField("ebayId") != true) schema.addField("ebayId", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        if (oldVer == 1L) {
            if(schema!!.hasField("allId") != true) schema.addField("allId", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        if (oldVer == 2L) {
            // createdAtDate must exist before the transform below writes to it, and because it is
            // REQUIRED every row must end up with a date.
            if(schema!!.hasField("createdAtDate") != true) schema.addField("createdAtDate", java.util.Date::class.java, FieldAttribute.REQUIRED)

            // Each row's text createdAt is parsed with the pattern year-month-day, then hours,
            // minutes, seconds and milliseconds, in the device's default time zone. Text the
            // pattern cannot parse makes parse throw, which ends the migration. The text field
            // stays in place until version 10 removes it, so this copy has to happen first.
            schema.transform { obj ->
                val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
                obj.setDate("createdAtDate", sdf.parse(obj.getString("createdAt")))
            }
            oldVer++
        }


        if (oldVer == 3L) {
            // Version 3 drops the single-value fields listed here, each only if present, and then
            // adds list fields. No transform copies the dropped values into the lists, so that
            // data does not carry over.
            if(schema!!.hasField("colour") == true) schema.removeField("colour")
            if(schema.hasField("motoDoorsVal") == true) schema.removeField("motoDoorsVal")
            if(schema.hasField("parkDoorsVal") == true) schema.removeField("parkDoorsVal")
            if(schema.hasField("motoSeatsVal") == true) schema.removeField("motoSeatsVal")
            if(schema.hasField("parkSeatsVal") == true) schema.removeField("parkSeatsVal")
            if(schema.hasField("distanceName") == true) schema.removeField("distanceName")
            if(schema.hasField("distanceVal") == true) schema.removeField("distanceVal")
            if(schema.hasField("transName") == true) schema.removeField("transName")
            if(schema.hasField("engineName") == true) schema.removeField("engineName")
            if(schema.hasField("allFuelName") == true) schema.removeField("allFuelName")
            if(schema.hasField("allBodyName") == true) schema.removeField("allBodyName")
            if(schema.hasField("allMileName") == true) schema.removeField("allMileName")
            if(schema.hasField("autoFuelName") == true) schema.removeField("autoFuelName")
            if(schema.hasField("autoFuelVal") == true) schema.removeField("autoFuelVal")
            if(schema.hasField("autoBodyName") == true) schema.removeField("autoBodyName")
            if(schema.hasField("autoBodyVal") == true) schema.removeField("autoBodyVal")
            if(schema.hasField("autoEngineFrom") == true) schema.removeField("autoEngineFrom")
            if(schema.hasField("autoEngineTo") == true) schema.removeField("autoEngineTo")
            if(schema.hasField("autoTransVal") == true) schema.removeField("autoTransVal")
            if(schema.hasField("motoYearVal") == true) schema.removeField("motoYearVal")
            if(schema.hasField("motoMileName") == true) schema.removeField("motoMileName")
            if(schema.hasField("motoMileVal") == true) schema.removeField("motoMileVal")
            if(schema.hasField("motoFuelName") == true) schema.removeField("motoFuelName")
            if(schema.hasField("motoFuelVal") == true) schema.removeField("motoFuelVal")
            if(schema.hasField("motoBodyName") == true) schema.removeField("motoBodyName")
            if(schema.hasField("motoBodyVal") == true) schema.removeField("motoBodyVal")
            if(schema.hasField("motoEngineFrom") == true) schema.removeField("motoEngineFrom")
            if(schema.hasField("motoEngineTo") == true) schema.removeField("motoEngineTo")
            if(schema.hasField("motoTransVal") == true) schema.removeField("motoTransVal")
            if(schema.hasField("motoColorVal") == true) schema.removeField("motoColorVal")
            if(schema.hasField("parkMileName") == true) schema.removeField("parkMileName")
            if(schema.hasField("parkMileVal") == true) schema.removeField("parkMileVal")
            if(schema.hasField("parkFuelName") == true) schema.removeField("parkFuelName")
            if(schema.hasField("parkFuelVal") == true) schema.removeField("parkFuelVal")
            if(schema.hasField("parkBodyVal") == true) schema.removeField("parkBodyVal")
            if(schema.hasField("parkBodyName") == true) schema.removeField("parkBodyName")
            if(schema.hasField("parkEngineFrom") == true) schema.removeField("parkEngineFrom")
            if(schema.hasField("parkEngineTo") == true) schema.removeField("parkEngineTo")
            if(schema.hasField("parkTransVal") == true) schema.removeField("parkTransVal")
            if(schema.hasField("gumtYearName") == true) schema.removeField("gumtYearName")
            if(schema.hasField("gumtYearVal") == true) schema.removeField("gumtYearVal")
            if(schema.hasField("gumtMileName") == true) schema.removeField("gumtMileName")
            if(schema.hasField("gumtMileVal") == true) schema.removeField("gumtMileVal")
            if(schema.hasField("gumtFuelName") == true) schema.removeField("gumtFuelName")
            if(schema.hasField("gumtFuelVal") == true) schema.removeField("gumtFuelVal")
            if(schema.hasField("gumtBodyName") == true) schema.removeField("gumtBodyName")
            if(schema.hasField("gumtBodyVal") == true) schema.removeField("gumtBodyVal")
            if(schema.hasField("gumtEngineVal") == true) schema.removeField("gumtEngineVal")
            if(schema.hasField("gumtTransVal") == true) schema.removeField("gumtTransVal")
            if(schema.hasField("ebayYear") == true) schema.removeField("ebayYear")
            if(schema.hasField("ebayMileName") == true) schema.removeField("ebayMileName")
            if(schema.hasField("ebayMileVal") == true) schema.removeField("ebayMileVal")
            if(schema.hasField("ebayFuelName") == true) schema.removeField("ebayFuelName")
            if(schema.hasField("ebayFuelVal") == true) schema.removeField("ebayFuelVal")
            if(schema.hasField("ebayBodyName") == true) schema.removeField("ebayBodyName")
            if(schema.hasField("ebayBodyVal") == true) schema.removeField("ebayBodyVal")
            if(schema.hasField("ebayTransVal") == true) schema.removeField("ebayTransVal")

            // addRealmListField creates a list of strings, and existing rows start with an empty
            // list.
            if (schema.hasField("autoFuelArr") != true) schema.addRealmListField("autoFuelArr", String::class.java)
            if (schema.hasField("autoBodyArr") != true) schema.addRealmListField("autoBodyArr", String::class.java)
            if (schema.hasField("ebayMileArr") != true) schema.addRealmListField("ebayMileArr", String::class.java)
            if (schema.hasField("ebayFuelArr") != true) schema.addRealmListField("ebayFuelArr", String::class.java)
            if (schema.hasField("ebayBodyArr") != true) schema.addRealmListField("ebayBodyArr", String::class.java)

            oldVer++
        }

        if (oldVer == 4L) {
            // These three required string fields get the column default on existing rows, because
            // no transform sets them.
            if (schema!!.hasField("fullName") != true) schema.addField("fullName", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("carName") != true) schema.addField("carName", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("carParentName") != true) schema.addField("carParentName", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        if (oldVer == 5L) {
            // The device fields added here match the devName, devId, devManufacturer and devModel
            // keys in SSFireFields and the fields OfferMigration adds at its version 4.
            if (schema!!.hasField("devName") != true) schema.addField("devName", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devId") != true) schema.addField("devId", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devManufacturer") != true) schema.addField("devManufacturer", String::class.java, FieldAttribute.REQUIRED)
            if (schema.hasField("devModel") != true) schema.addField("devModel", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        if (oldVer == 6L) {
            // Boolean.TYPE gives a primitive boolean column, and the transform then sets it to
            // false on every existing row. The next block removes the field again, so a file
            // starting at version 6 or below ends without it.
            if (schema!!.hasField("inFirestore") != true) schema.addField("inFirestore", java.lang.Boolean.TYPE, FieldAttribute.REQUIRED)

            schema.transform { obj ->
                obj.setBoolean("inFirestore", false)
            }

            oldVer++
        }

        if (oldVer == 7L) {
            if(schema!!.hasField("inFirestore") == true) schema.removeField("inFirestore")
            oldVer++
        }

        if (oldVer == 8L) {
            // The transform below writes 0, 1 or 2 based on the sortType text; for example,
            // Highest price gives 1. Any other label, or a null sortType, matches no branch and
            // leaves the column default in place.
            if (schema!!.hasField("sortPos") != true) schema.addField("sortPos", Integer::class.java, FieldAttribute.REQUIRED)

            // Map the stored sort label to its position index
            schema.transform { obj ->
                when(obj.getString("sortType")){
                    "Newly listed" -> obj.setInt("sortPos", 2)
                    "Highest price" -> obj.setInt("sortPos", 1)
                    "Lowest price" -> obj.setInt("sortPos", 0)
                }
            }

            oldVer++
        }

        if (oldVer == 9L) {
            // devStartID is added as a required string with no transform, matching the field
            // OfferMigration adds at its version 4.
            if (schema!!.hasField("devStartID") != true) schema.addField("devStartID", String::class.java, FieldAttribute.REQUIRED)
            oldVer++
        }

        if (oldVer == 10L) {
            // Dropping createdAt relies on version 2 having already copied it into createdAtDate;
            // moving this block ahead of that one would lose the creation times.
            if(schema!!.hasField("createdAt") == true) schema.removeField("createdAt")
            oldVer++
        }

        if (oldVer == 11L) {
            // onServer is added here without REQUIRED and without a transform, and the key matches
            // onServer in SSFireFields.
            if (schema!!.hasField("onServer") != true){
                schema.addField("onServer", java.lang.Boolean.TYPE)
            }
        }
    }

    /**
     * Any two HistoryMigrationV2 instances compare equal because the class holds no state, so
     * configurations that differ only in which instance they hold also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is HistoryMigrationV2
    }

    /**
     * Uses the class object's hash so that every instance hashes alike, which keeps hashCode
     * consistent with equals.
     */
    override fun hashCode(): Int {
        return HistoryMigrationV2::class.java.hashCode()
    }
}
