/*
 * Scrapes parkers.co.uk listing and detail pages with jsoup into Offer objects. loadOffersListing
 * resets the shared Park counts and reads the result total and page count from the header and
 * pager. It then builds one Offer per result article and normalises each link through validUrl.
 * Only offers with a non-empty url, price and title are kept, and skipped ones are reported to
 * FirebaseWorker.addCrash. loadOfferPage reads the gallery links and price from one detail page.
 */
package net.quavero.carsfinderuk.parsers

import java.util.regex.Pattern

import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker

import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document

class ParkParser {

    fun loadOffersListing(htmlDoc: Document, listUrl: String): java.util.ArrayList<Offer> {
        Park.offersCount = 0
        Park.pagesCount = 0
        val offers = java.util.ArrayList<Offer>()

        // Separators are stripped before the numeric check, so "1,234" becomes 1234; text that is
        // not numeric leaves the count at 0.
        val offerCount = htmlDoc.select("span.results-header__count__total")?.text()?.replace(",", "")?.replace(".", "")
        if (offerCount != null && StringUtil.isNumeric(offerCount))
            Park.offersCount = offerCount.toInt()

        // The last pager number is the page count. With no pager element the count is 1; with a
        // pager whose text is not numeric it stays 0.
        val pages = htmlDoc.select("li.results-paging__pages__number")?.last()?.text()?.replace(",", "")?.replace(".", "")
        if (pages != null && StringUtil.isNumeric(pages))
            Park.pagesCount  = pages.toInt()
        if (pages == null)
            Park.pagesCount  = 1

        val offerArticles = htmlDoc.select("li.result-item > article")
        if (offerArticles != null) {
            for (offerArticle in offerArticles) {
                var title = offerArticle.select("a.panel__primary-link")?.text()
                val desc = offerArticle.select("h3.for-sale-result-item__sub-heading")?.text()
                val orginUrl = offerArticle.select("a.panel__primary-link")?.attr("href")
                val picture = offerArticle.select("a[class=for-sale-result-item__image]")
                    ?.select("img")?.first()?.attr("data-src")
                val specs = offerArticle.select("ul.for-sale-result-item__specs")?.first()?.text() ?: ""

                val priceString =
                    offerArticle.select("div.for-sale-result-item__price__value")?.first()?.text()
                var price: String? = priceString

                // Picks a comma-grouped amount out of the price text, e.g. "£12,495 or £199/month"
                // gives "£12,495". An amount without a comma, such as "£995", does not match, so
                // the whole text is kept.
                val pattern = Pattern.compile("£[0-9]*,[0-9]*")
                val matcher = pattern.matcher(priceString ?: "")
                if (matcher.find()) {
                    price = matcher.group(0)
                }


                if (orginUrl != null && orginUrl.isNotEmpty()) {
                    val offer = Offer()
                    offer.url = validUrl(orginUrl)
                    offer.title = title ?: ""
                    // Swaps the 300x200 size segment in the image path for 600x400.
                    offer.picture = picture?.replace("/300x200/", "/600x400/") ?: ""
                    offer.desc = "$desc $specs"
                    offer.price = price ?: ""
                    // validUrl returns an empty string for links it cannot map, so those offers
                    // end up here and are not added.
                    if (offer.url.isEmpty() || offer.price.isEmpty() || offer.title.isEmpty()) {
                        FirebaseWorker.addCrash(
                            this.javaClass.simpleName, "loadOffersListing",
                            "url price title offer is empty", listUrl, offerArticle.toString())
                    } else {
                        offers.add(offer)
                    }
                } else {
                    FirebaseWorker.addCrash(this.javaClass.simpleName,
                        "loadOffersListing", listUrl, "urlString is empty")
                }
            }
        } else {
            FirebaseWorker.addCrash(this.javaClass.simpleName,
                "loadOffersListing", listUrl, "offerArticles == null")
        }
        return offers
    }

    /**
     * Maps a listing link to an absolute URL. Links starting with "/" get the parkers.co.uk
     * prefix, and links carrying vehicleId become motors.co.uk offer URLs. Any other link gives an
     * empty string and a crash report.
     */
    private fun validUrl(url: String?): String {
        var validUrl = ""
        if (url == null) {
            FirebaseWorker.addCrash(
                this.javaClass.simpleName,
                "validUrl", "url is null")
            return validUrl
        }

        if (url.startsWith("/")) {
            validUrl = "https://www.parkers.co.uk/" + url
        } else if (url.contains("vehicleId=")) {
            var vehicId: String? = ""
            val arrayString = url.split("?", "&")
            for (a in arrayString) {
                if (a.startsWith("vehicleId="))
                    vehicId = a.replace("vehicleId=", "")
            }
            if (vehicId != null && StringUtil.isNumeric(vehicId))
                validUrl = "https://www.motors.co.uk/car-${vehicId}/"
            else
                FirebaseWorker.addCrash(
                    this.javaClass.simpleName,
                    "validUrl", "vehicleId not pass $url")
        } else {
            FirebaseWorker.addCrash(
                this.javaClass.simpleName,
                "validUrl", "nothing pass $url")
        }
        return validUrl
    }

    fun loadOfferPage(htmlDoc: Document, link: String): Offer {
        val offer = Offer()
        val offerPics = ArrayList<String>()

        // Each gallery anchor's href is taken as one picture URL, in page order.
        val galleryPictures = htmlDoc.select("a.rsImg")
        if (galleryPictures != null && !galleryPictures.isEmpty()) {
            for (pic in galleryPictures) {
                val lnk = pic.attr("href")
                offerPics.add(lnk)
            }
        } else {
            FirebaseWorker.addCrash(this.javaClass.simpleName,
                "ParkParser.loadOfferPage", link,"offer pics == null")
        }
        // The selector needs the class attribute to equal this exact string, including the order
        // of the class names.
        val priceString =
            htmlDoc.select("li[class=cfs-used-details-page__summary__price price]")?.first()?.text()
        var price: String? = priceString

        if (priceString != null) {
            // Uses the same comma-grouped price extraction as the listing; without a match the
            // full price text is stored.
            val pattern = Pattern.compile("£[0-9]*,[0-9]*")
            val matcher = pattern.matcher(priceString)
            if (matcher.find()) {
                price = matcher.group(0)
            }
            if (price != null) {
                offer.price = price
            }
        } else {
            FirebaseWorker.addCrash(
                "ParkParser",
                "loadOfferPage(htmlDoc: Document, link: String): Offer ",
                "price is null", link)
        }
        // The url is set to the requested link even when nothing else was found.
        offer.url = link
        if (!offerPics.isEmpty()) {
            offer.thumbs =  offerPics
        }
        return offer
    }
}
