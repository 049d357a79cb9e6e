/*
 * Converts car-advert pages and JSON responses into Offer objects: HTML detail pages go through
 * the Document overload, the three JSON shapes through the String-based loaders, and search result
 * pages through loadOffersListing. Every picture URL has its resize placeholder and whatever
 * AUTO_PIC_REGEX matches replaced with media/w1024h700. loadOffersListing also resets and then
 * fills the shared Auto.offersCount and Auto.pagesCount counters, so callers should read them only
 * after it returns. The JSON loaders catch JSONException, report it through
 * FirebaseWorker.addCrash and return the Offer as filled so far, which may hold only the url.
 */
package net.quavero.carsfinderuk.parsers

import java.util.regex.Pattern
import kotlin.math.ceil
import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.util.FirebaseWorker
import org.json.JSONException
import org.json.JSONObject
import org.jsoup.nodes.Document

class AutoParser {
    /**
     * Price comes from the advert price paragraph. If that is missing, it falls back to the
     * og:description meta tag, and if still empty, to span.price. Thumbnails are read from the
     * first gallery-thumbs block, in page order.
     */
    fun loadAutoOffer(htmlDoc: Document, url: String): Offer {
        val thumbs = arrayListOf<String>()

        htmlDoc.select("div.gallery-thumbs")?.first()?.select("img")?.forEach {
            val url = it.attr("src")
            thumbs.add(url)
        }

        var title = ""
        var priceE = htmlDoc.select("p[class=vehicle-price gui-advert-price]").first()
        var price = priceE?.text() ?: ""
        if (priceE == null) {
            price = htmlDoc.select("meta[name=og:description]")?.attr("content") ?: ""

            // Only a figure with a comma or dot matches, e.g. "Price: £12,995" gives "12,995";
            // otherwise price is left empty.
            val pattern = Pattern.compile("Price: £(\\d*[,.]\\d*)")
            val matcher = pattern.matcher(price)

            if (matcher.find()) {
                val mPrice: String = matcher.group(1)
                price = mPrice.replace("Price: ", "")
            } else {
                price = ""
            }
        }

        // The span.price lookup runs only when nothing was found yet. For example, if the
        // paragraph is missing and the meta tag gives "12,995", price is non-empty, priceE stays
        // null and the meta figure is kept.
        if (price.isEmpty()) priceE = htmlDoc.select("span.price").first()
        if (priceE != null) price = priceE.text()

        for (i in thumbs.indices) {
            // For example, ".../media/{resize}/a.jpg" becomes ".../media/w1024h700/a.jpg", and
            // AUTO_PIC_REGEX then rewrites any other match to the same size.
            thumbs[i] = AUTO_PIC_REGEX.replace(thumbs[i].replace("media/{resize}", "media/w1024h700"), "media/w1024h700")
        }

        return Offer().also {
            it.url = url
            it.title = title
            // An empty price is not assigned, so Offer keeps its own default price.
            if (price.isNotEmpty()) it.price = price
            it.thumbs = thumbs
        }
    }

