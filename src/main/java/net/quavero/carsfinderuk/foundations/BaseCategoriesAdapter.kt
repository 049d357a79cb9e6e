/*
 * Base RecyclerView adapter that keeps all rows in masterList and binds each one by casting its
 * holder to BaseViewHolder and passing the item with its position. The list changes in three ways:
 * updateList replaces it through a DiffUtil pass, reloadBySwitch rebuilds it from the offers of
 * the switched-on sites, and bindCategoriesHistory reorders it and puts history entries at the
 * top. reloadBySwitch treats the items as Offer, while bindCategoriesHistory and notifyItemById
 * treat them as Category, so each is only usable on an adapter holding that item type. loadPicture
 * lets subclasses load an image and follow its progress through a callback.
 */
package net.quavero.carsfinderuk.foundations

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ImageLoaderResult
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.SORT_HIGHEST
import net.quavero.carsfinderuk.constans.SORT_LOWEST
import net.quavero.carsfinderuk.constans.SORT_NEWLY
import net.quavero.carsfinderuk.helpers.AdsHelper
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.DiffUtilCallbackImpl

@Suppress("UNCHECKED_CAST")
abstract class BaseCategoriesAdapter<T>(protected val masterList: MutableList<T> = ArrayList()) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The diff is calculated while masterList still holds the old rows, because the callback is
     * given masterList itself. If the list were cleared first, the diff would compare against an
     * empty list.
     */
    fun updateList(list: List<T>) {
        val diffResult = list.let {
            DiffUtil.calculateDiff(DiffUtilCallbackImpl(masterList, it))
        }

        masterList.clear()
        masterList.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    fun reloadBySwitch(mListingLayoutType: ListingLayoutType) {
        var offersList = mutableListOf<Offer>()
        if (Auto.switchOn)
            offersList.addAll(Auto.offers)
        if (Moto.switchOn)
            offersList.addAll(Moto.offers)
        if (Park.switchOn)
            offersList.addAll(Park.offers)
        if (Gumt.switchOn)
            offersList.addAll(Gumt.offers)
        if (Ebay.switchOn)
            offersList.addAll(Ebay.offers)

        // Offers with the same url collapse to the first one, in site order Auto, Moto, Park,
        // Gumt, Ebay.
        offersList = offersList.distinctBy { it.url }.toMutableList()

        // Any other sortPos keeps the merged site order. The sorts are stable, so offers with
        // equal keys also keep that order.
        when (Filters.sortPos) {
            SORT_LOWEST -> {
                if (offersList.size > 1) {
                    offersList = offersList.sortedBy { it.priceDouble }.toMutableList()
                }
            }
            SORT_HIGHEST -> {
                if (offersList.size > 1) {
                    offersList = offersList.sortedByDescending { it.priceDouble }.toMutableList()
                }
            }
            SORT_NEWLY -> {
                if (offersList.size > 1) {
                    // Offers are ordered by isNewOffer in descending order, with no secondary key.
                    offersList = offersList.sortedByDescending { it.isNewOffer }.toMutableList()
                }
            }
        }

        // Ads are bound to the final, sorted list before it replaces masterList.
        AdsHelper.bindAdsToOffersList(offersList, mListingLayoutType)
        masterList.clear()
        // This is an unchecked cast: the adapter's T must be Offer for the later bind casts to
        // hold.
        masterList.addAll(offersList as MutableList<T>)
        // The whole list is rebuilt and its size may change, so every position is refreshed.
        notifyDataSetChanged()
    }

    /**
     * Sorts categories by rank (highest first), removes the history entries inserted by the
     * previous call, then inserts fresh copies at the top. For example, history [A, B, A] by
     * fullName becomes [A, B], placed at positions 0 and 1 above the ranked categories. No notify
     * call is made here.
     */
    fun bindCategoriesHistory(categoriesHistory: List<Category>) {
        if (masterList.size > 1)
            masterList.sortByDescending { (it as Category).rank }

        val itemsToRemove = mutableListOf<T>()
        masterList.forEach {
            if ((it as Category).additionalItem)
                itemsToRemove.add(it)
        }

        masterList.removeAll(itemsToRemove)

        categoriesHistory.distinctBy { it.fullName }
                .forEachIndexed { index, category ->
                    val item = Category()
                    item.id = category.id
                    item.name = category.name
                    item.parentName = category.parentName
                    item.autotrader = category.autotrader
                    item.gumtree = category.gumtree
                    item.ebay = category.ebay
                    item.motors = category.motors
                    item.parkers = category.parkers
                    item.matchesToSearchQuery = category.matchesToSearchQuery
                    // Marks the copy so that the next call removes it before reinserting, which
                    // stops history entries from accumulating. The source category keeps its own
                    // flag.
                    item.additionalItem = true

                    masterList.add(index, item as T)
                }
    }

    /**
     * Every position with a matching id is refreshed, so a history copy and its original both
     * redraw.
     */
    fun notifyItemById(id: String) =
            masterList.forEachIndexed { index, any ->
                if ((any as Category).id == id)
                    this@BaseCategoriesAdapter.notifyItemChanged(index)
            }

    /**
     * delay is the wait before loading passed to the image loader. Results flow through the
     * callback, normally START followed by COMPLETE, FAILED or CANCEL. no_img is shown while
     * loading, and the result is cached in memory and on disk.
     */
    protected fun loadPicture(picture: String, imageView: ImageView, delay: Int = 0, callback: (result: ImageLoaderResult) -> Unit) {
        val options = DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .delayBeforeLoading(delay)
                .showImageOnLoading(R.drawable.no_img)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .displayer(FadeInBitmapDisplayer(200))
                .build()

        ImageLoader.getInstance().displayImage(picture, imageView, options, object : ImageLoadingListener {
            override fun onLoadingCancelled(imageUri: String?, view: View?) {
                callback(ImageLoaderResult.CANCEL)
            }

            override fun onLoadingStarted(imageUri: String?, view: View?) {
                callback(ImageLoaderResult.START)
            }

            override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) {
                callback(ImageLoaderResult.FAILED)
            }

            override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                callback(ImageLoaderResult.COMPLETE)
            }
        })
    }

    override fun getItemCount(): Int = masterList.size

    abstract class BaseViewHolder<E>(val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(bindObject: E, position: Int)
    }

    /**
     * Subclasses must create holders that extend BaseViewHolder, or this cast fails at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<T>
        viewHolder.onBind(masterList[position], position)
    }
}
