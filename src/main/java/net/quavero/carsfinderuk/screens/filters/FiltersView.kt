/*
 * Drives the car-search filter panel: it inflates the filter layout, wires every chip, box,
 * spinner and text field to the shared FiltersTmp state, and redraws those controls from that
 * state. Data moves two ways. User input goes through a click handler, selectColor or a
 * TextWatcher that writes FiltersTmp and then calls the matching mark method. bindLastFilters
 * pulls every value back out of FiltersTmp into the widgets. onStart installs the listeners and
 * onResume rebinds the values, while navigation, location lookup and keyboard hiding are handed to
 * the listeners and startListeners collections.
 */
package net.quavero.carsfinderuk.screens.filters

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.ads.AdRequest

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.Body
import net.quavero.carsfinderuk.constans.CARS_POS
import net.quavero.carsfinderuk.constans.ColorBtn
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.constans.Engine
import net.quavero.carsfinderuk.constans.Fuel
import net.quavero.carsfinderuk.constans.LISTING_POS
import net.quavero.carsfinderuk.constans.ListingResultsType
import net.quavero.carsfinderuk.constans.Mile
import net.quavero.carsfinderuk.constans.Trans
import net.quavero.carsfinderuk.constans.YEAR
import net.quavero.carsfinderuk.databinding.FragmentFiltersBinding
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterHelper
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.util.StaticWorker

/**
 * Implements IFilters.View on top of BaseViewMvc. The listeners collection receives screen events
 * such as loadLastFiltersClicked, checkLocation and hideKeyboard. The startListeners collection
 * receives page switches and requests to open detail pickers.
 */
class FiltersView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<IFilters.Listener>(), IFilters.View {

