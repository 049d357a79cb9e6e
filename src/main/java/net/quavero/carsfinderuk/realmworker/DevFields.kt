/*
 * Field names for device details, matching the dev columns FavoriteSearchMigration adds.
 */
package net.quavero.carsfinderuk.realmworker

object DevFields {
    const val devStartID = "startID"
    const val devName = "devName"
    const val devId = "devId"
    const val devManufacturer = "devManufacturer"
    const val devModel = "devModel"
}
