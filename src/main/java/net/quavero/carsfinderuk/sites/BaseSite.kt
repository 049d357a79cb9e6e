/*
 * Holds one listing site's shared search state: the selected category, page and offer counts, and
 * the parsed offers. Callers set the category through updateByCategories or bindCategoryAll, and
 * subclasses build links from it and fill offers. changeLastOffer then flags regular offers that
 * are newer than the last seen URL. fetchOffer loads one offer page and passes the parsed result
 * to a callback.
 */
package net.quavero.carsfinderuk.sites

import net.quavero.carsfinderuk.connectors.JsoupConnector
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

abstract class BaseSite {

    val jsoupConnector = JsoupConnector()

    var categoryId: String = ""
    var categoryName: String = ""
    var categoryValue: String = ""

    var categoryParentName: String = ""

    var offersCount: Int = 0
    var pagesCount: Int = 0

    var offers: ArrayList<Offer> = arrayListOf()

    var newOffer = false

    /**
     * For example, parent "ford" and name "focus" give "ford focus" before capitalizeEach; with no
     * parent, only the name is used.
     */
    val fullCategoryName: String
        get() {
            val cl = if (categoryParentName.isEmpty()) {
                categoryName
            } else {
                "$categoryParentName $categoryName"
            }
            return StaticWorker.capitalizeEach(cl)
        }

    val fullCategoryNameBreakLine: String
        get() {
            val cl = if (categoryParentName.isEmpty()) {
                categoryName
            } else {
                "$categoryParentName\n$categoryName"
            }
            return StaticWorker.capitalizeEach(cl)
        }

    val offersNoAdd: List<Offer>
        get() = offers.filterNot { it.isPromoted || it.isAd }

    var switchOn = true

    fun clear() {
        categoryName = ""
        categoryParentName = ""
        categoryValue = ""
        offersCount = 0
        pagesCount = 0
        offers.clear()
    }

    /**
     * A null category blanks id, name and parent name; categoryValue is left untouched.
     */
    fun updateByCategories(category: Category?) {
        categoryId = category?.id.orEmpty()
        categoryName = category?.name.orEmpty()
        categoryParentName = category?.parentName.orEmpty()
    }

    /**
     * Looks up the parent of the current categoryParentName by site field and returns an empty
     * Category instead of null.
     */
    protected fun parentCar(fieldName: String): Category {
        val category =
            CarsRealmRepository().parentCarCategory(categoryParentName, fieldName)
        return category ?: Category()
    }

    protected fun parentFavSearch(categoryParentName: String, fieldName: String): Category {
        val category =
            CarsRealmRepository().parentCarCategory(categoryParentName, fieldName)
        return category ?: Category()
    }

    fun isAllCars(): Boolean {
        return categoryValue == "all"
    }

    /**
     * The last match wins: URLs [a, b, a] searched for a give 2, and no match gives -1.
     */
    private fun lastSavedOfferPosition(lastOfferUrl: String): Int {
        var pos = -1
        offers.forEachIndexed { index, offer ->
            if (offer.url == lastOfferUrl) {
                pos = index
            }
        }
        return pos
    }

    fun bindCategoryAll() {
        categoryName = "All Cars"
        categoryValue = "all"
        categoryId = "1"
    }

    /**
     * An offer matches if either URL contains the other, and the last match wins; an empty
     * lastLink matches every offer, giving the last index.
     */
    fun newPosition(offers: ArrayList<Offer>, lastLink: String): Int {
        var pos = -1
        offers.forEachIndexed { index, offer ->
            if (offer.url.contains(lastLink) || lastLink.contains(offer.url)) {
                pos = index
            }
        }
        return pos
    }

    //update new offers and get the link of the first regular offer
    fun changeLastOffer(lastLink: String): String? {
        val savedPosition = lastSavedOfferPosition(lastLink)
        // Counts regular offers before the saved index: [ad, r1, promoted, r2, r3] with r2's URL
        // gives savedPosition 3, then position 1.
        val position = if (savedPosition == -1) -1
        else offers.take(savedPosition).count { !it.isAd && !it.isPromoted }

        // The filtered list holds the same Offer objects, so flags set here show in offers.
        val offersCopy = offers.filterNot { it.isAd || it.isPromoted }
        for ((index, offer) in offersCopy.withIndex()) {
            // In the example only r1 becomes new; a URL that is not found marks every regular
            // offer new.
            if (index < position || position == -1) {
                offer.isNewOffer = true
            } else {
                offer.isNewOffer = false
            }
        }

        // A position of 0 means no regular offer comes before the last seen one, so there is
        // nothing new.
        if (position == 0) return null

        return offers.firstOrNull { !it.isAd && !it.isPromoted }?.url
    }

    /**
     * Always uses Moto's connector; offer is null when there is no document, when the tag matches
     * no branch, or when the parser returns null.
     */
    fun fetchOffer(link: String, siteTag: String, callback: (Offer?, ConnectionState) -> Unit) {
        val document = Moto.jsoupConnector.getSiteContent(link)
        val offer = document.document?.let {
            when (siteTag) {
                "Motors" -> Moto.motoParser.loadOfferPage(it, link)
                "Parkers" -> Park.getParkParser().loadOfferPage(it, link)
                "Ebay" -> Ebay.ebayParser.loadOfferPage(it, link)
                else -> null
            }
        }
        callback.invoke(offer, document.connectionState)
        if (offer == null) {
            FirebaseWorker.addCrash(this.javaClass.simpleName, "fetchOffer", link, "doc is null")
        }
    }
}
