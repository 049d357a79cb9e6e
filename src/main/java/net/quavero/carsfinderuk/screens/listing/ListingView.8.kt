package net.quavero.carsfinderuk.screens.listing

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

class ListingView : BaseViewMvc<IListing.Listener>(), IListing.View {

    /**
     * Extra non-offer rows counted into getItemCount only in portrait; positions map to offers
     * shifted by one for the leading row.
     */
    private var additionalRvItems: Int = 0

    /**
     * One flag shared by every holder, so all rebound items show or hide their options together.
     */
    private var shouldDisplayImageOptions: Boolean = false

    inner class OffersAdapter : BaseCategoriesAdapter<Offer>() {

        public override fun getItemViewType(position: Int): Int {
            return when {
                // The first and last positions are reserved rows whenever not landscape, so they
                // never reach getOfferItem.
                position == 0 && !isLandscape() -> TYPE_FIRST_ITEM
                position == itemCount - 1 && !isLandscape() -> TYPE_FOOTER
                // The bound below keeps the final position from being looked up as an offer.
                position < itemCount - 1 && getOfferItem(position).isFeatured -> TYPE_FEATURED
                position < itemCount - 1 && getOfferItem(position).isAd -> TYPE_AD
                else -> TYPE_ITEM
            }
        }

        override fun getItemCount(): Int {
            return if (isPortrait()) masterList.size + additionalRvItems else masterList.size
        }

        fun getOfferItem(position: Int): Offer {
            // Portrait positions are offset by the leading row, e.g. position 1 reads
            // masterList[0].
            return if (isPortrait()) masterList[position - 1] else masterList[position]
        }

        fun notifyOfferChanged(url: String) {
            val offer = masterList.firstOrNull { it.url == url }
            // indexOfFirst gives -1 when no URL matches, so position becomes 0 and nothing is
            // notified.
            val position = masterList.indexOfFirst { it == offer } + 1
            if (position > 0) notifyItemChanged(position)
        }

        fun getIndexByUrl(url: String): Int {
            val offer = masterList.firstOrNull { it.url == url }
            // When no URL matches, this returns -1 in landscape and 0 otherwise, so callers must
            // check accordingly.
            return if (isLandscape()) masterList.indexOfFirst { it == offer }
            else masterList.indexOfFirst { it == offer } + 1
        }

        private fun toggleOptionsVisibility(vh: VHItem, showNewOffer: Boolean) {

            // The title's alpha decides the direction: fully opaque fades everything out, anything
            // else fades in.
            var value = 1f
            if (vh.titleTv.alpha == 1f) {
                value = 0f
                shouldDisplayImageOptions = false
            } else {
                shouldDisplayImageOptions = true
            }

            animAlpha(vh.titleTv, value, 150, 0)
            // This is a mutable property, so it needs the explicit non-null assertion that
            // newOffer, a val, does not.
            if (vh.offerBottomButtons != null) {
                animAlpha(vh.offerBottomButtons!!, value, 150, 0)
            }

            // newOffer is animated only when the caller asks for it, even if the view exists.
            if (showNewOffer) {
                if (vh.newOffer != null) {
                    animAlpha(vh.newOffer, value, 150, 0)
                }
            }

            if (vh.priceSiteCL != null) {
                animAlpha(vh.priceSiteCL!!, value, 150, 0)
            }

            vh.pictureNextCL.requestLayout()
            vh.picturePrevCL.requestLayout()

            // refresh the neighbouring items so they pick up the new option visibility
            var i = -5
            while (i <= 5) {
                // The toggled holder itself is skipped so its own fade is not replaced by a
                // rebind.
                if (i != 0) {
                    notifyItemChanged(vh.adapterPosition + i)
                }
                i++
            }
        }

        /**
         * Sets alpha and visibility at once with no animation, so a rebound holder matches the
         * shared flag. Restoring alpha to 1 or 0 also keeps the title's alpha valid for the next
         * toggle.
         */
        private fun displayFullscreenBottomButtons(vh: VHItem, showNewOffer: Boolean) {
            if (shouldDisplayImageOptions) {
                vh.titleTv.alpha = 1f
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.alpha = 1f
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.alpha = 1f
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.alpha = 1f
                }

                vh.titleTv.visibility = View.VISIBLE
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.visibility = View.VISIBLE
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.visibility = View.VISIBLE
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.visibility = View.VISIBLE
                }

            } else {
                vh.titleTv.alpha = 0f
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.alpha = 0f
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.alpha = 0f
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.alpha = 0f
                }

