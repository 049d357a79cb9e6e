/*
 * Declares two contracts for the start screen. IStartView lists what the view layer must offer,
 * from pager, orientation and tab control to toasts, loaders, swipe and snackbars. The nested
 * Listener lists what the driving side must offer: six shared view-model and flow properties plus
 * navigation, dialog, filter, keyboard and layout actions. Implementations inherit the default
 * arguments and cannot redeclare them, so changing a default changes every call that omits that
 * argument.
 */
package net.quavero.carsfinderuk.screens.start

import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.screens.cars.CarsVM
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM

interface IStartView {

    /**
     * Takes StartActivity's nested pager adapter type, so any implementation depends on that
     * activity class.
     */
    fun initViewPager(pFragmentStateAdapter: StartActivity.MainPagerAdapter)
    fun prepareBadge()

    fun landscapeOrientation()
    fun portraitOrientation()

    fun configPortraitVP2()
    fun viewPagerPosition(): Int
    fun expandAppBar(expand: Boolean)
    fun changeFragment(position: Int, smoothScroll: Boolean = true)
    /**
     * anim defaults to false both here and in showBttmTabs.
     */
    fun hideBttmTabs(anim: Boolean = false)
    fun showBttmTabs(anim: Boolean = false)

    /**
     * Every parameter has a default, so prepareView() passes an empty title, showApply and
     * showListingType false, and showSettings and showBttmMenu true.
     */
    fun prepareView(
        title: String = "",
        showApply: Boolean = false,
        showListingType: Boolean = false,
        showSettings: Boolean = true,
        showBttmMenu: Boolean = true
    )

    /**
     * showPb and showDone must always be passed, and only hiddenDelay defaults, to 3000.
     */
    fun showMyToast(msg: String, showPb: Boolean, showDone: Boolean, hiddenDelay: Long = 3000)
    fun hideMyToast()

    fun bindSimpleLoaderMsg(msg: String)

    fun showSimpleLoader()

    /**
     * callback comes last, so it can be written as a trailing lambda while anim stays true.
     */
    fun showSimpleLoaderCallback(anim: Boolean = true, callback: () -> Unit)

    fun hideSimpleLoader()

    fun swipeConfig()
    fun swipeViewDisable()
    fun swipeViewSet()

    fun bindFavoriteSnackbar(msg: String, callback: () -> Unit)

    fun bindUserView()

    /**
     * Each var property needs both a getter and a setter in implementers, and any caller holding a
     * Listener can replace a view model or fragmentFlows.
     */
    interface Listener {
        // improve this setup maybe as weak reference?
        var carsVM: CarsVM
        var fragmentFlows: FragmentFlows
        var favVM: FavVM
        var lastVM: LastOpenedVM
        var histVM: HistoryVM
        var ssVM: SavedSearchesVM

        fun swipeConfig()
        fun disableVP2Swipe()
        fun enableVP2Swipe()
        fun termsDeclineClicked()
        fun deleteAccountDialog()
        fun showSimpleLoader()
        fun showSimpleLoaderCallback(anim: Boolean = true, callback: () -> Unit)
        fun hideSimpleLoader()
        // Calling onFragmentLoaded(id) alone passes hideLoader as true.
        fun onFragmentLoaded(fragmentId: Int, hideLoader: Boolean = true)
        fun gotoMotFragment(regNo: String)
        fun gotoAccount()
        fun gotoGooglePlay()
        fun shareApp()
        fun gotoSettingsFragment()
        fun gotoWWW(url: String, analyticsTag: String, customTab: Boolean = false)
        fun hideKeyboard()
        fun showKeyboard()
        fun showKeyboardResize()
        fun gotoOffer(offer: BaseOffer, analyticsTag: String)
        fun gotoAffiliate(url: String, analyticsTag: String)
        fun showBttmTabs()
        fun hideBttmTabs()
        fun featuredDialogClicked(successCallback: (Boolean) -> Unit)
        fun featuredFormDialogClicked(offer: Offer, successCallback: (Boolean) -> Unit)
        fun subsDialogClicked(successCallback: (Boolean) -> Unit)
        fun gotoFbGroup()
        fun gotoFeatured()
        // Each filter method takes a () -> Unit, the same shape that the FilterCallback classes in
        // this package implement.
        fun priceFilterClicked(callback: () -> Unit)
        fun mileFilterClicked(callback: () -> Unit)
        fun locationFilterClicked(callback: () -> Unit)
        fun yearFilterClicked(callback: () -> Unit)
        fun fuelFilterClicked(callback: () -> Unit)
        fun bodyFilterClicked(callback: () -> Unit)
        fun updateBgWorker()
        fun reloadFirebaseRemoteConfig(callback: () -> Unit)
        fun sendEmail(subject: String)
        fun rotateToLandscape()
        fun rotateToPortrait()
        fun landscapeConfiguration()
        fun portraitConfiguration()
        fun toggleLayoutType()
        fun bindCurrentFragment()
        fun bindFiltersBadge()
        fun bindFavoriteSnackbar(msg: String, callback: () -> Unit)
        // Calling bindFragment(position) alone passes smoothScroll as true and popBeforeScroll as
        // false.
        fun bindFragment(position: Int, smoothScroll: Boolean = true, popBeforeScroll: Boolean = false)
        fun historyItemClicked(historyItem: HistoryRealm, newly: Boolean, destinationPos: Int)
        fun shareLink(address: String)
    }
}
