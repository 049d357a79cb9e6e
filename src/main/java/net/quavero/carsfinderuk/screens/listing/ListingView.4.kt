package net.quavero.carsfinderuk.screens.listing

import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.DocumentChange
import java.text.NumberFormat
import java.util.Locale
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.constans.LastFireChanged
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.databinding.CardOfferFeaturedBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView : BaseViewMvc<IListing.Listener>(),
    IListing.View {

    private var hasMore = false
    private var ssMatch: SavedSearch? = null

    private val offersAdapter: OffersAdapter
    private val lastOpenedAdapter: LastOpenedAdapter
    private var favoritesList: ArrayList<Favorite>
    private var lastOpenedList: ArrayList<Offer>

    override fun favoriteRemoved(favorite: Favorite) {
        var toBeRemoved: Favorite? = null
        // Matching is by url because the emitted favourite may be a different object. Only the
        // first match is removed.
        for (currentFavorite in favoritesList) if (currentFavorite.url == favorite.url) {
            toBeRemoved = currentFavorite
            break
        }
        if (toBeRemoved != null) favoritesList.remove(toBeRemoved)
        // Both adapters are notified even when nothing matched, since either list may show this
        // offer.
        lastOpenedAdapter.notifyOfferChanged(favorite.url)
        offersAdapter.notifyOfferChanged(favorite.url)
    }

    override fun bindMore(fetchedMoreList: ArrayList<Offer>) {
        // A full page means more results may follow
        hasMore = fetchedMoreList.size >= 10L
        // Take the size before addAll so the range starts at the first new item. With 12 items and
        // 10 fetched, the range starts at 12 and covers 10 items.
        val itemsCount: Int = lastOpenedList.size
        lastOpenedList.addAll(fetchedMoreList)
        lastOpenedAdapter.notifyItemRangeChanged(itemsCount, lastOpenedAdapter.itemCount - itemsCount)
    }

    override fun bindMatchedSS(ss: SavedSearch?) {
        ssMatch = ss
        // Row 0 is rebound so it shows the new match. A null match clears it.
        offersAdapter.notifyItemChanged(0)
    }

    override fun favFireChanged(favFireChanged: FavFireChanged) {
        // A null favourite stands for a server-side clear. Each such event removes only the first
        // favourite flagged onServer.
        if (favFireChanged.favorite == null) {
            var favoriteToDelete: Favorite? = null
            for (favorite in favoritesList) if (favorite.onServer) {
                favoriteToDelete = favorite
                break
            }
            if (favoriteToDelete != null) {
                favoritesList.remove(favoriteToDelete)
                lastOpenedAdapter.notifyOfferChanged(favoriteToDelete.url)
                offersAdapter.notifyOfferChanged(favoriteToDelete.url)
            }
        } else {
            val emittedFavorite = favFireChanged.favorite
            when (favFireChanged.changeType) {
                DocumentChange.Type.ADDED -> {
                    var exists = false
                    // Any url match blocks the add, so the same favourite is never listed twice.
                    for (favorite in favoritesList) if (favorite.url == emittedFavorite.url) exists = true
                    if (!exists) {
                        favoritesList.add(emittedFavorite)
                        lastOpenedAdapter.notifyOfferChanged(emittedFavorite.url)
                        offersAdapter.notifyOfferChanged(emittedFavorite.url)
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    var toBeRemoved: Favorite? = null
                    for (favorite in favoritesList) if (favorite.url == emittedFavorite.url) {
                        toBeRemoved = favorite
                        break
                    }
                    if (toBeRemoved != null) {
                        favoritesList.remove(toBeRemoved)
                        lastOpenedAdapter.notifyOfferChanged(toBeRemoved.url)
                        offersAdapter.notifyOfferChanged(toBeRemoved.url)
                    }
                }
                else -> {
                }
            }
        }
    }

    override fun lastFireChanged(lastFireChanged: LastFireChanged) {
        // A null offer removes only the first last-opened entry flagged onServer, then redraws row
        // 0 of the offers list.
        if (lastFireChanged.offer == null) {
            var lastOffer: Offer? = null
            for (lastOpened in lastOpenedList) if (lastOpened.onServer) {
                lastOffer = lastOpened
                break
            }
            if (lastOffer != null) {
                val position: Int = lastOpenedList.indexOf(lastOffer)
                lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedAdapter.itemCount - position)
                lastOpenedList.removeAt(position)
                offersAdapter.notifyItemChanged(0)
            }
        } else {
            val lastOffer: Offer = lastFireChanged.offer
            when (lastFireChanged.changeType) {
                DocumentChange.Type.ADDED -> {
                    var isContained = false
                    var lastOffer2: Offer? = null
                    // Last-opened entries are identified by createdAt, not by url. An entry that
                    // is already present is not added again.
                    for (offer in lastOpenedList) if (offer.createdAt == lastOffer.createdAt) {
                        lastOffer2 = offer
                        break
                    }
                    if (lastOffer2 != null) isContained = true
                    if (!isContained) {
                        lastOpenedList.add(0, lastOffer)
                        lastOpenedAdapter.notifyItemInserted(0)
                        // The list went from empty to one entry, so row 0 of the offers list is
                        // redrawn.
                        if (lastOpenedList.size == 1) offersAdapter.notifyItemChanged(0)
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    var toBeRemoved: Offer? = null
                    for (lastOpened in lastOpenedList) if (lastOpened.createdAt == lastOffer.createdAt) {
                        toBeRemoved = lastOpened
                        break
                    }
                    if (toBeRemoved != null) {
                        val position: Int = lastOpenedList.indexOf(toBeRemoved)
                        lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedAdapter.itemCount - position)
                        lastOpenedList.removeAt(position)
                    }
                }
                DocumentChange.Type.MODIFIED -> {
                    var toBeRemoved: Offer? = null
                    for (lastOpened in lastOpenedList) if (lastOpened.createdAt == lastOffer.createdAt) {
                        toBeRemoved = lastOpened
                        break
                    }
                    if (toBeRemoved != null) {
                        val position: Int = lastOpenedList.indexOf(toBeRemoved)
                        lastOpenedList.removeAt(position)
                        // The stored object, not the emitted one, moves to the front. Every
                        // position shifts, so the whole list is rebound.
                        lastOpenedList.add(0, toBeRemoved)
                        lastOpenedAdapter.notifyDataSetChanged()
                    }
                }
                else -> {
                }
            }
        }
    }

    private fun removeLastOpened(position: Int, offer: Offer?) {
        lastOpenedAdapter.notifyItemRangeRemoved(position, lastOpenedList.size - position)
        lastOpenedList.removeAt(position)
        // Row 0 of the offers list is redrawn once the last-opened list becomes empty.
        if (lastOpenedList.isEmpty()) offersAdapter.notifyItemChanged(0)
        for (listener in startListeners) listener.lastVM.deleteLastOpened(offer)
    }

    private fun gotoOffer(offer: Offer) {
        // The url is stored before navigation, so it is set by the time listeners handle
        // gotoOffer.
        StaticWorker.lastVisibleOfferUrl = offer.url
        for (listener in startListeners) listener.gotoOffer(offer, "goto_offer")
        // The flag records whether the user was logged in when the offer was opened. The handlers
        // for an empty server event remove entries that carry this flag.
        offer.onServer = User.isLogged()
        addLastOpened(offer)
    }

    private fun addLastOpened(offer: Offer) {
        // An offer opened again moves to the front of the list
        var existing: Offer? = null
        for (lastOpened in lastOpenedList) if (lastOpened.createdAt == offer.createdAt) {
            existing = lastOpened
            break
        }
        if (existing != null) lastOpenedList.remove(existing)
        lastOpenedList.add(0, offer)
        lastOpenedAdapter.notifyDataSetChanged()
        // Size 1 after the insert means the list was empty before, or its only entry was reopened.
        // Row 0 of the offers list is redrawn in either case.
        if (lastOpenedList.size == 1) offersAdapter.notifyItemChanged(0)
    }

    private fun mAdSize(layoutType: ListingLayoutType): AdSize {
        return when (layoutType) {
            ListingLayoutType.MID -> AdSize.MEDIUM_RECTANGLE
            // Landscape uses a custom 600 by 300 dp banner. Any other layout type falls back to
            // the large banner.
            ListingLayoutType.LAND -> AdSize(600, 300)
            ListingLayoutType.GRID -> AdSize.MEDIUM_RECTANGLE
            ListingLayoutType.LIST -> AdSize.LARGE_BANNER
            else -> AdSize.LARGE_BANNER
        }
    }

    inner class OffersAdapter(offersList: ArrayList<Offer>) :
        BaseCategoriesAdapter<Offer>(offersList) {
        /**
         * One banner view serves the whole adapter, and every ad row reuses it.
         */
        private var mAdView: AdView = AdView(this@ListingView.context)
        private val dialogDuration: Long
        private val formatterNumber: NumberFormat

        init {
            initFirstAd()
            // onDown must return true or the detector ignores the rest of the gesture. Its result
            // is never used, and the touch listener always returns false, so touches still reach
            // the rows.
            val offersGestureDetector = GestureDetector(this@ListingView.context, object : GestureDetector.SimpleOnGestureListener() {
                override fun onDown(e: MotionEvent): Boolean {
                    return true
                }
            })
            // This listener only watches touches and never intercepts them, so it leaves scrolling
            // and row clicks untouched.
            bd.offersRv.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    offersGestureDetector.onTouchEvent(e)
                    return false
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            })
            // UK grouping is used whatever the device locale is.
            formatterNumber = NumberFormat.getNumberInstance(Locale.UK)
            dialogDuration = 100L
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            @LayoutRes val offerItemResource: Int
            // Grid and landscape layouts use the card row; every other layout uses the list row.
            if (isGrid() || isLandscape()) {
                offerItemResource = R.layout.card_offer
            } else {
                offerItemResource = R.layout.item_offer
            }

            val offerItemView: View = inflater.inflate(offerItemResource, parent, false)
            val adView: View = inflater.inflate(R.layout.item_ad, parent, false)
            val footerView: View = inflater.inflate(R.layout.item_offers_footer, parent, false)
            val firstItemView: View = inflater.inflate(R.layout.item_offers_first, parent, false)
            val featuredView: View = inflater.inflate(R.layout.card_offer_featured, parent, false)
            val firstItemBinding: ItemOffersFirstBinding = ItemOffersFirstBinding.bind(firstItemView)
            val itemAdBinding: ItemAdBinding = ItemAdBinding.bind(adView)
            val cardOfferFeaturedBinding: CardOfferFeaturedBinding = CardOfferFeaturedBinding.bind(featuredView)
            return if (viewType == TYPE_FEATURED) {
                VHFeatured(cardOfferFeaturedBinding)
            } else if (viewType == TYPE_ITEM) {
                VHItem(offerItemView)
            } else if (viewType == TYPE_AD) {
                VHAd(itemAdBinding)
            } else if (viewType == TYPE_FIRST_ITEM) {
                VHFirstItem(firstItemBinding)
            } else if (viewType == TYPE_FOOTER) {
                VHFooter(footerView)
            } else {
                // An unknown view type is logged first and then thrown, so the crash record
                // carries the bad type.
                FirebaseWorker.addCrash(
                    "ListingView",
                    "onCreateViewHolder",
                    "there is no type that matches the type $viewType + make sure your using types correctly"
                )
                throw RuntimeException("there is no type that matches the type $viewType + make sure your using types correctly")
            }
        }

        inner class VHAd(val db: ItemAdBinding) : RecyclerView.ViewHolder(db.getRoot()) {
            init {
                // The single banner view is shared, so it is attached only once
                if (mAdView.parent == null) db.adContainerCl.addView(mAdView)
                // Each new ad holder replaces the listener, so only the latest holder's container
                // is shown on load. The container stays in its initial state until an ad loads.
                mAdView.adListener = object : AdListener() {
                    override fun onAdLoaded() {
                        db.adContainerCl.visibility = View.VISIBLE
                    }
                }
            }
        }

        inner class VHFeatured(val db: CardOfferFeaturedBinding) : RecyclerView.ViewHolder(db.root)
    }

    companion object {
        private val TYPE_AD: Int
        private val TYPE_ITEM: Int
        private val TYPE_FOOTER: Int
        private val TYPE_FIRST_ITEM: Int
        private val TYPE_FEATURED: Int
    }
}
