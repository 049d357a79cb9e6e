/*
 * Holds field-name strings for offer records. Each value is spelled the same as its constant, so
 * code that refers to these fields by name shares one spelling.
 */
package net.quavero.carsfinderuk.realmworker

object BaseOfferFields {
    const val name = "name"
    const val onServer = "onServer"
    const val price = "price"
    const val priceDouble = "priceDouble"
    const val url = "url"
    const val picture = "picture"
    const val desc = "desc"
    const val createdAt = "createdAt"
    const val updatedAtDate = "updatedAtDate"
    const val createdAtDate = "createdAtDate"
    const val createdAtString = "createdAtString"
    /**
     * Holds "devStartID" here, while DevFields.devStartID holds "startID"; the two constants are
     * different strings.
     */
    const val devStartID = "devStartID"
    const val isEnded = "isEnded"
    const val isPromoted = "isPromoted"
    const val siteAuthority = "siteAuthority"
    const val additionalMsg = "additionalMsg"
    const val pricesHistory = "pricesHistory"
    const val fireId = "fireId"
}
