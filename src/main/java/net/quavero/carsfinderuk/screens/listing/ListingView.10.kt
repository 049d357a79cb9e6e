package net.quavero.carsfinderuk.screens.listing

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdView
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.RegDialogType
import net.quavero.carsfinderuk.databinding.CardLastOpenedAdBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedLastItemBinding
import net.quavero.carsfinderuk.databinding.FragmentListingBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView(inflater: LayoutInflater?, parent: ViewGroup?) : BaseViewMvc<IListing.Listener>(), IListing.View {

    private val bd: FragmentListingBinding

    private lateinit var lastOpenedList: ArrayList<Offer>

    companion object {
        private const val TYPE_AD = 0
        private const val TYPE_ITEM = 1
        private const val TYPE_LAST = 2
    }

    init {
        // A null inflater throws here. Inflating with attachToRoot false leaves adding the root to
        // the caller.
        this.bd = FragmentListingBinding.inflate(inflater!!, parent, false)
    }

    inner class LastOpenedAdapter() : BaseCategoriesAdapter<Offer>() {

        inner class VHItem(val bd: CardLastOpenedBinding) : RecyclerView.ViewHolder(bd.root)
        inner class VHAd(val bd: CardLastOpenedAdBinding): RecyclerView.ViewHolder(bd.root) {
            init {
                // the single banner view can only be attached to one container
                if (mAdView.parent == null)
                    bd.adMidContainerCl.addView(mAdView)
            }
        }
        inner class VHLast(val bd: CardLastOpenedLastItemBinding): RecyclerView.ViewHolder(bd.root)

        private val dialogDuration = 0L

        /**
         * One banner per adapter, shared by every ad row. Only the first holder that finds it
         * unattached gets it.
         */
        private var mAdView = AdView(context)

        // one extra "last" row is appended once the list holds ten or more offers
        override fun getItemCount() =
            if (lastOpenedList.size >= 10L) {
                lastOpenedList.size + 1
            } else {
                lastOpenedList.size
            }
        override fun getItemViewType(position: Int) =
            if (position == itemCount -1 && itemCount >= 11L) {
                TYPE_LAST
            } else if (lastOpenedList[position].isAd) {
                TYPE_AD
            } else {
                TYPE_ITEM
            }

        fun notifyOfferChanged(url: String) {
            // If no offer matches, indexOf(null) returns -1 and nothing is refreshed. List indices
            // match adapter positions because ad rows live in the list and the extra row is last.
            val indexOf = lastOpenedList.indexOf(lastOpenedList.firstOrNull { it.url == url })

            if (indexOf >= 0) {
                notifyItemChanged(indexOf)
            }
        }

        private fun showMoreOptions(listing: ListingView, vh: VHItem, view: View) = with(listing) { vh.bd.midOfferMoreCl.animAlpha(1f) }
        private fun hideMoreOptions(listing: ListingView, vh: VHItem, view: View) = with(listing) { vh.bd.midOfferMoreCl.animAlpha(0f) }

        private fun gotoOfferClicked(listing: ListingView, offer: Offer, view: View) = listing.gotoOffer(offer)
        private fun shareOfferClicked(listing: ListingView, offer: Offer, view: View) = listing.startListeners.forEach { it.shareLink(offer.url) }

        private fun favoriteClicked(listing: ListingView, vh: VHItem,
                                    offer: Offer, view: View)
                = listing.favoriteButtonClicked(vh.bd.midOfferFavoriteTg, offer, ListingLayoutType.MID)

        private fun motRegClicked(adapter: LastOpenedAdapter, vh: VHItem, offer: Offer, view: View) = adapter.openOfferRegDialog(vh, offer, RegDialogType.MOT)
        private fun historyRegClicked(adapter: LastOpenedAdapter, vh: VHItem, offer: Offer, view: View) = adapter.openOfferRegDialog(vh, offer, RegDialogType.HISTORY)
        private fun closeRegClicked(adapter: LastOpenedAdapter, vh: VHItem, view: View) = adapter.closeOfferRegDialog(vh)
        private fun nextImageClicked(helper: ImageLoaderHelper?, listing: ListingView, view: View) = helper?.loadNextImage(listing.scaleType)

        private fun removeClicked(vh: VHItem, listing: ListingView, i: Int, offer: Offer, view: View) {
            vh.bd.midOfferRemove.visibility = View.GONE
            listing.removeLastOpened(i, offer)
        }

        private fun subsDialogClicked(listing: ListingView, view: View) = listing.startListeners.forEach { it.subsDialogClicked { } }

        private fun bindFinanceToOffer(offer: Offer, vh: VHItem) {
            // Both price bounds are inclusive, and the link must be non-empty. The else branch
            // clears the listener so a recycled holder doesn't keep a previous offer's click.
            if (StaticWorker.carFinanceMinValue <= offer.priceDouble &&
                offer.priceDouble <= StaticWorker.carFinanceMaxValue &&
                StaticWorker.affFinanceLink.isNotEmpty()) {
                vh.bd.midOfferMoreFinanceCl.visibility = View.VISIBLE
                vh.bd.midOfferMoreFinanceCl.setOnClickListener { gotoFinance(vh, offer) }
            } else {
                vh.bd.midOfferMoreFinanceCl.visibility = View.GONE
                vh.bd.midOfferMoreFinanceCl.setOnClickListener(null)
            }
        }

        private fun gotoFinance(vh: VHItem, offer: Offer) {
            if (StaticWorker.affFinanceLink.isNotEmpty()) {
                closeOfferRegDialog(vh)

                // The price is rounded up, so 4999.2 is sent as 5000 after the "=".
                val targetLink = "${StaticWorker.affFinanceLink}=${Math.ceil(offer.priceDouble).toInt()}"

                startListeners.forEach { it.gotoAffiliate(targetLink, StaticWorker.affFinanceSubtitle) }

            } else {
                gotoOffer(offer)
            }
        }

        private fun gotoMot(vh: VHItem, offer: Offer) {
            // A null text fails the range check, so it reports the error. Length is checked after
            // trimming, but the untrimmed text is what gets stored.
            if (vh.bd.midRegDialogEt.text?.trim()?.length in 4..7) {
                offer.regNo = "${vh.bd.midRegDialogEt.text}"
                startListeners.forEach { it.gotoMotFragment(offer.regNo) }

            } else {
                vh.bd.midRegDialogEt.error = "Enter a valid registration number."
            }
        }

        private fun openOfferRegDialog(vh: VHItem, offer: Offer, regDialogType: RegDialogType) {
            vh.bd.midOfferMoreCl.animAlpha(0f)
            // The cursor moves to the end of regNo only after the fade-in finishes, by which time
            // the text below has been set.
            vh.bd.midRegDialogCl.animAlphaCallback(1f, dialogDuration, callback = {
                vh.bd.midRegDialogEt.setSelection(offer.regNo.length)
            })

            vh.bd.midRegDialogEt.setText(offer.regNo)
            vh.bd.midRegDialogEt.requestFocus()

            //if reg number is already known, show helper
            vh.bd.midRegDialogHintHelper.visibility = if (offer.regNo.isNotEmpty()) View.VISIBLE else View.GONE

            if (regDialogType == RegDialogType.MOT) {
                // One button serves both dialog types, so its listener is replaced on every open.
                vh.bd.midRegDialogFab.setOnClickListener { gotoMot(vh, offer) }
                vh.bd.midRegDialogHeaderTv.text = context.getString(R.string.Check_MOT)
                vh.bd.midRegDialogHeaderTv.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_gumt)
                vh.bd.midRegDialogFab.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorGumtDark))

            } else {
                vh.bd.midRegDialogHeaderTv.text = context.getString(R.string.Car_history)
                vh.bd.midRegDialogFab.setOnClickListener {
                    // This path accepts any length, unlike gotoMot, and stores the entered text
                    // after the links are sent.
                    startListeners.forEach { it.gotoAffiliate("${StaticWorker.affLeftLink}=${vh.bd.midRegDialogEt.text}", StaticWorker.affLeftSubtitle) }
                    offer.regNo = "${vh.bd.midRegDialogEt.text}" }
                vh.bd.midRegDialogHeaderTv.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_ebay)
                vh.bd.midRegDialogFab.backgroundTintList =
                    ColorStateList.valueOf(context.getColor(R.color.colorEbayDark))
            }
        }

        private fun closeOfferRegDialog(vh: VHItem) {
            // With dialogDuration 0 the dialog hides at once. The keyboard is dismissed with it.
            vh.bd.midRegDialogCl.animAlpha(0f, duration = dialogDuration)
            startListeners.forEach { it.hideKeyboard() }
        }
    }
}
