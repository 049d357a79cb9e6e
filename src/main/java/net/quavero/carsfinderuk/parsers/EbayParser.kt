/*
 * Turns eBay HTML pages that jsoup has already loaded into Offer objects: one Offer for a single
 * item page, and a list of Offers for a search-results page. loadOfferPage reads the title, price,
 * gallery image URLs and ended status from an item page. loadOffersListing first writes the shared
 * Ebay.offersCount and Ebay.pagesCount from the results header. It then picks one row layout and
 * hands each row to the matching offerBoxes method, which returns an Offer or null. The
 * tagNotFound field is shared state: each offerBoxes call resets it and counts missing tags, so
 * after the loop it holds only the last parsed row's count.
 */
package net.quavero.carsfinderuk.parsers

import java.util.Locale

import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.util.FirebaseWorker

import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class EbayParser {

    /**
     * Number of expected tags missing from the most recently parsed listing row; it is set to zero
     * at the start of each offerBoxes call and read once at the end of loadOffersListing, and it
     * keeps its old value between calls when no row is parsed.
     */
    private var tagNotFound = 0

    /**
     * Builds an Offer from one item page; any field whose tag isn't found stays an empty string,
     * and url is copied into the Offer unchanged.
     */
    fun loadOfferPage(htmlDoc: Document, url: String): Offer {

        val thumbs = ArrayList<String>()
        var title = ""
        var price = ""
        var message = ""

        // GET TITLE
        val takeAllElements = htmlDoc.allElements
        // Scans every element rather than selecting one, so if the page holds more than one title
        // tag the last one's text wins.
        for (htmlTag in takeAllElements) {
            if (htmlTag.tagName() == "title") {
                title = htmlTag.text()
            }
        }

        // GET PRICE
        val priceElement = htmlDoc.select("span#prcIsum_bidPrice").first()
        val priceElementClassic = htmlDoc.select("span#prcIsum").first()

        // The bid-price span is preferred; the plain price span is used only when no bid-price
        // span exists, and price stays empty when neither is present.
        if (priceElement != null) {
            price = priceElement.text()

        } else if (priceElementClassic != null) {
            price = priceElementClassic.text()
        }

        // GET THUMBS
        var thumbsElement = htmlDoc.select("div#vi_main_img_fs")
        val endedStatusContent = htmlDoc.select("span.statusContent")

        // Falls back to the gallery-thumbs container only when the main image container is
        // missing; both lookups come before the ended-status check below.
        if (thumbsElement.isEmpty()) {
            thumbsElement = htmlDoc.select("div.emp__galleryThumbs")
        }

        if (thumbsElement.isNotEmpty()) {

            val thumbsContainer = thumbsElement.first()
            val thumbsList = thumbsContainer?.select("img")

            if(thumbsList != null) {

                for (toolTip in thumbsList) {
                    val thumbUrl = toolTip.attr("src")
                    thumbs.add(thumbUrl
                            .replace("_0.JPG", "_86.JPG")
                            .replace("s-l64", "s-l1024")
                            .replace("http://", "https://")
                            .replace("thumbs/", ""))
                }
            }

        } else if(endedStatusContent.isNotEmpty()) {
            // With no image container, a status text containing "ended" (case-insensitive via
            // lowercasing) only prefixes the title; any other status text is reported through
            // FirebaseWorker with the page url.
            if (endedStatusContent.text().toLowerCase(Locale.getDefault()).contains("ended")) {
                title = "Vehicle not found: $title"
            } else {
                FirebaseWorker.addCrash("EbayParser 1", "loadOfferPage()", "No thumbs container empty", url)
            }
        } else{
            FirebaseWorker.addCrash("EbayParser 1", "loadOfferPage()", "No thumbs container empty", url)
        }

        // GET ENDED STATUS
        var ended = false
        // Independent of the thumbs branch above: only this status text sets isEnded and the
        // message, so a page can get the "Vehicle not found" title prefix while isEnded stays
        // false.
        val endedElement = htmlDoc.select("span.statusLeftContent").first()?.text()
        if(endedElement != null) {
            if (endedElement.contains("has ended")) {
                message = "Vehicle not found"
                ended = true
            }
        }

        // Second pass over the collected URLs so s-l225 and s-l1000 variants end at s-l1024, the
        // same size as the s-l64 ones rewritten above.
        for (i in 0 until thumbs.size) {
            thumbs[i] = thumbs[i].replace("s-l225", "s-l1024").replace("s-l1000", "s-l1024").replace("thumbs/", "")
        }

        val offer = Offer()
        offer.url = url
        offer.title = title
        offer.price = price
        offer.thumbs = thumbs
        offer.additionalMsg = message
        offer.isEnded = ended

        return offer
    }


    /**
     * Parses a search-results page; the shared Ebay counters are zeroed first, so a page with no
     * recognised header leaves both at zero. listUrl is used only in the tagNotFound report.
     */
    fun loadOffersListing(htmlDoc: Document, listUrl: String): ArrayList<Offer> {

        Ebay.offersCount = 0
        Ebay.pagesCount = 0


        // -------------------------------------------------------------------------
        //                         HOW MANY OFFERS
        // -------------------------------------------------------------------------
        val offersList = ArrayList<Offer>()
        // The [class=...] form matches the whole class attribute exactly, so a heading with extra
        // classes would not match; the h1 form is tried only when no h2 matches.
        var birdLayoutHowManyHeader = htmlDoc.select("h2[class=srp-controls__count-heading]").first()
        if(birdLayoutHowManyHeader == null) {
            birdLayoutHowManyHeader = htmlDoc.select("h1[class=srp-controls__count-heading]").first()
        }
        // 1,297 results
        var classicLayoutHowManyHeader = htmlDoc.select("div#cbelm > div.clt > h1.rsHdr > span.rcnt").first()
        // The classic header is read only when no bird header was found, as the branch below
        // checks the bird header first.
        if(classicLayoutHowManyHeader == null) {
            classicLayoutHowManyHeader = htmlDoc.select("div.clt > h1.rsHdr > span.nllclt").first()
        }

        // BIRD LAYOUT
        if(birdLayoutHowManyHeader != null) {

            val birdLayoutHowManyString = birdLayoutHowManyHeader.text()
            // Worked example: "1-25 of 1,297 results" splits on spaces into 5 words, the index is
            // 5 - 2 = 3, giving "1,297"; without " of ", e.g. "1,297 results", index 0 is used.
            val stringArray = birdLayoutHowManyString.split(" ")

            // "xxx .. to xxx of xxx results": the count is the word before the last one
            val indexOffersCount = if (birdLayoutHowManyString.contains(" of ")) stringArray.size - 2 else 0

            if (stringArray.isNotEmpty()) {

                var offersCountString = stringArray[indexOffersCount]
                // Strips every non-digit, so "1,297" becomes "1297".
                offersCountString = offersCountString.replace("\\D".toRegex(), "")
                offersCountString = offersCountString.replace(",", "")

                // jsoup's isNumeric is false for an empty string, so a word with no digits is
                // reported with the header text instead of being counted.
                if (StringUtil.isNumeric(offersCountString)) {
                    val offersCount = Integer.valueOf(offersCountString)
                    // Pages are counted at 25 results each and rounded up: 1297 / 25.0 = 51.88, so
                    // pagesCount is 52.
                    Ebay.pagesCount = Math.ceil(offersCount / 25.0).toInt()
                    Ebay.offersCount = offersCount
                } else {
                    FirebaseWorker.addCrash(this.javaClass.simpleName, "offers count", birdLayoutHowManyString, "$birdLayoutHowManyHeader")
                }
            } else {
                FirebaseWorker.addCrash(this.javaClass.simpleName, "loadOffersListing", "$birdLayoutHowManyHeader")
            }

        // CLASSIC LAYOUT
        } else if(classicLayoutHowManyHeader != null) {

            // The classic count text must be only digits once commas are removed, e.g. "1,297"
            // gives 1297 offers and 52 pages; any other text leaves both counters at zero with no
            // report.
            val classicLayoutHowManyString = classicLayoutHowManyHeader.text().replace(",", "")
            if(StringUtil.isNumeric(classicLayoutHowManyString)) {
                val offersCountDouble = classicLayoutHowManyString.toDouble()
                val pagesCount = Math.ceil(offersCountDouble / 25.0)
                Ebay.offersCount = classicLayoutHowManyString.toInt()
                Ebay.pagesCount = pagesCount.toInt()
            }
        }



        // -------------------------------------------------------------------------
        //                         OFFERS LIST RETURN
        // -------------------------------------------------------------------------
        val bird_main = htmlDoc.select("div#mainContent > section#w5").first()

        // The results section under mainContent decides bird versus classic; within each branch
        // the first selector that yields rows wins, so only one row parser runs for a page, apart
        // from the last fallback.
        if (bird_main != null) {

            val birdLayoutList = bird_main.select("li.s-item")

            // BIRD 1
            if (birdLayoutList.isNotEmpty()) {

                for (offerBox in birdLayoutList) {
                    // Rows that the parser rejects come back as null and are skipped, so the
                    // returned list can be shorter than the number of rows.
                    offerBoxesV1(offerBox)?.let { offersList.add(it) }
                }

            // BIRD 2
            } else {
                // Used only when the bird section holds no s-item rows; these rows go to the V2
                // parser.
                val birdLayoutListInside = bird_main.select("ul#ListViewInner > li")

                for (offerBox in birdLayoutListInside) {
                    offerBoxesV2(offerBox)?.let { offersList.add(it) }
                }
            }

        } else {

            // CLASSIC LAYOUT 1
            val classicLayoutList = htmlDoc.select("ul#ListViewInner > li")
            // The classic branch runs only when the bird section is missing; the b-list selector
            // is tried only if ListViewInner has no rows.
            if (classicLayoutList.isNotEmpty()) {

                for (offerBox in classicLayoutList) {
                    offerBoxesV3(offerBox)?.let { offersList.add(it) }
                }

            // CLASSIC LAYOUT 2
            } else {
                val classicLayoutList = htmlDoc.select("ul.b-list__items_nofooter > li")
                if (classicLayoutList.isNotEmpty()) {

                    for (offerBox in classicLayoutList) {
                        offerBoxesV4(offerBox)?.let { offersList.add(it) }
                    }

                // ANY srp-results LIST
                } else {
                    // Last resort: every ul whose class attribute contains "srp-results" is
                    // scanned, and all its li descendants, nested ones included, are tried as V1
                    // rows.
                    val htmlTags = htmlDoc.allElements

                    for (listing in htmlTags) {
                        if (listing.tagName() == "ul") {
                            val classValue = listing.attr("class")
                            if (classValue.contains("srp-results")) {
                                val liOffers = listing.select("li")
                                for (offerBox in liOffers) {
                                    offerBoxesV1(offerBox)?.let { offersList.add(it) }
                                }
                            }
                        }
                    }
                }
            }
        }


        // Because each row parser resets the counter, this checks only the last parsed row, or the
        // value left from an earlier call if no row was parsed.
        if (tagNotFound > 5) {
            printThis(">>> EbayParser.loadOffersListing $tagNotFound")
            FirebaseWorker.addCrash(this.javaClass.simpleName, "loadOfferListing()", "tagNotFound", "$tagNotFound", listUrl)
        }

        return offersList
    }


    /**
     * Parses one s-item row; each missing title, price, link, image or details container adds one
     * to tagNotFound. It returns null, with no report, unless url, price and title are all
     * non-empty.
     */
    private fun offerBoxesV1(offerBox: Element): Offer? {
        printThis(">>> EbayParser.offerBoxesV1")
        tagNotFound = 0

        // TITLE
        var title = ""
        val titleElement = offerBox.select("h3.s-item__title").first()
        if (titleElement != null) {
            title = titleElement.text()
        } else {
            tagNotFound++
        }


        // SMALL DESCRIPTION
        val itemDescriptionElement = offerBox.select("div.s-item__subtitle").first()
        // Exact class-attribute match, unlike the dot selectors above; these three elements feed
        // the description only when the details container below exists.
        val milesOrTransactionsElement = offerBox.select("div[class=s-item__detail s-item__detail--primary]").first()
        val listedAgoElement = offerBox.select("span[class=s-item__time]").first()


        // PRICE
        var price = ""
        val priceElement = offerBox.select("span.s-item__price").first()
        if (priceElement != null) {
            price = priceElement.text()

        } else {
            tagNotFound++
        }

        // URL LINK
        var url = ""
        val urlElement = offerBox.select("a[class=s-item__link]").first()
        if (urlElement != null) {
            url = urlElement.attr("href")
        } else {
            tagNotFound++
        }


        // IMAGE/PICTURE
        var thumbnail = ""
        // Only the first img in the row is used, and its data-src is preferred, then imgurl, then
        // src.
        val imgElement = offerBox.select("img").first()
        if (imgElement != null) {
            thumbnail =
                if (imgElement.hasAttr("data-src")) {
                    imgElement.attr("data-src")
                } else if (imgElement.hasAttr("imgurl")) {
                    imgElement.attr("imgurl")
                } else {
                    imgElement.attr("src")
                }

        } else {
            tagNotFound++
        }

        // DESCRIPTION AS ONE
        var description = ""
        val descriptionContainer =
            offerBox.select("div[class=s-item__details clearfix]").first()
        if (descriptionContainer != null) {
            // The description lists the secondary detail spans first, then the subtitle, primary
            // detail and listed-time elements, in that order, joined by " | ".
            val allETags = descriptionContainer.select("span[class=s-item__detail s-item__detail--secondary]")
            if(itemDescriptionElement != null) {
                allETags.add(itemDescriptionElement)
            }
            if(milesOrTransactionsElement != null) {
                allETags.add(milesOrTransactionsElement)
            }
            if(listedAgoElement != null) {
                allETags.add(listedAgoElement)
            }

            description = allETags
                .joinToString(" | ") { it.text() }
        } else {
            tagNotFound++
        }

        // --- URL FIX: drop the query string
        if (url.contains("?")) {
            val stringsArray = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            url = stringsArray[0]
        }


        // --- CLEANING STRINGS
        title = title.replace("New listing", "")


        val offer = Offer()
        offer.url = url
        offer.title = title
        offer.price = price
        // Only this row parser resizes the picture, e.g. an s-l225 or s-l1000 URL becomes s-l600;
        // the others keep the attribute value as found.
        offer.picture = thumbnail
            .replace("s-l225", "s-l600")
            .replace("s-l1000", "s-l600")
            .replace("thumbs/", "")
        offer.desc = description

        // Title is checked after "New listing" has been removed, so a title that held only that
        // text counts as missing.
        return if (offer.url.isNotEmpty() && offer.price.isNotEmpty() && offer.title.isNotEmpty()) {
            offer
        } else {
            null
        }
    }



    /**
     * Parses one ListViewInner row found inside the bird results section; title, price, link and
     * image use the same selectors as offerBoxesV3, while the description is built from the
     * lvdetails list items plus the s-item elements.
     */
    private fun offerBoxesV2(offerBox: Element): Offer? {
        printThis(">>> EbayParser.offerBoxesV2")
        tagNotFound = 0

        var title = ""
        val titleElement = offerBox.select("h3.lvtitle").first()
        if (titleElement != null) {
            title = titleElement.text()
        } else {
            tagNotFound++
        }

        var price = ""
        // Exact class match, so the price li must carry precisely "lvprice prc".
        val priceElement = offerBox.select("li[class=lvprice prc]").first()
        if (priceElement != null) {
            price = priceElement.text()

        } else {
            tagNotFound++
        }

        var url = ""
        // The link comes from the anchor inside the title heading; the query string is kept here,
        // unlike offerBoxesV1.
        val urlElement = offerBox.select("h3.lvtitle > a").first()
        if (urlElement != null) {
            url = urlElement.attr("href")
        } else {
            tagNotFound++
        }

        var thumbnail = ""
        val imgElement = offerBox.select("img").first()
        if (imgElement != null) {
            thumbnail =
                if (imgElement.hasAttr("data-src")) {
                    imgElement.attr("data-src")
                } else if (imgElement.hasAttr("imgurl")) {
                    imgElement.attr("imgurl")
                } else {
                    imgElement.attr("src")
                }
        } else {
            tagNotFound++
        }

        var description = ""
        // SMALL DESCRIPTION
        val itemDescriptionElement = offerBox.select("div.s-item__subtitle").first()
        val milesOrTransactionsElement = offerBox.select("div[class=s-item__detail s-item__detail--primary]").first()
        val listedAgoElement = offerBox.select("span[class=s-item__time]").first()

        val descriptionContainer = offerBox.select("ul[class=lvdetails left space-zero full-width]").first()
        if (descriptionContainer != null) {
            // List items come first, then the subtitle, primary detail and listed-time elements
            // appended in that order, joined by " | ".
            val allETags = descriptionContainer.select("li")
            if(itemDescriptionElement != null) {
                allETags.add(itemDescriptionElement)
            }
            if(milesOrTransactionsElement != null) {
                allETags.add(milesOrTransactionsElement)
            }
            if(listedAgoElement != null) {
                allETags.add(listedAgoElement)
            }
            description = allETags.joinToString(" | ") { it.text() }
        } else {
            tagNotFound++
        }

        // CLEANING STRINGS
        title = title.replace("New listing", "")


        val offer = Offer()
        offer.url = url
        offer.title = title
        offer.price = price
        offer.picture = thumbnail
        offer.desc = description

        // A rejected row is reported through FirebaseWorker with Ebay.linkParam(), the url and the
        // raw price and title elements, then dropped.
        return if (offer.url.isNotEmpty() && offer.price.isNotEmpty() && offer.title.isNotEmpty()) {
            offer
        } else {
            FirebaseWorker.addCrash("EbayParser 2", "loadOfferListing()", Ebay.linkParam(), offer.url, "$priceElement", "$titleElement")
            null
        }
    }


    /**
     * Parses one classic ListViewInner row; unlike the other row parsers, its description needs no
     * container, so that field never adds to tagNotFound.
     */
    private fun offerBoxesV3(offerBox: Element): Offer? {
        printThis(">>> EbayParser.offerBoxesV3")
        tagNotFound = 0

        var title = ""
        val titleElement = offerBox.select("h3.lvtitle").first()
        if (titleElement != null) {
            title = titleElement.text()
        } else {
            tagNotFound++
        }

        var price = ""
        val priceElement = offerBox.select("li[class=lvprice prc]").first()
        if (priceElement != null) {
            price = priceElement.text()

        } else {
            tagNotFound++
        }

        var url = ""
        val urlElement = offerBox.select("h3.lvtitle > a").first()
        if (urlElement != null) {
            url = urlElement.attr("href")
        } else {
            tagNotFound++
        }

        var thumbnail = ""
        val imgElement = offerBox.select("img").first()
        if (imgElement != null) {
            thumbnail =
                if (imgElement.hasAttr("data-src")) {
                    imgElement.attr("data-src")
                } else if (imgElement.hasAttr("imgurl")) {
                    imgElement.attr("imgurl")
                } else {
                    imgElement.attr("src")
                }
        } else {
            tagNotFound++
        }

        var description = ""
        val descriptionContainer = offerBox.select("li[class=lvformat] > span").first()
        val descriptionListedAgo = offerBox.select("span[class=tme]").first()
        // Parts go in the order listed-time, format, title; null elements and blank texts are
        // filtered out, so e.g. "2d 3h" and "Buy it now" with a title "Ford Focus" give "2d 3h |
        // Buy it now | Ford Focus".
        description = listOf(descriptionListedAgo, descriptionContainer, titleElement)
                .filter {
                    it?.text()?.isNotEmpty() ?: false
                }
                .joinToString(" | ") {
                    // Strips "New listing" from each part, which mainly affects the title element
                    // copied into the description.
                    it?.text()?.replace("New listing", "") ?: ""
                }


        // CLEANING STRINGS
        title = title.replace("New listing", "")

        val offer = Offer()
        offer.url = url
        offer.title = title
        offer.price = price
        offer.picture = thumbnail
        offer.desc = description

        return if (offer.url.isNotEmpty() && offer.price.isNotEmpty() && offer.title.isNotEmpty()) {
            offer
        } else {
            FirebaseWorker.addCrash("EbayParser 3", "loadOfferListing()", Ebay.linkParam(), offer.url, "$priceElement", "$titleElement")
            null
        }
    }


    /**
     * Parses one b-list row; the selectors match offerBoxesV1 except for the price and link forms,
     * and there is no query stripping or image resizing.
     */
    private fun offerBoxesV4(offerBox: Element): Offer? {
        printThis(">>> EbayParser.offerBoxesV4")
        tagNotFound = 0

        // TITLE
        var title = ""
        val titleElement = offerBox.select("h3.s-item__title").first()
        if (titleElement != null) {
            title = titleElement.text()
        } else {
            tagNotFound++
        }



        // PRICE
        var price = ""
        // Exact class match here, whereas offerBoxesV1 uses the dot form, which also matches spans
        // carrying extra classes.
        val priceElement = offerBox.select("span[class=s-item__price]").first()
        if (priceElement != null) {
            price = priceElement.text()

        } else {
            tagNotFound++
        }


        // URL LINK
        var url = ""
        // The dot form matches any anchor whose classes include s-item__link, unlike the exact
        // match in offerBoxesV1.
        val urlElement = offerBox.select("a.s-item__link").first()
        if (urlElement != null) {
            url = urlElement.attr("href")
        } else {
            tagNotFound++
        }


        // IMAGE/PICTURE
        var thumbnail = ""
        val imgElement = offerBox.select("img").first()
        if (imgElement != null) {
            thumbnail =
                if (imgElement.hasAttr("data-src")) {
                    imgElement.attr("data-src")
                } else if (imgElement.hasAttr("imgurl")) {
                    imgElement.attr("imgurl")
                } else {
                    imgElement.attr("src")
                }

        } else {
            tagNotFound++
        }


        // DESCRIPTION AS ONE
        var description = ""

        // SMALL DESCRIPTION
        val itemDescriptionElement = offerBox.select("div.s-item__subtitle").first()
        val milesOrTransactionsElement = offerBox.select("div[class=s-item__detail s-item__detail--primary]").first()
        val listedAgoElement = offerBox.select("span[class=s-item__time]").first()

        val descriptionContainer = offerBox.select("div[class=s-item__details clearfix]").first()
        if (descriptionContainer != null) {
            // Secondary detail spans come first, then the subtitle, primary detail and listed-time
            // elements, joined by " | ", as in offerBoxesV1.
            val allETags = descriptionContainer.select("span[class=s-item__detail s-item__detail--secondary]")
            if(itemDescriptionElement != null) {
                allETags.add(itemDescriptionElement)
            }
            if(milesOrTransactionsElement != null) {
                allETags.add(milesOrTransactionsElement)
            }
            if(listedAgoElement != null) {
                allETags.add(listedAgoElement)
            }
            description = allETags.joinToString(" | ") { it.text() }
        } else {
            tagNotFound++
        }


        // CLEANING STRINGS
        title = title.replace("New listing", "")


        val offer = Offer()
        offer.url = url
        offer.title = title
        offer.price = price
        offer.picture = thumbnail
        offer.desc = description

        // A rejected row is reported under the same "EbayParser 3" label that offerBoxesV3 uses,
        // then dropped.
        return if (offer.url.isNotEmpty() && offer.price.isNotEmpty() && offer.title.isNotEmpty()) {
            offer
        } else {
            FirebaseWorker.addCrash("EbayParser 3", "loadOfferListing()", Ebay.linkParam(), offer.url, "$priceElement", "$titleElement")
            null
        }
    }



    private fun printThis(msg: String) {}
}
