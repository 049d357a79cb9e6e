/*
 * Holds further Realm field names as constants, so code refers to each field without repeating the
 * string literal.
 */
package net.quavero.carsfinderuk.realmworker

object UserFields {
    const val devStartIDs = "devStartIDs"
    const val favoritesRemovedIds = "favoritesRemovedIds"
    const val lastIds = "lastIds"
    const val lastCount = "lastCount"
    const val historyCount = "historyCount"
    const val historyIds = "historyIds"
    const val searchesIds = "searchesIds"
    const val favoritesIds = "favoritesIds"
}
