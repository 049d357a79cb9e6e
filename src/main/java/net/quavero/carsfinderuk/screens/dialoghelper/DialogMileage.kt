/*
 * Edits the mileage filters of a SavedSearch, either as one overall bracket picked from a list or
 * as per-site choices in a details panel. onCreate looks up the views, fills them from ss through
 * bindSelected, then wires the handlers in initListeners. Every handler changes the same ss
 * instance in place, usually passes it to callback, and calls bindSelected again so the hints and
 * fields show the new state. The overall bracket fans out to all sites through setMileageForAll,
 * and any per-site choice resets allMilePos to 0.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam.ALL_MILEAGE_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.EBAY_MILEAGE_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.GUMT_MILEAGE_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.MOTO_MILEAGE_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.PARK_MILEAGE_NAMES
import net.quavero.carsfinderuk.models.SavedSearch
import org.jsoup.internal.StringUtil

/**
 * The dialog never copies ss, so callback receives the same object the caller passed in, with its
 * changes already applied.
 */
class DialogMileage(
    activity: FragmentActivity,
    private val ss: SavedSearch,
    private val callback: (SavedSearch) -> Unit
) : BaseDialog(activity) {

    /**
     * Overall bracket list, shown while the details panel is hidden.
     */
    private lateinit var mileList: ListView

    /**
     * Per-site details panel; the more button shows either this panel or mileList, never both.
     */
    private lateinit var mileDetailsCL: ConstraintLayout
    private lateinit var autoMileFromEt: EditText
    private lateinit var autoMileToEt: EditText
    private lateinit var motoMileHint: TextView
    private lateinit var parkMileHint: TextView
    private lateinit var gumtMileHint: TextView
    private lateinit var ebayMileHint: TextView
    private lateinit var autoMileCL: ConstraintLayout
    private lateinit var motoMileCL: ConstraintLayout
    private lateinit var parkMileCL: ConstraintLayout
    private lateinit var gumtMileCL: ConstraintLayout
    private lateinit var ebayMileCL: ConstraintLayout

    private lateinit var done: Button
    private lateinit var more: Button

    /**
     * Built when the dialog is constructed, from ALL_MILEAGE_NAMES, so a list position is the
     * index that setMileageForAll receives.
     */
    private val mileAdapter = ArrayAdapter(
        context, R.layout.filter_list_item,
        R.id.filter_item_title, ALL_MILEAGE_NAMES
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mileage)

        mileDetailsCL = findViewById(R.id.dialog_mile_details_cl)
        mileList = findViewById(R.id.dialog_mile_lv)

        autoMileFromEt = findViewById(R.id.dialog_auto_mile_from)
        autoMileToEt = findViewById(R.id.dialog_auto_mile_to)
        motoMileHint = findViewById(R.id.dialog_moto_mile_selected)
        parkMileHint = findViewById(R.id.dialog_park_mile_selected)
        gumtMileHint = findViewById(R.id.dialog_gumt_mile_selected)
        ebayMileHint = findViewById(R.id.dialog_ebay_mile_selected)

        autoMileCL = findViewById(R.id.dialog_auto_mile_box_cl)
        motoMileCL = findViewById(R.id.dialog_moto_mile_box_cl)
        parkMileCL = findViewById(R.id.dialog_park_mile_box_cl)
        gumtMileCL = findViewById(R.id.dialog_gumt_mile_box_cl)
        ebayMileCL = findViewById(R.id.dialog_ebay_mile_box_cl)
        done = findViewById(R.id.dialog_mile_done_btn)
        more = findViewById(R.id.dialog_mile_more_btn)

        // Runs before initListeners, so the first setText calls on the mileage fields fire no text
        // watchers yet.
        bindSelected()
        initListeners()
    }

    private fun initListeners() {
        if (mileList.adapter == null) mileList.adapter = mileAdapter
        // Tapping a row applies that bracket to every site, which already calls callback, then
        // refreshes the views and closes the dialog.
        mileList.setOnItemClickListener { _, _, which, _ ->
            setMileageForAll(which)
            bindSelected()
            dismiss()
        }

        // Picking a Motors entry stores its index and sets allMilePos to 0, because the overall
        // bracket no longer describes the mix of per-site values.
        motoMileCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Motors))
                .setItems(MOTO_MILEAGE_NAMES.toTypedArray())
                { _, which ->
                    ss.allMilePos = 0
                    ss.motoMilePos = which
                    callback(ss)
                    bindSelected()
                }
                .setPositiveButton(context.getString(R.string.Close))
                { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
        // Same flow as the Motors picker, but it writes parkMilePos.
        parkMileCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Parkers))
                .setItems(PARK_MILEAGE_NAMES.toTypedArray())
                { _, which ->
                    ss.allMilePos = 0
                    ss.parkMilePos = which
                    callback(ss)
                    bindSelected()
                }
                .setPositiveButton(context.getString(R.string.Close))
                { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
        // Same flow as the Motors picker, but it writes gumtMilePos.
        gumtMileCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Gumtree))
                .setItems(GUMT_MILEAGE_NAMES.toTypedArray())
                { _, which ->
                    ss.allMilePos = 0
                    ss.gumtMilePos = which
                    callback(ss)
                    bindSelected()
                }
                .setPositiveButton(context.getString(R.string.Close))
                { dialogInterface, _ -> dialogInterface.dismiss() }
                .show()
        }
        ebayMileCL.setOnClickListener {
            // Works on a copy of ebayMileArr so that Close leaves ss unchanged; only Done writes
            // the copy back.
            val tmp = ArrayList<String>()
            tmp.addAll(ss.ebayMileArr)
            // The starting ticks follow the current selection: if ebayMileArr holds names 0 and 2,
            // then checked starts as true, false, true, false and so on.
            val checked = BooleanArray(EBAY_MILEAGE_NAMES.toTypedArray().size) {
                tmp.contains(EBAY_MILEAGE_NAMES.toTypedArray()[it])
            }

            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Ebay))
                .setMultiChoiceItems(
                    EBAY_MILEAGE_NAMES.toTypedArray(),
                    checked
                ) { _, which, selected ->
                    if (selected)
                        tmp.add(EBAY_MILEAGE_NAMES[which])
                    else if (tmp.contains(EBAY_MILEAGE_NAMES[which]))
                        tmp.remove(EBAY_MILEAGE_NAMES[which])
                    // Copies the new tick state into checked so the array matches tmp.
                    checked[which] = selected
                }
                .setPositiveButton(context.getString(R.string.Done))
                { dialogInterface, _ ->
                    ss.allMilePos = 0
                    // Clears and refills the list instead of replacing it, so ss keeps the same
                    // list instance.
                    ss.ebayMileArr.clear()
                    ss.ebayMileArr.addAll(tmp)
                    callback(ss)
                    bindSelected()
                    dialogInterface.dismiss()
                }
                .setNegativeButton(context.getString(R.string.Close))
                { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
                .show()
        }

        autoMileFromEt.addTextChangedListener(object : TextWatcher {
            // Empty or non-digit text stores 0, since isNumeric rejects an empty string and a
            // minus sign; digits too large for Int make toIntOrNull return null, which also stores
            // 0. Typing only updates ss and never calls callback.
            override fun afterTextChanged(s: Editable?) {
                ss.autoMileFrom =
                    if (StringUtil.isNumeric(autoMileFromEt.text.toString()))
                        autoMileFromEt.text.toString().toIntOrNull() ?: 0 else 0
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same parsing as the lower bound, but it writes autoMileTo.
        autoMileToEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                ss.autoMileTo =
                    if (StringUtil.isNumeric(autoMileToEt.text.toString()))
                        autoMileToEt.text.toString().toIntOrNull() ?: 0 else 0
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Sends the current ss, including any typed bounds, because the text watchers never notify
        // the caller themselves.
        done.setOnClickListener {
            callback(ss)
            dismiss()
        }
        more.setOnClickListener {
            // Toggles between the list and the details panel and flips the button label to match.
            if (mileDetailsCL.visibility == View.VISIBLE) {
                more.text = context.getString(R.string.Mileage_details)
                mileDetailsCL.visibility = View.GONE
                mileList.visibility = View.VISIBLE
            } else {
                more.text = context.getString(R.string.Hide_details)
                mileDetailsCL.visibility = View.VISIBLE
                mileList.visibility = View.GONE
            }
        }
    }

    /**
     * Position 0 counts as no choice and shows an empty hint; any other position must be a valid
     * index into the matching names list or the lookup throws. Called after the watchers are
     * attached, setText fires them, and they store the same number back, since the text came from
     * that number.
     */
    private fun bindSelected() {
        motoMileHint.text = if (ss.motoMilePos != 0) MOTO_MILEAGE_NAMES[ss.motoMilePos] else ""
        parkMileHint.text = if (ss.parkMilePos != 0) PARK_MILEAGE_NAMES[ss.parkMilePos] else ""
        gumtMileHint.text = if (ss.gumtMilePos != 0) GUMT_MILEAGE_NAMES[ss.gumtMilePos] else ""
        ebayMileHint.text = if (ss.ebayMileName.isNotEmpty()) ss.ebayMileName else ""
        autoMileFromEt.setText(ss.autoMileFrom.toString())
        autoMileToEt.setText(ss.autoMileTo.toString())
    }

    // Set selected option for all pages
    private fun setMileageForAll(which: Int) {
        ss.allMilePos = which
        ss.autoMileFrom = 0
        ss.autoMileTo = which * 10000
        ss.motoMilePos = which
        ss.parkMilePos = which
        ss.gumtMilePos = which
        ss.ebayMileArr.clear()
        when (which) {
            0 -> {
                // Bracket 0 clears every filter, including the eBay list.
                ss.allMilePos = 0
                ss.autoMileFrom = 0
                ss.autoMileTo = 0
                ss.motoMilePos = 0
                ss.parkMilePos = 0
                ss.gumtMilePos = 0
                ss.ebayMileArr.clear()
            }
            1 -> {
                // Gumtree steps up only every second bracket: 1 and 2 map to 1, 3 and 4 to 2, 5
                // and 6 to 3, and 7 to 10 to 4.
                ss.gumtMilePos = 1
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
            }
            2 -> {
                ss.gumtMilePos = 1
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
            }
            3 -> {
                ss.gumtMilePos = 2
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
            }
            4 -> {
                ss.gumtMilePos = 2
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
            }
            5 -> {
                ss.gumtMilePos = 3
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
            }
            6 -> {
                ss.gumtMilePos = 3
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
            }
            7 -> {
                ss.gumtMilePos = 4
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[3])
            }
            8 -> {
                ss.gumtMilePos = 4
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[3])
            }
            9 -> {
                ss.gumtMilePos = 4
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[3])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[4])
            }
            10 -> {
                ss.gumtMilePos = 4
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[0])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[1])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[2])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[3])
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[4])
            }
            11 -> {
                // The last bracket has no upper bound: the auto range starts at 110000, its upper
                // bound is 0, and only eBay name 5 is selected instead of the cumulative set.
                ss.gumtMilePos = 5
                ss.ebayMileArr.add(EBAY_MILEAGE_NAMES[5])
                ss.autoMileFrom = 110000
                ss.autoMileTo = 0
            }
        }
        // Notifies the caller here, so the list click handler does not need to call callback
        // again.
        callback(ss)
    }
}