    /**
     * A response with "error": true marks the offer ended without reading anything else. Otherwise
     * the pictures come from advert.imageUrls and the price from pageData.tracking.vehicle_price.
     */
    fun loadAutoOffer(jsonString: String, url: String): Offer {
        val newOffer = Offer()
        newOffer.url = url

        val thumbs = arrayListOf<String>()
        try {
            val jsonResult = JSONObject(jsonString)
            if (jsonResult.has("error") && jsonResult.getBoolean("error")) {
                newOffer.error = "Unable to find such advert"
                newOffer.additionalMsg = "Vehicle not found"
                newOffer.isEnded = true
            } else {
                val jsonPictures = jsonResult.getJSONObject("advert").getJSONArray("imageUrls")
                for (x in 0 until jsonPictures.length()) {
                    val url = jsonPictures.getString(x)
                    val pictureUrl = AUTO_PIC_REGEX.replace(url.replace("media/{resize}", "media/w1024h700"),
                        "media/w1024h700"
                    )
                    thumbs.add(pictureUrl)
                }

                newOffer.price = jsonResult.getJSONObject("pageData")
                    .getJSONObject("tracking")
                    .getString("vehicle_price")
                // Thumbs are attached only after every picture and the price were read; a failure
                // earlier leaves the Offer's default list in place.
                newOffer.thumbs = thumbs

                // A price that Offer reads as 0.0 is reported, but the offer is still returned
                // with that price.
                if (newOffer.priceDouble == 0.0) {
                    FirebaseWorker.addCrash(
                        "Auto", "fetchAutoOffer",
                        "priceDouble ${newOffer.price}",
                        url
                    )
                }
            }
        } catch (ex: JSONException) {
            // The offer is marked ended only when the exception text contains this lowercase
            // phrase; every JSONException is still reported below.
            if (ex.toString().contains("unable to find such advert")) {
                newOffer.error = "Unable to find such advert"
                newOffer.additionalMsg = "Vehicle not found"
                newOffer.isEnded = true
            }

            println(">>> ex = $ex")

            val javaClassName = this.javaClass.simpleName
            FirebaseWorker.addCrash(javaClassName, "loadAutoOffer", "jsonString: $jsonString", url)
        }

        return newOffer
    }

    /**
     * Reads pictures and price from the advert object only. A missing key stops parsing at that
     * point, so a failure before the price leaves both price and thumbs unset.
     */
    fun loadAllocatedStockOffer(jsonString: String, url: String): Offer {
        val newOffer = Offer()
        newOffer.url = url

        val thumbs = arrayListOf<String>()
        try {
            val json = JSONObject(jsonString)
            val jsonResult = json.getJSONObject("advert")
            val jsonPictures = jsonResult.getJSONArray("imageUrls")
            for (x in 0 until jsonPictures.length()) {
                val url = jsonPictures.getString(x)
                val pictureUrl = AUTO_PIC_REGEX.replace(
                    url.replace("media/{resize}", "media/w1024h700"),
                    "media/w1024h700"
                )
                thumbs.add(pictureUrl)
            }

            newOffer.price = jsonResult.getString("price")
            newOffer.thumbs = thumbs
        } catch (ex: JSONException) {
            val javaClassName = this.javaClass.simpleName
            FirebaseWorker.addCrash(
                javaClassName,
                "loadOfferPage2(jsonString: String, url: String): Offer",
                "jsonString: $jsonString",
                url
            )
        }

        return newOffer
    }

    /**
     * Expects the price at the top level and a single image under image.hrefSecure. If the price
     * is read but the image lookup fails, the price stays set.
     */
    fun loadNewCarDerivativeOffer(jsonString: String, url: String): Offer {
        return Offer().also { offer ->
            offer.url = url

            try {
                val json = JSONObject(jsonString)
                offer.price = json.getString("price")
                json.getJSONObject("image").getString("hrefSecure")?.let {
                    offer.thumbs.add(it)
                }
            } catch (e: JSONException) {
                val javaClassName = this.javaClass.simpleName
                FirebaseWorker.addCrash(
                    javaClassName,
                    "loadOfferPage3(jsonString: String, url: String): Offer",
                    "jsonString: $jsonString",
                    url
                )
            }
        }
    }

