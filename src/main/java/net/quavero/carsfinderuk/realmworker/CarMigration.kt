/*
 * Migrates the stored CarRealm schema one version at a time, with each block raising version so
 * the next block runs. Versions 0 and 1 need no change. Stage 2 adds motors. Stage 3 adds parkers
 * and drops copart. Each step checks hasField first, so it does nothing when the change is already
 * present.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.DynamicRealm
import io.realm.RealmMigration

class CarMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {

        val schema = realm. schema. get("CarRealm")

        var version: Long = oldVersion
        if (version == 0L) {
            version++
        }
        if (version == 1L) {
            version++
        }

        if (version == 2L) {
            if (!schema!!.hasField(CarFields.motors)) {
                schema.addField(CarFields.motors, String::class.java)
            }
            version++
        }

        // The last stage, so it does not increment version.
        if (version == 3L) {
            if (!schema!!.hasField(CarFields.parkers)) {
                schema.addField(CarFields.parkers, String::class.java)
            }
            if (schema.hasField("copart")) {
                schema.removeField("copart")
            }
        }
    }

    /**
     * Any two CarMigration instances compare equal, so configurations built with separate
     * instances match.
     */
    override fun equals(other: Any?): Boolean {
        return other is CarMigration
    }

    override fun hashCode(): Int {
        return CarMigration::class.java.hashCode()
    }
}
