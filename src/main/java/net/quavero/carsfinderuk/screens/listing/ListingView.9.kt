/*
 * Renders offers as cards in RecyclerViews and builds a "last opened" strip that mixes offer
 * cards, banner ads and a closing status card. LastOpenedAdapter picks a holder by view type. Its
 * onBindViewHolder then fills that holder from the enclosing view's shared state: lastOpenedList,
 * favoritesList, hasMore and the single webViewOnePage. Listeners supply the image helper and
 * receive favorite and removal clicks. startListeners receive fetch-more and account-navigation
 * requests from the tail card, which asks for more only for a logged-in user while more
 * server-side offers may exist.
 */
package net.quavero.carsfinderuk.screens.listing

import android.graphics.PorterDuff
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.databinding.CardLastOpenedAdBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedBinding
import net.quavero.carsfinderuk.databinding.CardLastOpenedLastItemBinding
import net.quavero.carsfinderuk.databinding.CardOfferFeaturedBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView : BaseViewMvc<IListing.Listener>, IListing.View {

    /**
     * Read only by the tail card: when false, a logged-in user sees "That is all." instead of a
     * load-more request.
     */
    private var hasMore = false
    /**
     * Offer cards index this list by adapter position, and its last element's updatedAtDate is the
     * cursor passed to fetchMoreDelay.
     */
    private var lastOpenedList: ArrayList<Offer> = ArrayList()
    /**
     * One WebView built from the view's context and handed to every CurrentVH, so all cards share
     * it.
     */
    private val webViewOnePage: WebView = WebView(context)
    /**
     * Matched against offers by url to set each card's favorite toggle.
     */
    private var favoritesList: ArrayList<Favorite> = ArrayList()

    /**
     * Declares the holder types for the main offers list, all sharing one banner AdView per
     * adapter instance.
     */
    inner class OffersAdapter : BaseCategoriesAdapter<Offer>() {

        // A View can have only one parent, so VHAd attaches this instance only while it is still
        // unattached.
        private var mAdView: AdView = AdView(context)

        inner class VHFirstItem(val db: ItemOffersFirstBinding) : RecyclerView.ViewHolder(db.root) {
            // Only onSingleTapUp reports handling the event; every other callback ignores it.
            var gestureDetector: GestureDetector = GestureDetector(context, object :
                GestureDetector.OnGestureListener {

                override fun onDown(e: MotionEvent): Boolean = false

                override fun onFling(
                    e1: MotionEvent, e2: MotionEvent,
                    velocityX: Float, velocityY: Float
                ): Boolean =
                    false

                override fun onLongPress(e: MotionEvent) {}

                override fun onShowPress(e: MotionEvent) {}

                override fun onScroll(
                    e1: MotionEvent,
                    e2: MotionEvent,
                    distanceX: Float,
                    distanceY: Float
                ): Boolean = false

                override fun onSingleTapUp(e: MotionEvent): Boolean = true
            })

            init {
                // Each event is passed to the detector, but false is returned so the nested list
                // keeps its own scrolling and clicks.
                db.lastOpenedRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                        gestureDetector.onTouchEvent(e)
                        return false
                    }

                    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
                    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
                })
            }
        }

        inner class VHFeatured(val db: CardOfferFeaturedBinding) : RecyclerView.ViewHolder(db.root)

        inner class VHAd(val db: ItemAdBinding) : RecyclerView.ViewHolder(db.root) {
            /**
             * A second VHAd created while the first still holds mAdView finds it parented and
             * leaves its own container empty.
             */
            init {
                //load ad view into its container
                if (mAdView.parent == null) db.adContainerCl.addView(mAdView)

                //add ad listener
                mAdView.adListener = object : AdListener() {}
            }
        }

        // Looks up the footer's page-number label and previous/next buttons once, when the holder
        // is created.
        inner class VHFooter(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val pageNumTvFooter: TextView = itemView.findViewById(R.id.offers_footer_page_num)
            val nextBtnFooter: Button = itemView.findViewById(R.id.offers_footer_next)
            val prevBtnFooter: Button = itemView.findViewById(R.id.offers_footer_prev)
        }
    }

    companion object {
        /**
         * onCreateViewHolder matches on these values; any other type is logged and then thrown as
         * an exception.
         */
        private val TYPE_AD = 0
        private val TYPE_ITEM = 1
        private val TYPE_LAST = 2
    }

    inner class LastOpenedAdapter : BaseCategoriesAdapter<Offer>() {

        private var mAdView: AdView = AdView(context)

        /**
         * All three layouts are inflated and bound on every call, but only the one matching
         * viewType is kept.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val myViewHolder: RecyclerView.ViewHolder
            val context = parent.context!!
            val inflater = LayoutInflater.from(context)
            val viewItem = inflater.inflate(R.layout.card_last_opened, parent, false)
            val viewAdMid = inflater.inflate(R.layout.card_last_opened_ad, parent, false)
            val viewLastMid = inflater.inflate(R.layout.card_last_opened_last_item, parent, false)

            val bdItem = CardLastOpenedBinding.bind(viewItem)
            val bdMidAd = CardLastOpenedAdBinding.bind(viewAdMid)
            val bdLastMid = CardLastOpenedLastItemBinding.bind(viewLastMid)

            when (viewType) {
                TYPE_ITEM -> myViewHolder = VHItem(bdItem)
                TYPE_AD -> myViewHolder = VHAd(bdMidAd)
                TYPE_LAST -> myViewHolder = VHLast(bdLastMid)
                else -> {
                    // The crash is recorded before throwing, so the unknown type reaches the log
                    // even though creation fails.
                    FirebaseWorker.addCrash(
                        "HomeView", "onCreateViewHolder",
                        "there is no type that matches the type $viewType + make sure your using types correctly"
                    )
                    throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
                }
            }
            return myViewHolder
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            if (vh is VHItem) {
                // position must be a valid index into lastOpenedList for item-type rows.
                val offer = lastOpenedList[position]
                val currentVH = CurrentVH(
                    vh.bd.midOfferPicture, webViewOnePage, ListingLayoutType.MID,
                    vh.bd.midOfferPrevImageCl, vh.bd.midOfferImgPb, vh.bd.midOfferImgCount,
                    vh.bd.midRegDialogCl, vh.bd.midRegDialogEt, vh.bd.midOfferAdditionalMsg,
                    vh.bd.midRegDialogHintHelper, offer
                )
                //each listener binds an image helper to the currentVH, the last one is kept
                var imageLoaderHelper: ImageLoaderHelper? = null
                listeners.forEach { l: IListing.Listener -> imageLoaderHelper = l.bindImageHelper(currentVH) }

                // With no listeners the helper stays null, so no first picture is loaded and the
                // next-image click does nothing.
                imageLoaderHelper?.bindFirstPicture(scaleType)

                //init listeners
                initLastOpenedListeners(vh, offer, position, imageLoaderHelper)

                bindFinanceToOffer(offer, vh)

                // Runs on every bind as well as from the close buttons.
                closeOfferRegDialog(vh)

                //bind offer details
                vh.bd.midOfferTitle.text = offer.title
                vh.bd.midOfferPrice.text = offer.price
                vh.bd.midOfferDesc.text = offer.desc
                vh.bd.midOfferSite.text = offer.siteAuthority
                vh.bd.midOfferSite.setBackgroundColor(
                    StaticWorker.getSiteAuthorityColor(
                        offer.siteTag,
                        context
                    )
                )

                //init favorites
                val midOfferFavoriteTg = vh.bd.midOfferFavoriteTg
                // A linear scan per bind: for example, with 20 favorites, up to 20 url comparisons
                // are made for each card.
                midOfferFavoriteTg.isChecked = favoritesList.any { it.url == offer.url }

                //reg dialog reg no && cloud logo
                vh.bd.midRegDialogEt.setText(offer.regNo)
                // onServer selects both the icon and its tint: cloud icon with green, or phone
                // icon with gray.
                vh.bd.midOfferCloud.setImageResource(
                    if (offer.onServer) R.drawable.ic_baseline_cloud_24
                    else R.drawable.ic_smartphone_black_24dp
                )
                vh.bd.midOfferCloud.setColorFilter(
                    if (offer.onServer) onlineColor else offlineColor, PorterDuff.Mode.SRC_IN
                )

                //additional msg
                if (offer.isEnded) {
                    vh.bd.midOfferAdditionalMsg.visibility = View.VISIBLE
                    vh.bd.midOfferAdditionalMsg.text = offer.additionalMsg
                } else {
                    // Clearing and hiding here keeps a recycled holder from showing the previous
                    // offer's message.
                    vh.bd.midOfferAdditionalMsg.visibility = View.GONE
                    vh.bd.midOfferAdditionalMsg.text = ""
                }

            } else if (vh is VHAd) {
                // Any AdView already in the container is destroyed before removal, and a fresh one
                // is created on every bind; mAdView always points to the latest.
                for (i in 0 until vh.bd.adMidContainerCl.childCount) {
                    (vh.bd.adMidContainerCl.getChildAt(i) as? AdView)?.destroy()
                }
                vh.bd.adMidContainerCl.removeAllViews()
                mAdView = AdView(context)
                mAdView.adSize = mAdSize(ListingLayoutType.MID)
                mAdView.adUnitId = getString(R.string.lis_ad_id)
                val adRequest = AdRequest.Builder().build()
                mAdView.loadAd(adRequest)
                vh.bd.adMidContainerCl.addView(mAdView)

            } else if (vh is VHLast) {
                // Logged-in users get the progress/fetch path, while guests get a prompt that
                // links to the account screen.
                if (User.isLogged) {
                    vh.bd.cardMidLastItemTitle.text = ""
                    vh.bd.cardMidLastItemPb.visibility = View.VISIBLE
                    // Clears the guest click handler that a recycled holder may still carry.
                    vh.bd.root.setOnClickListener(null)
                    // Both conditions must hold. For example, hasMore true with only local offers
                    // still shows "That is all."
                    if (hasMore && lastOpenedList.any { offer -> offer.onServer }) {
                        vh.bd.cardMidLastItemPb.visibility = View.VISIBLE
                        vh.bd.cardMidLastItemTitle.text = "Load more"
                        startListeners.forEach {
                            // last() would throw on an empty list, but the any() check above
                            // guarantees at least one offer. Each bind of this card issues a
                            // fetch.
                            it.lastVM.fetchMoreDelay(lastOpenedList.last().updatedAtDate)
                        }
                    } else {
                        vh.bd.cardMidLastItemTitle.text = "That is all."
                        vh.bd.cardMidLastItemPb.visibility = View.GONE
                    }
                } else {
                    vh.bd.cardMidLastItemTitle.text =
                        "You can see last 10 recently opened offers. Need more?"
                    vh.bd.cardMidLastItemPb.visibility = View.GONE
                    // The guest prompt is tappable and forwards navigation to every start
                    // listener.
                    vh.bd.root.setOnClickListener {
                        startListeners.forEach { it.gotoAccount() }
                    }
                }
            }
        }

        /**
         * Resolved once, when the adapter is constructed, and reused for every cloud icon tint.
         */
        private val onlineColor = ContextCompat.getColor(context, R.color.colorGreen500)
        private val offlineColor = ContextCompat.getColor(context, R.color.colorGray500)

        inner class VHItem(val bd: CardLastOpenedBinding) : RecyclerView.ViewHolder(bd.root)
        inner class VHAd(val bd: CardLastOpenedAdBinding) : RecyclerView.ViewHolder(bd.root) {
            init {
                // Attaches the current mAdView only if unattached; onBindViewHolder replaces the
                // container's content anyway.
                if (mAdView.parent == null) bd.adMidContainerCl.addView(mAdView)
            }
        }

        inner class VHLast(val bd: CardLastOpenedLastItemBinding) : RecyclerView.ViewHolder(bd.root)

        /**
         * Fade length in milliseconds for the expand animation on the more button.
         */
        private val dialogDuration = 300L

        private fun initLastOpenedListeners(
            vh: VHItem, offer: Offer, position: Int, imgHelper: ImageLoaderHelper?,
        ) {

            //start listeners
            vh.bd.midOfferMoreBtn.setOnClickListener {
                // Transitions are begun before the visibility changes below, so those changes
                // animate rather than jump.
                StaticWorker.closeSoftKeyboard(this@ListingView.context!!, vh.bd.root)
                // AutoTransition covers the whole card, while the faster-easing Fade set applies
                // to the named sub-views.
                TransitionManager.beginDelayedTransition(vh.bd.root, AutoTransition())
                val combine = TransitionSet()
                    .addTransition(Fade(Fade.IN))
                    .setInterpolator(LinearOutSlowInInterpolator())
                combine.duration = dialogDuration
                TransitionManager.beginDelayedTransition(vh.bd.midOfferMorePrice, combine)
                TransitionManager.beginDelayedTransition(vh.bd.mifOfferMoreCloseBtnCl, combine)
                TransitionManager.beginDelayedTransition(vh.bd.midOfferTopImageCl, combine)
                TransitionManager.beginDelayedTransition(vh.bd.midOfferDescRv, combine)
                TransitionManager.beginDelayedTransition(vh.bd.midOfferMoreBtnCl, combine)
                vh.bd.midOfferDescRv.adapter = OfferFinanceAdapter()
                vh.bd.midOfferDescRv.visibility = View.INVISIBLE
                vh.bd.midOfferDesc.visibility = View.VISIBLE
                vh.bd.midOfferMoreBtn.visibility = View.GONE
                vh.bd.midOfferMoreCloseBtn.visibility = View.VISIBLE
                // Removes the line limit so the full description shows while expanded.
                vh.bd.midOfferDesc.maxLines = Int.MAX_VALUE
                vh.bd.folderTab.visibility = View.VISIBLE
                // The root is made non-clickable while the card is expanded.
                vh.bd.root.isClickable = false
            }

            vh.bd.midOfferMoreCloseBtn.setOnClickListener { closeOfferRegDialog(vh) }

            // Tapping the card body opens the offer via goToWebView with the flag set to true.
            vh.bd.root.setOnClickListener { goToWebView(offer, true) }

            vh.bd.midOfferShareLinkIcon.setOnClickListener {
                FirebaseWorker.addEvent(TAG, EVENT_CLICK_SHARRE, offer.title)
                // Share uses the offer's description and url and records a click event first.
                StaticWorker.sendShareLinkBundle(offer.desc, offer.url, this@ListingView.context!!)
            }

            vh.bd.midOfferFavorite.setOnClickListener {
                listeners.forEach {
                    // Reads adapterPosition at click time, not the position captured at bind.
                    it.favoriteClick(vh.adapterPosition, offer)
                }
            }

            vh.bd.midOfferMoreMotCl.setOnClickListener {
                // Switches back to the finance adapter, rebinds finance data and unchecks the
                // folder tab.
                vh.bd.midOfferDescRv.adapter = OfferFinanceAdapter()
                bindFinanceToOffer(offer, vh)
                vh.bd.folderTab.isChecked = false
            }

            vh.bd.midOfferMoreCarHistoryCl.setOnClickListener {
                // Hides the body and registration number and shows the support adapter under the
                // history title.
                vh.bd.ccOfferBodyLl.visibility = View.GONE
                vh.bd.midOfferRegNo.visibility = View.GONE
                vh.bd.folderTab.text = "Vehicle History Check"
                vh.bd.midOfferDescRv.adapter = SupportAdapter()
                vh.bd.midOfferDescRv.adapter!!.notifyDataSetChanged()
            }

            vh.bd.midRegDialogClose.setOnClickListener { closeOfferRegDialog(vh) }

            //img next
            vh.bd.midOfferNextImageCl.setOnClickListener {
                // Advances the image through the helper bound at bind time, using the view's
                // current scaleType.
                imgHelper?.nextImg(this@ListingView.scaleType)
            }

            //remove offer
            vh.bd.midOfferRemove.visibility = View.VISIBLE

            vh.bd.midOfferRemove.setOnClickListener {
                listeners.forEach {
                    // Uses the position captured at bind time, and closes the dialog once per
                    // listener.
                    it.removeOfferFromDB(position, offer)
                    closeOfferRegDialog(vh)
                }
            }
            vh.bd.midOfferCloud.setOnClickListener {
                // Only guests get feedback here; a logged-in user's tap does nothing.
                if (!User.isLogged)
                    Toast.makeText(
                        this@ListingView.context, "Please login to manage your offers.",
                        Toast.LENGTH_SHORT
                    ).show()
            }
        }
    }
}
