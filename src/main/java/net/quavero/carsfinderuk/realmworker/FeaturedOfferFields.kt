/*
 * Holds string keys for featured offer data; each constant's value is exactly its own name.
 * Several keys, such as createdAtDate, updatedAtDate, priceDouble, url, title, isEnded and
 * devStartID, match field names the favorites migration creates or renames.
 */
package net.quavero.carsfinderuk.realmworker

object FeaturedOfferFields {
    const val featuredOfferId = "featuredOfferId"
    const val userFirestoreId = "userFirestoreId"
    const val timestamp = "timestamp"
    /**
     * Three distinct keys: createdAt, createdAtString and createdAtDate are separate names, not
     * aliases of one field.
     */
    const val createdAt = "createdAt"
    const val createdAtString = "createdAtString"
    const val createdAtDate = "createdAtDate"
    const val updatedAtDate = "updatedAtDate"

    const val url = "url"
    const val title = "title"
    const val desc = "desc"
    const val price = "price"
    const val priceDouble = "priceDouble"
    const val companyName = "companyName"
    const val phone = "phone"
    const val postcode = "postcode"
    const val year = "year"

    const val colorName = "colorName"
    const val bodyName = "bodyName"
    const val engineName = "engineName"
    const val fuelName = "fuelName"
    const val transmissionName = "transmissionName"

    const val color = "color"
    const val seats = "seats"
    const val doors = "doors"
    const val body = "body"
    const val engine = "engine"
    const val fuel = "fuel"
    const val transmission = "transmission"

    const val isEnded = "isEnded"

    const val devStartID = "devStartID"
}
