/*
 * Shows saved car listings in a RecyclerView and keeps that list in step with Firestore changes,
 * local deletes and undo. favoritesList is the one backing list: bindFavorites replaces it,
 * favFireChanged applies added, modified and removed changes matched by createdAt, and
 * removeFavorite and addFavorite edit it before the view model answers, each edit followed by the
 * matching adapter notification and, where the empty state may flip, bindView. onCreate has to run
 * first, since it sets up the ImageLoader singleton used by the registration dialog, the layout
 * manager, the click handlers and the web view. loadFavorite records currentFav and loads its URL,
 * and the page source comes back through the HTMLOUT bridge to fetchFavorite, which passes both to
 * the listeners. The inner adapter binds each row's prices, finance offer, pictures and
 * registration dialog, and gives ad rows a new banner.
 */
package net.quavero.carsfinderuk.screens.favorites

import android.graphics.Bitmap
import android.graphics.PorterDuff
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.firestore.DocumentChange
import com.nostra13.universalimageloader.core.DisplayImageOptions
import com.nostra13.universalimageloader.core.ImageLoader
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration
import com.nostra13.universalimageloader.core.assist.FailReason
import com.nostra13.universalimageloader.core.assist.ImageScaleType
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener

import java.text.NumberFormat
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ceil

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.AUTO_PIC_REGEX
import net.quavero.carsfinderuk.constans.EBAY_PIC_REGEX
import net.quavero.carsfinderuk.constans.FavFireChanged
import net.quavero.carsfinderuk.constans.GUMT_PIC_REGEX
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.constans.RegDialogType
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.FragmentFavoritesBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemFavoriteBinding
import net.quavero.carsfinderuk.helpers.ImageLoaderHelper
import net.quavero.carsfinderuk.helpers.PlateAnalyzer
import net.quavero.carsfinderuk.helpers.WebViewConfigHelper
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.CurrentVH
import net.quavero.carsfinderuk.util.StaticWorker

