/*
 * Drives the car category screen: a search field, a list of makes or models with one toggle per
 * listing source, and a button that opens the listing results. Events flow out through two
 * listener sets. `listeners` asks for new category lists and records source choices, while
 * `startListeners` handles keyboard and fragment changes. Data comes back in through
 * `prepareCategoriesRV`, `bindCategoriesSelected` and `bindCategoriesHistory`, which refresh the
 * adapter. `onStart` must run before user input is handled, since it attaches every click, text
 * and scroll listener and installs the adapter and layout manager on the list.
 */
package net.quavero.carsfinderuk.screens.cars

import android.graphics.Color
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.AD_HEIGHT_LIST
import net.quavero.carsfinderuk.constans.CategoryType
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.FragmentCarsBinding
import net.quavero.carsfinderuk.databinding.ItemAdBinding
import net.quavero.carsfinderuk.databinding.ItemCarCatBinding
import net.quavero.carsfinderuk.foundations.BaseCategoriesAdapter
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Inflates `fragment_cars` with attachToRoot set to true, so the layout is added to `parent`
 * during construction. The constructor also creates the adapter, layout manager, selection map and
 * handler that later calls share.
 */
class CarsView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<ICars.Listener>(),
    ICars.View {
    companion object {
        /**
         * View types returned by `getItemViewType`: a row whose category has `isAd` set gets
         * `TYPE_AD`, and every other row gets `TYPE_ITEM`.
         */
        private const val TYPE_AD = 0
        private const val TYPE_ITEM = 1
    }

    /**
     * Set to true when the user goes back to the make list.
     */
    private var shouldScrollToLastPos: Boolean = false
    override val bd: FragmentCarsBinding
    override val rootView: View
    private var categoriesAdapter: CategoriesAdapter
    private var carCatLLM: WrapContentLinearLayoutManager
    /**
     * Maps a source key ("Autotrader", "Motors", "Parkers", "Gumtree", "Ebay") to the category
     * chosen for it. `VHItem.onBind` reads this map to decide which source buttons to highlight.
     */
    private var lastChosenCategoriesSelected: HashMap<String, Category?>
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that built
     * this view. It exists only to debounce phrase searches.
     */
    private val handler: Handler
    /**
     * The watcher and scroll listener are kept in fields so a repeated `onStart` can remove the
     * previous instance before adding a new one, instead of stacking duplicate callbacks.
     */
    private var searchWatcher: TextWatcher? = null
    private var carCatScrollListener: RecyclerView.OnScrollListener? = null

    init {
        bd = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_cars, parent, true) as FragmentCarsBinding
        rootView = bd.root

        categoriesAdapter = CategoriesAdapter(arrayListOf())
        carCatLLM = WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        lastChosenCategoriesSelected = HashMap()
        handler = Handler()
    }

    /**
     * Listeners are attached first, then the list receives its adapter and layout manager.
     */
    fun onStart() {
        initListeners()
        initCarCat()
    }

    private fun initListeners() {
        bd.categoryBackBtn.setOnClickListener { backToMakeBtnClicked() }
        bd.carCatSlideUpIv.setOnClickListener { scrollCarCatToFirstPos() }
        // Gaining focus on the search field lets start listeners resize for the keyboard.
        bd.searchHeaderEt.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                for (listener in startListeners) {
                    listener.showKeyboardResize()
                }
            }
        }
        searchWatcher?.let { bd.searchHeaderEt.removeTextChangedListener(it) }
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Behaviour depends on text length. With 0 characters, any pending search is cancelled
            // and the make list is requested at once. With 1 character, only the progress bar is
            // hidden and nothing is requested. With 2 or more, a phrase search is scheduled 500 ms
            // later. For example, typing "bm" and then "bmw" within 500 ms cancels the first post,
            // so only one search runs.
            override fun afterTextChanged(s: Editable) {
                // Search results replace any model list, so the back-to-makes button no longer
                // applies and is hidden on every edit.
                bd.categoryBackBtn.visibility = View.GONE
                bd.searchAcPb.visibility = View.VISIBLE
                if (s.length > 1) {
                    // Debounce: only the last phrase typed within 500 ms is searched
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed({
                        for (listener in listeners) {
                            listener.bindCategoriesList(CategoryType.PHRASE, s.toString())
                        }
                    }, 500)
                } else if (s.isEmpty()) {
                    handler.removeCallbacksAndMessages(null)
                    for (listener in listeners) {
                        listener.bindCategoriesList(CategoryType.MAKE, "")
                    }
                } else if (s.length == 1) {
                    bd.searchAcPb.visibility = View.GONE
                }
            }
        }
        searchWatcher = watcher
        bd.searchHeaderEt.addTextChangedListener(watcher)
        // Paging is reset to page 1 with `NEW_DATA` before the listing fragment is shown, so the
        // listing starts a fresh result set.
        bd.carsFab.setOnClickListener {
            StaticWorker.currentPageNum = 1
            StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
            for (listener in startListeners) {
                listener.bindFragment(LISTING_POS)
            }
        }
        carCatScrollListener?.let { bd.carCatRv.removeOnScrollListener(it) }
        val scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {}
            // Each change in scroll state re-checks whether the scroll-to-top button should be
            // shown.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                bindSliderUp()
            }
        }
        carCatScrollListener = scrollListener
        bd.carCatRv.addOnScrollListener(scrollListener)
    }

    /**
     * Uses the button's `scaleX` as its state: 0 means hidden and 1 means shown. If the last fully
     * visible row is 12 while the scale is 0, the button grows to full size. If it is 5 while the
     * scale is 1, the button shrinks and is set to GONE when the animation ends. Exactly 10
     * matches neither branch. A scale caught mid-animation also matches neither, so an animation
     * is not restarted while it runs.
     */
    private fun bindSliderUp() {
        val lastVisiblePos: Int = carCatLLM.findLastCompletelyVisibleItemPosition()

        if (lastVisiblePos > 10 && bd.carCatSlideUpIv.scaleX == 0.0F) {
            bd.carCatSlideUpIv.visibility = View.VISIBLE
            // `animate()` returns the view's single animator, so the scaleX and scaleY calls run
            // as one animation, and `withEndAction` below applies to that animation.
            bd.carCatSlideUpIv.animate().scaleX(1F)
            bd.carCatSlideUpIv.animate().scaleY(1F)
        } else if (lastVisiblePos < 10 && bd.carCatSlideUpIv.scaleX == 1F) {
            bd.carCatSlideUpIv.animate().scaleX(0.toFloat())
            bd.carCatSlideUpIv.animate().scaleY(0F).withEndAction {
                bd.carCatSlideUpIv.visibility = View.GONE
            }
        }
    }

    /**
     * The adapter is installed only once so its data survives later calls, while the layout
     * manager is assigned again on every call.
     */
    private fun initCarCat() {
        if (bd.carCatRv.adapter == null) {
            bd.carCatRv.adapter = categoriesAdapter
        }
        bd.carCatRv.layoutManager = carCatLLM
    }

    override fun searchPhrase(): String {
        return bd.searchHeaderEt.text.toString()
    }

    override fun searchPhraseExists(): Boolean {
        // Uses the same threshold of more than one character that triggers a phrase search in the
        // text watcher.
        return bd.searchHeaderEt.text!!.length > 1
    }

    override fun bindCategoriesHistory(categoriesHistory: List<Category>) {
        categoriesAdapter.bindCategoriesHistory(categoriesHistory)
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * Resets the scroll-to-top button to scale 0 so that `bindSliderUp` can show it again. It then
     * hides the search progress bar, swaps in the new list and places row `position` at the top
     * with no offset.
     */
    override fun prepareCategoriesRV(allCategories: ArrayList<Category>, position: Int) {
        bd.carCatSlideUpIv.animate().scaleX(0.toFloat())
        bd.carCatSlideUpIv.animate().scaleY(0F)
        bd.searchAcPb.visibility = View.GONE
        categoriesAdapter.updateList(allCategories)
        categoriesAdapter.notifyDataSetChanged()
        carCatLLM.scrollToPositionWithOffset(position, 0)
    }

    /**
     * Copies the entries into this view's own map. Clearing first removes sources that are no
     * longer selected, and the full refresh then redraws every row's highlights.
     */
    override fun bindCategoriesSelected(categoriesSelected: HashMap<String, Category?>) {
        lastChosenCategoriesSelected.clear()
        lastChosenCategoriesSelected.putAll(categoriesSelected)
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * When the first visible row is beyond 20, the list jumps straight to row 15 before
     * smooth-scrolling to `offset`, so the animation covers at most about 15 rows. With the
     * default offset of 0, the target is the first row.
     */
    private fun scrollCarCatToFirstPos(offset: Int = 0) {
        if (carCatLLM.findFirstVisibleItemPosition() > 20) {
            bd.carCatRv.scrollToPosition(15)
            bd.carCatRv.smoothScrollToPosition(offset + 0)
        } else {
            bd.carCatRv.smoothScrollToPosition(offset + 0)
        }
    }

    /**
     * Asks for the make list with an empty phrase and hides the back button. This is the same
     * request the watcher makes when the search text is cleared.
     */
    override fun backToMakeBtnClicked() {
        shouldScrollToLastPos = true
        bd.categoryBackBtn.visibility = View.GONE
        for (listener in listeners) {
            listener.bindCategoriesList(CategoryType.MAKE, "")
        }
    }

    /**
     * Returns null for an empty adapter rather than indexing row 0.
     */
    override fun firstAdapterItem(): Category? {
        return if (isCarCarAdapterEmpty) null else categoriesAdapter.item(0)
    }

    override val isCarCatSelectedListNotEmpty: Boolean
        get() = lastChosenCategoriesSelected.isNotEmpty()
    override val isCarCarAdapterEmpty: Boolean
        get() = categoriesAdapter.itemCount == 0
    override val isBackToMakeBtnVisible: Boolean
        get() = bd.categoryBackBtn.visibility == View.VISIBLE

    /**
     * An inner class, so its rows can read the selection map, both listener sets and the screen
     * binding of the enclosing view.
     */
    inner class CategoriesAdapter(categoriesList: ArrayList<Category>) :
        BaseCategoriesAdapter<Category>(categoriesList) {
        fun item(position: Int): Category {
            return masterList.get(position)
        }

        val imgOptions: RequestOptions

        /**
         * Returns a `VHAd` around the ad layout for `TYPE_AD`, and a `VHItem` around the category
         * layout for any other view type.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Category> {
            val inflater: LayoutInflater = LayoutInflater.from(parent.context)
            val viewCategoryItem: View = inflater.inflate(R.layout.item_car_cat, parent, false)
            val viewAdItem: View = inflater.inflate(R.layout.item_ad, parent, false)
            val adBindingView: ItemAdBinding = ItemAdBinding.bind(viewAdItem)
            val categoryBindingView: ItemCarCatBinding = ItemCarCatBinding.bind(viewCategoryItem)
            return if (viewType == TYPE_AD) VHAd(adBindingView.root) else VHItem(categoryBindingView)
        }

        override fun getItemViewType(position: Int): Int {
            return if (masterList[position].isAd) {
                TYPE_AD
            } else {
                TYPE_ITEM
            }
        }

        inner class VHItem(private val db: ItemCarCatBinding) :
            BaseViewHolder<Category>(db.root) {
            /**
             * Rows whose category has `additionalItem` set get a history icon on a gray
             * background, and all other rows get a white background. Every branch sets its values
             * explicitly, because recycled holders keep whatever the previous bind set.
             */
            override fun onBind(category: Category, position: Int) {
                var iconId = R.drawable.ic_keyboard_arrow_right_black
                if (category.additionalItem) {
                    db.categoryTitleIc.visibility = View.VISIBLE
                    db.categoryTitleIc.setImageResource(R.drawable.ic_history_black_24dp)
                    db.categoryItemCl.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.colorGray20
                        )
                    )
                } else {
                    db.categoryTitleIc.visibility = if (category.isMake()) View.VISIBLE else View.GONE
                    db.categoryTitleIc.setImageResource(R.drawable.ic_keyboard_arrow_right_black)
                    db.categoryItemCl.setBackgroundColor(
                        ContextCompat.getColor(
                            view.context,
                            R.color.colorWhite
                        )
                    )
                }
                // A logo is looked up by name in the mipmap resources. The parent name is used
                // when present, otherwise the row's own name. For example, "Land Rover" becomes
                // "logo_land_rover". `getIdentifier` returns 0 when no resource matches, and the
                // arrow icon is then used instead.
                val resName = if (category.parentName.isEmpty()) category.name else category.parentName
                val imgName = "logo_${resName.lowercase(Locale.getDefault()).replace(" ", "_")}"
                val resId: Int = context.resources.getIdentifier(imgName, "mipmap", context.packageName)
                iconId = if (resId > 0) resId else iconId
                val resImg = ContextCompat.getDrawable(context, iconId)
                Glide.with(context)
                    .load(resImg)
                    .apply(imgOptions)
                    .into(db.categoryTitleIc)

                // After the logo is loaded, the icon is made visible for every row, whatever
                // visibility was set above.
                db.categoryTitleIc.visibility = View.VISIBLE

                val gray200 = ContextCompat.getColor(view.context, R.color.colorGray200)
                val black = ContextCompat.getColor(view.context, R.color.colorBlack)
                val white = ContextCompat.getColor(view.context, R.color.colorWhite)
                val autoColor = ContextCompat.getColor(view.context, R.color.colorAuto)
                val motoColor = ContextCompat.getColor(view.context, R.color.colorMoto)
                val parkColor = ContextCompat.getColor(view.context, R.color.colorPark)
                val gumtColor = ContextCompat.getColor(view.context, R.color.colorGumt)
                val ebayColor = ContextCompat.getColor(view.context, R.color.colorEbay)

                // A source button has black text when the category has a non-empty value for that
                // source, and gray text otherwise. The click handlers act only on black or white
                // text, so a gray button does nothing when tapped.
                if (category.autotrader.isNotEmpty()) {
                    db.categoryAutoBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryAutoBtn.setTextColor(black)
                } else {
                    db.categoryAutoBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryAutoBtn.setTextColor(gray200)
                }

                if (category.motors.isNotEmpty()) {
                    db.categoryMotoBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryMotoBtn.setTextColor(black)
                } else {
                    db.categoryMotoBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryMotoBtn.setTextColor(gray200)
                }

                if (category.parkers.isNotEmpty()) {
                    db.categoryParkBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryParkBtn.setTextColor(black)
                } else {
                    db.categoryParkBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryParkBtn.setTextColor(gray200)
                }

                if (category.gumtree.isNotEmpty()) {
                    db.categoryGumtBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryGumtBtn.setTextColor(black)
                } else {
                    db.categoryGumtBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryGumtBtn.setTextColor(gray200)
                }

                if (category.ebay.isNotEmpty()) {
                    db.categoryEbayBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryEbayBtn.setTextColor(black)
                } else {
                    db.categoryEbayBtn.setBackgroundColor(Color.TRANSPARENT)
                    db.categoryEbayBtn.setTextColor(gray200)
                }

                // Recycled rows must not keep the close marks of a previous selection
                db.categoryAutoClose.visibility = View.GONE
                db.categoryMotoClose.visibility = View.GONE
                db.categoryParkClose.visibility = View.GONE
                db.categoryGumtClose.visibility = View.GONE
                db.categoryEbayClose.visibility = View.GONE

                // A source is highlighted when its stored category has the same `fullName` as this
                // row. A missing key yields null, which matches only a row whose `fullName` is
                // also null.
                if (lastChosenCategoriesSelected["Autotrader"]?.fullName == category.fullName) {
                    db.categoryAutoBtn.setBackgroundColor(autoColor)
                    db.categoryAutoBtn.setTextColor(white)
                    db.categoryAutoClose.visibility = View.VISIBLE
                }

                if (lastChosenCategoriesSelected["Motors"]?.fullName == category.fullName) {
                    db.categoryMotoBtn.setBackgroundColor(motoColor)
                    db.categoryMotoBtn.setTextColor(white)
                    db.categoryMotoClose.visibility = View.VISIBLE
                }

                if (lastChosenCategoriesSelected["Parkers"]?.fullName == category.fullName) {
                    db.categoryParkBtn.setBackgroundColor(parkColor)
                    db.categoryParkBtn.setTextColor(white)
                    db.categoryParkClose.visibility = View.VISIBLE
                }

                if (lastChosenCategoriesSelected["Gumtree"]?.fullName == category.fullName) {
                    db.categoryGumtBtn.setBackgroundColor(gumtColor)
                    db.categoryGumtBtn.setTextColor(white)
                    db.categoryGumtClose.visibility = View.VISIBLE
                }

                if (lastChosenCategoriesSelected["Ebay"]?.fullName == category.fullName) {
                    db.categoryEbayBtn.setBackgroundColor(ebayColor)
                    db.categoryEbayBtn.setTextColor(white)
                    db.categoryEbayClose.visibility = View.VISIBLE
                }

                // Text color tells the state: black = available to select, white = selected
                db.categoryAutoBtn.setOnClickListener { v ->
                    val bgColor = (v as Button).currentTextColor
                    if (bgColor == black) {
                        for (listener in listeners) {
                            listener.categoryClicked("Autotrader", category)
                        }
                        notifyDataSetChanged()
                    } else if (bgColor == white) {
                        for (listener in listeners) {
                            listener.categoryClicked("Autotrader", Category())
                        }
                        notifyDataSetChanged()
                    }
                }

                db.categoryMotoBtn.setOnClickListener { v ->
                    val bgColor = (v as Button).currentTextColor
                    if (bgColor == black) {
                        for (listener in listeners) {
                            listener.categoryClicked("Motors", category)
                        }
                        notifyDataSetChanged()
                    } else if (bgColor == white) {
                        for (listener in listeners) {
                            listener.categoryClicked("Motors", Category())
                        }
                        notifyDataSetChanged()
                    }
                }

                db.categoryParkBtn.setOnClickListener { v ->
                    val bgColor = (v as Button).currentTextColor
                    if (bgColor == black) {
                        for (listener in listeners) {
                            listener.categoryClicked("Parkers", category)
                        }
                        notifyDataSetChanged()
                    } else if (bgColor == white) {
                        for (listener in listeners) {
                            listener.categoryClicked("Parkers", Category())
                        }
                        notifyDataSetChanged()
                    }
                }

                db.categoryGumtBtn.setOnClickListener { v ->
                    val bgColor = (v as Button).currentTextColor
                    if (bgColor == black) {
                        for (listener in listeners) {
                            listener.categoryClicked("Gumtree", category)
                        }
                        notifyDataSetChanged()
                    } else if (bgColor == white) {
                        for (listener in listeners) {
                            listener.categoryClicked("Gumtree", Category())
                        }
                        notifyDataSetChanged()
                    }
                }

                db.categoryEbayBtn.setOnClickListener { v ->
                    val bgColor = (v as Button).currentTextColor
                    if (bgColor == black) {
                        for (listener in listeners) {
                            listener.categoryClicked("Ebay", category)
                        }
                        notifyDataSetChanged()
                    } else if (bgColor == white) {
                        for (listener in listeners) {
                            listener.categoryClicked("Ebay", Category())
                        }
                        notifyDataSetChanged()
                    }
                }

                // Hands the whole category to each listener and refreshes the list once per
                // listener. Choosing a history row also logs an analytics event.
                db.categoryChoseAllBtn.setOnClickListener {
                    for (listener in listeners) {
                        listener.carCatAllClicked(category)
                        notifyDataSetChanged()
                    }
                    if (category.additionalItem) {
                        FirebaseAnalytics.getInstance(context).logEvent("additionalItemChoseByBtn", null)
                    }
                }

                // Tapping the title of a make other than "all cars" hides the keyboard, shows the
                // back button and requests that make's models along with this row position. Any
                // other title tap behaves like the choose-all button.
                db.categoryTitleTv.setOnClickListener {
                    if (category.isMake() && category.name.lowercase(Locale.getDefault()) != "all cars") {
                        for (listener in startListeners) {
                            listener.hideKeyboard()
                        }
                        bd.categoryBackBtn.visibility = View.VISIBLE
                        for (listener in listeners) {
                            listener.bindCategoriesList(CategoryType.MODEL, category.name, position)
                        }
                        if (category.additionalItem) {
                            FirebaseAnalytics.getInstance(context).logEvent("additionalItemShowModels", null)
                        }
                    } else {
                        for (listener in listeners) {
                            listener.carCatAllClicked(category)
                            notifyDataSetChanged()
                        }
                        if (category.additionalItem) {
                            FirebaseAnalytics.getInstance(context).logEvent("additionalItemChoseByTitle", null)
                        }
                    }
                }
                // Shows `fullName`, the same field that is compared against the selection map.
                db.categoryTitleTv.text = category.fullName
            }
        }

        /**
         * Each ad holder creates its own AdView from the adapter's context.
         */
        inner class VHAd(view: View) : BaseViewHolder<Category>(view) {
            private var mAdView: AdView = AdView(context)
            private var adConfigured = false

            /**
             * The `adConfigured` flag makes the ad setup run only once per holder, even when the
             * holder is rebound. A width of -1 is the full-width value in AdSize, and the height
             * comes from `AD_HEIGHT_LIST`.
             */
            override fun onBind(category: Category, position: Int) {
                if (!adConfigured) {
                    mAdView.setAdSize(AdSize(-1, AD_HEIGHT_LIST))
                    mAdView.adUnitId = getString(R.string.lis_ad_id)
                    adConfigured = true
                }
                mAdView.parent
            }
        }

        /**
         * Logos are scaled to fit a 40 by 40 box and cached on disk. The arrow icon is used as
         * both the placeholder and the error image, so a failed load looks the same as a category
         * without a logo.
         */
        init {
            imgOptions = RequestOptions()
                .fitCenter()
                .override(40, 40)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.ic_keyboard_arrow_right_black)
                .error(R.drawable.ic_keyboard_arrow_right_black)
        }
    }
}
