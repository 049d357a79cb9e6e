/*
 * Field names of the CarRealm schema; CarMigration uses motors and parkers when adding those
 * columns.
 */
package net.quavero.carsfinderuk.realmworker

object CarFields {
    const val id = "id"
    const val name = "name"
    const val parentName = "parentName"
    const val ebay = "ebay"
    const val gumtree = "gumtree"
    const val autotrader = "autotrader"
    const val motors = "motors"
    const val parkers = "parkers"
}
