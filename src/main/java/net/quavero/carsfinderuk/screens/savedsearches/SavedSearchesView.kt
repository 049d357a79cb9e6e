/*
 * Shows the user's saved searches as expandable cards in a RecyclerView, fading a help panel in
 * when the list is empty and the list in when it is not. The host calls onStart to attach the
 * layout manager, the adapter and a single scroll listener, then bindSSList to replace the
 * contents of ssList, which the inner adapter reads directly. Each card sums up its filters and
 * sends taps (edit a filter, expand, sync switch, display offers, delete) to the listeners and
 * startListeners collections inherited from the base class. Deleting asks a view model through
 * each start listener to remove the search, and the snackbar action re-inserts it at its old
 * position.
 */
package net.quavero.carsfinderuk.screens.savedsearches

import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.CardSavedSearchBinding
import net.quavero.carsfinderuk.databinding.FragmentSavedSearchesBinding
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker
import java.util.Locale

class SavedSearchesView(inflater: LayoutInflater, parent: ViewGroup?): BaseViewMvc<ISavedSearches.Listener>(), ISavedSearches.View
{
    // Inflated with attachToParent set to true, so the layout is added to parent as soon as this
    // view is constructed.
    override val bd = DataBindingUtil.inflate<FragmentSavedSearchesBinding>(
        inflater, R.layout.fragment_saved_searches, parent, true)
    override val rootView = bd.root

    private var listLLM = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
    private var ssAdapter = SavedSearchesAdapter()