    /**
     * Uses section#content, or section.search-page__main when that is absent, as the listing root.
     * Without either, the returned list is empty and the counters stay 0.
     */
    fun loadOffersListing(htmlDoc: Document, listUrl: String): ArrayList<Offer> {
        val listing = htmlDoc.select("section#content").first() ?:
        htmlDoc.select("section.search-page__main").first()

        // The counters are cleared first, so a page without a results heading reports zero offers
        // and zero pages.
        Auto.offersCount = 0
        Auto.pagesCount = 0

        val offersList = ArrayList<Offer>()
        val searchResults = listing?.select("ul.search-page__products")?.first()

        htmlDoc.select("h1[class=search-form__count js-results-count]").first()?.let {
            var auctionsCountS = it.text()
            // Every non-digit is stripped: "1,234 cars found" becomes "1234", giving offersCount
            // 1234 and pagesCount ceil(1234 / 20.0) = 62.
            auctionsCountS = auctionsCountS.replace("\\D+".toRegex(), "")
            auctionsCountS = auctionsCountS.replace(",", "").replace(".", "")
            if (auctionsCountS.isNotEmpty()) Auto.offersCount = auctionsCountS.toInt()
        }

        // 20 offers per listing page
        Auto.pagesCount = ceil(Auto.offersCount / 20.0).toInt()

        searchResults?.let {
            it.select("li.search-page__result")?.forEach { item ->
                var title = item.select("h2.listing-title").text()
                if (title.isEmpty()) title = item.select("h3.product-card-details__title").text()
                val thumbs = mutableListOf<String>()

                val adType = item.select("article").first()?.attr("data-standout-type") ?: ""
                // Featured, promoted and "ymal" standout types are all treated as promoted.
                val isPromoted =
                    (adType.contains("featured-listing") || adType.contains("promoted") ||
                            adType.contains("ymal"))

                val rImg = item.select("figure.listing-main-image").select("img")
                var img = rImg?.first()?.attr("src")
                // Falls back to the newer product-card image markup when the older listing image
                // gives no src.
                if (img == null) {
                    img = item.select("section.product-card-image").select("img")
                        ?.first()?.attr("src")
                }

                val link =
                    "http://www.autotrader.co.uk" + item.select("a.listing-fpa-link").attr("href")

                val imgCount = item.select("div.listing-image-count").text()
                val rThumbs = item.select("div.product-card-image__thumbnails").select("img")
                rThumbs.forEach { thumb ->
                    var url = thumb.attr("src")
                    url = AUTO_PIC_REGEX.replace(url.replace("media/{resize}", "media/w1024h700"), "media/w1024h700")
                    thumbs.add(url)
                }

                // Tries three price selectors in turn, from the older markup to the product-card
                // layout; the first non-empty text wins.
                var price = item.select("div[class=vehicle-price physical-stock-now]").text()
                if (price.isEmpty()) price = item.select("div.vehicle-price").text()
                if (price.isEmpty()) price = item.select("div.product-card-pricing__price").text()
                val details =
                    item.select("ul.listing-key-specs").select("li")
                val desc = details.joinToString(separator = " | ") { it.text() }

                // drop the query part of the offer link
                val cleanUrl = if (link.contains("?")) {
                    // For example, ".../car-details/123?x=1" gives ".../car-details/123".
                    link.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                } else {
                    link
                }

                val offer = Offer().apply {
                    url = cleanUrl
                    this.title = title
                    this.price = price
                    if (img != null) {
                        picture = img
                        if (picture.contains("&width="))   {
                            // Only 0 to 3 digits followed by "&" are replaced, e.g.
                            // "&width=640&height=480&" becomes "&width=400&height=300&".
                            picture = picture.replace(Regex("width=([0-9]{0,3})&"), "width=400&")
                            picture = picture.replace(Regex("height=([0-9]{0,3})&"), "height=300&")
                        }
                    }
                    this.desc = desc
                    this.imgCount = imgCount
                    this.isPromoted = isPromoted
                }

                // Cards missing a title or price are left out of the result and reported together
                // with the listing URL.
                if (cleanUrl.isNotEmpty() && price.isNotEmpty() && title.isNotEmpty()) {
                   offersList.add(offer)
                } else {
                    FirebaseWorker.addCrash(
                        "AutoParser 2", "loadOffersListing(htmlDoc: Document, listUrl: String)",
                        "Check title, price, p1 - url / p2 - listUrl:",
                        cleanUrl, listUrl
                    )
                }
            }
        }

        return offersList
    }

    private fun printThis(msg: String) {}
}
