/*
 * Shows the saved search histories in a RecyclerView, with a filter row at the top, one card per
 * history in the middle and a paging row at the bottom. New data comes in through bindHistories,
 * bindMoreHistory and bindSearchHistories. These update the shared histories list, hasMore and
 * warningMsg, notify the adapter, and then bindView switches between the list and the empty
 * message and hides the progress bar. User actions go out through histVM on each start listener:
 * swipe-refresh and Apply reload, the date picker sets dateFrom, and binding the last row asks for
 * the next page. onStart has to run before any interaction, because it attaches the layout
 * manager, adapter and listeners. Users who are not logged in see a dimmed filter that opens the
 * subscription dialog, and a prompt to go to their account.
 */
package net.quavero.carsfinderuk.screens.history

import android.app.DatePickerDialog
import android.graphics.PorterDuff
import android.nfc.FormatException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.DatePicker
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import java.net.URLDecoder
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.FADE_IN_VH_DURATION
import net.quavero.carsfinderuk.constans.HIST_PART_LIMIT
import net.quavero.carsfinderuk.controls.WrapContentLinearLayoutManager
import net.quavero.carsfinderuk.databinding.CardHistoryFiltersBinding
import net.quavero.carsfinderuk.databinding.FragmentHistoryBinding
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Acts as the MVC view for the history screen and also owns the adapter. The adapter reads this
 * class's fields directly, so list state lives in one place.
 */
class HistoryView : BaseViewMvc<IHistory.Listener>, IHistory.View {
    override val bd : FragmentHistoryBinding
    override val rootView: View
    /**
     * Created once in the constructor and reattached in every initConf, so the list always uses
     * the same layout manager instance.
     */
    private var listLLM: WrapContentLinearLayoutManager
    private var historyAdapter : HistoryAdapter
    /**
     * Backing list for the adapter. History i is shown at adapter position i + 1, because the
     * filter row takes position 0.
     */
    private var histories = arrayListOf<HistoryRealm>()
    /**
     * Set from the size of the last page received. While it is true and the user is logged in,
     * binding the last row asks for another page.
     */
    private var hasMore = true
    /**
     * Cut-off date chosen in the filter row. Null means no filter, so Apply does a plain reload.
     */
    private var dateFrom: Date? = null
    /**
     * Shown in the filter row when it is not empty. Bind calls clear it, except a date search that
     * returns nothing.
     */
    private var warningMsg = ""
    private val calendar = Calendar.getInstance()
    /**
     * Today's date at construction. Each pick overwrites these three fields, so the date picker
     * reopens on the last chosen day.
     */
    private var mToYear = calendar.get(Calendar.YEAR)
    private var mToMonth = calendar.get(Calendar.MONTH)
    private var mToDay = calendar.get(Calendar.DAY_OF_MONTH)
    /**
     * Shared by the filter row, the picker and the cards. The same pattern both parses picker
     * output and formats dates for display.
     */
    private val sdfDate = SimpleDateFormat("yyyy-MM-dd")
    private var historyClicked = false
    /**
     * Guards against adding another scroll listener each time onStart runs again.
     */
    private var scrollListenerAdded = false

