package net.quavero.carsfinderuk.screens.listing

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.databinding.CardOfferFeaturedBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Screen view for the offer listing. It owns one WebView and one banner AdView that are shared by
 * every bound row.
 */
@Suppress("DEPRECATION")
@SuppressLint("ClickableViewAccessibility")
class ListingView(context: Context, li: LayoutInflater, view: ViewGroup?)
    : BaseViewMvc<IListing.Listener>(), IListing.View {

    private var nextBtnFoot: Button? = null
    private var prevBtnFoot: Button? = null
    private var reloadAdView = false
    private var ssMatch: SavedSearch? = null
    private val webViewOnePage = WebView(context)
    private var favoritesList = arrayListOf<Favorite>()
    private var mLandscapeScaleType = ImageView.ScaleType.FIT_CENTER
    var canSlideRv = false

    /**
     * Binds four row kinds: the header row, offer rows, featured offers, ad rows and the paging
     * footer. Rows are recycled, so each bind resets every state it sets.
     */
    inner class OffersAdapter() : BaseCategoriesAdapter<Offer>() {
        private var mAdView = AdView(this@ListingView.context)

        inner class VHAd(val db: ItemAdBinding)
            : RecyclerView.ViewHolder(db.root) {
            init {
                // One AdView is shared by all ad holders, and a View may have only one parent.
                // Attaching it again while it is already placed would throw.
                if (mAdView.parent == null) db.adContainerCl.addView(mAdView)
                mAdView.adListener = object : AdListener() {}
            }
        }

        inner class VHFeatured(val db: CardOfferFeaturedBinding): RecyclerView.ViewHolder(db.root)


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            when(holder) {
                is VHFirstItem -> {
                    bindVisibility(holder.db)
                    matchSS(holder.db)
                    prepareFirstItemLastOpened(holder.db)
                    bindOffersCount(holder.db)
                    prepareStats(holder.db)
                    firstItemListeners(holder.db)
                }

                is VHItem -> {
                    val anim = AlphaAnimation(0f, 1f).apply { duration = 500 }
                    holder.offerCL.startAnimation(anim)

                    val offer = getOfferItem(position)
                    var imgHelper: ImageLoaderHelper? = null

                    //Binding is ImageHelper
                    holder.apply {
                        val CurrentVH = CurrentVH(pictureIV, webViewOnePage, offersLayoutType(), picturePrevCL, picturePB, pictureCounter, regDialogCL, regDialogEt, null, regDialogHelper, offer)
                        // imgHelper keeps the helper returned by the last listener. With no
                        // listeners it stays null, and the first picture is not loaded.
                        listeners.forEach{imgHelper = it.bindImageHelper(CurrentVH)}
                    }
                    //preload images of the next offer
                    if (position < (masterList.size -1))
                        listeners.forEach{it.preloadOfferImage(getOfferItem(position + 1))}
                    imgHelper?.bindFirstPicture(scaleType)// Load first image
                    closeOfferRegDialog(holder)

                    // A recycled holder may still be disabled or showing the previous-image
                    // overlay from another offer.
                    holder.pictureIV.also {
                        it.isEnabled = true
                        holder.picturePrevCL.visibility = View.GONE
                    }
                    holder.apply {
                        priceTv.text = offer.price
                        titleTv.text = offer.title
                        detailsTV.text = offer.desc
                        siteAuthorityTv.apply{
                            text = "${offer.siteTag} »"
                            setBackgroundColor(StaticWorker.getSiteAuthorityColor(offer.siteTag, this@ListingView.context))
                        }
                        pictureCounter.text = getString(R.string.Next_pic)
                    }

                    bindFinanceToOffer(offer, holder)
                    bindOfferHeader(offer, holder)
                    initOfferListeners(holder, offer, imgHelper, position)
                    // The toggle is recomputed on each bind, because a recycled holder keeps the
                    // last offer's checked state.
                    holder.favoritesTg.isChecked = favoritesList.any{it.url == offer.url}

                    // In landscape, sliding to the next row is allowed only while the picture is
                    // not zoomed. That means a scale below 1.1 with FIT_CENTER, so pinch-zoom
                    // gestures are not taken as swipes.
                    if (isLandscape) {
                        holder.pictureIV.scaleType = mLandscapeScaleType
                        canSlideRv = holder.pictureIV.scale < 1.1f && holder.pictureIV.scaleType == ImageView.ScaleType.FIT_CENTER
                    }
                }

                is VHFeatured -> {
                    println(">>> OffersAdapter.onBindViewHolder featured")
                    val offer = getOfferItem(position)

                    //Binding is ImageHelper
                    holder.db.apply {
                        val CurrentVH = CurrentVH(featuredPicture, webViewOnePage, offersLayoutType(), featuredPrevImageCl, featuredImgPb, featuredImgCount, featuredRegDialogCl, featuredRegDialogEt, null, featuredRegDialogHint, offer)
                        listeners.forEach{it.bindImageHelper(CurrentVH)}
                    }
                    holder.db.apply {
                        featuredTitle.text = offer.title
                        featuredPicture.isEnabled = true
                        featuredPrevImage.visibility = View.GONE
                        featuredPrice.text = offer.price
                        featuredPhone.text = offer.phone
                        featuredCompanyName.text = offer.companyName
                        featuredLocationTv.text = offer.postcode
                        featuredYearTv.text = offer.year.toString()
                        featuredFuelTv.text = offer.fuelName
                        featuredBodyTv.text = offer.bodyName
                        featuredEngineTv.text = offer.engineName
                        featuredTransmissionTv.text = offer.transmissionName
                        featuredDoorsTv.text = "${offer.doors} doors"
                        featuredSeatsTv.text = "${offer.seats} seats"
                        featuredColorTv.text = offer.colorName

                        featuredImgCount.text = getString(R.string.Next_pic)
                    }
                }

                is VHAd -> {
                    // Ad rows have no zoomable picture, so sliding is always allowed.
                    canSlideRv = true
                    // When a reload is flagged, the old banner is dropped and a fresh AdView is
                    // built, sized for the current layout type and loaded. The flag is then
                    // cleared, so later binds keep the loaded ad.
                    if (reloadAdView) {
                        holder.db.adContainerCl.removeAllViews()
                        mAdView = AdView(context)
                        mAdView.adListener = object : AdListener() {}

                        mAdView.adSize = mAdSize(offersLayoutType())
                        mAdView.adUnitId = getString(R.string.lis_ad_id)

                        // Request an ad.
                        mAdView.loadAd(AdRequest.Builder().build())
                        holder.db.adContainerCl.addView(mAdView)
                        reloadAdView = false
                    }


                    holder.db.adLandCloseIv?.apply{
                        setOnClickListener {
                            // The offer just before the ad is recorded as last visible. At
                            // position 0 there is none.
                            if (position > 0) StaticWorker.lastVisibleOfferUrl = getOfferItem(position - 1).url
                            startListeners.forEach { it.rotateToPortrait() }
                        }
                    }
                    // The previous button is hidden at position 0 and the next button on the last
                    // item. This keeps position - 1 and position + 1 inside the list.
                    holder.db.adLandPrevCl?.visibility = if (position == 0) View.GONE else View.VISIBLE
                    holder.db.adLandPrevCl?.apply {
                        setOnClickListener { bd.offersRv.smoothScrollToPosition(position - 1) }
                    }
                    holder.db.adLandNextCl?.visibility = if (position < itemCount - 1) View.VISIBLE else View.GONE
                    holder.db.adLandNextCl?.apply {
                        setOnClickListener { bd.offersRv.smoothScrollToPosition(position + 1) }
                    }
                    onTouchFullscreenBtn(holder.db.adLandPrevCl, holder.db.adLandNextCl, position)
                }

                is VHFooter -> {
                    nextBtnFoot = holder.nextBtnFooter
                    prevBtnFoot = holder.prevBtnFooter

                    initFootBtns()
                    nextBtnFoot?.setOnClickListener {
                        listeners.forEach { listener -> listener.loadPage(++StaticWorker.currentPageNum) }
                    }
                    prevBtnFoot?.setOnClickListener {
                        listeners.forEach { listener -> listener.loadPage(--StaticWorker.currentPageNum) }
                    }
                    holder.pageNumTvFooter.text = StaticWorker.currentPageNum.toString()
                }
            }
        }

        /**
         * Both branches set the checked state and the text, since a recycled header may show
         * another search.
         */
        private fun matchSS(fb: ItemOffersFirstBinding) {
            if (ssMatch != null) {
                fb.firstItemSavedSearch.isChecked = true
                fb.firstItemSavedSearch.text = ssMatch!!.categoryName
            }
            else {
                fb.firstItemSavedSearch.isChecked = false
                fb.firstItemSavedSearch.text = context.getString(R.string.Save_search)
            }
        }

        private fun bindVisibility(fb: ItemOffersFirstBinding) {
            animAlpha(fb.statsCbs, if (StaticWorker.isVisibleStats) 1f else 0f)
            animAlpha(fb.lastOpenedRv, (if (StaticWorker.isVisibleLastOpened) 1f else 0f))
            animAlpha(fb.lastOpenedSlideBack, (if (StaticWorker.isVisibleLastOpened) 1f else 0f))
            // The arrow turns 180 degrees while the last-opened list is hidden.
            fb.lastOpenedHideArrow.animate().rotation(if (!StaticWorker.isVisibleLastOpened) 180f else 0f)
        }

        /**
         * Flips the shared visibility flag and hands it to the listeners to persist. The row is
         * then animated to match the new value.
         */
        private fun toggleLastOpenedVisibility(lastOpenedSlideBack: ItemOffersFirstBinding) {
            StaticWorker.isVisibleLastOpened = !StaticWorker.isVisibleLastOpened
            listeners.forEach { it.lastOpenedVisibilityPref(StaticWorker.isVisibleLastOpened) }

            animAlpha(lastOpenedSlideBack.lastOpenedRv, if (StaticWorker.isVisibleLastOpened) 1f else 0f)
            animAlpha(lastOpenedSlideBack.lastOpenedSlideBack, if (StaticWorker.isVisibleLastOpened) 1f else 0f)
            lastOpenedSlideBack.lastOpenedHideArrow.animate().rotation(if (!StaticWorker.isVisibleLastOpened) 180f else 0f)
        }

    }
}
