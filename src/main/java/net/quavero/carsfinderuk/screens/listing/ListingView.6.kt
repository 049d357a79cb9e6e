package net.quavero.carsfinderuk.screens.listing

import android.view.View
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.NumberFormat
import java.util.Locale
import androidx.recyclerview.widget.LinearLayoutManager
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

// This file holds one section of the ListingView class: the offers adapter's
// stats header, first-item buttons, and per-offer click and scale listeners.
// Members used here that are declared in other sections:
//   fun isLandscape(): Boolean
//   fun offersLayoutType(): ListingLayoutType
//   fun gotoOffer(offer: Offer)
//   fun mAdSize(layoutType: ListingLayoutType): AdSize
//   fun toggleLastOpenedVisibility(firstBinding: ItemOffersFirstBinding)
//   fun initOfferListeners_lambda_34(adapter: OffersAdapter, offer: Offer, view: View)
//   fun initOfferListeners_lambda_35(listing: ListingView, vh: VHItem, offer: Offer, view: View)
//   fun initOfferListeners_lambda_36(adapter: OffersAdapter, vh: VHItem, offer: Offer, view: View)
//   fun initOfferListeners_lambda_37(adapter: OffersAdapter, vh: VHItem, offer: Offer, view: View)
//   fun initOfferListeners_lambda_39(listing: ListingView, offer: Offer, view: View)
//   fun initOfferListeners_lambda_40(adapter: OffersAdapter, vh: VHItem, view: View)
//   fun initOfferListeners_lambda_41(helper: ImageLoaderHelper, listing: ListingView, view: View)
//   fun initOfferListeners_lambda_43(listing: ListingView, vh: VHItem, adapter: OffersAdapter, i: Int, helper: ImageLoaderHelper, f: Float, f1: Float, f2: Float)
//   fun initOfferListeners_lambda_44(helper: ImageLoaderHelper, listing: ListingView, view: View)
//   fun initOfferListeners_lambda_45(listing: ListingView, vh: VHItem, helper: ImageLoaderHelper, adapter: OffersAdapter, i: Int, view: View)
//   fun initOfferListeners_lambda_47(offer: Offer, listing: ListingView, view: View)
//   fun initOfferListeners_lambda_48(adapter: OffersAdapter, vh: VHItem, z: Boolean, i: Int, listing: ListingView, view: View)
//   fun onTouchFullscreenBtn(btnPrevCL: ConstraintLayout?, btnNextCL: ConstraintLayout?, position: Int)
//   fun displayFullscreenBottomButtons(vh: VHItem, showNewOffer: Boolean)
//   fun getItemCount(): Int
//   class VHItem : RecyclerView.ViewHolder
//   class LastOpenedAdapter : BaseCategoriesAdapter<Offer>
class ListingView : BaseViewMvc<IListing.Listener>, IListing.View {
    private var ssMatch: SavedSearch? = null
    private var lastOpenedList = ArrayList<Offer>()

