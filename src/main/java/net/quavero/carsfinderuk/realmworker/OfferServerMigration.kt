/*
 * Adds a required updatedAtDate Date column to OfferRealm and stamps every row with the current
 * time, but only when the file is at version 0; OfferMigration performs the same step at its
 * version 7.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.FieldAttribute
import io.realm.RealmMigration
import java.util.Date

class OfferServerMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVer: Long, newVer: Long) {

        var oldVer = oldVer

        val schema = realm.schema.get("OfferRealm")

        //ver 0
        if (oldVer == 0L) {
            if (schema!!.hasField("updatedAtDate") != true) schema.addField("updatedAtDate", Date::class.java, FieldAttribute.REQUIRED)

            schema.transform { obj ->
                obj.setDate("updatedAtDate", Date())
            }
        }

    }

    override fun equals(other: Any?): Boolean {
        return other is OfferServerMigration
    }

    override fun hashCode(): Int {
        return javaClass.hashCode()
    }

}
