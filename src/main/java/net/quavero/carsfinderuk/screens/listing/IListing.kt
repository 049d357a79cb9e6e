/*
 * Declares the two contracts of the listing screen and holds no logic of its own. Listener gathers
 * requests for data and actions: loading a page or results, reloading, preloading offer images,
 * rate-dialog choices, visibility preferences and Gumt connection state. View gathers what the
 * screen itself must do: bind favorites, last-opened and extra offers, show or hide a loader per
 * source, switch orientation layouts, enable controls and drive the Gumt web view.
 */
package net.quavero.carsfinderuk.screens.listing

import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.constans.LastFireChanged
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.util.CurrentVH

interface IListing {

    interface Listener {
        fun bindImageHelper(currentVH: CurrentVH): ImageLoaderHelper
        fun dontAskRateClicked()
        fun emailRateClicked()
        fun lastOpenedVisibilityPref(visible: Boolean)
        /**
         * laterType is a free-form String, so the accepted values are fixed only by
         * implementations.
         */
        fun laterRateClicked(laterType: String)
        fun loadPage(pageNum: Int)
        fun loadResults()
        fun negativeRateClicked()
        fun preloadOfferImage(offer: BaseOffer)
        fun prepareListingSourceCode(listingContent: String)
        fun reloadCurrentResults()
        fun reviewRateClicked()
        /**
         * ssMatch is nullable, so an implementation must accept a click when no saved search
         * matched.
         */
        fun ssDialogClicked(ssMatch: SavedSearch?)
        fun statsVisibilityPref(visible: Boolean)
        fun stopGumtListingWebViewOnUI()
        fun updateGumtState(state: ConnectionState)
    }

    interface View {
        fun bindFavoritesToLists(pFavoritesList: ArrayList<Favorite>)
        fun bindLastOpened(fetchedList: ArrayList<Offer>)
        fun bindMatchedSS(ss: SavedSearch?)
        fun bindMore(fetchedMoreList: ArrayList<Offer>)
        fun clearStateMap()
        fun disableBtns()
        fun disableHeaderPageNum()
        fun disableRv()
        fun enableHeaderPageNum()
        fun enableRv()
        fun favFireChanged(favFireChanged: FavFireChanged)
        fun favoriteRemoved(favorite: Favorite)
        fun hideListingLoader()
        fun initAutoLoader(connectionState: ConnectionState)
        fun initConf()
        fun initEbayLoader(connectionState: ConnectionState)
        fun initFootBtns()
        fun initGumtLoader(connectionState: ConnectionState)
        fun initHeadBtns()
        fun initMotoLoader(connectionState: ConnectionState)
        fun initParkLoader(connectionState: ConnectionState)
        /**
         * isLandscape and isPortrait are separate queries; neither is derived from the other here,
         * so an implementation decides what each reports.
         */
        fun isLandscape(): Boolean
        fun isOffersAdapterEmpty(): Boolean
        fun isPortrait(): Boolean
        fun landscapeConfiguration()
        /**
         * LastOpenedVM in this package emits one LastFireChanged per remote document change, and
         * LastFireChanged(null, null) when the result set is empty.
         */
        fun lastFireChanged(lastFireChanged: LastFireChanged)
        fun loadGumtListing(link: String)
        fun offersLayoutType(): ListingLayoutType
        fun portraitConfiguration()
        fun reloadOffers(offersList: ArrayList<Offer>)
        fun removeRateDialog()
        fun requestView()
        fun resetAdView()
        fun scrollToFirstPostion()
        fun sendStateMap()
        fun setLoaderTitles()
        fun showListingLoader()
        fun showOfferRv()
        fun showRateDialog()
        fun stopWebViewListing()
        fun updatePageNum()
        fun webViewGumtListingClient()
    }

}