    private val lastOpenedAdapter = LastOpenedAdapter()
    private var lastOpenedLLM: WrapContentLinearLayoutManager? = null
    inner class OffersAdapter : BaseCategoriesAdapter<Offer>() {
        private var mAdView: AdView = AdView(context)
        private val formatterNumber: NumberFormat

        private fun initFirstAd() {
            // Size and ad unit id are set before loadAd, as the Mobile Ads SDK requires. The size
            // follows the current listing layout.
            mAdView.adSize = mAdSize(offersLayoutType())
            mAdView.adUnitId = getString(R.string.lis_ad_id)
            mAdView.loadAd(AdRequest.Builder().build())
        }

        private fun bindOffersCount(firstBinding: ItemOffersFirstBinding) {
            // A site with an empty offers list shows "-" instead of a number. Counts use US
            // grouping, so 12345 shows as "12,345".
            firstBinding.statsAutoCount.text = if (Auto.offers.isNotEmpty()) formatterNumber.format(Auto.offersCount).toString() else "-"
            firstBinding.statsMotoCount.text = if (Moto.offers.isNotEmpty()) formatterNumber.format(Moto.offersCount).toString() else "-"
            firstBinding.statsParkCount.text = if (Park.offers.isNotEmpty()) formatterNumber.format(Park.offersCount).toString() else "-"
            firstBinding.statsGumtCount.text = if (Gumt.offers.isNotEmpty()) formatterNumber.format(Gumt.offersCount).toString() else "-"
            firstBinding.statsEbayCount.text = if (Ebay.offers.isNotEmpty()) formatterNumber.format(Ebay.offersCount).toString() else "-"
            // The total adds every site's offersCount, whether or not that site's figure was shown
            // as "-".
            val sum = Auto.offersCount + Moto.offersCount + Park.offersCount + Gumt.offersCount + Ebay.offersCount
            firstBinding.statsTitle.text = StaticWorker.selectedCategoriesTitle() + " - " + formatterNumber.format(sum) + " " + "offers"
        }

        private fun prepareStats(firstBinding: ItemOffersFirstBinding) {
            if (!StaticWorker.isVisibleStats)
                // A rotated arrow marks the stats as hidden, matching the rotation that
                // toggleStatsVisibility animates.
                firstBinding.statsHide.rotation = 180.0f
            firstBinding.statHeader.setOnClickListener { toggleStatsVisibility(firstBinding) }
            with(firstBinding) {
                // Detach the listeners before syncing the checkboxes with each site's switch;
                // otherwise setting isChecked on a rebound header fires the handlers and triggers
                // a reload and an analytics event.
                statsAutoCb.setOnCheckedChangeListener(null)
                statsMotoCb.setOnCheckedChangeListener(null)
                statsParkCb.setOnCheckedChangeListener(null)
                statsGumtCb.setOnCheckedChangeListener(null)
                statsEbayCb.setOnCheckedChangeListener(null)
                statsAutoCb.isChecked = Auto.switchOn
                statsMotoCb.isChecked = Moto.switchOn
                statsParkCb.isChecked = Park.switchOn
                statsGumtCb.isChecked = Gumt.switchOn
                statsEbayCb.isChecked = Ebay.switchOn

                // Clear the remembered offer URL before switching a site on or off and reloading.
                statsAutoCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Auto.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_auto", null)
                }
                statsMotoCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Moto.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_moto", null)
                }
                statsParkCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Park.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_park", null)
                }
                statsGumtCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Gumt.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_gumt", null)
                }
                statsEbayCb.setOnCheckedChangeListener { _, isChecked ->
                    StaticWorker.lastVisibleOfferUrl = ""
                    Ebay.switchOn = isChecked
                    reloadBySwitch(offersLayoutType())
                    FirebaseAnalytics.getInstance(context).logEvent("list_switch_ebay", null)
                }
            }
        }

        init {
            // Fixed to Locale.US so counts are grouped with commas whatever the device locale.
            formatterNumber = NumberFormat.getNumberInstance(Locale.US)
            initFirstAd()
            // One horizontal layout manager is created per adapter and reused for the last-opened
            // list.
            lastOpenedLLM = WrapContentLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        private fun firstItemListeners(firstBinding: ItemOffersFirstBinding) {
            firstBinding.lastOpenedHeaderCl.setOnClickListener { toggleLastOpenedVisibility(firstBinding) }
            firstBinding.firstItemHistory.setOnClickListener { for(l in startListeners) { l.bindFragment(3) } }
            firstBinding.firstItemFilters.setOnClickListener { for(l in startListeners) { l.bindFragment(1) } }
            firstBinding.firstItemSavedSearch.setOnClickListener { for(l in listeners) { l.ssDialogClicked(ssMatch) } }
        }

        private fun toggleStatsVisibility(firstBinding: ItemOffersFirstBinding) {
            // Flip the shared flag first, because the saved preference, the fade and the arrow
            // rotation all read the new value.
            StaticWorker.isVisibleStats = !StaticWorker.isVisibleStats
            for(l in listeners) l.statsVisibilityPref(StaticWorker.isVisibleStats)
            animAlpha(firstBinding.statsCbs, if (StaticWorker.isVisibleStats) 1f else 0f)
            firstBinding.statsHide.animate().rotation(if (StaticWorker.isVisibleStats) 0f else 180f)
        }

        private fun prepareFirstItemLastOpened(firstBinding: ItemOffersFirstBinding) {
            // A rotated arrow marks the last-opened row as collapsed.
            if (!StaticWorker.isVisibleLastOpened)
                firstBinding.lastOpenedHideArrow.rotation = 180.0f
            if (lastOpenedList.isNotEmpty()) {
                firstBinding.lastOpenedCl.visibility = View.VISIBLE
                // The single lastOpenedLLM is attached only when the list has no layout manager. A
                // LayoutManager cannot belong to two RecyclerViews at once.
                if (firstBinding.lastOpenedRv.layoutManager == null)
                    firstBinding.lastOpenedRv.layoutManager = lastOpenedLLM
                // The adapter is attached only once per RecyclerView. On first attach, stale
                // pooled views are cleared and any scroll is stopped before the data refresh.
                if (firstBinding.lastOpenedRv.adapter == null) {
                    firstBinding.lastOpenedRv.recycledViewPool.clear()
                    firstBinding.lastOpenedRv.adapter = lastOpenedAdapter
                    firstBinding.lastOpenedRv.stopScroll()
                    lastOpenedAdapter.notifyDataSetChanged()
                }
            } else firstBinding.lastOpenedCl.visibility = View.GONE
            firstBinding.lastOpenedRv.addOnScrollListener(LastOpenedScrollListener(firstBinding))
        }

        private fun initOfferListeners(vh: VHItem, offer: Offer, imgHelper: ImageLoaderHelper, position: Int) {
            with(vh) {
                // Holders are reused, so this clears a listener a previous binding may have left
                // on picturePrevCL.
                picturePrevCL.setOnClickListener(null)
                featuredIV?.setOnClickListener { for (l in startListeners) l.featuredFormDialogClicked(offer) { } }
                offerCL.setOnClickListener { gotoOffer(offer) }
                titleTv.setOnClickListener { gotoOffer(offer) }
                detailsTV.setOnClickListener { gotoOffer(offer) }
                siteBtn?.setOnClickListener { gotoOffer(offer) }
                fullscreen?.setOnClickListener { initOfferListeners_lambda_34(this@OffersAdapter, offer, it) }
                favorites.setOnClickListener { initOfferListeners_lambda_35(this@ListingView, vh, offer, it) }
                motIc.setOnClickListener { initOfferListeners_lambda_36(this@OffersAdapter, vh, offer, it) }
                carHistoryIc.setOnClickListener { initOfferListeners_lambda_37(this@OffersAdapter, vh, offer, it) }
                shareIc.setOnClickListener { initOfferListeners_lambda_39(this@ListingView, offer, it) }
                regDialogClose.setOnClickListener { initOfferListeners_lambda_40(this@OffersAdapter, vh, it) }
                // Filled on every bind so a reused holder never shows the previous offer's
                // registration.
                regDialogEt.setText(offer.regNo)
                pictureNextCL.setOnClickListener { initOfferListeners_lambda_41(imgHelper, this@ListingView, it) }
                pictureIV.setOnScaleChangeListener { scaleFactor: Float, focusX: Float, focusY: Float -> initOfferListeners_lambda_43(this@ListingView, vh, this@OffersAdapter, position, imgHelper, scaleFactor, focusX, focusY) }
                pictureIV.setOnClickListener { initOfferListeners_lambda_44(imgHelper, this@ListingView, it) }
                // The fullscreen controls exist only in the landscape layout, hence the null-safe
                // calls.
                if (isLandscape()) {
                    resizePictureIV?.setOnClickListener { initOfferListeners_lambda_45(this@ListingView, vh, imgHelper,this@OffersAdapter, position, it) }
                    fullscreenClose?.setOnClickListener { initOfferListeners_lambda_47(offer, this@ListingView, it) }
                    // The previous button is hidden only for the first item.
                    prevFullscreenCL?.visibility = if (position == 0) View.GONE else View.VISIBLE
                    // The next button is shown for every position but the last: with itemCount 10,
                    // position 9 hides it.
                    nextFullscreenCL?.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
                    onTouchFullscreenBtn(prevFullscreenCL, nextFullscreenCL, position)
                    // The bottom buttons get a flag that is true for new, ad or promoted offers.
                    displayFullscreenBottomButtons(vh, offer.isNewOffer || offer.isAd || offer.isPromoted)
                    // Replaces the pictureIV click listener set above, so in landscape a tap on
                    // the picture uses the fullscreen handler instead.
                    pictureIV.setOnClickListener { initOfferListeners_lambda_48(this@OffersAdapter, vh, offer.isNewOffer || offer.isAd || offer.isPromoted, position, this@ListingView, it) }
                }
            }
        }

    }

}
