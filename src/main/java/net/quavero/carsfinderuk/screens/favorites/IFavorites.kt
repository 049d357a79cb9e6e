/*
 * Declares the two contracts of the favorites screen. Listener covers image loading, web-view
 * loading of offers, page-source handling and the checking dialog. View covers what the screen
 * shows: the loader, a small progress bar, errors, the favorites list, per-favorite loading and
 * remote change events.
 */
package net.quavero.carsfinderuk.screens.favorites

import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.util.CurrentVH

interface IFavorites {

    interface Listener {

        fun bindImgHelper(currentVH: CurrentVH): ImageLoaderHelper

        fun stopGumtWebViewOnUI()

        fun loadGumtWebViewOnUI(favToCheck: Favorite)

        fun prepareFavoriteSourceCode(favoriteContent: String, favToCheck: Favorite)

        /**
         * This takes FavoritesView's own adapter view-holder type, which ties implementers to that
         * adapter.
         */
        fun bindCurrentGumtOffer(vh: FavoritesView.FavoritesAdapter.VHItem, favorite: Favorite)

        fun openDialogChecking(pFavoritesToCheck: ArrayList<Favorite>)

    }

    interface View {

        fun showLoader()

        fun showMiniPb()

        fun hideMiniPb()

        fun bindError(errMsg: String)

        fun bindView()

        fun bindFavorites(fetchedFavorites: ArrayList<Favorite>)

        fun loadFavorite(favToCheck: Favorite)

        fun stopFavoriteWebView()

        fun favFireChanged(favFireChanged: FavFireChanged)

        fun refreshList()

    }

}