    /**
     * The layout is inflated with attachToRoot set to true, so it is added to parent straight
     * away. If parent is null, nothing is attached and bd.root stands alone.
     */
    override val bd: FragmentFiltersBinding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_filters,
        parent,
        true
    )
    override val rootView: View = bd.root

    /**
     * Holds the postcode suggestions last supplied through bindLocationAdapter. While this list is
     * empty, tapping or focusing the postcode field asks the listeners to checkLocation instead of
     * opening the drop-down.
     */
    private val postcodesList = arrayListOf<String>()
    /**
     * Becomes true at the end of the first initListeners run. addTextChangedListener adds a
     * watcher rather than replacing one, so every watcher is guarded by this flag. Click, key and
     * item listeners are simply replaced on each run.
     */
    private var textWatchersAdded = false
    /**
     * textColor marks a value label that has no filter set, and selectedColor marks one that does.
     * The mark methods switch each label between the two.
     */
    private val textColor = ContextCompat.getColor(context, R.color.colorGray500)
    private val selectedColor = ContextCompat.getColor(context, R.color.colorBlue700)
    /**
     * Built once per view and installed on the sort spinner only when the spinner has no adapter
     * yet.
     */
    private var sortByAdapter =
        ArrayAdapter(context, R.layout.item_sort_by, R.id.item_sort_by_tv, ConstParam.SORT_NAMES)
    /**
     * Light red background used for invalid price and year input. It is internal, so other code in
     * the module can read it.
     */
    internal val warningColor = ContextCompat.getColor(context, R.color.colorRed50)

    /**
     * Repeated calls replace the click, key and spinner listeners, and the textWatchersAdded
     * guards skip adding the text watchers again.
     */
    fun onStart() {
        initListeners()
    }

    /**
     * A fresh ad request is built and loaded into the banner on every onResume.
     */
    private fun initAd(){
        val adRequest = AdRequest.Builder().build()
        bd.filtersAd.loadAd(adRequest)
    }

    /**
     * Redraws every control from FiltersTmp and then the brand button title from StaticWorker, so
     * changes made while this screen was paused show up on return.
     */
    fun onResume() {
        bindLastFilters()
        bd.filtersBrandsBtn.text = StaticWorker.selectedCategoriesTitle()
        initAd()
    }

    private fun initListeners() {
        // Asks each start listener to bind the page at CARS_POS, where the brand choice is made.
        bd.filtersBrandsBtn.setOnClickListener {
            for (listener in startListeners) {
                listener.bindFragment(CARS_POS)
            }
        }
        // Loading the stored filters is left entirely to the listeners; this view does nothing
        // else here.
        bd.filtersLoadLast.setOnClickListener {
            for (listener in listeners) {
                listener.loadLastFiltersClicked()
            }
        }
        // Clearing FiltersTmp alone would leave the old values on screen, so every control is
        // rebound afterwards. The rebind calls setText on the text fields, which runs their
        // watchers and writes the cleared values back through the same validation.
        bd.filtersReset.setOnClickListener {
            FiltersTmp.clear()
            bindLastFilters()
        }
        // Enter in any of the five text fields starts a search. The key action is not checked, and
        // returning false lets the field still handle the key itself.
        bd.filtersPostcodeAc.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                applyFilters()
            }
            return@setOnKeyListener false
        }
        bd.filtersPriceFrom.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                applyFilters()
            }
            return@setOnKeyListener false
        }
        bd.filtersPriceTo.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                applyFilters()
            }
            return@setOnKeyListener false
        }
        bd.filtersYearFrom.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                applyFilters()
            }
            return@setOnKeyListener false
        }
        bd.filtersYearTo.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                applyFilters()
            }
            return@setOnKeyListener false
        }
        initSortBy()
        initLocationFilter()
        initPriceFilter()
        initYearFilter()
        initMileageFilter()
        initBodyFilter()
        initFuelFilter()
        initEngineFilter()
        initTransFilter()
        initDoorsFilter()
        initSeatsFilter()
        initColorFilter()
        textWatchersAdded = true
    }

    /**
     * The result type is set to NEW_DATA before the page switch, so the listing page bound at
     * LISTING_POS sees the new type when it loads.
     */
    private fun applyFilters() {
        StaticWorker.listingResultsType = ListingResultsType.NEW_DATA
        for (listener in startListeners) {
            listener.bindFragment(LISTING_POS)
        }
    }

    /**
     * Pushes every stored value into the widgets. The setText calls fire the watchers installed in
     * initListeners, so price and year are re-validated and their warning colours refreshed. For
     * example, a priceFrom of 0 is written as the text "0" and passed through updatePriceFrom.
     */
    override fun bindLastFilters() {
        bd.filtersPostcodeAc.setText(FiltersTmp.postcode)
        bd.filtersDistanceSpinner.setSelection(FiltersTmp.distancePos)
        bd.filtersPriceFrom.setText(FiltersTmp.priceFrom.toString())
        bd.filtersPriceTo.setText(FiltersTmp.priceTo.toString())
        bd.filtersYearFrom.setText(FiltersTmp.yearFrom.toString())
        bd.filtersYearTo.setText(FiltersTmp.yearTo.toString())
        bindGumtYearTitle()
        bd.filtersEngineValue.text = FiltersTmp.engineName
        bd.filtersSortBySp.setSelection(FiltersTmp.sortPos)
        markMileBtn()
        markFuelBtn()
        markBodyBtn()
        markEngineBtn()
        markTransBtn()
        markDoorsBtn()
        markSeatsBtn()
        markColorBtn()
    }

    /**
     * Each box passes its position from ConstParam.ALL_BODY, and the !! throws if a Body key is
     * missing from that map. markBodyBtn highlights boxes by allBodyPos, using 1 for Convertible
     * up to 7 for SUV.
     */
    private fun initBodyFilter() {
        bd.filtersBodyConvertibleBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.Convertible]!!)
        }
        bd.filtersBodyCoupeBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.Coupe]!!)
        }
        bd.filtersBodyEstateBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.Estate]!!)
        }
        bd.filtersBodyHatchbackBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.Hatchback]!!)
        }
        bd.filtersBodySaloonBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.Saloon]!!)
        }
        bd.filtersBodyMpvBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.MPV]!!)
        }
        bd.filtersBodySuvBox.setOnClickListener {
            clickBodyBtn(ConstParam.ALL_BODY[Body.SUV]!!)
        }
        // Clear passes null, which always sets bodyForAll to 0 instead of toggling.
        bd.filtersBodyClear.setOnClickListener {
            clickBodyBtn(null)
        }
        // Hands the body picker to the start listeners with markBodyBtn as the callback. When the
        // listener invokes it, the row is redrawn from FiltersTmp.
        bd.filtersBodyDetails.setOnClickListener {
            for (listener in startListeners) {
                listener.bodyFilterClicked { markBodyBtn() }
            }
        }
    }

    /**
     * Fuel buttons pass ALL_FUEL positions. markFuelBtn checks Petrol for 1, Diesel for 2, LPG for
     * 3, Electric for 4 and Hybrid for 5.
     */
    private fun initFuelFilter() {
        bd.filtersFuelPetrol.setOnClickListener {
            clickFuelBtn(ConstParam.ALL_FUEL[Fuel.Petrol]!!)
        }
        bd.filtersFuelDiesel.setOnClickListener {
            clickFuelBtn(ConstParam.ALL_FUEL[Fuel.Diesel]!!)
        }
        bd.filtersFuelLpg.setOnClickListener {
            clickFuelBtn(ConstParam.ALL_FUEL[Fuel.LPG]!!)
        }
        bd.filtersFuelHybrid.setOnClickListener {
            clickFuelBtn(ConstParam.ALL_FUEL[Fuel.Hybrid]!!)
        }
        bd.filtersFuelElectric.setOnClickListener {
            clickFuelBtn(ConstParam.ALL_FUEL[Fuel.Electric]!!)
        }
        bd.filtersFuelClear.setOnClickListener {
            clickFuelBtn(null)
        }
        // markFuelBtn is passed as the callback so the fuel row is redrawn when the start listener
        // calls it back.
        bd.filtersFuelDetails.setOnClickListener {
            for (listener in startListeners) {
                listener.fuelFilterClicked { markFuelBtn() }
            }
        }
    }

    /**
     * Eleven mileage chips map through ALL_MILEAGE. markMileBtn checks chip n for allMilePos n, so
     * position 1 is the 10 chip and 11 is the 110 chip.
     */
    private fun initMileageFilter() {
        bd.filtersMileage10.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile10]!!)
        }
        bd.filtersMileage20.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile20]!!)
        }
        bd.filtersMileage30.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile30]!!)
        }
        bd.filtersMileage40.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile40]!!)
        }
        bd.filtersMileage50.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile50]!!)
        }
        bd.filtersMileage60.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile60]!!)
        }
        bd.filtersMileage70.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile70]!!)
        }
        bd.filtersMileage80.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile80]!!)
        }
        bd.filtersMileage90.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile90]!!)
        }
        bd.filtersMileage100.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile100]!!)
        }
        bd.filtersMileage110.setOnClickListener {
            clickMileBtn(ConstParam.ALL_MILEAGE[Mile.Mile110]!!)
        }
        bd.filtersMileageClear.setOnClickListener {
            clickMileBtn(null)
        }
        // markMileBtn is passed as the callback so the mileage row, including the Other mileage
        // label, is redrawn when the listener calls it back.
        bd.filtersMileageDetails.setOnClickListener {
            for (listener in startListeners) {
                listener.mileFilterClicked { markMileBtn() }
            }
        }
    }

    /**
     * Engine positions 1 to 6 run from the 999 chip up to the over-4999 chip, the same order
     * markEngineBtn uses. This row has no details button.
     */
    private fun initEngineFilter() {
        bd.filtersEngine999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.UpTo999]!!)
        }
        bd.filtersEngine1999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.UpTo1999]!!)
        }
        bd.filtersEngine2999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.UpTo2999]!!)
        }
        bd.filtersEngine3999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.UpTo3999]!!)
        }
        bd.filtersEngine4999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.UpTo4999]!!)
        }
        bd.filtersEngineOver4999.setOnClickListener {
            clickEngineBtn(ConstParam.ALL_ENGINE[Engine.Over4999]!!)
        }
        bd.filtersEngineClear.setOnClickListener {
            clickEngineBtn(null)
        }
    }

    /**
     * The ALL_TRANS lookups are passed without !!. A missing key therefore yields null, and the
     * click then acts like Clear.
     */
    private fun initTransFilter() {
        bd.filtersTransManual.setOnClickListener {
            clickTransBtn(ConstParam.ALL_TRANS[Trans.Manual])
        }
        bd.filtersTransAutomatic.setOnClickListener {
            clickTransBtn(ConstParam.ALL_TRANS[Trans.Automatic])
        }
        bd.filtersTransSemiAuto.setOnClickListener {
            clickTransBtn(ConstParam.ALL_TRANS[Trans.SemiAutomatic])
        }
        bd.filtersTransClear.setOnClickListener {
            clickTransBtn(null)
        }
    }

    /**
     * Doors store the door count itself rather than a list position, so clicking the 4 chip sets
     * doors to 4.
     */
    private fun initDoorsFilter() {
        bd.filtersDoors2.setOnClickListener {
            clickDoorsBtn(2)
        }
        bd.filtersDoors3.setOnClickListener {
            clickDoorsBtn(3)
        }
        bd.filtersDoors4.setOnClickListener {
            clickDoorsBtn(4)
        }
        bd.filtersDoors5.setOnClickListener {
            clickDoorsBtn(5)
        }
        bd.filtersDoorsClear.setOnClickListener {
            clickDoorsBtn(null)
        }
    }

    /**
     * Seats also store the count, 2 to 9, with 0 meaning no seat filter.
     */
    private fun initSeatsFilter() {
        bd.filtersSeats2.setOnClickListener {
            clickSeatsBtn(2)
        }
        bd.filtersSeats3.setOnClickListener {
            clickSeatsBtn(3)
        }
        bd.filtersSeats4.setOnClickListener {
            clickSeatsBtn(4)
        }
        bd.filtersSeats5.setOnClickListener {
            clickSeatsBtn(5)
        }
        bd.filtersSeats6.setOnClickListener {
            clickSeatsBtn(6)
        }
        bd.filtersSeats7.setOnClickListener {
            clickSeatsBtn(7)
        }
        bd.filtersSeats8.setOnClickListener {
            clickSeatsBtn(8)
        }
        bd.filtersSeats9.setOnClickListener {
            clickSeatsBtn(9)
        }
        bd.filtersSeatsClear.setOnClickListener {
            clickSeatsBtn(null)
        }
    }

    /**
     * Each swatch passes a ColorBtn. selectColor turns it into a colourPos from 1 to 14, and None
     * into 0.
     */
    private fun initColorFilter() {
        bd.filtersBeige.setOnClickListener {
            selectColor(ColorBtn.Beige)
        }
        bd.filtersBlack.setOnClickListener {
            selectColor(ColorBtn.Black)
        }
        bd.filtersBlue.setOnClickListener {
            selectColor(ColorBtn.Blue)
        }
        bd.filtersBrown.setOnClickListener {
            selectColor(ColorBtn.Brown)
        }
        bd.filtersGold.setOnClickListener {
            selectColor(ColorBtn.Gold)
        }
        bd.filtersGreen.setOnClickListener {
            selectColor(ColorBtn.Green)
        }
        bd.filtersGray.setOnClickListener {
            selectColor(ColorBtn.Gray)
        }
        bd.filtersOrange.setOnClickListener {
            selectColor(ColorBtn.Orange)
        }
        bd.filtersPink.setOnClickListener {
            selectColor(ColorBtn.Pink)
        }
        bd.filtersPurple.setOnClickListener {
            selectColor(ColorBtn.Purple)
        }
        bd.filtersRed.setOnClickListener {
            selectColor(ColorBtn.Red)
        }
        bd.filtersSilver.setOnClickListener {
            selectColor(ColorBtn.Silver)
        }
        bd.filtersWhite.setOnClickListener {
            selectColor(ColorBtn.White)
        }
        bd.filtersYellow.setOnClickListener {
            selectColor(ColorBtn.Yellow)
        }
        bd.filtersColorClear.setOnClickListener {
            selectColor(ColorBtn.None)
        }
    }

    /**
     * The adapter is attached only on the first run. The selection is restored from
     * FiltersTmp.sortPos, and later picks write straight back into it.
     */
    private fun initSortBy() {
        if (bd.filtersSortBySp.adapter == null) {
            bd.filtersSortBySp.adapter = sortByAdapter
        }
        bd.filtersSortBySp.setSelection(FiltersTmp.sortPos)
        bd.filtersSortBySp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                FiltersTmp.sortPos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * The distance spinner can be used only while a postcode is entered, and its first enabled
     * state follows the current field text.
     */
    private fun initLocationFilter() {
        if (bd.filtersDistanceSpinner.adapter == null) {
            bd.filtersDistanceSpinner.adapter = ArrayAdapter(
                context, R.layout.item_filters_list,
                R.id.item_filters_tv, ConstParam.DIST_NAMES_ARR
            )
        }
        bd.filtersDistanceSpinner.setSelection(FiltersTmp.distancePos)
        if (bd.filtersPostcodeAc.text.isEmpty()) {
            disableDistance()
        } else {
            enableDistance()
        }
        // Every edit stores the postcode text and re-evaluates the distance spinner. The watcher
        // is added only once, through the textWatchersAdded flag.
        if (!textWatchersAdded) bd.filtersPostcodeAc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
                // The value stored here is untrimmed; only the focus-loss handler below trims it.
                FiltersTmp.postcode = s!!.toString()
                if (FiltersTmp.postcode.isEmpty()) {
                    disableDistance()
                } else {
                    enableDistance()
                }
            }
        })
        // Gaining focus requests a location lookup when no suggestions are loaded yet, and
        // otherwise reopens the suggestion list. Losing focus stores the trimmed text, and
        // clearFocuses triggers this from every click and mark method while the field is focused.
        bd.filtersPostcodeAc.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                if (postcodesList.isEmpty()) {
                    for (listener in listeners) {
                        listener.checkLocation()
                    }
                } else {
                    bd.filtersPostcodeAc.showDropDown()
                }
            } else {
                FiltersTmp.postcode = bd.filtersPostcodeAc.text.toString().trim()
            }
        }
        // Picking a suggestion writes it into the field. That fires the text watcher above, which
        // stores the postcode and enables the distance spinner.
        bd.filtersPostcodeAc.setOnItemClickListener { parent, _, pos, _ ->
            bd.filtersPostcodeAc.setText(
                parent.getItemAtPosition(pos)
                    .toString()
            )
        }
        // Taps repeat the focus logic because tapping a field that already has focus raises no
        // focus change.
        bd.filtersPostcodeAc.setOnClickListener {
            if (postcodesList.isEmpty()) {
                for (listener in listeners) {
                    listener.checkLocation()
                }
            } else {
                bd.filtersPostcodeAc.showDropDown()
            }
        }
        if (FiltersTmp.distancePos > 0) {
            bd.filtersDistanceSpinner.setSelection(FiltersTmp.distancePos)
        }
        // Each selection writes its index into FiltersTmp.distancePos, which bindLastFilters and
        // initLocationFilter read back.
        bd.filtersDistanceSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                FiltersTmp.distancePos = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    /**
     * Both price watchers act in afterTextChanged and let FiltersTmp decide validity. The callback
     * paints the field white when the value is valid and warningColor when it is not.
     */
    private fun initPriceFilter() {
        if (!textWatchersAdded) bd.filtersPriceFrom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                FiltersTmp.updatePriceFrom(s.toString()) { isValid ->
                    bd.filtersPriceFrom.setBackgroundColor(if (isValid) Color.WHITE else warningColor)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
            }
        })
        if (!textWatchersAdded) bd.filtersPriceTo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                FiltersTmp.updatePriceTo(s.toString()) { isValid ->
                    bd.filtersPriceTo.setBackgroundColor(if (isValid) Color.WHITE else warningColor)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int, before: Int,
                count: Int
            ) {
            }
        })
    }

    /**
     * Each edit is converted by StaticWorker.validateStringToNumber and stored before
     * bindYearAndValid checks the year pair. The handler is built around this view, whose internal
     * year warning methods change the field colours and texts.
     */
    private fun initYearFilter() {
        if (!textWatchersAdded) bd.filtersYearFrom.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                FiltersTmp.yearFrom = StaticWorker.validateStringToNumber(s.toString())
                FiltersTmp.bindYearAndValid(YearFromErrorHandler(this@FiltersView))
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }
        })
        // The upper bound follows the same flow, using YearToErrorHandler.
        if (!textWatchersAdded) bd.filtersYearTo.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                FiltersTmp.yearTo = StaticWorker.validateStringToNumber(s.toString())
                FiltersTmp.bindYearAndValid(YearToErrorHandler(this@FiltersView))
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {
            }
        })
        // Opens the extra year dialog with bindGumtYearTitle as the callback that refreshes the
        // label.
        bd.filtersYearGumt.setOnClickListener {
            DialogFilterHelper(context).yearGumtTmp { bindGumtYearTitle() }.show()
        }
    }

    /**
     * Removes focus from all five text fields and asks the listeners to hide the keyboard. Every
     * click and mark method starts with this, so a value being typed is committed before another
     * filter changes. For the postcode, this runs the focus-loss handler that stores the trimmed
     * text.
     */
    private fun clearFocuses() {
        bd.filtersPostcodeAc.clearFocus()
        bd.filtersPriceFrom.clearFocus()
        bd.filtersPriceTo.clearFocus()
        bd.filtersYearFrom.clearFocus()
        bd.filtersYearTo.clearFocus()
        listeners.forEach {
            it.hideKeyboard()
        }
    }

    // Clicking the already selected option resets it to 0 (no filter)
    private fun clickMileBtn(milePosClicked: Int?) {
        // The toggle compares against allMilePos, the value markMileBtn reads, but it writes
        // mileageForAll.
        clearFocuses()
        if (milePosClicked == null) {
            FiltersTmp.mileageForAll = 0
        } else {
            FiltersTmp.mileageForAll = if (FiltersTmp.allMilePos != milePosClicked) {
                milePosClicked
            } else 0
        }
        markMileBtn()
    }

    /**
     * Same toggle as mileage. If allBodyPos is 3 and 3 is clicked, bodyForAll becomes 0; clicking
     * 2 instead sets it to 2.
     */
    private fun clickBodyBtn(bodyPosClicked: Int?) {
        clearFocuses()
        if (bodyPosClicked == null) {
            FiltersTmp.bodyForAll = 0
        } else {
            FiltersTmp.bodyForAll = if (FiltersTmp.allBodyPos != bodyPosClicked) {
                bodyPosClicked
            } else 0
        }
        markBodyBtn()
    }

    /**
     * Same toggle for fuel: the value is compared with allFuelPos and written to fuelForAll.
     */
    private fun clickFuelBtn(fuelPosClicked: Int?) {
        clearFocuses()
        if (fuelPosClicked == null) {
            FiltersTmp.fuelForAll = 0
        } else {
            FiltersTmp.fuelForAll = if (FiltersTmp.allFuelPos != fuelPosClicked) {
                fuelPosClicked
            } else 0
        }
        markFuelBtn()
    }

    /**
     * Engine, transmission, doors and seats compare with the same field they write. For example,
     * an enginePos of 2 clicked again becomes 0, while clicking 5 makes it 5.
     */
    private fun clickEngineBtn(enginePosClicked: Int?) {
        clearFocuses()
        if (enginePosClicked == null) {
            FiltersTmp.enginePos = 0
        } else {
            FiltersTmp.enginePos = if (FiltersTmp.enginePos != enginePosClicked) {
                enginePosClicked
            } else 0
        }
        markEngineBtn()
    }

    private fun clickTransBtn(transPosClicked: Int?) {
        clearFocuses()
        if (transPosClicked == null) {
            FiltersTmp.transPos = 0
        } else {
            FiltersTmp.transPos = if (FiltersTmp.transPos != transPosClicked) {
                transPosClicked
            } else 0
        }
        markTransBtn()
    }

    /**
     * For example, with doors at 4, clicking 4 sets 0 and leaves no chip checked, while clicking 2
     * sets 2.
     */
    private fun clickDoorsBtn(doorsPosClicked: Int?) {
        clearFocuses()
        if (doorsPosClicked == null) {
            FiltersTmp.doors = 0
        } else {
            FiltersTmp.doors = if (FiltersTmp.doors != doorsPosClicked) {
                doorsPosClicked
            } else 0
        }
        markDoorsBtn()
    }

    /**
     * Same toggle on the seat count, with null from Clear always setting 0.
     */
    private fun clickSeatsBtn(seatsPosClicked: Int?) {
        clearFocuses()
        if (seatsPosClicked == null) {
            FiltersTmp.seats = 0
        } else {
            FiltersTmp.seats = if (FiltersTmp.seats != seatsPosClicked) {
                seatsPosClicked
            } else 0
        }
        markSeatsBtn()
    }

    /**
     * Records the colour position and restyles the single chosen-colour chip. The text starts
     * white, and only White and Yellow switch it to black for contrast.
     */
    private fun selectColor(colorBtn: ColorBtn) {
        clearFocuses()
        bd.filtersColorChosen.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.colorWhite
            )
        )
        // Positions 1 to 14 follow the swatch order and are the same numbers markColorBtn maps
        // back to a ColorBtn.
        when (colorBtn) {
            // None hides the chip and its clear button. Every other branch leaves visibility to
            // the check after the when block.
            ColorBtn.None -> {
                FiltersTmp.colourPos = 0
                bd.filtersColorChosen.visibility = View.GONE
                bd.filtersColorClear.visibility = View.GONE
            }
            ColorBtn.Beige -> {
                FiltersTmp.colourPos = 1
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBeige
                    )
                )
            }
            ColorBtn.Black -> {
                FiltersTmp.colourPos = 2
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
            }
            ColorBtn.Blue -> {
                FiltersTmp.colourPos = 3
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlue500
                    )
                )
            }
            ColorBtn.Brown -> {
                FiltersTmp.colourPos = 4
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGold500
                    )
                )
            }
            ColorBtn.Gold -> {
                FiltersTmp.colourPos = 5
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGold400
                    )
                )
            }
            ColorBtn.Green -> {
                FiltersTmp.colourPos = 6
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGreen
                    )
                )
            }
            ColorBtn.Gray -> {
                FiltersTmp.colourPos = 7
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGray500
                    )
                )
            }
            ColorBtn.Orange -> {
                FiltersTmp.colourPos = 8
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorOrange
                    )
                )
            }
            ColorBtn.Pink -> {
                FiltersTmp.colourPos = 9
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccent
                    )
                )
            }
            ColorBtn.Purple -> {
                FiltersTmp.colourPos = 10
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorPurple500
                    )
                )
            }
            ColorBtn.Red -> {
                FiltersTmp.colourPos = 11
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorRed500
                    )
                )
            }
            ColorBtn.Silver -> {
                FiltersTmp.colourPos = 12
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorGray300
                    )
                )
            }
            // White gets a bordered drawable instead of a plain fill, together with black text.
            ColorBtn.White -> {
                FiltersTmp.colourPos = 13
                bd.filtersColorChosen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
                bd.filtersColorChosen.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            ColorBtn.Yellow -> {
                FiltersTmp.colourPos = 14
                bd.filtersColorChosen.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorBlack
                    )
                )
                bd.filtersColorChosen.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorYellow
                    )
                )
            }
        }
        // Any position above 0 shows the chip, labelled with FiltersTmp.colourNameNotPark, along
        // with the clear button.
        if (FiltersTmp.colourPos > 0) {
            bd.filtersColorChosen.visibility = View.VISIBLE
            bd.filtersColorChosen.text = FiltersTmp.colourNameNotPark
            bd.filtersColorClear.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the prefix plus gumtYearName only when gumtYearPos is above 0; otherwise the label is
     * emptied.
     */
    private fun bindGumtYearTitle() {
        if (FiltersTmp.gumtYearPos > 0) {
            bd.filtersYearGumt.text = "${getString(R.string.Year_in_gumtree_moto)}: " +
                    FiltersTmp.gumtYearName
        } else bd.filtersYearGumt.text = ""
    }

    /**
     * Unchecks all eleven chips and then checks the one for allMilePos. A value of 0, or one
     * outside 1 to 11, leaves no chip checked.
     */
    internal fun markMileBtn() {
        clearFocuses()
        bd.filtersMileage10.isChecked = false
        bd.filtersMileage20.isChecked = false
        bd.filtersMileage30.isChecked = false
        bd.filtersMileage40.isChecked = false
        bd.filtersMileage50.isChecked = false
        bd.filtersMileage60.isChecked = false
        bd.filtersMileage70.isChecked = false
        bd.filtersMileage80.isChecked = false
        bd.filtersMileage90.isChecked = false
        bd.filtersMileage100.isChecked = false
        bd.filtersMileage110.isChecked = false
        when (FiltersTmp.allMilePos) {
            1 -> bd.filtersMileage10.isChecked = true
            2 -> bd.filtersMileage20.isChecked = true
            3 -> bd.filtersMileage30.isChecked = true
            4 -> bd.filtersMileage40.isChecked = true
            5 -> bd.filtersMileage50.isChecked = true
            6 -> bd.filtersMileage60.isChecked = true
            7 -> bd.filtersMileage70.isChecked = true
            8 -> bd.filtersMileage80.isChecked = true
            9 -> bd.filtersMileage90.isChecked = true
            10 -> bd.filtersMileage100.isChecked = true
            11 -> bd.filtersMileage110.isChecked = true
        }
        // A named position wins first, then otherMileSet, then the default text. For example,
        // allMilePos 0 with otherMileSet true shows Other mileage in selectedColor, with no chip
        // checked and the clear button visible.
        bd.filtersMileageValue.text = if (FiltersTmp.allMilePos != 0) {
            bd.filtersMileageValue.setTextColor(selectedColor)
            FiltersTmp.allMileName
        } else if (FiltersTmp.otherMileSet) {
            bd.filtersMileageValue.setTextColor(selectedColor)
            "Other mileage"
        } else {
            bd.filtersMileageValue.setTextColor(textColor)
            getString(R.string.Mileage)
        }
        // The clear button is hidden only when neither a position nor the other-mileage flag is
        // set.
        bd.filtersMileageClear.visibility =
            if (FiltersTmp.allMilePos == 0 && !FiltersTmp.otherMileSet) {
                View.GONE
            } else View.VISIBLE
    }

    /**
     * Resets all seven boxes to no background and half alpha. It then brings the box for
     * allBodyPos to full alpha with a blue border, and values outside 1 to 7 highlight none.
     */
    internal fun markBodyBtn() {
        clearFocuses()
        bd.filtersBodySaloonBox.setBackgroundResource(0)
        bd.filtersBodyEstateBox.setBackgroundResource(0)
        bd.filtersBodyHatchbackBox.setBackgroundResource(0)
        bd.filtersBodySuvBox.setBackgroundResource(0)
        bd.filtersBodyMpvBox.setBackgroundResource(0)
        bd.filtersBodyConvertibleBox.setBackgroundResource(0)
        bd.filtersBodyCoupeBox.setBackgroundResource(0)
        bd.filtersBodySaloonBox.alpha = 0.5f
        bd.filtersBodyEstateBox.alpha = 0.5f
        bd.filtersBodyHatchbackBox.alpha = 0.5f
        bd.filtersBodySuvBox.alpha = 0.5f
        bd.filtersBodyMpvBox.alpha = 0.5f
        bd.filtersBodyConvertibleBox.alpha = 0.5f
        bd.filtersBodyCoupeBox.alpha = 0.5f
        when (FiltersTmp.allBodyPos) {
            1 -> {
                bd.filtersBodyConvertibleBox.alpha = 1f
                bd.filtersBodyConvertibleBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            2 -> {
                bd.filtersBodyCoupeBox.alpha = 1f
                bd.filtersBodyCoupeBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            3 -> {
                bd.filtersBodyEstateBox.alpha = 1f
                bd.filtersBodyEstateBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            4 -> {
                bd.filtersBodyHatchbackBox.alpha = 1f
                bd.filtersBodyHatchbackBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            5 -> {
                bd.filtersBodySaloonBox.alpha = 1f
                bd.filtersBodySaloonBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            6 -> {
                bd.filtersBodyMpvBox.alpha = 1f
                bd.filtersBodyMpvBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
            7 -> {
                bd.filtersBodySuvBox.alpha = 1f
                bd.filtersBodySuvBox.setBackgroundResource(R.drawable.bg_round_border_blue)
            }
        }
        // Same label order as mileage: the name first, then Other body, then the default text.
        bd.filtersBodyValue.text = if (FiltersTmp.allBodyPos != 0) {
            bd.filtersBodyValue.setTextColor(selectedColor)
            FiltersTmp.allBodyName
        } else if (FiltersTmp.otherBodySet) {
            bd.filtersBodyValue.setTextColor(selectedColor)
            "Other body"
        } else {
            bd.filtersBodyValue.setTextColor(textColor)
            getString(R.string.Body)
        }
        bd.filtersBodyClear.visibility = if ((FiltersTmp.allBodyPos == 0) &&
            !FiltersTmp.otherBodySet
        ) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    /**
     * Unchecks the five fuel chips and checks the one for allFuelPos. It then sets the label and
     * clear button the same way as mileage, using Other fuel when otherFuelSet is true.
     */
    internal fun markFuelBtn() {
        clearFocuses()
        bd.filtersFuelPetrol.isChecked = false
        bd.filtersFuelDiesel.isChecked = false
        bd.filtersFuelLpg.isChecked = false
        bd.filtersFuelElectric.isChecked = false
        bd.filtersFuelHybrid.isChecked = false
        when (FiltersTmp.allFuelPos) {
            1 -> bd.filtersFuelPetrol.isChecked = true
            2 -> bd.filtersFuelDiesel.isChecked = true
            3 -> bd.filtersFuelLpg.isChecked = true
            4 -> bd.filtersFuelElectric.isChecked = true
            5 -> bd.filtersFuelHybrid.isChecked = true
        }
        bd.filtersFuelValue.text = if (FiltersTmp.allFuelPos != 0) {
            bd.filtersFuelValue.setTextColor(selectedColor)
            FiltersTmp.allFuelName
        } else if (FiltersTmp.otherFuelSet) {
            bd.filtersFuelValue.setTextColor(selectedColor)
            "Other fuel"
        } else {
            bd.filtersFuelValue.setTextColor(textColor)
            getString(R.string.Fuel)
        }
        bd.filtersFuelClear.visibility =
            if (FiltersTmp.allFuelPos == 0 && !FiltersTmp.otherFuelSet) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Engine has no other flag, so the label and clear button depend only on enginePos being
     * non-zero.
     */
    private fun markEngineBtn() {
        clearFocuses()
        bd.filtersEngine999.isChecked = false
        bd.filtersEngine1999.isChecked = false
        bd.filtersEngine2999.isChecked = false
        bd.filtersEngine3999.isChecked = false
        bd.filtersEngine4999.isChecked = false
        bd.filtersEngineOver4999.isChecked = false
        when (FiltersTmp.enginePos) {
            1 -> bd.filtersEngine999.isChecked = true
            2 -> bd.filtersEngine1999.isChecked = true
            3 -> bd.filtersEngine2999.isChecked = true
            4 -> bd.filtersEngine3999.isChecked = true
            5 -> bd.filtersEngine4999.isChecked = true
            6 -> bd.filtersEngineOver4999.isChecked = true
        }
        bd.filtersEngineValue.text = if (FiltersTmp.enginePos != 0) {
            bd.filtersEngineValue.setTextColor(selectedColor)
            FiltersTmp.engineName
        } else {
            bd.filtersEngineValue.setTextColor(textColor)
            getString(R.string.Engine)
        }
        bd.filtersEngineClear.visibility =
            if (FiltersTmp.enginePos == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Transmission positions are 1 for Manual, 2 for Automatic and 3 for Semi-automatic, and 0
     * restores the default label.
     */
    private fun markTransBtn() {
        clearFocuses()
        bd.filtersTransManual.isChecked = false
        bd.filtersTransAutomatic.isChecked = false
        bd.filtersTransSemiAuto.isChecked = false
        when (FiltersTmp.transPos) {
            1 -> bd.filtersTransManual.isChecked = true
            2 -> bd.filtersTransAutomatic.isChecked = true
            3 -> bd.filtersTransSemiAuto.isChecked = true
        }
        bd.filtersTransValue.text = if (FiltersTmp.transPos != 0) {
            bd.filtersTransValue.setTextColor(selectedColor)
            FiltersTmp.transName
        } else {
            bd.filtersTransValue.setTextColor(textColor)
            getString(R.string.Transmission)
        }
        bd.filtersTransClear.visibility =
            if (FiltersTmp.transPos == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Door values 2 to 5 check the chip of that count. Any other non-zero value, such as 6, shows
     * doorsName and the clear button with no chip checked.
     */
    private fun markDoorsBtn() {
        clearFocuses()
        bd.filtersDoors2.isChecked = false
        bd.filtersDoors3.isChecked = false
        bd.filtersDoors4.isChecked = false
        bd.filtersDoors5.isChecked = false
        when (FiltersTmp.doors) {
            2 -> bd.filtersDoors2.isChecked = true
            3 -> bd.filtersDoors3.isChecked = true
            4 -> bd.filtersDoors4.isChecked = true
            5 -> bd.filtersDoors5.isChecked = true
        }
        bd.filtersDoorsValue.text = if (FiltersTmp.doors != 0) {
            bd.filtersDoorsValue.setTextColor(selectedColor)
            FiltersTmp.doorsName
        } else {
            bd.filtersDoorsValue.setTextColor(textColor)
            getString(R.string.Doors)
        }
        bd.filtersDoorsClear.visibility =
            if (FiltersTmp.doors == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Same rule for seats over 2 to 9; 0 hides the clear button and shows the default label.
     */
    private fun markSeatsBtn() {
        clearFocuses()
        bd.filtersSeats2.isChecked = false
        bd.filtersSeats3.isChecked = false
        bd.filtersSeats4.isChecked = false
        bd.filtersSeats5.isChecked = false
        bd.filtersSeats6.isChecked = false
        bd.filtersSeats7.isChecked = false
        bd.filtersSeats8.isChecked = false
        bd.filtersSeats9.isChecked = false
        when (FiltersTmp.seats) {
            2 -> bd.filtersSeats2.isChecked = true
            3 -> bd.filtersSeats3.isChecked = true
            4 -> bd.filtersSeats4.isChecked = true
            5 -> bd.filtersSeats5.isChecked = true
            6 -> bd.filtersSeats6.isChecked = true
            7 -> bd.filtersSeats7.isChecked = true
            8 -> bd.filtersSeats8.isChecked = true
            9 -> bd.filtersSeats9.isChecked = true
        }
        bd.filtersSeatsValue.text = if (FiltersTmp.seats != 0) {
            bd.filtersSeatsValue.setTextColor(selectedColor)
            FiltersTmp.seatsName
        } else {
            bd.filtersSeatsValue.setTextColor(textColor)
            getString(R.string.Seats)
        }
        bd.filtersSeatsClear.visibility =
            if (FiltersTmp.seats == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Replays the stored colourPos through selectColor so the chip matches FiltersTmp. Values
     * outside 0 to 14 leave the chip as it is.
     */
    private fun markColorBtn() {
        clearFocuses()
        when (FiltersTmp.colourPos) {
            0 -> {
                selectColor(ColorBtn.None)
            }
            1 -> {
                selectColor(ColorBtn.Beige)
            }
            2 -> {
                selectColor(ColorBtn.Black)
            }
            3 -> {
                selectColor(ColorBtn.Blue)
            }
            4 -> {
                selectColor(ColorBtn.Brown)
            }
            5 -> {
                selectColor(ColorBtn.Gold)
            }
            6 -> {
                selectColor(ColorBtn.Green)
            }
            7 -> {
                selectColor(ColorBtn.Gray)
            }
            8 -> {
                selectColor(ColorBtn.Orange)
            }
            9 -> {
                selectColor(ColorBtn.Pink)
            }
            10 -> {
                selectColor(ColorBtn.Purple)
            }
            11 -> {
                selectColor(ColorBtn.Red)
            }
            12 -> {
                selectColor(ColorBtn.Silver)
            }
            13 -> {
                selectColor(ColorBtn.White)
            }
            14 -> {
                selectColor(ColorBtn.Yellow)
            }
        }
    }

    /**
     * The spinner is disabled and dimmed, but its selection and distancePos are left unchanged for
     * when a postcode returns.
     */
    private fun disableDistance() {
        bd.filtersDistanceSpinner.isEnabled = false
        bd.filtersDistanceSpinner.alpha = 0.5f
    }

    private fun enableDistance() {
        bd.filtersDistanceSpinner.isEnabled = true
        bd.filtersDistanceSpinner.alpha = 1f
    }

    /**
     * Copies the suggestions into postcodesList, clearing it first so a second call does not stack
     * duplicates. It then attaches a new adapter and opens the list at once. The adapter holds the
     * passed list, not the copy.
     */
    override fun bindLocationAdapter(postcodesListParam: ArrayList<String>) {
        postcodesList.clear()
        postcodesList.addAll(postcodesListParam)
        val adapter = ArrayAdapter<String>(
            context, R.layout.item_filters_list_light,
            postcodesListParam
        )
        bd.filtersPostcodeAc.setAdapter(adapter)
        bd.filtersPostcodeAc.showDropDown()
    }

    /**
     * Clears both year warnings, resets the year block background, and refreshes the extra year
     * label.
     */
    internal fun yearNoWarning() {
        bd.filtersYearFrom.setBackgroundColor(Color.WHITE)
        bd.filtersYearFromWarning.text = ""
        bd.filtersYearTo.setBackgroundColor(Color.WHITE)
        bd.filtersYearToWarning.text = ""
        bd.filtersYearCl.setBackgroundResource(R.drawable.bg_round_white)
        bindGumtYearTitle()
    }

    /**
     * Shows the accepted range, 1970 up to YEAR, under the lower field.
     */
    internal fun yearFromRangeWarning() {
        bd.filtersYearFrom.setBackgroundColor(warningColor)
        bd.filtersYearFromWarning.text = "1970-$YEAR"
    }

    /**
     * Shows the same range message under the upper field.
     */
    internal fun yearToRangeWarning() {
        bd.filtersYearTo.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorRed50
            )
        )
        bd.filtersYearToWarning.text = "1970-$YEAR"
    }

    /**
     * Marks the whole year block rather than a single field, and sets no text.
     */
    internal fun yearInvalidWarning() {
        bd.filtersYearCl.setBackgroundColor(warningColor)
    }
}
