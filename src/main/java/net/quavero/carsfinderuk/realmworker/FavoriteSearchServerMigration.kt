/*
 * A Realm migration for FavoriteSearch that acts only when oldVersion is 0. It then removes the
 * five FullName columns, the same removal FavoriteSearchMigration performs at version 11. A store
 * at any other version passes through unchanged. Each removal checks hasField first.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.RealmMigration

class FavoriteSearchServerMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        // Null when no FavoriteSearch class exists, in which case the !! below throws for version
        // 0.
        val schema = realm. schema. get("FavoriteSearch")

        val version: Long = oldVersion
        if (version == 0L) {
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
     * Equality by type lets configurations built with separate instances match.
     */
    override fun equals(other: Any?): Boolean {
        return other is FavoriteSearchServerMigration
    }

    override fun hashCode(): Int {
        return FavoriteSearchServerMigration::class.java.hashCode()
    }
}
