/*
 * Seven layouts; six share suffixes with the ad keys in Keys.
 */
package net.quavero.carsfinderuk.constans

enum class ListingLayoutType {
    LIST, GRID, LAND, MID, FAV, HISTORY, CAT
}
