/*
 * Four result kinds, carrying only their names and no data.
 */
package net.quavero.carsfinderuk.constans

enum class ListingResultsType {
    NEW_DATA, CURRENT, RELOAD, FIRST_POS
}
