/*
 * Turns motors.co.uk search results into Offer lists and scrapes a single offer page into an
 * Offer. parseListing resets the shared Moto state and fills the counts from pagination. It then
 * hands the results to bindMotoResults and stores the built list back in Moto.offers.
 * loadOfferPage reads the price and title through CSS selectors and collects image URLs from
 * inline scripts of two known shapes. It marks the offer ended when the page reports the vehicle
 * as not found. Exceptions from script parsing are caught and sent to FirebaseWorker.addCrash.
 */
package net.quavero.carsfinderuk.parsers

import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.retrofit.Pagination
import net.quavero.carsfinderuk.retrofit.Results
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.util.FirebaseWorker

import org.json.JSONArray
import org.json.JSONObject
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document

class MotoParser {

    /**
     * Moto's counts and list are reset first, so null results or pagination leave Moto with zero
     * counts and an empty list.
     */
    fun parseListing(results: List<Results>?, pagination: Pagination?): ArrayList<Offer> {
        val motoOffers = ArrayList<Offer>()
        Moto.pagesCount = 0
        Moto.offersCount = 0
        Moto.offers.clear()
        if (results != null && pagination != null) {
            // Page and offer counts come from pagination only when at least one UsedVehicleResult
            // is present; otherwise they stay 0.
            val usedVehicleResult = results.any { it.ObjectType == "UsedVehicleResult" }
            if (usedVehicleResult){
                Moto.pagesCount = pagination.LastPage
                Moto.offersCount= pagination.BasicResultCount
            }
            bindMotoResults(results, motoOffers)
        }
        Moto.offers = motoOffers

        return motoOffers
    }

    /**
     * Appends only UsedVehicleResult entries to motoOffers, turning the relative DetailsPageUrl
     * into an absolute motors.co.uk link.
     */
    private fun bindMotoResults(results: List<Results>, motoOffers: ArrayList<Offer>) {
        for (obj in results){
            if (obj.ObjectType == "UsedVehicleResult"){
                val url = "https://www.motors.co.uk" + obj.DetailsPageUrl
                var duplicated = false
                val offer = Offer()
                offer.url = url
                offer.price = obj.GBPPrice
                offer.picture = obj.MainImage.Medium
                offer.model = obj.Model
                offer.title = obj.Title
                offer.isPromoted = obj.IsFeaturedAdvert
                offer.imgCount = obj.ImageCount.toString()
                offer.thumbs = addThumbs(obj.ImageCount, obj.MainImage.Medium)

                // UK grouping, e.g. MileageInt 45231 becomes "45,231", so desc starts with "45,231
                // miles".
                val localizedMileage = NumberFormat.getNumberInstance(Locale.UK).format(obj.MileageInt)
                val arrStr = arrayListOf(
                    "$localizedMileage miles",
                    obj.Variant,
                    obj.FuelType,
                    obj.Transmission,
                    "Dist.: ${obj.Distance} miles away",
                    obj.Dealer.Name
                )
                offer.desc = arrStr.joinToString(separator = ", ") { it }

                // Duplicates are detected by full URL with a linear scan, so the first result with
                // a given URL wins.
                for (mototOff in motoOffers){
                    if (mototOff.url == url)
                        duplicated = true
                }
                if (!duplicated)
                    motoOffers.add(offer)
            }
        }
    }

    /**
     * Builds one URL per image by replacing the part of the main image URL that Moto.imgExtRegex
     * matches with "_i.jpg", for i from 1 to imageCount; a count of 3 gives _1.jpg, _2.jpg and
     * _3.jpg, and a count of 0 or less gives an empty list.
     */
    private fun addThumbs(imageCount: Int, firstImage: String): ArrayList<String> {
        val arrayList = ArrayList<String>()
        if (imageCount>0){
            for (i in 1..imageCount){
                arrayList.add(Moto.imgExtRegex.replace(firstImage, "_$i.jpg"))
            }
        }
        return arrayList
    }

