/*
 * Turns Jsoup documents from the Gumtree site into Offer objects: one method builds a single offer
 * from its detail page, the other builds a list from a search results page. The detail path reads
 * the title and the price meta tag. It then takes image ids from an inline script that assigns
 * Gum.domain and rebuilds them as ebayimg URLs. The listing path resets and then sets the shared
 * counters on Gumt, so callers reading them after a call see this page's figures or zero. Problems
 * are reported through FirebaseWorker.addCrash, and the methods still return.
 */
package net.quavero.carsfinderuk.parsers

import kotlin.math.ceil
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.util.FirebaseWorker
import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import org.jsoup.select.Elements

class GumtParser {

    fun loadOfferPage(htmlDoc: Document, url: String) : Offer {
        var title: String? = htmlDoc.select("title")?.text()
        // Jsoup's attr returns an empty string when no price meta tag exists, so price is never
        // null.
        val price = htmlDoc.select("meta[itemprop=price]").attr("content")

        val imgUrls = arrayListOf<String>()
        for (script in htmlDoc.getElementsByTag("script")) {
            for (dataNode in script.dataNodes()) {

                if(dataNode.wholeData.contains("Gum.domain")) {
                    for (str1 in dataNode.wholeData.split(";")) {
                        if (str1.contains("Gum.domain = {")) {
                            // Keeps only the text between "imageUrls: [" and "]," of that
                            // statement, with quotes stripped, so each comma-separated piece is
                            // one image URL.
                            val tmp = str1.substringAfter("imageUrls: [").substringBefore("],").replace("\"", "")
                            for (str2 in tmp.trim().split(",").filter { it.trim().isNotEmpty() }) {
                                val tmpUrl = str2.replace(",", "")

                                // the image id is the second to last path segment
                                val path = tmpUrl.trim().split("/")
                                if (path.size > 3) {
                                    imgUrls.add("https://i.ebayimg.com/images/g/" + path[path.size - 2] + "/s-l800.webp")
                                }
                            }
                        }
                    }
                }
            }
        }
        for (imgUrl in imgUrls) {
            imgUrl.replace("58.JPG","/\\$\\_86").replace("99.JPG","/\\$\\_86")
        }
        val offer = Offer()
        offer.url = url
        if (title != null) {
            offer.title = title!!
        } else
            FirebaseWorker.addCrash("GumtParser","loadOfferPage(htmlDoc: Document, url: String): Offer","title is null",url)
        offer.price = price
        offer.thumbs = imgUrls
        return offer
    }

    fun loadOffersListing(htmlDoc: Document):  ArrayList<Offer> {
        val offersList = arrayListOf<Offer>()
        var offersCount = 0
        var pagesCount = 0
        // Resetting first means a page without a results header leaves both counters at zero, not
        // at the previous page's values.
        Gumt.offersCount = offersCount
        Gumt.pagesCount = pagesCount

        val span = htmlDoc.select("main#fullListings").first()
        val h2 = span?.select("header#srpResultsHeader")?.select("h2.h2-responsive")?.first()
        if(h2 != null) {
            // For a heading such as "1,234 results", the text becomes "1234results", the regex
            // takes 1234, and pagesCount is ceil(1234 / 25.0) = 50.
            var tmp = h2.text().replace(",","").replace(" ","").replace("&nbsp;", "")
            val result = "\\d+".toRegex().find(tmp)
            if(result != null) {
                tmp = result.value
                if (StringUtil.isNumeric(tmp)) {
                    offersCount = tmp.toInt()
                    pagesCount = ceil(offersCount / 25.0).toInt()

                    Gumt.offersCount = offersCount
                    Gumt.pagesCount = pagesCount
                }
            }
        }

        val ul = htmlDoc.select("div#srp-results")
        val ulTag = ul?.first()

        if(ulTag != null) {
            var liTags: Elements = ulTag.select("li.natural")
            // When no li.natural items exist, every li is parsed instead. A heading starting with
            // "0" means no results and returns the empty list. Any other non-empty heading logs a
            // dump of the items, cut to 2000 characters when it exceeds 2048.
            if(liTags.isEmpty()) {
                val lis = ulTag.select("li")
                liTags = lis
                val dump = if(lis.toString().length > 2048) lis.toString().substring(0,2000) else lis.toString()
                val err = htmlDoc.select("h1.h1-responsive").first()
                if(err != null) {
                    val errStr = err.text()
                    if(errStr.isNotEmpty() && !errStr.startsWith("0")) {
                        FirebaseWorker.addCrash("Gumt parser 4", "auctionBoxes is empty loadOfferListing(htmlDoc)", "auctionBoxes li.natural is empty, try add li", "auctionBoxes: ${lis.size}", dump, Gumt.linkParam(), err.toString())
                    }
                    if(errStr.isNotEmpty() && errStr.startsWith("0")) {
                        return offersList
                    }
                }
            }

            for (liTag in liTags) {

                val h2Tag = liTag.select("h2.listing-title").first()

                val titleTxt = h2Tag?.text() ?: ""

                val priceTag = liTag.select("span.listing-price").first()
                val priceTxt = priceTag?.text() ?: ""

                val aTag2 = liTag.select("a.listing-link").first()
                // Listing links are relative, so the site root is prefixed; a missing link leaves
                // an empty URL, which the check below rejects.
                var aHref = if(aTag2 != null) "https://www.gumtree.com" + aTag2.attr("href") else ""
                val imgTag = liTag.select("div.listing-thumbnail").first()
                var imgSrc = ""
                val img = imgTag?.select("img")?.first()
                // Image source is taken from data-lazy first, then data-src, then src, so lazily
                // loaded thumbnails still give a URL.
                if(img != null) {
                    imgSrc = img.attr("data-lazy")
                    if(imgSrc.isEmpty())
                        imgSrc = img.attr("data-src")
                    if(imgSrc.isEmpty())
                        imgSrc = img.attr("src")
                }

                var desc = ""
                var aTags: MutableList<Element> = liTag.allElements?.filter {
                    (it.tagName() == "p" && it.className().contains("listing-description"))
                } as MutableList<Element>

                // When several description paragraphs match, the last one wins.
                for(tag in aTags)
                    desc = tag.text()

                // The query string is cut off so the same listing always has the same URL, e.g.
                // "/p/car?nb=1" becomes "/p/car".
                if(aHref.contains("?")) {
                    val uniqueHref = aHref.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    aHref = uniqueHref[0]
                }

                val offer = Offer()
                offer.url = aHref
                offer.title = titleTxt
                offer.price = priceTxt
                offer.picture = imgSrc.replace("99.JPG","89.JPG")
                offer.desc = desc

                // An offer is kept only if URL, price and title are all non-empty; otherwise it is
                // logged and skipped.
                if(offer.url.length > 0 && offer.price.length > 0 && titleTxt.length > 0)
                    offersList.add(offer)
                else {
                    FirebaseWorker.addCrash("GumtParser 4","loadOfferListing(htmlDoc)", Gumt.linkParam(), priceTag.toString(), h2Tag.toString(), aHref)
                }
            }
        }

        return offersList
    }
}
