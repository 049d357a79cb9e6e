/*
 * Holds three key constants, each value equal to its name.
 */
package net.quavero.carsfinderuk.realmworker

object HistoryFields {
    const val createdAtDate = "createdAtDate"
    const val sortType = "sortType"
    const val sortPos = "sortPos"
}