    /**
     * The layout is inflated with attachToRoot true, so the binding's root is already a child of
     * parent when rootView takes it.
     */
    constructor(inflater: LayoutInflater, parent: ViewGroup?) {
        bd = DataBindingUtil.inflate(inflater, R.layout.fragment_history, parent, true)
        rootView = bd.root
        listLLM = WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false)
        historyAdapter = HistoryAdapter()
    }

    /**
     * initConf attaches the adapter and hides the info message before the listeners are wired.
     * historyClicked is reset on every start.
     */
    fun onStart() {
        initConf()
        initListeners()
        historyClicked = false
    }

    private fun initConf() {
        bd.historyRv.layoutManager = listLLM
        // The adapter is set only when none is attached, so restarting the screen does not reset
        // the list.
        if (bd.historyRv.adapter == null) bd.historyRv.adapter = historyAdapter
        bd.historyInfoMsg.visibility = View.GONE
    }

    private fun initListeners() {
        // A pull to refresh shows the progress bar and reloads through each start listener.
        // hideHistoryPb later stops the refresh spinner.
        bd.historySrl.setOnRefreshListener {
            showHistoryPb()
            for (listener in startListeners) listener.histVM.fetchHistories()
        }
        if (!scrollListenerAdded) bd.historyRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                for (listener in startListeners) {
                    // Calls disableVP2Swipe in every scroll state except idle, and enableVP2Swipe
                    // once the list settles.
                    if (newState != RecyclerView.SCROLL_STATE_IDLE) listener.disableVP2Swipe() else listener.enableVP2Swipe()
                }
            }
        })
        scrollListenerAdded = true
    }

    /**
     * Replaces the whole list. hasMore is true only when the page is at least HIST_PART_LIMIT
     * long, so a page one row short ends paging.
     */
    override fun bindHistories(histories: ArrayList<HistoryRealm>) {
        warningMsg = ""
        this.histories.clear()
        this.histories.addAll(histories)
        hasMore = this.histories.size >= HIST_PART_LIMIT
        // Position 0 is rebound on its own so the filter row picks up the cleared warning.
        historyAdapter.notifyItemChanged(0)
        historyAdapter.notifyDataSetChanged()
        bindView()
    }

    /**
     * Appends a page after the current rows. Example: with 3 histories (rows 1 to 3, paging row at
     * 4), 2 more land at positions 4 and 5, and the paging row moves to 6, which is histories.size
     * + 1.
     */
    override fun bindMoreHistory(moreHistories: ArrayList<HistoryRealm>) {
        hasMore = moreHistories.size >= HIST_PART_LIMIT
        val prev = histories.size
        histories.addAll(moreHistories)
        historyAdapter.notifyItemRangeInserted(prev + 1, moreHistories.size)
        // The paging row moved to the end; it is bound again so it asks for the next page or stops.
        historyAdapter.notifyItemChanged(histories.size + 1)
        bindView()
    }

    /**
     * Shows the result of a date search. An empty result keeps the current list and only rebinds
     * the filter row with a warning. If dateFrom is null, warningMsg is left unchanged.
     */
    override fun bindSearchHistories(histories: ArrayList<HistoryRealm>) {
        if (histories.isEmpty()){
            dateFrom?.let {
                warningMsg = "No histories before ${sdfDate.format(it)}"
            }
            historyAdapter.notifyItemChanged(0)
            hideHistoryPb()
        } else {
            // The warning is cleared and row 0 is rebound before bindHistories replaces the data
            // and clears the warning again.
            warningMsg = ""
            historyAdapter.notifyItemChanged(0)
            bindHistories(histories)
        }

    }

    /**
     * When the list is empty the whole RecyclerView is hidden, and the filter row with it, because
     * the filter is itself a list row.
     */
    private fun bindView() {
        bd.historyInfoMsg.visibility = if (histories.isEmpty()) View.VISIBLE else View.GONE
        bd.historyRv.visibility = if (histories.isEmpty()) View.GONE else View.VISIBLE
        hideHistoryPb()
    }

    /**
     * Hides both the overlay bar and the swipe-refresh spinner. Every bind path ends here.
     */
    override fun hideHistoryPb() {
        bd.historyPb.animAlpha(0f, 500)
        bd.historySrl.isRefreshing = false
    }

    override fun showHistoryPb() {
        bd.historyPb.animAlpha(1f, 500)
    }

    /**
     * Row layout is: position 0 is the filter card, positions 1 to size are histories, and the
     * final position is the paging card. It is an inner class, so it reads and writes the view's
     * fields.
     */
    inner class HistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var isLastItem = false

        /**
         * All three layouts are inflated on every call, and only the one that matches viewType is
         * wrapped in a holder.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val historyView = inflater.inflate(R.layout.card_history, parent, false)
            val filtersView = inflater.inflate(R.layout.card_history_filters, parent, false)
            val lastView = inflater.inflate(R.layout.card_last_item_pb, parent, false)
            val bd = CardHistoryFiltersBinding.bind(filtersView)
            return if (viewType == TYPE_LAST) VHLast(lastView) else if (viewType == TYPE_FILTER) VHFilter(bd) else VHHistory(historyView)
        }

        /**
         * Binds a row by its holder type. Formatters and colours are rebuilt on every bind.
         */
        override fun onBindViewHolder(vh: RecyclerView.ViewHolder, position: Int) {
            val sdfDate2 = SimpleDateFormat("MM-dd")
            val sdfTime = SimpleDateFormat("HH:mm:ss")
            val sdfOnlyTime = SimpleDateFormat("HH:mm")
            val sdfYear = SimpleDateFormat("yyyy")
            val colorBlue = ContextCompat.getColor(context, R.color.colorGreen500)
            val colorGrey = ContextCompat.getColor(context, R.color.colorGray500)
            // Belongs to this bind call. Each card's date click listener captures its own toggle
            // state.
            var isShortDate = true

            if (vh is VHFilter) {
                val vhf = vh
                vhf.db.historyFilterCl.animAlpha(1f, 500)
                // The picked date and the clear button are shown only while a filter is set.
                if (dateFrom != null) {
                    vhf.db.historyDateTo.text = sdfDate.format(dateFrom!!)
                    vhf.db.historyDateToClear.visibility = View.VISIBLE
                }
                vhf.db.historyFilterWarn.text = warningMsg
                vhf.db.historyFilterWarn.visibility = if (warningMsg == "") View.GONE else View.VISIBLE
                // Listeners are set again on every bind, so they follow the current login state.
                initFilterListeners(vhf, sdfDate)
            } else if (vh is VHHistory) {
                val vhh = vh
                val anim = AlphaAnimation(0.0f, 1.0f)
                anim.duration = FADE_IN_VH_DURATION
                vhh.historyCL.startAnimation(anim)

                // Maps the adapter position to the list index by subtracting the filter row.
                val history = getHistory(position)

                val date = sdfDate.format(history.createdAtDate)
                val monthDay = sdfDate2.format(history.createdAtDate)
                val year = sdfYear.format(history.createdAtDate)
                val time = sdfTime.format(history.createdAtDate)
                val onlyTime = sdfOnlyTime.format(history.createdAtDate)

                // The label leaves out the year for dates in the current year. Example: in the
                // current year it shows MM-dd, then HH:mm on the next line; for older dates it
                // shows the full yyyy-MM-dd with HH:mm.
                val dateLong = if (Calendar.getInstance().get(Calendar.YEAR).toString() == year) "$monthDay\n$onlyTime" else "$date\n$onlyTime"
                // This is the form the first tap switches to: the full date plus the time with
                // seconds.
                val dateShort = "$date\n$time"

                // Histories with onServer get the cloud icon tinted with colorGreen500. Local ones
                // get the phone icon in grey. Tapping either opens the subscription dialog with an
                // empty callback.
                vhh.cloudIc.setImageResource(if (history.onServer) R.drawable.ic_baseline_cloud_24 else R.drawable.ic_smartphone_black_24dp)
                vhh.cloudIc.setColorFilter(if (!history.onServer) colorGrey else colorBlue , PorterDuff.Mode.SRC_IN)
                vhh.cloudIc.setOnClickListener {
                    for (listener in startListeners) {
                        listener.subsDialogClicked {  }
                    }
                }

                vhh.dateTV.text = dateLong
                vhh.dateTV.setOnClickListener {
                    // Each tap switches between the two forms, starting with dateShort.
                    vhh.dateTV.text = if (isShortDate) dateShort else dateLong
                    isShortDate = !isShortDate
                }
                var cars = ""
                if (history.fullNamesDistinct().isNotEmpty()) {
                    // With one distinct name that name is the title. Otherwise it is the first
                    // name plus the number of fullNamesNoEmpty entries minus one. Example:
                    // distinct names A and B with 3 non-empty names gives "A +2" followed by the
                    // other string.
                    cars = if (history.fullNamesDistinct().size == 1) history.fullNamesDistinct().first() else "${history.fullNamesDistinct().first()} +${history.fullNamesNoEmpty().size - 1} ${getString(R.string.other)}"
                }
                vhh.carsTitle.text = cars.trim()
                // The details link is hidden only when there are exactly 5 non-empty names and at
                // most one distinct name.
                vhh.carsDetails.visibility = if (history.fullNamesNoEmpty().size == 5 && history.fullNamesDistinct().size <= 1) View.GONE else View.VISIBLE
                vhh.carsDetails.setOnClickListener {
                    // The Cars dialog lists the parent and child category of each source, joined
                    // by StaticWorker.toFullName.
                    val details = HistoryDetails().apply {
                        title = getString(R.string.Cars)
                        auto = StaticWorker.toFullName(history.autoCategoryParentName, history.autoCategoryName)
                        moto = StaticWorker.toFullName(history.motoCategoryParentName, history.motoCategoryName)
                        park = StaticWorker.toFullName(history.parkCategoryParentName, history.parkCategoryName)
                        gumt = StaticWorker.toFullName(history.gumtCategoryParentName, history.gumtCategoryName)
                        ebay = StaticWorker.toFullName(history.ebayCategoryParentName, history.ebayCategoryName)
                    }
                    for (listener in listeners) listener.showDetailsDialog(details)
                }

                // Each optional cell is detached first and then re-added only when it has data. A
                // recycled holder may still hold it, and adding a child that already has a parent
                // throws. Cells are appended, so their order in the grid follows the order of
                // these blocks.
                vhh.historyGrid.removeView(vhh.locationCL)
                if (history.postcode.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.locationCL)
                    // The postcode is upper-cased only when a distance name follows it.
                    vhh.locationTv.text = if (history.distanceName.isEmpty()) history.postcode else "${history.postcode.uppercase(Locale.getDefault())} ${history.distanceName}"
                }

                vhh.historyGrid.removeView(vhh.priceCL)
                // The cell shows if either bound is positive, and a missing bound prints as "-".
                if (history.priceFrom > 0 || history.priceTo > 0) {
                    vhh.historyGrid.addView(vhh.priceCL)
                    // UK currency format. Example: priceFrom 5000 and priceTo 0 give "from:
                    // £5,000.00 to: -".
                    val numberFormat = NumberFormat.getCurrencyInstance(Locale.UK)
                    try {
                        val priceFrom = if (history.priceFrom > 0) numberFormat.format(history.priceFrom) else "-"
                        val priceTo = if (history.priceTo > 0) numberFormat.format(history.priceTo) else "-"
                        vhh.priceTV.text = "from: $priceFrom to: $priceTo"
                    } catch (e: FormatException) {
                        // If formatting throws this exception, the text is not updated and both
                        // prices are logged as a crash entry.
                        FirebaseWorker.addCrash(javaClass.simpleName, "FormatEx priceFrom, priceTo", "Price from: "+history.priceFrom + " / "+history.priceTo)
                    }
                }
                vhh.historyGrid.removeView(vhh.yearCL)
                // A history with only gumtYearName still shows the cell, as "from: - to: -", and
                // the details add the Gumt_Moto line.
                if (history.yearFrom > 0 || history.yearTo > 0 || history.gumtYearName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.yearCL)
                    val yearFrom = if (history.yearFrom > 0) history.yearFrom.toString() else "-"
                    val yearTo = if (history.yearTo > 0) history.yearTo.toString() else "-"
                    vhh.yearValue.text = "from: $yearFrom to: $yearTo"
                    vhh.yearDetails.setOnClickListener {
                        val details = HistoryDetails().apply {
                            title = getString(R.string.Year)
                            msg = "Year from: $yearFrom To: $yearTo\n${getString(R.string.Gumt_Moto)}: ${history.gumtYearName}"
                        }
                        for (listener in listeners) listener.showDetailsDialog(details)
                    }
                }

                vhh.historyGrid.removeView(vhh.mileageCL)
                // The cell shows when any auto bound or any source's mileage name is set.
                // allMilePos 0 is labelled "Other mileage"; otherwise allMileName is used.
                if (history.autoMileFrom > 0 || history.autoMileTo > 0 || history.ebayMileName.isNotEmpty() || history.gumtMileName.isNotEmpty() || history.motoMileName.isNotEmpty() || history.parkMileName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.mileageCL)
                    val autoMileFrom = if (history.autoMileFrom > 0) history.autoMileFrom.toString() else "-"
                    val autoMileTo = if (history.autoMileTo > 0) history.autoMileTo.toString() else "-"
                    vhh.mileageAll.text = if (history.allMilePos == 0) "Other mileage" else history.allMileName
                    vhh.mileageDetails.setOnClickListener {
                        val details = HistoryDetails().apply {
                            title = getString(R.string.Mileage)
                            auto = "From: $autoMileFrom, to: $autoMileTo"
                            // Moto and park mileage names are separated by "|", which is padded
                            // with spaces for reading.
                            moto = history.motoMileName.replace("|", " | ")
                            park = history.parkMileName.replace("|", " | ")
                            gumt = history.gumtMileName
                            ebay = history.ebayMileName
                        }
                        for (listener in listeners) listener.showDetailsDialog(details)
                    }
                }

                vhh.historyGrid.removeView(vhh.fuelCL)
                if (history.autoFuelName.isNotEmpty() || history.ebayFuelName.isNotEmpty() || history.gumtFuelName.isNotEmpty() || history.motoFuelName.isNotEmpty() || history.parkFuelName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.fuelCL)
                    vhh.fuelAll.text = if (history.allFuelPos == 0) getString(R.string.Other_fuel) else history.allFuelName
                    vhh.fuelDetails.setOnClickListener {
                        // The eBay name is percent-encoded twice. Each replace turns a double
                        // escape into a single one (%252C to %2C, %252F to %2F), and %2520 becomes
                        // "+". URLDecoder then gives a comma, a slash and a space. "!" becomes
                        // "Not specified".
                        val ebayFuel = URLDecoder.decode(
                                history.ebayFuelName
                                        .replace("%252C", "%2C")
                                        .replace("%2520", "+")
                                        .replace("%252F", "%2F")
                                        .replace("!", "Not%20specified"), "UTF-8")
                        val details = HistoryDetails().apply {
                            title = getString(R.string.Fuel)
                            auto = history.autoFuelName
                            moto = history.motoFuelName
                            park = history.parkFuelName
                            gumt = history.gumtFuelName
                            ebay = ebayFuel
                        }
                        for (listener in listeners) listener.showDetailsDialog(details)
                    }
                }

                vhh.historyGrid.removeView(vhh.bodyCL)
                if (history.autoBodyName.isNotEmpty() || history.ebayBodyName.isNotEmpty() || history.gumtBodyName.isNotEmpty() || history.motoBodyName.isNotEmpty() || history.parkBodyName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.bodyCL)
                    // allBodyPos 0 shows the Other_body string. Any other value shows allBodyName.
                    vhh.bodyAll.text = if (history.allBodyPos == 0) getString(R.string.Other_body) else history.allBodyName
                    vhh.bodyDetails.setOnClickListener {
                        val details = HistoryDetails().apply {
                            title = getString(R.string.Body)
                            auto = history.autoBodyName
                            moto = history.motoBodyName
                            park = history.parkBodyName
                            gumt = history.gumtBodyName
                            ebay = history.ebayBodyName
                        }
                        for (listener in listeners) listener.showDetailsDialog(details)
                    }
                }

                vhh.historyGrid.removeView(vhh.transCL)
                // These four cells each show only when their value is set, so the "-" fallbacks
                // inside them are not reached.
                if (history.transName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.transCL)
                    vhh.transTv.text = if (history.transName.isNotEmpty()) history.transName else "-"
                }
                vhh.historyGrid.removeView(vhh.engineCL)
                if (history.engineName.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.engineCL)
                    vhh.engineTv.text = if (history.engineName.isNotEmpty()) history.engineName else "-"
                }
                vhh.historyGrid.removeView(vhh.seatsCL)
                if (history.seats != 0) {
                    vhh.historyGrid.addView(vhh.seatsCL)
                    vhh.seatsTv.text = if (history.seats != 0) "${history.seats} seats" else "-"
                }
                vhh.historyGrid.removeView(vhh.doorsCL)
                if (history.doors != 0) {
                    vhh.historyGrid.addView(vhh.doorsCL)
                    vhh.doorsTv.text = if (history.doors != 0) "${history.doors} doors" else "-"
                }
                vhh.historyGrid.removeView(vhh.colorCL)
                if (history.colour.isNotEmpty()) {
                    vhh.historyGrid.addView(vhh.colorCL)
                    vhh.colorTv.text = if (history.colour.isNotEmpty()) history.colour else "-"
                }

                // The stored sortPos is used as an index into SORT_NAMES.
                vhh.sortBy.text = ConstParam.SORT_NAMES[history.sortPos]
            } else if (vh is VHLast) {
                // Binding this row is what triggers paging. That happens when it scrolls into view
                // and when bindMoreHistory rebinds it. The createdAtDate of the last loaded
                // history is sent as the point to continue from.
                if (User.isLogged()) {
                    if (hasMore && histories.isNotEmpty()) {
                        vh.lastItemPb.animAlpha(1f)
                        for (listener in startListeners) {
                            listener.histVM.fetchMore(histories.last().createdAtDate)
                        }
                    } else {
                        vh.lastItemPb.animAlpha(0f)
                    }
                } else {
                    vh.lastItemPb.animAlpha(0f)
                    // For users who are not logged in, the account prompt appears once the paging
                    // row's position is above 8, that is, with 8 or more histories loaded.
                    if (position > 8) {
                        vh.historyLimitInfo.text = "You can see last 10 histories.\nNeed more?"
                        vh.historyLimitInfo.animAlpha(1f)
                        vh.historyLimitInfo.setOnClickListener {
                            for (listener in startListeners) {
                                listener.gotoAccount()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Users who are not logged in get the panel at 40% alpha, and all three controls open the
         * subscription dialog instead of filtering.
         */
        private fun initFilterListeners(vh: VHFilter, sdfDate: SimpleDateFormat) {
            vh.db.historyFilterInnerCl.alpha = if (User.isLogged()) 1f else 0.4f
            if (!User.isLogged()) {
                vh.db.historyDateToClear.setOnClickListener {
                    for (listener in startListeners) {
                        listener.subsDialogClicked {  }
                    }
                }
                vh.db.historyDateTo.setOnClickListener {
                    for (listener in startListeners) {
                        listener.subsDialogClicked {  }
                    }
                }
                vh.db.historyApply.setOnClickListener {
                    for (listener in startListeners) {
                        listener.subsDialogClicked {  }
                    }
                }
            } else {
                vh.db.historyDateToClear.setOnClickListener { dateClearClicked(vh, it) }
                vh.db.historyDateTo.setOnClickListener { dateToClicked(sdfDate, vh) }
                vh.db.historyApply.setOnClickListener { dateApplyClicked() }
            }
        }

        /**
         * Resets the filter and warning and restores the placeholder text. Nothing is reloaded
         * until Apply is pressed.
         */
        private fun dateClearClicked(vh: VHFilter, clearBtn: View) {
            dateFrom = null
            warningMsg = ""
            vh.db.historyDateTo.text = getString(R.string.Date_to)
            clearBtn.visibility = View.GONE
        }

        /**
         * Without a date this is a plain reload. With one, the results arrive through
         * bindSearchHistories.
         */
        private fun dateApplyClicked() {
            showHistoryPb()
            for (listener in startListeners) {
                if (dateFrom == null) listener.histVM.fetchHistories()
                else listener.histVM.fetchHistoriesByDate(dateFrom!!)
            }

        }

        /**
         * The picker's month is 0-based. Example: picking the fifth day of the third month gives
         * monthOfYear 2, so the string is year-3-5, which is parsed and shown back as year-03-05.
         */
        private fun dateToClicked(sdfDate: SimpleDateFormat, vh: VHFilter) {
            val datePickerDialog = DatePickerDialog(
                    context,
                    { _: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int ->
                        val month = monthOfYear + 1
                        val dateString = "$year-$month-$dayOfMonth"
                        dateFrom = sdfDate.parse("$year-$month-$dayOfMonth")
                        val date = sdfDate.parse(dateString)
                        vh.db.historyDateTo.text = sdfDate.format(date!!)
                        vh.db.historyDateToClear.visibility = View.VISIBLE
                        mToYear = year
                        mToMonth = monthOfYear
                        mToDay = dayOfMonth
                    }, mToYear, mToMonth, mToDay)
            // Dates after now cannot be picked.
            datePickerDialog.datePicker.maxDate = Date().time
            datePickerDialog.show()
        }

        // The first row holds the filters, the last one the paging progress
        override fun getItemViewType(position: Int): Int {
            // With no histories itemCount is 2, so position 0 is the filter row and position 1 is
            // the paging row.
            return if (position == 0) TYPE_FILTER else if (position == itemCount - 1) TYPE_LAST else TYPE_HISTORY
        }

        override fun getItemCount(): Int {
            // Adds the filter row and the paging row to the history count.
            return histories.size + 2
        }

        private fun getHistory(position: Int): HistoryRealm {
            return histories[position - 1]
        }

        override fun getItemId(position: Int): Long {
            // The id is the row position, so it follows a row's place in the list, not the history
            // it shows.
            return position.toLong()
        }

        /**
         * Paging row: a progress bar used while more pages load, and a text shown as the account
         * prompt.
         */
        inner class VHLast(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val lastItemPb: ProgressBar = itemView.findViewById(R.id.last_item_pb)
            val historyLimitInfo: TextView = itemView.findViewById(R.id.history_limit_info)
        }

        /**
         * Filter row, backed by its data binding so the bind code reaches the date, clear, apply
         * and warning views through it.
         */
        inner class VHFilter(db: CardHistoryFiltersBinding) : RecyclerView.ViewHolder(db.root) {
            val db: CardHistoryFiltersBinding = db
        }

        /**
         * History card. It looks up every cell and value view once. The cells are moved in and out
         * of historyGrid on each bind.
         */
        inner class VHHistory(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val historyCL: ConstraintLayout = itemView.findViewById(R.id.history_cl)
            val dateTV: TextView = itemView.findViewById(R.id.history_date)
            val cloudIc: ImageView = itemView.findViewById(R.id.history_cloud_icon)

            val carsTitle: TextView = itemView.findViewById(R.id.history_title)
            val carsDetails: TextView = itemView.findViewById(R.id.history_cars_details)

            val historyGrid: GridLayout = itemView.findViewById(R.id.history_grid)

            val priceCL: ConstraintLayout = itemView.findViewById(R.id.history_price_cl)
            val priceTV: TextView = itemView.findViewById(R.id.history_price_value)

            val locationCL: ConstraintLayout = itemView.findViewById(R.id.history_location_cl)
            val locationTv: TextView = itemView.findViewById(R.id.history_location_value)

            val yearCL: ConstraintLayout = itemView.findViewById(R.id.history_year_cl)
            val yearValue: TextView = itemView.findViewById(R.id.history_year_value)
            val mileageCL: ConstraintLayout = itemView.findViewById(R.id.history_mileage_cl)
            val mileageAll: TextView = itemView.findViewById(R.id.history_mileage_value)
            val yearDetails: TextView = itemView.findViewById(R.id.history_year_details)
            val mileageDetails: TextView = itemView.findViewById(R.id.history_mileage_details)
            val fuelDetails: TextView = itemView.findViewById(R.id.history_fuel_details)
            val bodyDetails: TextView = itemView.findViewById(R.id.history_body_details)

            val fuelCL: ConstraintLayout = itemView.findViewById(R.id.history_fuel_cl)
            val fuelAll: TextView = itemView.findViewById(R.id.history_fuel_value)
            val bodyCL: ConstraintLayout = itemView.findViewById(R.id.history_body_cl)
            val bodyAll: TextView = itemView.findViewById(R.id.history_body_value)
            val transCL: ConstraintLayout = itemView.findViewById(R.id.history_trans_cl)
            val transTv: TextView = itemView.findViewById(R.id.history_trans_value)
            val doorsCL: ConstraintLayout = itemView.findViewById(R.id.history_doors_cl)
            val doorsTv: TextView = itemView.findViewById(R.id.history_doors_value)
            val seatsCL: ConstraintLayout = itemView.findViewById(R.id.history_seats_cl)
            val seatsTv: TextView = itemView.findViewById(R.id.history_seats_value)
            val engineCL: ConstraintLayout = itemView.findViewById(R.id.history_engine_cl)
            val engineTv: TextView = itemView.findViewById(R.id.history_engine_value)
            val colorCL: ConstraintLayout = itemView.findViewById(R.id.history_color_cl)
            val colorTv: TextView = itemView.findViewById(R.id.history_color_value)

            val sortBy: TextView = itemView.findViewById(R.id.history_sort_value)

            init {
                itemView.setOnClickListener {
                    // A click logs an analytics event, then hands the history at adapterPosition -
                    // 1 to each start listener, which undoes the filter-row offset.
                    FirebaseAnalytics.getInstance(context).logEvent("history_open_item", null)
                    for (listener in startListeners) {
                        listener.historyItemClicked(histories[adapterPosition - 1],false, 2)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * View type codes returned by getItemViewType and checked in onCreateViewHolder.
         */
        private const val TYPE_FILTER = 0
        private const val TYPE_HISTORY = 1
        private const val TYPE_LAST = 2
    }

}