    fun loadOfferPage(motoContent: Document, link: String): Offer {
        val offer =  Offer()

        var price:String? = ""
        var title : String? = ""

        offer.url = link

        // If no price heading is found, offer.price keeps its default from Offer.
        price = motoContent.select("div[class= header-price] > div > div > div > h2")?.first()?.text()
        if (price != null)
            offer.price = price

        motoContent.select("ul#dpvGallery > li")
        title = motoContent.select("div.vdp-header__vehicle")?.first()?.text()

        // Set when either known script shape is seen; checked after all scripts to report pages
        // that have neither.
        var adScriptFound = false
        val imgLinks = ArrayList<String>()

        val scripts = motoContent.getElementsByTag("script")

        if (scripts != null && !scripts.isEmpty()){
            scripts.forEach {
                val dataNodes = it.dataNodes()
                for (node: DataNode in dataNodes) {
                    val wholeDataOrigin = node.wholeData
                    // strip all whitespace so the script prefixes can be matched
                    val wholeData = wholeDataOrigin.replace("\n","").replace("\t","").replace(" ","")
                    val theWholeData = wholeData.trim()
                    try {
                        if (theWholeData.replace(" ","").startsWith("m.Store.dispatch(m.Action('setVehicle')")) {
                            adScriptFound = true
                            // Commas are turned into newlines first, and "." does not match a
                            // newline, so each match stays inside one comma-separated field. Only
                            // URLs with an underscore and a single digit before ".jpg" match.
                            val pattern = Pattern.compile("https://(.*)_[0-9]\\.jpg")
                            val matcher = pattern.matcher(theWholeData.replace(",","\n"))
                            while (matcher.find()) {
                                val result = matcher.group(0)
                                // Keeps the first occurrence of each URL in page order.
                                if ( result != null && !(result in imgLinks)){
                                    imgLinks.add(result)
                                }
                            }
                        }
                    } catch (ex:Exception){
                        println(">>> ex1 = $ex $link")
                        // An exception whose text mentions "unable to find such advert" marks the
                        // offer as ended.
                        if (ex.toString().contains("unable to find such advert")){
                            offer.isEnded = true
                            offer.additionalMsg = "Vehicle not found"
                        }
                        FirebaseWorker.addCrash(this.javaClass.simpleName, "loadOfferPage1", ex.toString(), link)
                    }

                    try {
                        if (theWholeData.replace(" ","").startsWith("(function(){varcarouselSlides=")) {
                            adScriptFound = true
                            // The greedy pattern spans from the first "[" to the last "]". For
                            // example, varcarouselSlides=["Images":[{"Normal":"u1"}]] yields
                            // {"Images":[{"Normal":"u1"}]}. If there is no match, group(1) throws,
                            // and the catch below records it.
                            val pattern = Pattern.compile("\\[(.*)\\]")
                            val matcher = pattern.matcher(theWholeData)
                            matcher.find()
                            var json = "{" + matcher.group(1) + "}"
                            val galleryJson=JSONObject(json)

                            val images: JSONArray = galleryJson.getJSONArray("Images")
                            val nodesCount: Int = images.length()
                            // These images are appended after any found in the setVehicle script,
                            // with no duplicate check.
                            if (nodesCount>0) {
                                for (i in 0 until nodesCount) {
                                    imgLinks.add(images.getJSONObject(i).getString("Normal"))
                                }
                            }
                        }
                    } catch (ex:Exception){
                        println(">>> ex2 = $ex")
                        if (ex.toString().contains("unable to find such advert")){
                            offer.isEnded = true
                            offer.additionalMsg = "Vehicle not found"
                        }
                        FirebaseWorker.addCrash(this.javaClass.simpleName, "loadOfferPage2", ex.toString(), link)
                    }
                }
            }
            if (!adScriptFound){
                FirebaseWorker.addCrash(
                    this@MotoParser.javaClass.simpleName,
                    "loadOfferPage", "node doesn't existi", link)
            }
            // end of get images from nodes

        } else{
            FirebaseWorker.addCrash(this.javaClass.simpleName,
                "loadOfferPage", "scripts is empty", link)
        }



        // A splash header containing "not found" in any letter case also marks the offer ended.
        val infoMsg = motoContent.select("header.splash")

        if (infoMsg?.text() != null){
            if (infoMsg.text().toLowerCase().contains("not found")){
                offer.isEnded = true
                offer.additionalMsg = "Vehicle not found"
            }
        }

        // A missing title is reported, and offer.title keeps its default.
        if (title != null)
            offer.title = title
        else
            FirebaseWorker.addCrash(
                "MotoParser",
                "loadOfferPage(motoContent: Document, link: String)",
                "title is null", link)

        // The thumbs are replaced only when at least one image link was found.
        if (imgLinks.isNotEmpty())
            offer.thumbs = imgLinks

        return offer
    }

    private fun printThis(msg: String) {
    }
}
