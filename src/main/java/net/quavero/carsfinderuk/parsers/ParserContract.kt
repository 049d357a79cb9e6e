/*
 * Declares one operation: turning a parsed offer page into an Offer.
 */
package net.quavero.carsfinderuk.parsers

import net.quavero.carsfinderuk.models.Offer

import org.jsoup.nodes.Document

interface ParserContract {

    fun loadOfferPage(htmlDoc: Document, url: String): Offer
}
