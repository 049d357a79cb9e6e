/*
 * Moves the FavoriteSearch schema from any older version to the newest one handled here. Each
 * numbered block handles one version and then increments version, so the blocks run in sequence: a
 * store at version 3 runs blocks 3 through 11. Most steps check hasField before adding or removing
 * a field, so a column that already matches is left alone. Some blocks also call transform to fill
 * the new columns of existing rows.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration

import java.util.Date

class FavoriteSearchMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // get returns null when the schema has no FavoriteSearch class; the !! in the first block
        // that runs would then throw.
        val schema = realm. schema. get("FavoriteSearch")

        var version: Long = oldVersion
        // Version 0 needs no change; the increment lets the store fall into block 1.
        if (version == 0L) {
            version++
        }

//        1
        if (version == 1L) {
            if (!schema!!.hasField("isEnabled")) {
                schema.addField("isEnabled", Boolean::class.java)
            }
            // Runs over every existing row, so all saved searches start enabled instead of with a
            // new boolean column's false value.
            schema.transform { f -> f.setBoolean("isEnabled", true) }
            version++
        }

//        2
        if (version == 2L) {
            if (!schema!!.hasField("isExpand")) {
                schema.addField("isExpand", Boolean::class.java)
            }
            // Likewise, every existing search starts expanded.
            schema.transform { f -> f.setBoolean("isExpand", true) }
            version++
        }

//        3
        if (version == 3L) {
            if (!schema!!.hasField("autoFullName")) {
                // REQUIRED makes these non-nullable string columns; existing rows receive Realm's
                // default for such a column. Block 11 removes all five again.
                schema.addField("autoFullName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("motoFullName")) {
                schema.addField("motoFullName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("parkFullName")) {
                schema.addField("parkFullName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("gumtFullName")) {
                schema.addField("gumtFullName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("ebayFullName")) {
                schema.addField("ebayFullName", String::class.java, FieldAttribute.REQUIRED)
            }
            version++
        }

//        4
        if (version == 4L) {
            if (schema!!.hasField("allFuelName")) {
                schema.removeField("allFuelName")
            }
            if (schema.hasField("allBodyName")) {
                schema.removeField("allBodyName")
            }
            if (schema.hasField("allMileName")) {
                schema.removeField("allMileName")
            }
            version++
        }

//        5
        if (version == 5L) {
            if (!schema!!.hasField("createdAtDate")) {
                schema.addField("createdAtDate", Date::class.java, FieldAttribute.REQUIRED)
            }
            version++
        }

//        6
        if (version == 6L) {
            // Replaces the single Val/Name pairs for ebay and auto body, fuel and mileage filters
            // with string lists. The lists are added empty and the old fields are removed without
            // a transform, so old selections are not carried over.
            if (!schema!!.hasField("ebayBodyArr")) {
                schema.addRealmListField("ebayBodyArr", String::class.java)
            }

            if (!schema.hasField("ebayFuelArr")) {
                schema.addRealmListField("ebayFuelArr", String::class.java)
            }

            if (!schema.hasField("ebayMileArr")) {
                schema.addRealmListField("ebayMileArr", String::class.java)
            }

            if (!schema.hasField("autoBodyArr")) {
                schema.addRealmListField("autoBodyArr", String::class.java)
            }

            if (!schema.hasField("autoFuelArr")) {
                schema.addRealmListField("autoFuelArr", String::class.java)
            }

            if (schema.hasField("ebayBodyVal")) {
                schema.removeField("ebayBodyVal")
            }
            if (schema.hasField("ebayBodyName")) {
                schema.removeField("ebayBodyName")
            }

            if (schema.hasField("ebayFuelVal")) {
                schema.removeField("ebayFuelVal")
            }
            if (schema.hasField("ebayFuelName")) {
                schema.removeField("ebayFuelName")
            }

            if (schema.hasField("ebayMileVal")) {
                schema.removeField("ebayMileVal")
            }
            if (schema.hasField("ebayMileName")) {
                schema.removeField("ebayMileName")
            }

            if (schema.hasField("autoBodyVal")) {
                schema.removeField("autoBodyVal")
            }
            if (schema.hasField("autoBodyName")) {
                schema.removeField("autoBodyName")
            }

            if (schema.hasField("autoFuelVal")) {
                schema.removeField("autoFuelVal")
            }
            if (schema.hasField("autoFuelName")) {
                schema.removeField("autoFuelName")
            }

            version++
        }

//        7
        if (version == 7L) {
            // Device-detail columns, named as in DevFields, added as non-null strings.
            if (!schema!!.hasField("devName")) {
                schema.addField("devName", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("devId")) {
                schema.addField("devId", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("devManufacturer")) {
                schema.addField("devManufacturer", String::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("devModel")) {
                schema.addField("devModel", String::class.java, FieldAttribute.REQUIRED)
            }

            version++
        }

//        8
        if (version == 8L) {
            if (!schema!!.hasField("sortPos")) {
                // javaObjectType gives java.lang.Integer; with REQUIRED this becomes a non-null
                // integer column.
                schema.addField("sortPos", Int::class.javaObjectType, FieldAttribute.REQUIRED)
            }
            // Maps the old sortType text to a position. For example, "Highest price" sets sortPos
            // to 1; any other text leaves sortPos at whatever value the column already holds.
            schema.transform { f ->
                when(f.getString("sortType")) {
                    "Lowest price" -> {f.setInt("sortPos", 0)}
                    "Highest price" -> {f.setInt("sortPos", 1)}
                    "Newly listed" -> {f.setInt("sortPos", 2)}
                }
            }
            version++
        }

//        9
        if (version == 9L) {
            if (!schema!!.hasField("updatedAtDate")) {
                // A new non-null Date column; the transform below replaces the value it receives
                // for existing rows.
                schema.addField("updatedAtDate", Date::class.java, FieldAttribute.REQUIRED)
            }
            if (!schema.hasField("onServer")) {
                // Added as a non-null boolean with no transform, so existing rows keep the
                // column's default.
                schema.addField("onServer", Boolean::class.java, FieldAttribute.REQUIRED)
            }
            // Rows whose updatedAtDate reads null or the default epoch get the migration time.
            schema.transform { f ->
                if (f. getDate("updatedAtDate") == null || f.getDate("updatedAtDate").time == 0L) {
                    f.setDate("updatedAtDate", Date())
                }
            }

            version++
        }

//        10
        if (version == 10L) {
            // Drops updatedAt and createdAt, leaving updatedAtDate and createdAtDate from blocks 9
            // and 5 as the date columns.
            if (schema!!.hasField("updatedAt")) {
                schema.removeField("updatedAt")
            }
            if (schema.hasField("createdAt")) {
                schema.removeField("createdAt")
            }
            version++
        }

//        11
        if (version == 11L) {
            // Removes the five FullName columns added in block 3. This is the last block, so it
            // does not increment version.
            if (schema!!.hasField("autoFullName")) {
                schema.removeField("autoFullName")
            }
            if (schema.hasField("motoFullName")) {
                schema.removeField("motoFullName")
            }
            if (schema.hasField("parkFullName")) {
                schema.removeField("parkFullName")
            }
            if (schema.hasField("gumtFullName")) {
                schema.removeField("gumtFullName")
            }
            if (schema.hasField("ebayFullName")) {
                schema.removeField("ebayFullName")
            }
        }
    }

    /**
     * Any two instances compare equal, so configurations built with separate instances match.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavoriteSearchMigration
    }

    override fun hashCode(): Int {
        return FavoriteSearchMigration::class.java.hashCode()
    }
}
