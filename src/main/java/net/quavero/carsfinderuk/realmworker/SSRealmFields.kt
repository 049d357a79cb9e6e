/*
 * Holds string constants for Realm field names, so queries can use one spelling instead of
 * repeated literals.
 */
package net.quavero.carsfinderuk.realmworker

object SSRealmFields {
    const val createdAtDate = "createdAtDate"
    const val sortPos = "sortPos"
    const val sortType = "sortType"
    const val isEnabled = "isEnabled"
    const val createdAt = "createdAt"
    const val onServer = "onServer"
    const val updatedAtDate = "updatedAtDate"
}