    // Backing store for the adapter, which keeps no copy of its own: bindSSList replaces its
    // contents and addSSToAdapter inserts into it.
    private var ssList: ArrayList<SavedSearch> = arrayListOf()
    // Lets onStart run more than once without stacking duplicate scroll listeners.
    private var scrollListenerAdded = false



    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// MAIN VIEW ///////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun onStart() {
        initConf()
        initListeners()
    }


    private fun initConf() {
        bd.savedSearchesRv.layoutManager = listLLM
        // The adapter is assigned only on the first pass. swapAdapter then runs on every onStart
        // with removeAndRecycleExistingViews set to false, so current item views are not recycled.
        if (bd.savedSearchesRv.adapter == null) bd.savedSearchesRv.adapter = ssAdapter
        bd.savedSearchesRv.swapAdapter(ssAdapter, false)
    }

    private fun initListeners() {
        if (scrollListenerAdded) return
        scrollListenerAdded = true


        // Every scroll state change is relayed to each start listener, which makes swiping depend
        // on whether this list is moving.
        bd.savedSearchesRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                for (listener in startListeners) {
                    // Any state other than idle, whether dragging or settling, disables the swipe.
                    // Only a return to idle enables it again.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                        listener.disableVP2Swipe()
                    }
                    else {
                        listener.enableVP2Swipe()
                    }
                }
            }
        })

    }



    ////////////////////////////////////////////////////////////////////////////////////////////////
    /// MAIN VIEW ///////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////////////////

    override fun bindSSList(pSSList: ArrayList<SavedSearch>) {
        // The elements are copied into ssList, so the caller's list object is not kept. pSSList
        // must not be ssList itself, because clear would empty it before addAll runs.
        ssList.clear()
        ssList.addAll(pSSList)
        // The whole content may have changed, so every row is rebound rather than single items.
        ssAdapter.notifyDataSetChanged()
        bindView()
    }


    private fun bindView() {
        // The two fades are driven by the same count, so exactly one of them is visible. With 0
        // items the help panel goes to alpha 1 and the list to 0; with 3 items it is the reverse.
        // The loader is always hidden at the end.
        bd.ssHelpCl.animAlpha(if (ssAdapter.itemCount == 0) 1f else 0f)
        bd.savedSearchesRv.animAlpha(if (ssAdapter.itemCount == 0) 0f else 1f)
        hideLoader()
    }


    // ss is ignored. Only the row at position is rebound from ssList, so the caller must already
    // have updated the object stored at that index.
    override fun notifyItemAtPosition(ss: SavedSearch?, position: Int) {
        ssAdapter.notifyItemChanged(position)
    }

    override fun showLoader() {
        bd.ssLoader.animAlpha(1f, 300)
    }

    override fun hideLoader() {
        bd.ssLoader.animAlpha(0f, 300)
    }



    // Inner class, so it reads the outer ssList, context and listener collections directly.
    inner class SavedSearchesAdapter: RecyclerView.Adapter<SavedSearchesAdapter.VHSaved>() {

        /**
         * Resolved once per adapter. selectColor with boldFont marks a filter that has a value,
         * unSelectColor with regularFont marks the placeholder label, and accentColor marks the
         * "(+ other)" case.
         */
        private val selectColor = ContextCompat.getColor(context, R.color.colorGreenPastelTxt)
        private val unSelectColor = ContextCompat.getColor(context, R.color.colorGray500)
        private val accentColor = ContextCompat.getColor(context, R.color.colorAccent)
        private val boldFont = ResourcesCompat.getFont(context, R.font.montserrat_medium)
        private val regularFont = ResourcesCompat.getFont(context, R.font.montserrat_regular)
        private val onlineColor = ContextCompat.getColor(context, R.color.colorGreen500)
        private val offlineColor = ContextCompat.getColor(context, R.color.colorGray500)




        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VHSaved {
            // Attach is false here because the RecyclerView adds holder views to itself.
            val binding = CardSavedSearchBinding.bind(LayoutInflater.from(parent.context).inflate(R.layout.card_saved_search, parent, false))


            return VHSaved(binding)
        }



        override fun onBindViewHolder(vh: VHSaved, position: Int) {
            val item = getItem(position)


            // One distinct name is shown as is. Three distinct names become the first name
            // followed by "+2" and the R.string.other text. fullNamesDistinct must not be empty,
            // because first() throws on an empty list.
            vh.db.ssCarAllTitle.text = if (item.fullNamesDistinct().size == 1) {
                item.fullNamesDistinct().first()
            } else {
                "${item.fullNamesDistinct().first()} +${item.fullNamesDistinct().size - 1} ${getString(R.string.other)}" }

            // The per-source category breakdown is offered unless there is exactly one distinct
            // name and fullNamesNoEmpty has 5 entries. For example, 1 distinct name with 4
            // non-empty entries still shows the button.
            if (item.fullNamesDistinct().size != 1 || item.fullNamesNoEmpty().size != 5) {
                vh.db.ssCarsDetailsBtn.visibility = View.VISIBLE

                vh.db.ssTitleAuto.text = StaticWorker.toFullName(item.autoCategoryParentName, item.autoCategoryName)
                vh.db.ssTitleMoto.text = StaticWorker.toFullName(item.motoCategoryParentName, item.motoCategoryName)
                vh.db.ssTitlePark.text = StaticWorker.toFullName(item.parkCategoryParentName, item.parkCategoryName)
                vh.db.ssTitleGumt.text = StaticWorker.toFullName(item.gumtCategoryParentName, item.gumtCategoryName)
                vh.db.ssTitleEbay.text = StaticWorker.toFullName(item.ebayCategoryParentName, item.ebayCategoryName)


                vh.db.ssCarsDetailsBtn.setOnClickListener {
                    vh.db.ssCarsDetailsDialog.toggleAlpha()
                }

                // Tapping the details panel itself fades it out. The button toggles it instead.
                vh.db.ssCarsDetailsDialog.setOnClickListener { vh.db.ssCarsDetailsDialog.animAlpha(0f) }
            } else {
                vh.db.ssCarsDetailsBtn.visibility = View.GONE
            }


            vh.db.ssTitle.text = item.categoryName

            // onServer selects both the icon (cloud or phone) and its tint (onlineColor or
            // offlineColor), applied with SRC_IN. A tap calls subsDialogClicked with an empty
            // callback on each start listener.
            vh.db.ssCloudIc.setImageResource(if (item.onServer) R.drawable.ic_baseline_cloud_24 else R.drawable.ic_smartphone_black_24dp)
            vh.db.ssCloudIc.setColorFilter(if (item.onServer) onlineColor else offlineColor, PorterDuff.Mode.SRC_IN)
            vh.db.ssCloudIc.setOnClickListener {
                for (listener in startListeners) {
                    listener.subsDialogClicked { } }
            }


            // INIT DIALOGS
            initSSDialogsListeners(vh, item, position)


            // LOCATION
            vh.db.ssLocationValue.text = if (item.postcode.isNotEmpty()) {
                // The style is set inside the branch as a side effect, and the branch's last
                // expression becomes the text.
                vh.db.ssLocationValue.setTextColor(selectColor)
                vh.db.ssLocationValue.typeface = boldFont
                "${item.postcode.uppercase(Locale.getDefault())}\n${item.distanceName}"
            } else {
                vh.db.ssLocationValue.setTextColor(unSelectColor)
                vh.db.ssLocationValue.typeface = regularFont
                getString(R.string.Location) }


            // PRICE FROM to
            vh.db.ssPriceValue.text = if (item.priceTo > 0 || item.priceFrom > 0) {
                vh.db.ssPriceValue.setTextColor(selectColor)
                vh.db.ssPriceValue.typeface = boldFont
                StaticWorker.priceFormat(item.priceFrom, item.priceTo)
            } else {
                vh.db.ssPriceValue.setTextColor(unSelectColor)
                vh.db.ssPriceValue.typeface = regularFont
                getString(R.string.Price)
            }


            // YEAR
            vh.db.ssYearValue.text = if (item.yearFrom > 0 || item.yearTo > 0 || item.gumtYearPos > 0) {
                vh.db.ssYearValue.setTextColor(selectColor)
                vh.db.ssYearValue.typeface = boldFont
                StaticWorker.yearFormat(item.yearFrom, item.yearTo, item.gumtYearPos)
            } else {
                vh.db.ssYearValue.setTextColor(unSelectColor)
                vh.db.ssYearValue.typeface = regularFont
                getString(R.string.Year)
            }


            // MILEAGE
            if (item.allMilePos > 0 || item.otherMileSet()) {
                vh.db.ssMileageValue.text = item.allMileName
                vh.db.ssMileageValue.setTextColor(unSelectColor)
                // This overrides the unSelectColor set just before, so the selected colour is the
                // one that sticks.
                vh.db.ssMileageValue.setTextColor(selectColor)
                vh.db.ssMileageValue.typeface = boldFont
                // Only the other sources are set when allMilePos is 0. The placeholder label then
                // becomes "Mileage (+ other)" in accentColor instead of allMileName.
                if (item.otherMileSet() && item.allMilePos == 0) {
                    vh.db.ssMileageValue.text = getString(R.string.Mileage) + " (+ other)"
                    vh.db.ssMileageValue.setTextColor(accentColor) }
            } else {
                vh.db.ssMileageValue.setTextColor(unSelectColor)
                vh.db.ssMileageValue.typeface = regularFont
                vh.db.ssMileageValue.text = getString(R.string.Mileage) }


            // BODY
            if (item.allBodyPos > 0 || item.otherBodySet()) {
                vh.db.ssBodyValue.text = item.allBodyName
                vh.db.ssBodyValue.setTextColor(unSelectColor)
                vh.db.ssBodyValue.setTextColor(selectColor)
                vh.db.ssBodyValue.typeface = boldFont
                // Same rule as mileage: allBodyPos 0 with otherBodySet() true shows "Body (+
                // other)" in accentColor.
                if (item.otherBodySet() && item.allBodyPos == 0) {
                    vh.db.ssBodyValue.text = getString(R.string.Body) + " (+ other)"
                    vh.db.ssBodyValue.setTextColor(accentColor) }
            } else {
                vh.db.ssBodyValue.setTextColor(unSelectColor)
                vh.db.ssBodyValue.typeface = regularFont
                vh.db.ssBodyValue.text = getString(R.string.Body) }


            // FUEL
            if (item.allFuelPos > 0 || item.otherFuelSet()) {
                vh.db.ssFuelValue.text = item.allFuelName
                vh.db.ssFuelValue.setTextColor(unSelectColor)
                vh.db.ssFuelValue.setTextColor(selectColor)
                vh.db.ssFuelValue.typeface = boldFont
                // Same rule as mileage: allFuelPos 0 with otherFuelSet() true shows "Fuel (+
                // other)" in accentColor.
                if (item.otherFuelSet() && item.allFuelPos == 0) {
                    vh.db.ssFuelValue.text = getString(R.string.Fuel) + " (+ other)"
                    vh.db.ssFuelValue.setTextColor(accentColor) }
            } else {
                vh.db.ssFuelValue.setTextColor(unSelectColor)
                vh.db.ssFuelValue.typeface = regularFont
                vh.db.ssFuelValue.text = getString(R.string.Fuel) }


            // ENGINE
            vh.db.ssEngineValue.text = if (item.enginePos > 0) {
                vh.db.ssEngineValue.setTextColor(selectColor)
                vh.db.ssEngineValue.typeface = boldFont
                item.engineName
            } else {
                vh.db.ssEngineValue.setTextColor(unSelectColor)
                vh.db.ssEngineValue.typeface = regularFont
                getString(R.string.Engine)
            }


            // SEATS
            vh.db.ssSeatsValue.text = if (item.seats > 0) {
                vh.db.ssSeatsValue.setTextColor(selectColor)
                vh.db.ssSeatsValue.typeface = boldFont
                item.seats.toString()
            } else {
                vh.db.ssSeatsValue.setTextColor(unSelectColor)
                vh.db.ssSeatsValue.typeface = regularFont
                getString(R.string.Seats)
            }


            // DOORS
            vh.db.ssDoorsValue.text = if (item.doors > 0) {
                vh.db.ssDoorsValue.setTextColor(selectColor)
                vh.db.ssDoorsValue.typeface = boldFont
                item.doors.toString()
            } else {
                vh.db.ssDoorsValue.setTextColor(unSelectColor)
                vh.db.ssDoorsValue.typeface = regularFont
                getString(R.string.Doors)
            }


            // TRANS
            vh.db.ssTransValue.text = if (item.transPos > 0) {
                vh.db.ssTransValue.typeface = boldFont
                vh.db.ssTransValue.setTextColor(selectColor)
                item.transName
            } else {
                vh.db.ssTransValue.setTextColor(unSelectColor)
                vh.db.ssTransValue.typeface = regularFont
                getString(R.string.Transmission)
            }

            // COLOR
            vh.db.ssColorValue.text = if (item.colourPos > 0) {
                vh.db.ssColorValue.typeface = boldFont
                vh.db.ssColorValue.setTextColor(selectColor)
                item.colourName
            } else {
                vh.db.ssColorValue.setTextColor(unSelectColor)
                vh.db.ssColorValue.typeface = regularFont
                getString(R.string.Color)
            }


            // Only collapsed items are reset here. Expanded items keep whatever alpha, visibility
            // and arrow rotation the holder already has.
            if (!item.isExpand) {
                vh.db.ssFiltersCl.alpha = 0f
                vh.db.ssFiltersCl.visibility = View.GONE
                vh.db.ssArrow.rotation = -90f }


            vh.db.ssHeaderCl.setOnClickListener {
                // The new state comes from the panel's current alpha, not from item.isExpand. Any
                // alpha other than exactly 1, including one caught mid-fade, counts as collapsed
                // and expands the panel.
                val itemIsExpand = if (vh.db.ssFiltersCl.alpha != 1f) {
                    vh.db.ssFiltersCl.animAlpha(1f, 300)
                    vh.db.ssArrow.animate().rotation(0f)
                    true
                } else {
                    vh.db.ssFiltersCl.animAlpha(0f, 300)
                    vh.db.ssArrow.animate().rotation(-90f)
                    false }

                for (listener in listeners)
                    listener.expandStateSavedSearch(item, itemIsExpand) }


            vh.db.ssDisplayOffers.setOnClickListener {
                // These shared StaticWorker values (page 1, this search, NEW_DATA) are written
                // before bindFragment is called on each start listener.
                StaticWorker.currentPageNum = 1
                StaticWorker.savedSearchToDisplay = item
                StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
                for (listener in startListeners) {
                    listener.bindFragment(LISTING_POS)}}


            // The listener is cleared first so that setting isChecked on a reused holder does not
            // fire the previous binding's callback.
            vh.db.ssSyncSwitch.setOnCheckedChangeListener(null)
            vh.db.ssSyncSwitch.isChecked = item.isEnabled
            vh.db.ssSyncSwitch.setOnCheckedChangeListener { _, isChecked ->
                for (listener in listeners) {
                    // position is captured when the row is bound. Rows inserted or removed later
                    // without a rebind make it stale.
                    listener.enabledSavedSearchClicked(item, isChecked, position)
                } }


            vh.db.ssDeleteSearch.setOnClickListener { deleteSS(item, position) }
        }


        /**
         * Deletion goes through each start listener's ssVM, and ssList is not changed here. The
         * snackbar action shows the loader again and re-adds the search at the position it was
         * bound with.
         */
        private fun deleteSS(ss: SavedSearch, position: Int) {
            showLoader()
            for (listener in startListeners) {
                listener.ssVM.deleteSS(ss)
                listener.bindFavoriteSnackbar("Saved searches deleted") {
                    showLoader()
                    addSS(ss, position) } } }


        /**
         * Each listener gets its own insertion callback, so every listener that invokes it inserts
         * the search again.
         */
        fun addSS(ss: SavedSearch, position: Int) {
            for (listener in listeners) {
                listener.addSS(ss) { addSSToAdapter(ss, position) } } }


        fun addSSToAdapter(ss: SavedSearch, position: Int) {
            // Throws IndexOutOfBoundsException if position is greater than the current size. For
            // example, a list that shrank to 2 items cannot take an insert at 4.
            ssList.add(position, ss)
            ssAdapter.notifyItemInserted(position)
            bindView() }





        /**
         * Every filter value view opens its editor through listeners, passing the search and the
         * position captured at bind time.
         */
        private fun initSSDialogsListeners(vh: VHSaved, favSearch: SavedSearch, position: Int) {
            vh.db.apply {

                ssLocationValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.locationEditClicked(favSearch, position) } }

                ssPriceValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.priceEditClicked(favSearch, position)
                    }
                }


                ssYearValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.yearEditClicked(favSearch, position) } }


                ssMileageValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.mileageEditClicked(favSearch, position) } }


                ssFuelValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.fuelEditClicked(favSearch, position) } }


                ssBodyValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.bodyEditClicked(favSearch, position) } }


                ssDoorsValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.doorsEditClicked(favSearch, position) } }


                ssSeatsValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.seatsEditClicked(favSearch, position) } }


                ssEngineValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.engineEditClicked(favSearch, position) } }


                ssTransValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.transEditClicked(favSearch, position) } }


                ssColorValue.setOnClickListener {
                    for (listener in listeners) {
                        listener.colorEditClicked(favSearch, position) } }

            } }

        override fun getItemCount(): Int = ssList.size

        private fun getItem(position: Int): SavedSearch = ssList[position]

        /**
         * Ids follow the position, so they change whenever rows shift.
         */
        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Each position gets its own view type, so RecyclerView only reuses a holder for the same
         * position it was created for.
         */
        override fun getItemViewType(position: Int): Int {
            return position
        }


        inner class VHSaved(val db: CardSavedSearchBinding): RecyclerView.ViewHolder(db.root) }

}