class FavoritesView(inflater: LayoutInflater,
                    parent:ViewGroup?): BaseViewMvc<IFavorites.Listener>(), IFavorites.View {
    /**
     * Row view type ids; getItemViewType returns TYPE_AD for entries flagged isAd and TYPE_ITEM
     * for all others.
     */
    companion object {
        private const val TYPE_ITEM = 1
        private const val TYPE_LAST = 2
        private const val TYPE_AD = 3
    }

    override val bd = DataBindingUtil.inflate<FragmentFavoritesBinding>(inflater, R.layout.fragment_favorites, parent, true)
    override val rootView = bd.root
    /**
     * Web view that loads a favorite's listing page so its source can be read back through
     * fetchFavorite.
     */
    private val favoriteWebView = findViewById<WebView>(R.id.favorite_webview)

    private var favLinearLayoutManager: LinearLayoutManager? = null
    private var favoritesAdapter = FavoritesAdapter()
    /**
     * Backing list for the adapter; every change to it is followed by an adapter notification so
     * rows and positions stay in step.
     */
    private var favoritesList = ArrayList<Favorite>()
    /**
     * Set only by loadFavorite, so fetchFavorite needs loadFavorite to have run before the page
     * reports back.
     */
    private lateinit var currentFav: Favorite

    fun onCreate(){
        initConf()
        initListeners()
        initWebView()
    }

    private fun initConf(){
        // RGB_565 takes two bytes per pixel instead of four for ARGB_8888, and power-of-two
        // subsampling decodes large pictures at a reduced size; failed loads show no_img.
        val options = DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.no_img)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .build()
        val configuration = ImageLoaderConfiguration
                .Builder(context.applicationContext)
                .defaultDisplayImageOptions(options)
                .build()
        // Configures the process-wide ImageLoader instance that openFavoriteRegDialog later uses
        // through getInstance().
        ImageLoader.getInstance().init(configuration)

        favLinearLayoutManager = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        bd.favoritesRv.layoutManager = favLinearLayoutManager
        // The adapter is attached only when the list has none, so a repeated call keeps the
        // current one.
        if (bd.favoritesRv.adapter == null) bd.favoritesRv.adapter = favoritesAdapter
    }

    override fun loadFavorite(favToCheck: Favorite){
        currentFav = favToCheck
        // The listing's page source reaches the listeners later, through fetchFavorite, paired
        // with currentFav.
        favoriteWebView.loadUrl(favToCheck.url)
    }

    /**
     * Empty-state visibility isn't changed here; the caller runs bindView for that.
     */
    override fun bindFavorites(fetchedFavorites: ArrayList<Favorite>) {
        favoritesList.clear()
        favoritesList.addAll(fetchedFavorites)
        favoritesAdapter.notifyDataSetChanged()
    }

    /**
     * Besides the empty and non-empty visibility, this stops the swipe-refresh spinner and
     * re-enables the refresh button that its click handler disabled.
     */
    override fun bindView() {
        bd.favoriteNoResults.visibility = if (favoritesList.isEmpty()) View.VISIBLE else View.GONE
        bd.favoritesRv.visibility = if (favoritesList.isEmpty()) View.GONE else View.VISIBLE
        bd.favoritesHeader.visibility = if (favoritesList.isNotEmpty()) View.VISIBLE else View.GONE
        bd.favoriteSrl.isRefreshing = false
        enableRefresh()
        hideLoader()
        hideMiniPb()
    }

    /**
     * Entries are matched by createdAt. A change with no favorite removes the first entry flagged
     * onServer, if any, and always rebinds the view.
     */
    override fun favFireChanged(favFireChanged: FavFireChanged) {
        val fav = favFireChanged.favorite
        if (fav == null) {
            val reset = favoritesList.find { it.onServer }
            reset?.let {
                val f = favoritesList.indexOf(reset)
                // The removed row is notified and the rows after it are rebound, which refreshes
                // the positions captured by row listeners.
                favoritesList.removeAt(f)
                favoritesAdapter.notifyItemRemoved(f)
                favoritesAdapter.notifyItemRangeChanged(f, favoritesAdapter.itemCount - f)
                bindView()
            }
        } else {
            when (favFireChanged.changeType) {
                DocumentChange.Type.ADDED -> {
                    // A duplicate ADDED event for an entry already present is ignored, and
                    // bindView runs only when the list goes from empty to one entry.
                    val added = favoritesList.find { it.createdAt == fav.createdAt }
                    if (added == null) {
                        favoritesList.add(0, fav)
                        favoritesAdapter.notifyDataSetChanged()
                        if (favoritesList.size == 1) bindView()
                    }
                }
                DocumentChange.Type.MODIFIED -> {
                    val changed = favoritesList.find { it.createdAt == fav.createdAt }
                    changed?.let {
                        val c = favoritesList.indexOf(changed)
                        favoritesList.removeAt(c)
                        // Ended entries are put back at the list's last index after the removal,
                        // others at the top; with a single entry, removal leaves an empty list
                        // whose lastIndex is -1, coerced to 0.
                        val o = if (fav.isEnded) favoritesList.lastIndex.coerceAtLeast(0) else 0
                        favoritesList.add(o, fav)
                        favoritesAdapter.notifyDataSetChanged()
                    }
                }
                DocumentChange.Type.REMOVED -> {
                    val removed = favoritesList.find { it.createdAt == fav.createdAt }
                    removed?.let {
                        val r = favoritesList.indexOf(removed)
                        favoritesList.removeAt(r)
                        favoritesAdapter.notifyItemRemoved(r)
                        favoritesAdapter.notifyItemRangeChanged(r, favoritesAdapter.itemCount - r)
                        // Visibility is rebound only when the last entry goes, because a non-empty
                        // list is already showing.
                        if (favoritesList.isEmpty()) bindView()
                    }
                }
                else -> {}
            }
        }
    }

    override fun showMiniPb() {
        animAlpha(bd.favoriteMiniPb, 1f)
    }

    override fun hideMiniPb() {
        animAlpha(bd.favoriteMiniPb, 0f)
    }

    private fun initWebView(){
        WebViewConfigHelper().initFavWebView(favoriteWebView)
        // The view itself is exposed to page scripts as HTMLOUT; only methods marked
        // @JavascriptInterface, here fetchFavorite, can be called from the page.
        favoriteWebView.addJavascriptInterface(this, "HTMLOUT")
        WebViewConfigHelper().favGumtClient(favoriteWebView, listeners)
    }

    // Receives the loaded listing's page source from the web view script.
    @JavascriptInterface
    fun fetchFavorite(listingContent: String){
        // WebView calls bridge methods on its own background thread, not the main thread, so
        // listeners receive the source there.
        listeners.forEach { it.prepareFavoriteSourceCode(listingContent, currentFav) }
    }

    override fun stopFavoriteWebView() {
        favoriteWebView.stopLoading()
    }

    private fun disableRefresh(){
        bd.favoritesRefresh.alpha = .5f
        // Stays disabled until the next bindView calls enableRefresh.
        bd.favoritesRefresh.isEnabled = false
    }

    private fun enableRefresh(){
        bd.favoritesRefresh.alpha = 1f
        bd.favoritesRefresh.isEnabled = true
    }

    override fun refreshList() {
        favoritesAdapter.notifyDataSetChanged()
    }

    override fun bindError(errMsg: String) {
        bd.favoriteErrorMsg.text = errMsg
    }

    private fun initListeners(){
        bd.favoritesRefresh.setOnClickListener {
            disableRefresh()
            // The whole current list is passed, so the check covers every entry shown.
            listeners.forEach { it.openDialogChecking(favoritesList) }
        }

        bd.favoriteSrl.setOnRefreshListener {
            // The spinner is stopped by bindView once the fetched list is bound.
            startListeners.forEach { it.favVM.fetchFavorites() }
        }

        bd.favoritesRv.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Any non-idle state, dragging or settling, calls disableVP2Swipe, and
                // enableVP2Swipe runs once scrolling stops, so the list's gestures and the
                // surrounding swipe don't compete.
                startListeners.forEach { if (newState != RecyclerView.SCROLL_STATE_IDLE) it.disableVP2Swipe() else it.enableVP2Swipe() }
            }
        })
    }

    override fun showLoader(){
        animAlpha(bd.favoriteLoader, 1f, 300)
    }

    private fun showLoaderCallback(callback: () -> Unit) {
        animAlphaCallback(bd.favoriteLoader, 1f, 300) { callback.invoke() }
    }

    private fun hideLoader(){
        animAlpha(bd.favoriteLoader, 0f, 300)
    }

    /**
     * The row is removed before the delete is confirmed; if the view model reports failure, a
     * toast is shown and the entry goes back at the same position. The snackbar's action also puts
     * it back, which re-adds it remotely.
     */
    private fun removeFavorite(favorite: Favorite, position: Int) {
        removeFromList(position)
        startListeners.forEach {
            it.favVM.deleteFavorite(favorite) {
                if (!it) {
                    Toast.makeText(context, "Deleting favorite problem.", Toast.LENGTH_SHORT).show()
                    addFavorite(position, favorite)
                }
            }
        }
        startListeners.forEach {
            it.bindFavoriteSnackbar(context.getString(R.string.Favorite_deleted)) { addFavorite(position, favorite) }
        }
    }

    private fun removeFromList(position: Int) {
        favoritesList.removeAt(position)
        favoritesAdapter.notifyItemRemoved(position)
        // The range covers the rows that shifted up: with 5 rows and removal at 1, itemCount is 4,
        // so rows 1 to 3 are rebound and get their new positions.
        favoritesAdapter.notifyItemRangeChanged(position, favoritesAdapter.itemCount - position)
        if (favoritesList.isEmpty()) bindView()
    }

    private fun addFavorite(position: Int, favorite: Favorite) {
        // The position is the one captured when the row was bound; the range rebind after the
        // insert refreshes the positions held by the rows below.
        favoritesList.add(position, favorite)
        favoritesAdapter.notifyItemInserted(position)
        favoritesAdapter.notifyItemRangeChanged(position, favoritesAdapter.itemCount - position)
        // Re-adds through the view model with an empty callback, so a failed re-add isn't reported
        // here.
        startListeners.forEach { it.favVM.addFavorite(favorite) {} }
        if (favoritesList.size == 1) bindView()
    }

    inner class FavoritesAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        private var isLastItem = false
        /**
         * Tints for the cloud icon: green for entries on the server, gray for local ones.
         */
        private val onlineColor = ContextCompat.getColor(context, R.color.colorGreen500)
        private val offlineColor = ContextCompat.getColor(context, R.color.colorGray500)
        /**
         * Replaced by a new AdView every time an ad row is bound.
         */
        private var mAdView = AdView(context)
        /**
         * Fade duration in milliseconds for opening and closing the registration dialog.
         */
        private val dialogDuration = 100L

        init { initFirstAd() }

        private fun initFirstAd() {
            mAdView.setAdSize(AdSize.LARGE_BANNER)
            // Loads a large banner for the fav_ad_id unit as soon as the adapter is constructed.
            mAdView.adUnitId = getString(R.string.fav_ad_id)
            mAdView.loadAd(AdRequest.Builder().build())
        }

        override fun onCreateViewHolder(parent: ViewGroup,
                                        viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val favoriteView = inflater.inflate(R.layout.item_favorite, parent, false)
            inflater.inflate(R.layout.card_last_item_pb, parent, false)
            val adView = inflater.inflate(R.layout.item_ad, parent, false)
            val favoriteBinding = ItemFavoriteBinding.bind(favoriteView)
            val adBinding = ItemAdBinding.bind(adView)
            // Both bindings are built on every call; the ad holder is returned only for TYPE_AD,
            // and every other type gets a favorite row.
            return if (viewType == TYPE_AD) VHAd(adBinding) else VHItem(favoriteBinding)
        }

        override fun onBindViewHolder(vh: RecyclerView.ViewHolder,
                                      position: Int) {
            if (vh is VHItem) {
                val item = getItem(position)
                val currentVH = CurrentVH(vh.db.favoritePicture, favoriteWebView, ListingLayoutType.FAV,
                    vh.db.favoritePrevImageCl, vh.db.favoriteImgPb, vh.db.favoriteImgCount, vh.db.favoriteRegDialogCl,
                    vh.db.favoriteRegDialogEt, regDialogHintHelper = vh.db.favoriteRegDialogHint, offer = item)
                var imageLoaderHelper: ImageLoaderHelper? = null
                // Each listener returns a helper for this row, and forEach keeps the one from the
                // last listener.
                listeners.forEach { imageLoaderHelper = it.bindImgHelper(currentVH) }
                vh.db.favoriteTitle.text = item.title
                // Zero price on an ended entry with history shows the last history entry; zero
                // price with no additional message shows "-"; otherwise item.price. For example
                // priceDouble 0.0, not ended, empty additionalMsg gives "-".
                val price = if (item.priceDouble == 0.0 && item.isEnded && item.pricesHistory.isNotEmpty()) item.pricesHistory.last() else if (item.priceDouble == 0.0 && item.additionalMsg.isEmpty()) "-" else item.price
                vh.db.favoriteAdditionalInfo.visibility = if (item.isEnded) View.VISIBLE else View.GONE
                vh.db.favoriteAdditionalInfo.text = item.additionalMsg
                vh.db.favoritePrice.text = price
                vh.db.favoriteDesc.text = item.desc
                vh.db.favoriteCloudIc.setImageResource(if (item.onServer) R.drawable.ic_baseline_cloud_24 else R.drawable.ic_smartphone_black_24dp)
                vh.db.favoriteCloudIc.setColorFilter(if (item.onServer) onlineColor else offlineColor, PorterDuff.Mode.SRC_IN)
                vh.db.favoriteSite.text = item.siteAuthority
                vh.db.favoriteSite.setBackgroundColor(StaticWorker.getSiteAuthorityColor(item.siteTag, context))
                // A recycled holder still carries its previous toggle listener at this point, but
                // that listener acts only on unchecked, so setting true never removes anything.
                vh.db.favoriteFavoriteTg.isChecked = true
                // Duplicates are dropped keeping first occurrences, then the order is reversed:
                // history ["£5,000", "£4,800", "£5,000"] shows "Prices history: £4,800 | £5,000".
                vh.db.favoritePriceHistory.text = if (item.pricesHistory.isNotEmpty()) "Prices history: " + item.pricesHistory.distinct().reversed().joinToString(" | ") { it } else ""
                bindNewPriceInfo(item, vh)
                bindFinance(item, vh)
                // Text a regex doesn't match passes through unchanged, and pic3 is used only as
                // the fallback image for plate reading in the registration dialog.
                val pic1 = AUTO_PIC_REGEX.replace(item.picture, "media/w600h450")
                val pic2 = GUMT_PIC_REGEX.replace(pic1, "/\\$\\_89")
                val pic3 = EBAY_PIC_REGEX.replace(pic2, "/s-l600")
                // The first picture is cropped to fill the frame, while the next-image handlers
                // switch to FIT_CENTER.
                imageLoaderHelper?.bindFirstPicture(ImageView.ScaleType.CENTER_CROP)
                initFavoriteListeners(vh, item, position, pic3, imageLoaderHelper)
            } else if (vh is VHAd) {
                // Clearing the container stops a recycled ad row from stacking banners, and a new
                // AdView is needed because a view that already has a parent can't be added to
                // another.
                vh.db.adContainerCl.removeAllViews()
                mAdView = AdView(context)
                mAdView.setAdSize(AdSize.LARGE_BANNER)
                mAdView.adUnitId = getString(R.string.lis_ad_id)
                mAdView.loadAd(AdRequest.Builder().build())
                vh.db.adContainerCl.addView(mAdView)
            } else if (vh is VHLast) {
                vh.lastItemPb.visibility = if (!isLastItem && !favoritesList.isEmpty()) View.VISIBLE else View.GONE
            }
        }

        private fun bindNewPriceInfo(fav: Favorite, vh: VHItem) {
            if (fav.priceChanged && fav.pricesHistory.isNotEmpty()) {
                // After distinct keeps first occurrences, element 0 of the reversed list is the
                // last distinct price recorded.
                val lastFavPrice = fav.pricesHistory.distinct().reversed()[0]
                val lastFavPriceDouble = StaticWorker.priceToDouble(lastFavPrice)
                val priceListPrices = fav.priceDouble - lastFavPriceDouble
                // The difference is current price minus the recorded price, formatted as UK
                // currency: recorded £5,000 and current 4800.0 give "(-£200.00)", and an equal
                // price gives "no change".
                val priceDiff = NumberFormat.getCurrencyInstance(Locale.UK).run { if (priceListPrices > 0) """(+${format(priceListPrices)})""" else if (priceListPrices < 0) """(-${format(abs(priceListPrices))})""" else "no change"}
                animAlpha(vh.db.favoriteNewPrice, 1f)
                vh.db.favoriteNewPrice.text = "New price: $lastFavPrice » ${fav.price} $priceDiff"
                // Green when the price dropped, the dark accent color otherwise.
                vh.db.favoriteNewPrice.setBackgroundColor(ContextCompat.getColor(context, if (lastFavPriceDouble > fav.priceDouble) R.color.colorGreen600 else R.color.colorAccentDark))
            } else {
                animAlpha(vh.db.favoriteNewPrice, 0f)
                vh.db.favoriteNewPrice.text = ""
            }
        }

        /**
         * Called on every bind, so each handler is replaced and captures this bind's favorite and
         * position.
         */
        private fun initFavoriteListeners(vh: VHItem, favorite: Favorite, position: Int, picture: String, imageLoaderHelper: ImageLoaderHelper?) {
            vh.db.favoriteCloudIc.setOnClickListener { startListeners.forEach { it.subsDialogClicked {} } }

            vh.db.favoriteFavoriteTg.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) removeFavorite(favorite, position)
            }

            vh.db.favoriteShareIc.setOnClickListener {
                startListeners.forEach { it.shareLink(favorite.url) }
            }

            vh.db.root.setOnClickListener {
                startListeners.forEach { it.gotoOffer(favorite.toOffer(), "goto_offer_fav") }
            }

            vh.db.favoriteGotoSiteBtn.setOnClickListener {
                startListeners.forEach { it.gotoOffer(favorite.toOffer(), "goto_offer_fav") }
            }

            vh.db.favoriteNextImageCl.setOnClickListener {
                imageLoaderHelper?.loadNextImage(ImageView.ScaleType.FIT_CENTER)
            }
            vh.db.favoritePicture.setOnClickListener {
                imageLoaderHelper?.loadNextImage(ImageView.ScaleType.FIT_CENTER)
            }

            vh.db.favoriteRegDialogClose.setOnClickListener {
                closeFavoriteRegDialog(vh)
            }

            vh.db.favoriteMoreBtn.setOnClickListener {
                animAlpha(vh.db.favoriteMoreCl, 1f)
            }

            vh.db.favoriteMoreCloseBtn.setOnClickListener {
                animAlpha(vh.db.favoriteMoreCl, 0f)
            }

            vh.db.favoriteMoreCl.setOnClickListener {
                animAlpha(vh.db.favoriteMoreCl, 0f)
            }

            vh.db.favoriteMoreMotCl.setOnClickListener {
                openFavoriteRegDialog(vh, favorite, picture, RegDialogType.MOT)
            }

            vh.db.favoriteMoreCarHistoryCl.setOnClickListener {
                openFavoriteRegDialog(vh, favorite, picture, RegDialogType.HISTORY)
            }
        }

        private fun bindFinance(fav: Favorite, vh: VHItem) {
            // Both bounds are inclusive, and the row also needs a non-empty affiliate link.
            if (StaticWorker.carFinanceMinValue <= fav.priceDouble && fav.priceDouble <= StaticWorker.carFinanceMaxValue && StaticWorker.affFinanceLink.isNotEmpty()) {
                vh.db.favoriteFinanceValue.text = StaticWorker.calculatePriceMonthString(fav.priceDouble)
                vh.db.favoriteFinanceValue.visibility = View.VISIBLE
                vh.db.favoriteMoreFinanceCl.visibility = View.VISIBLE
                vh.db.favoriteMoreFinanceCl.setOnClickListener { gotoFinance(fav) }
            } else {
                vh.db.favoriteFinanceValue.visibility = View.GONE
                vh.db.favoriteMoreFinanceCl.visibility = View.GONE
                // Clearing the handler keeps a recycled row from opening the finance link for the
                // favorite it showed before.
                vh.db.favoriteMoreFinanceCl.setOnClickListener(null)
            }
        }

        private fun gotoFinance(fav: Favorite) {
            // The price is rounded up to whole units, so 4999.5 is sent as 5000.
            val link: String = StaticWorker.affFinanceLink + "=" + ceil(fav.priceDouble).toInt()
            startListeners.forEach { it.gotoAffiliate(link, StaticWorker.affFinanceSubtitle) }
        }

        private fun openFavoriteRegDialog(vh: VHItem, favorite: Favorite, picture: String, regDialogType: RegDialogType) {
            animAlpha(vh.db.favoriteMoreCl, 0f)
            // Plate reading starts only after the dialog has faded in, and only when the favorite
            // has no stored registration.
            animAlphaCallback(vh.db.favoriteRegDialogCl, 1f, dialogDuration) {
                if (favorite.regNo.isEmpty()) {
                    // The thumbnail at imageLoadedNum is used when a later image is showing and
                    // there is more than one thumb, otherwise the rewritten main picture.
                    val pic = if (favorite.imageLoadedNum > 0 && favorite.thumbs.size > 1) favorite.thumbs[favorite.imageLoadedNum] else picture
                    // loadImage decodes in the background and hands the bitmap to the analyzer in
                    // the completion callback; a failed load hands it no bitmap.
                    ImageLoader.getInstance().loadImage(pic, object : SimpleImageLoadingListener() {
                        override fun onLoadingFailed(imageUri: String?, view: View?, failReason: FailReason?) =
                            onLoadingComplete(imageUri, view, null)
                        override fun onLoadingComplete(imageUri: String?, view: View?, loadedImage: Bitmap?) {
                            PlateAnalyzer(loadedImage, pic).check { regNo ->
                                if (regNo.isNotEmpty()) {
                                    vh.db.favoriteRegDialogEt.setText(regNo)
                                    vh.db.favoriteRegDialogHint.visibility = View.VISIBLE
                                    vh.db.favoriteRegDialogEt.requestFocus()
                                } else {
                                    startListeners.forEach { it.showKeyboard() }
                                }
                            }
                        }
                    })
                }
            }
            // These lines run at once, before the fade ends, so the field first shows the stored
            // registration, if any.
            vh.db.favoriteRegDialogEt.setText(favorite.regNo)
            vh.db.favoriteRegDialogEt.requestFocus()
            vh.db.favoriteRegDialogHint.visibility = if (favorite.regNo.isNotEmpty()) View.VISIBLE else View.GONE

            if (regDialogType == RegDialogType.MOT) {
                vh.db.favoriteRegDialogHeaderTitle.text = "Check MOT"
                vh.db.favoriteRegDialogFab.setOnClickListener { gotoMot(vh, favorite) }
                vh.db.favoriteRegDialogHeaderCl.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_gumt)
                vh.db.favoriteRegDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorGumtDark))
            } else {
                vh.db.favoriteRegDialogHeaderTitle.text = "Car history"
                vh.db.favoriteRegDialogFab.setOnClickListener {
                    // Unlike MOT, the history action checks no length; the typed text is used in
                    // the link and then saved on the favorite.
                    startListeners.forEach { it.gotoAffiliate(StaticWorker.affLeftLink + "=" + vh.db.favoriteRegDialogEt.text, StaticWorker.affLeftSubtitle) }
                    favorite.regNo = vh.db.favoriteRegDialogEt.text.toString()
                }
                vh.db.favoriteRegDialogHeaderCl.background = ContextCompat.getDrawable(context, R.drawable.bg_dialog_header_ebay)
                vh.db.favoriteRegDialogFab.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.colorEbayDark))
            }
        }

        private fun gotoMot(vh: VHItem, favorite: Favorite) {
            // The trimmed text must be 4 to 7 characters: " AB12 " trims to length 4 and passes.
            // Null text gives a null length, which is outside the range, so the error is shown.
            val regLen = 4..7
            if (vh.db.favoriteRegDialogEt.text?.trim()?.length !in regLen) {
                vh.db.favoriteRegDialogEt.error = "Enter a valid registration number."
            } else {
                // The stored value is the untrimmed text.
                favorite.regNo = vh.db.favoriteRegDialogEt.text.toString()
                startListeners.forEach { it.gotoMotFragment(favorite.regNo) }
            }
        }

        private fun closeFavoriteRegDialog(vh: VHItem) {
            animAlpha(vh.db.favoriteRegDialogCl, 0f, dialogDuration)
            // Fading alone leaves the keyboard open, so it is hidden here as well.
            startListeners.forEach { it.hideKeyboard() }
        }

        override fun getItemCount(): Int {
            return favoritesList.size
        }

        override fun getItemViewType(position: Int): Int {
            return if (getItem(position).isAd) TYPE_AD else TYPE_ITEM
        }

        fun getItem(position: Int): Favorite {
            return favoritesList[position]
        }

        inner class VHItem(val db: ItemFavoriteBinding): RecyclerView.ViewHolder(db.root), View.OnClickListener {
            override fun onClick(view: View) {
                startListeners.forEach { it.gotoOffer(getItem(adapterPosition).toOffer(), "goto_offer_fav") }
            }

            init {
                // The image progress bar starts hidden when each holder is created.
                db.favoriteImgPb.visibility = View.GONE
            }
        }

        inner class VHAd(val db: ItemAdBinding): RecyclerView.ViewHolder(db.root)

        inner class VHLast(itemView: View): RecyclerView.ViewHolder(itemView) {
            val lastItemPb: ProgressBar = itemView.findViewById(R.id.last_item_pb)
        }
    }
}