                vh.titleTv.visibility = View.GONE
                if (showNewOffer && vh.newOffer != null) {
                    vh.newOffer.visibility = View.GONE
                }
                if (vh.offerBottomButtons != null) {
                    vh.offerBottomButtons?.visibility = View.GONE
                }
                if (vh.priceSiteCL != null) {
                    vh.priceSiteCL?.visibility = View.GONE
                }
            }


        }

        /**
         * Which optional views are looked up depends on the current layout mode. Views not looked
         * up stay null and every use must check them.
         */
        inner class VHItem(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {

            val offerCL: ConstraintLayout = itemView.findViewById(R.id.offer_cl)

            val titleTv: TextView = itemView.findViewById(R.id.offer_title)
            /**
             * Nullable because not every item layout contains this view.
             */
            val newOffer: TextView? = itemView.findViewById(R.id.offer_new_offer_info)
            val priceTv: TextView = itemView.findViewById(R.id.offer_price)
            val siteAuthorityTv: TextView = itemView.findViewById(R.id.offer_site)
            val detailsTV: TextView = itemView.findViewById(R.id.offer_desc)

            val pictureCounter: TextView = itemView.findViewById(R.id.offer_img_count)
            val pictureIV: PhotoView = itemView.findViewById(R.id.offer_picture)
            val picturePB: ProgressBar = itemView.findViewById(R.id.offer_img_pb)

            val favorites: ConstraintLayout = itemView.findViewById(R.id.offer_favorite_btn)
            val favoritesTg: ToggleButton = itemView.findViewById(R.id.offer_favorite_icon)
            val motIc: ImageView = itemView.findViewById(R.id.offer_mot_btn)
            val carHistoryIc: ImageView = itemView.findViewById(R.id.offer_car_history_btn)
            val shareIc: ImageView = itemView.findViewById(R.id.offer_share_btn)

            val regDialogCL: ConstraintLayout = itemView.findViewById(R.id.offer_reg_dialog_cl)
            val regDialogHeaderTitle: TextView = itemView.findViewById(R.id.offer_reg_dialog_header_title)
            val regDialogClose: ImageView = itemView.findViewById(R.id.offer_reg_dialog_close)
            val regDialogEt: TextInputEditText = itemView.findViewById(R.id.offer_reg_dialog_et)
            val regDialogHelper: TextView = itemView.findViewById(R.id.offer_reg_dialog_hint)
            val regDialogFab: FloatingActionButton = itemView.findViewById(R.id.offer_reg_dialog_fab)

            var pictureNextCL: ConstraintLayout
            var picturePrevCL: ConstraintLayout

            var offerBottomButtons: ConstraintLayout? = null
            var resizePictureIV: ImageView? = null
            var priceSiteCL: ConstraintLayout? = null
            var nextFullscreenCL: ConstraintLayout? = null
            var prevFullscreenCL: ConstraintLayout? = null
            var fullscreenClose: ImageView? = null
            var siteBtn: ImageView? = null
            var fullscreen: ImageView? = null
            var carFinanceValue: TextView? = null
            var featuredIV: ImageView? = null

            var thumbs: ArrayList<String>? = null

            init {
                pictureNextCL = itemView.findViewById(R.id.offer_next_image_cl)
                picturePrevCL = itemView.findViewById(R.id.offer_prev_image_cl)

                // These controls are looked up only in landscape and are null in every other mode.
                if (isLandscape()) {
                    offerBottomButtons = itemView.findViewById(R.id.offer_bottom_buttons)
                    resizePictureIV = itemView.findViewById(R.id.offer_resize_picture_btn)
                    priceSiteCL = itemView.findViewById(R.id.offer_price_site_cl)
                    nextFullscreenCL = itemView.findViewById(R.id.offer_fullscreen_next_offer_cl)
                    prevFullscreenCL = itemView.findViewById(R.id.offer_fullscreen_prev_offer_cl)
                    fullscreenClose = itemView.findViewById(R.id.ad_land_close_iv)
                    siteBtn = itemView.findViewById(R.id.offer_site_btn)
                }

                // Fullscreen and finance views are looked up only in the grid and list layouts.
                if (isGrid() || isList()) {
                    fullscreen = itemView.findViewById(R.id.offer_fullscreen)
                    carFinanceValue = itemView.findViewById(R.id.offer_finance_value)
                }

                if(isGrid()){
                    featuredIV = itemView.findViewById(R.id.offer_featured_offer)
                }
            }

        }

    }
}
