/*
 * Inserts ad placeholder entries in place into category, offer and favorite lists, at positions
 * chosen per listing layout. Each bind method gets a first position from adsFirstPos and an
 * interval from adsEvery for the layout. It puts one placeholder at the first position, then one
 * at each later multiple of the interval. The position values are public mutable fields on a
 * shared singleton, so a reassigned value takes effect on the next bind call.
 */
package net.quavero.carsfinderuk.helpers

import java.util.Date

import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer

object AdsHelper {

    var remoteTest = ""

    /**
     * This is the fallback pair for any layout type not matched in adsFirstPos or adsEvery; each
     * pair below gives a first ad index and an interval.
     */
    var adsFirstPosDefault : Int = 2
    var adsEveryDefault : Int = 20

    var adsFirstPosList : Int = 3
    var adsEveryList : Int = 30

    var adsFirstPosGrid : Int = 1
    var adsEveryGrid : Int = 20

    var adsFirstPosFav : Int = 2
    var adsEveryFav : Int = 15

    var adsFirstPosCat : Int = 4
    var adsEveryCat : Int = 20

    var adsFirstPosLand : Int = 2
    var adsEveryLand : Int = 20

    var adsFirstPosMid : Int = 5
    var adsEveryMid : Int = 50

    /**
     * For example, take CAT (first 4, every 20) with 50 categories: an ad goes to index 4, making
     * 51 items. The loop then inserts at 20 and 40, ending with ads at 4, 20 and 40 in 53 items. A
     * list no longer than firstPos gets no first ad.
     */
    fun bindAdsToCategoriesList(newList: ArrayList<Category>, mListingLayoutType: ListingLayoutType) {

        val every = adsEvery(mListingLayoutType)
        val firstPos = adsFirstPos(mListingLayoutType)

        if (newList.size > firstPos) {
            newList.add(firstPos, Category(true))
        }
        // the range is fixed to the size before the ads below are inserted
        for (index in 0 until newList.size) {
            // Indices count entries already shifted by earlier inserts, and every must not be zero
            // or the remainder throws ArithmeticException.
            if ((index) % every == 0 && index != 0) {
                newList.add(index, Category(true))
            }
        }
    }

    fun bindAdsToOffersList(newList: MutableList<Offer>, mListingLayoutType: ListingLayoutType) {

        val every = adsEvery(mListingLayoutType)
        val firstPos = adsFirstPos(mListingLayoutType)

        if (newList.size > firstPos) {
            // Offer and favorite placeholders also get createdAtDate set to the current time.
            newList.add(firstPos, Offer(true).apply { createdAtDate = Date() })
        }
        for (index in 0 until newList.size) {
            if ((index) % every == 0 && index != 0) {
                newList.add(index, Offer(true).apply { createdAtDate = Date() })
            }
        }
    }

    fun bindAdsToFavoritesList(newList: ArrayList<Favorite>, mListingLayoutType: ListingLayoutType) {

        val every = adsEvery(mListingLayoutType)
        val firstPos = adsFirstPos(mListingLayoutType)

        if (newList.size > firstPos) {
            newList.add(firstPos, Favorite(true).apply { createdAtDate = Date() })
        }
        for (index in 0 until newList.size) {
            if ((index) % every == 0 && index != 0) {
                newList.add(index, Favorite(true).apply { createdAtDate = Date() })
            }
        }
    }

    /**
     * Both lookups read the matching layout's field at call time.
     */
    private fun adsFirstPos(mListingLayoutType: ListingLayoutType): Int {
        return when (mListingLayoutType) {
            ListingLayoutType.GRID -> { adsFirstPosGrid }
            ListingLayoutType.LIST -> { adsFirstPosList }

            ListingLayoutType.LAND -> { adsFirstPosLand }
            ListingLayoutType.MID -> { adsFirstPosMid }

            ListingLayoutType.FAV -> { adsFirstPosFav }
            ListingLayoutType.CAT -> { adsFirstPosCat }
            else -> {
                adsFirstPosDefault
            }
        }
    }

    private fun adsEvery(mListingLayoutType: ListingLayoutType): Int {
        return when (mListingLayoutType) {
            ListingLayoutType.GRID -> { adsEveryGrid }
            ListingLayoutType.LIST -> { adsEveryList }

            ListingLayoutType.LAND -> { adsEveryLand }
            ListingLayoutType.MID -> { adsEveryMid }

            ListingLayoutType.FAV -> { adsEveryFav }
            ListingLayoutType.CAT -> { adsEveryCat }
            else -> {
                adsEveryDefault
            }
        }
    }

}
