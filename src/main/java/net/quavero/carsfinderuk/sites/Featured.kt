/*
 * Site singleton whose state all comes from BaseSite.
 */
package net.quavero.carsfinderuk.sites

object Featured: BaseSite() {

    fun fetchOffers() {

    }
}
