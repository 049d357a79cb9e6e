package net.quavero.carsfinderuk.screens.listing

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.firebase.analytics.FirebaseAnalytics
import kotlin.math.ceil
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.RegDialogType
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView(context: Context, inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<IListing.Listener>(),
    IListing.View {

    private var mLandscapeScaleType: ImageView.ScaleType

    /**
     * When true, the next and previous buttons smooth-scroll; when false they jump.
     */
    private var canSlideRv = false

    inner class OffersAdapter : BaseCategoriesAdapter<Offer>() {

        private val dialogDuration: Long

        private fun onOfferImageClick(offer: Offer, it: View) {
            openFullscreen(it, offer)
        }

        private fun onFavoriteClick(vh: VHItem, offer: Offer, it: View) {
            favoriteButtonClicked(vh.favoritesTg, offer, ListingLayoutType.LIST)
        }

        private fun onMotClick(vh: VHItem, offer: Offer, it: View) {
            openOfferRegDialog(vh, offer, RegDialogType.MOT)
        }

        private fun onHistoryClick(vh: VHItem, offer: Offer, it: View) {
            openOfferRegDialog(vh, offer, RegDialogType.HISTORY)
        }

        private fun onShareClick(offer: Offer, it: View) {
            it.animClickIcon()

            for (listener in startListeners) {
                listener.shareLink(offer.url)
            }
        }

        private fun onCloseRegDialogClick(vh: VHItem, it: View) {
            closeOfferRegDialog(vh)
        }

        private fun onNextImageClick(helper: ImageLoaderHelper?) {
            helper?.loadNextImage(scaleType)
        }

        private fun onPictureScaleChange(vh: VHItem, position: Int, helper: ImageLoaderHelper?) {
            if (isLandscape()) {
                // In landscape, sliding is allowed only while the picture is zoomed below 1.1x.
                canSlideRv = vh.pictureIV.scale < 1.1f

                // Refresh the neighbouring items so they pick up the new sliding state
                for (i in -2..2) {
                    if (i != 0) notifyItemChanged(i + position)
                }
            } else {
                // A zoomed picture must not switch to the next image on click
                if (vh.pictureIV.scale > 1.05f) {
                    vh.pictureIV.setOnClickListener(null)
                } else {
                    vh.pictureIV.setOnClickListener {
                        onNextImageClick(helper)
                    }
                }
            }
        }

        /**
         * Toggles the landscape mode: FIT_CENTER becomes CENTER_CROP with sliding off, anything
         * else becomes FIT_CENTER with sliding on.
         */
        private fun onPictureScaleClick(vh: VHItem, helper: ImageLoaderHelper?, position: Int) {
            if (vh.pictureIV.scaleType == ImageView.ScaleType.FIT_CENTER) {
                canSlideRv = false
                mLandscapeScaleType = ImageView.ScaleType.CENTER_CROP
            } else {
                canSlideRv = true
                mLandscapeScaleType = ImageView.ScaleType.FIT_CENTER
            }

            helper?.resizePicture(scaleType)

            // Rebinds the two items on each side (position - 2 to position + 2) but not this one.
            for (i in -2..2)
                if (i != 0) notifyItemChanged(i + position)
        }

        private fun onOfferClick(offer: Offer) {
            StaticWorker.lastVisibleOfferUrl = offer.url

            for (listener in startListeners) {
                listener.rotateToPortrait()
            }
        }

        private fun onToggleClick(vh: VHItem, showNewOffer: Boolean, position: Int) {
            toggleOptionsVisibility(vh, showNewOffer)

            for (i in -2..2)
                if (i != 0) notifyItemChanged(i + position)

            requestView()
        }

        private fun onTouchFullscreenBtn(btnPrevCL: ConstraintLayout?, btnNextCL: ConstraintLayout?, position: Int) {
            btnNextCL?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    // While sliding is allowed the list animates to the neighbour, otherwise it
                    // jumps there at once.
                    if (canSlideRv) {
                        bd.offersRv.smoothScrollToPosition(position + 1)
                    } else {
                        // Jumping without animation skips loading, so the image two ahead is
                        // preloaded; position + 2 must be a valid index: with 10 items, position 7
                        // preloads 9 and position 8 preloads nothing.
                        if (position < masterList.size - 2) {
                            for (listener in listeners) {
                                listener.preloadOfferImage(getOfferItem(position + 2))
                            }
                        }

                        bd.offersRv.scrollToPosition(position + 1)
                    }
                }

                // Returning true consumes the whole gesture, so the scroll happens once on
                // ACTION_DOWN and no click fires afterwards.
                true
            }

            btnPrevCL?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (canSlideRv) {
                        bd.offersRv.smoothScrollToPosition(position - 1)
                    } else {
                        bd.offersRv.scrollToPosition(position - 1)
                    }
                }

                true
            }
        }

        private fun bindOfferHeader(offer: BaseOffer, vh: VHItem) {
            // A new offer takes precedence over the featured label when it is also an ad or
            // promoted.
            if ((offer.isNewOffer() || offer.isAd() || offer.isPromoted())) {
                vh.newOffer?.visibility = View.VISIBLE

                if (offer.isNewOffer()) {
                    vh.newOffer?.text = context.getString(R.string.New_offer)
                    vh.newOffer?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorGreen450))
                } else if (offer.isAd() || offer.isPromoted()) {
                    vh.newOffer?.text = context.getString(R.string.Featured_offer)
                    vh.newOffer?.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPurplePastel500))
                }
            } else {
                vh.newOffer?.visibility = View.GONE
            }
        }

        private fun bindFinanceToOffer(offer: Offer, vh: VHItem) {
            val min = StaticWorker.carFinanceMinValue
            val max = StaticWorker.carFinanceMaxValue

            // Finance is shown only for a price within min..max inclusive and a non-empty link;
            // the else branch clears the listeners so a recycled holder keeps none from its
            // previous offer.
            if (min <= offer.priceDouble && offer.priceDouble <= max && StaticWorker.affFinanceLink.isNotEmpty()) {
                vh.carFinanceValue?.text = StaticWorker.calculatePriceMonthString(offer.priceDouble)
                vh.carFinanceValue?.visibility = View.VISIBLE

                vh.carFinanceValue?.setOnClickListener {
                    gotoFinance(vh, offer)
                }

                vh.priceTv.setOnClickListener {
                    gotoFinance(vh, offer)
                }
            } else {
                vh.carFinanceValue?.visibility = View.GONE
                vh.carFinanceValue?.setOnClickListener(null)
                vh.priceTv.setOnClickListener(null)
            }
        }

        private fun gotoFinance(vh: VHItem, offer: Offer) {
            if (StaticWorker.affFinanceLink.isNotEmpty()) {
                closeOfferRegDialog(vh)
                // The rounded-up price is appended as the link's value, e.g. a price of 12499.5
                // gives "=12500".
                val link = "${StaticWorker.affFinanceLink}=${ceil(offer.priceDouble).toInt()}"

                for (listener in startListeners) {
                    listener.gotoAffiliate(link, StaticWorker.affFinanceSubtitle)
                }
            } else {
                // Without a finance link the price opens the offer itself.
                gotoOffer(offer)
            }
        }

        private fun openFullscreen(it: View, offer: BaseOffer) {
            it.animClickIcon()

            // An offer with an empty url neither rotates nor logs the analytics event.
            if (offer.url.isNotEmpty()) {
                // Kept in StaticWorker so it is still readable after the rotation requested below.
                StaticWorker.lastVisibleOfferUrl = offer.url

                for (listener in startListeners) {
                    listener.rotateToLandscape()
                }

                FirebaseAnalytics.getInstance(context).logEvent("fullscreen_clicked", null)
            }
        }

        private fun openOfferRegDialog(vh: VHItem, offer: BaseOffer, regDialogType: RegDialogType) {
            // The callback runs when the fade ends, after setText below has run, so the cursor
            // lands after the prefilled registration.
            animAlphaCallback(vh.regDialogCL, 1f, dialogDuration) {
                vh.regDialogEt.setSelection(vh.regDialogEt.length())
            }

            vh.regDialogEt.setText(offer.regNo)
            vh.regDialogEt.requestFocus()
            // The helper line appears only when a registration was prefilled.
            vh.regDialogHelper.visibility = if (offer.regNo.isNotEmpty()) View.VISIBLE else View.GONE

            if (regDialogType == RegDialogType.MOT) {
                vh.regDialogHeaderTitle.text = context.getString(R.string.Check_MOT)
                vh.regDialogFab.setOnClickListener {
                    gotoMot(vh, offer)
                }

                vh.regDialogHeaderTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_gumt)
                vh.regDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorGumtDark))

            } else {
                vh.regDialogHeaderTitle.text = context.getString(R.string.Car_history)
                vh.regDialogFab.setOnClickListener {
                    for (listener in startListeners) {
                        // The affiliate link comes from remote config; reload it first when missing
                        if (StaticWorker.affLeftLink.isEmpty()) {
                            listener.reloadFirebaseRemoteConfig {
                                gotoCarHistory(vh, listener)
                            }
                        } else {
                            gotoCarHistory(vh, listener)
                        }
                    }

                    // This runs straight after the loop, possibly before a reload callback fires;
                    // the callback reads the edit text, not regNo, so it still sends what was
                    // typed.
                    offer.regNo = vh.regDialogEt.text.toString()
                }

                vh.regDialogHeaderTitle.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_ebay)
                vh.regDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorEbayDark))
            }
        }

        fun gotoCarHistory(vh: VHItem, listener: IStartView.Listener) {
            listener.gotoAffiliate(
                "${StaticWorker.affLeftLink}=${vh.regDialogEt.text}",
                StaticWorker.affLeftSubtitle
            )
        }

        private fun closeOfferRegDialog(vh: VHItem) {
            vh.regDialogCL.animAlpha(0f, dialogDuration)

            for (listener in startListeners) {
                listener.hideKeyboard()
            }
        }

        private fun gotoMot(vh: VHItem, offer: BaseOffer) {
            // The trimmed text must be 4 to 7 characters, e.g. "AB12CDE" passes; null text yields
            // null, which is not in the range, so it shows the error.
            if (vh.regDialogEt.text?.trim()?.length !in (4..7)) {
                vh.regDialogEt.error = "Enter a valid registration number."
            } else {
                offer.regNo = vh.regDialogEt.text.toString()
                for (listener in startListeners) {
                    listener.gotoMotFragment(offer.regNo)
                }
            }
        }
    }

}
