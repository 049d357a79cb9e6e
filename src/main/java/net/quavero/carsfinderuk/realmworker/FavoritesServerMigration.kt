/*
 * Upgrades a FavoritesRealm schema through three versioned blocks, using the same counter pattern
 * as the local favorites migration: blocks 0 and 1 increment the counter so later blocks run in
 * the same call. equals and hashCode make all instances equal, so configurations built with
 * separate instances compare equal.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class FavoritesServerMigration : RealmMigration {

    override fun equals(obj: Any?): Boolean {
        return obj is FavoritesServerMigration
    }

    override fun hashCode(): Int {
        return FavoritesServerMigration::class.java.hashCode()
    }

    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
        var localOldVersion = oldVersion
        val schema = realm.schema
        val favoritesRealmSchema = schema.get("FavoritesRealm")

        //0
        if (localOldVersion == 0L) {

            if (!favoritesRealmSchema!!.hasField("onServer")) {
                favoritesRealmSchema.addField("onServer", Boolean::class.java!!)
            }
            // Unlike the local favorites migration, every existing object here is marked as on the
            // server.
            favoritesRealmSchema.transform { obj ->
                obj.setBoolean("onServer", true)
            }

            localOldVersion++
        }
        //1
        if (localOldVersion == 1L) {
            if (favoritesRealmSchema!!.hasField("favId")) {
                favoritesRealmSchema.renameField("favId", "fireId")
            }
            localOldVersion++
        }
        //2
        if (localOldVersion == 2L) {
            if (!favoritesRealmSchema!!.hasField("updatedAtDate")) {
                favoritesRealmSchema.addField("updatedAtDate", Date::class.java, FieldAttribute.REQUIRED)
            }
            // Stamps each object with the time the migration runs.
            favoritesRealmSchema.transform { obj ->
                obj.setDate("updatedAtDate", Date())
            }
        }


    }
}
