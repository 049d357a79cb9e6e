/*
 * Shows a fuel filter dialog that edits the given SavedSearch in place and passes it to callback
 * after each change. A single list picks one fuel for every source at once, and the more button
 * swaps that list for a details panel of per-source boxes. Three of these boxes open single-choice
 * lists that store an index, and two open multi-choice lists that store a list of names. Any
 * per-source change resets allFuelPos to 0. The views are looked up in onCreate, so initListeners
 * and bindHints only work after that point.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import java.util.ArrayList

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.SavedSearch

class DialogFuel(
    private val activity: FragmentActivity,
    private val ss: SavedSearch,
    private val callback: (SavedSearch) -> Unit
) :
    BaseDialog(activity) {

    private lateinit var done: Button
    private lateinit var more: Button
    private lateinit var allList: ListView
    private lateinit var detailsCL: ConstraintLayout
    private lateinit var autoFuelHint: TextView
    private lateinit var motoFuelHint: TextView
    private lateinit var parkFuelHint: TextView
    private lateinit var gumtFuelHint: TextView
    private lateinit var ebayFuelHint: TextView

    private lateinit var autoFuelCL: ConstraintLayout
    private lateinit var motoFuelCL: ConstraintLayout
    private lateinit var parkFuelCL: ConstraintLayout
    private lateinit var gumtFuelCL: ConstraintLayout
    private lateinit var ebayFuelCL: ConstraintLayout

    /**
     * Row index i of this adapter is passed unchanged to setFuelForAll, so row 0 means no single
     * fuel for all sources.
     */
    private val fuelAdapter =
        ArrayAdapter<String>(context, R.layout.filter_list_item, R.id.filter_item_title,
            ConstParam.ALL_FUEL_NAMES
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_fuel)

        done = findViewById(R.id.dialog_fuel_done_btn)
        more = findViewById(R.id.dialog_fuel_more_btn)
        allList = findViewById(R.id.dialog_fuel_lv)
        detailsCL = findViewById(R.id.dialog_fuel_details_cl)
        autoFuelHint = findViewById(R.id.dialog_auto_fuel_selected)
        motoFuelHint = findViewById(R.id.dialog_moto_fuel_selected)
        parkFuelHint = findViewById(R.id.dialog_park_fuel_selected)
        gumtFuelHint = findViewById(R.id.dialog_gumt_fuel_selected)
        ebayFuelHint = findViewById(R.id.dialog_ebay_fuel_selected)

        autoFuelCL = findViewById(R.id.dialog_auto_fuel_box_cl)
        motoFuelCL = findViewById(R.id.dialog_moto_fuel_box_cl)
        parkFuelCL = findViewById(R.id.dialog_park_fuel_box_cl)
        gumtFuelCL = findViewById(R.id.dialog_gumt_fuel_box_cl)
        ebayFuelCL = findViewById(R.id.dialog_ebay_fuel_box_cl)

        // Listeners are attached before the first bindHints so the hints show the state of ss as
        // it was when the dialog opened.
        initListeners()
        bindHints()
    }

    /**
     * Reports ss to the caller, then redraws the hint labels from it.
     */
    private fun notifyChanged(ss: SavedSearch) {
        callback.invoke(ss)
        bindHints()
    }

    private fun initListeners() {
        // The adapter is attached only if the list has none yet, so a repeated onCreate keeps the
        // existing adapter.
        if (allList.adapter == null) allList.adapter = fuelAdapter
        // A tap applies that fuel to every source and then closes the whole dialog.
        allList.setOnItemClickListener { _, _, i, _ ->
            setFuelForAll(i)
            bindHints()
            dismiss()
        }

        // The setItems list closes as soon as an item is tapped, which fires the dismiss listener
        // and so refreshes the hints after the new position is stored.
        motoFuelCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Fuel_in_Motors))
                .setItems(ConstParam.MOTO_FUEL_NAMES.toTypedArray()) { _, i ->
                    ss.allFuelPos = 0
                    ss.motoFuelPos = i
                    callback.invoke(ss)
                }
                .setPositiveButton(context.getString(R.string.Close)) { d, _ -> d.dismiss() }
                .setOnDismissListener { bindHints() }
                .show()
        }

        parkFuelCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Fuel_in_Parkers))
                .setItems(ConstParam.PARK_FUEL_NAMES.toTypedArray()) { _, i ->
                    ss.allFuelPos = 0
                    ss.parkFuelPos = i
                    callback.invoke(ss)
                }
                .setPositiveButton(context.getString(R.string.Close)) { d, _ -> d.dismiss() }
                .setOnDismissListener { bindHints() }
                .show()
        }

        gumtFuelCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Fuel_in_Gumtree))
                .setItems(ConstParam.GUMT_FUEL_NAMES.toTypedArray()) { _, i ->
                    ss.allFuelPos = 0
                    ss.gumtFuelPos = i
                    callback.invoke(ss)
                }
                .setPositiveButton(context.getString(R.string.Close)) { d, _ -> d.dismiss() }
                .setOnDismissListener { bindHints() }
                .show()
        }

        // The choices are edited on tempArr, a copy, so pressing Close leaves ss.autoFuelArr
        // unchanged, and bools pre-ticks each name already in ss.
        autoFuelCL.setOnClickListener {
            val al = ConstParam.AUTO_FUEL_NAMES.toTypedArray()
            val tempArr = ArrayList<String>()
            tempArr.addAll(ss.autoFuelArr)
            val bools = BooleanArray(al.size)
            for (i in al.indices) bools[i] = tempArr.contains(al[i])
            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Fuel_in_Autotrader))
                .setMultiChoiceItems(al, bools) { _, j, b ->
                    if (b) tempArr.add(ConstParam.AUTO_FUEL_NAMES[j])
                    else if (tempArr.contains(ConstParam.AUTO_FUEL_NAMES[j])) tempArr.remove(ConstParam.AUTO_FUEL_NAMES[j])
                    // This keeps bools matching what is on screen while the dialog stays open.
                    bools[j] = b
                }
                .setPositiveButton(context.getString(R.string.Done)) { d, _ ->
                    ss.allFuelPos = 0
                    // On Done, the stored list is replaced wholesale by the working copy, so
                    // unticked names are dropped and ticked ones are added.
                    ss.autoFuelArr.clear()
                    ss.autoFuelArr.addAll(tempArr)
                    callback.invoke(ss)
                    bindHints()
                    d.dismiss()
                }
                .setNegativeButton(context.getString(R.string.Close)) { d, _ -> d.dismiss() }
                .show()
        }

        // This works the same way as the Autotrader box, using the eBay names and ss.ebayFuelArr.
        ebayFuelCL.setOnClickListener {
            val al = ConstParam.EBAY_FUEL_NAMES.toTypedArray()
            val tempArr = ArrayList<String>()
            tempArr.addAll(ss.ebayFuelArr)
            val bools = BooleanArray(al.size)
            for (i in al.indices) bools[i] = tempArr.contains(al[i])
            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Fuel_in_Ebay))
                .setMultiChoiceItems(al, bools) { _, j, b ->
                    if (b) tempArr.add(ConstParam.EBAY_FUEL_NAMES[j])
                    else if (tempArr.contains(ConstParam.EBAY_FUEL_NAMES[j])) tempArr.remove(ConstParam.EBAY_FUEL_NAMES[j])
                    bools[j] = b
                }
                .setPositiveButton(context.getString(R.string.Done)) { d, _ ->
                    ss.allFuelPos = 0
                    ss.ebayFuelArr.clear()
                    ss.ebayFuelArr.addAll(tempArr)
                    callback.invoke(ss)
                    bindHints()
                    d.dismiss()
                }
                .setNegativeButton(context.getString(R.string.Close)) { d, _ -> d.dismiss() }
                .show()
        }
        done.setOnClickListener { dismiss() }
        // Only one of the all-sources list and the details panel is visible at a time, and the
        // button label names the view the next tap will show.
        more.setOnClickListener {
            if (detailsCL.visibility == View.VISIBLE) {
                more.text = context.getString(R.string.Fuel_details)
                detailsCL.visibility = View.GONE
                allList.visibility = View.VISIBLE
            } else {
                more.text = context.getString(R.string.Hide_details)
                detailsCL.visibility = View.VISIBLE
                allList.visibility = View.GONE
            }
        }
    }


    /**
     * For the index-based sources, position 0 shows an empty hint and any other position shows the
     * name at that index. For example, motoFuelPos 3 shows MOTO_FUEL_NAMES[3].
     */
    private fun bindHints() {
        motoFuelHint.text =
            if (ss.motoFuelPos != 0) ConstParam.MOTO_FUEL_NAMES[ss.motoFuelPos] else ""
        parkFuelHint.text =
            if (ss.parkFuelPos != 0) ConstParam.PARK_FUEL_NAMES[ss.parkFuelPos] else ""
        gumtFuelHint.text =
            if (ss.gumtFuelPos != 0) ConstParam.GUMT_FUEL_NAMES[ss.gumtFuelPos] else ""
        // The Autotrader and eBay hints read the name properties of ss, not the arrays this dialog
        // edits.
        autoFuelHint.text = if (ss.autoFuelName.isNotEmpty()) ss.autoFuelName else ""
        ebayFuelHint.text = if (ss.ebayFuelName.isNotEmpty()) ss.ebayFuelName else ""
    }

    /**
     * The same index is copied to the three index-based sources, but the name lists use which - 1,
     * because row 0 clears them instead. For example, which = 2 sets motoFuelPos, parkFuelPos and
     * gumtFuelPos to 2, and it sets autoFuelArr to [AUTO_FUEL_NAMES[1]] and ebayFuelArr to
     * [EBAY_FUEL_NAMES[1]]. With which = 0, both lists are left empty and every position is 0.
     */
    private fun setFuelForAll(which: Int) {
        ss.allFuelPos = which
        ss.autoFuelArr.clear()
        if (which > 0) ss.autoFuelArr.add(ConstParam.AUTO_FUEL_NAMES[which - 1])
        ss.motoFuelPos = which
        ss.parkFuelPos = which
        ss.gumtFuelPos = which
        ss.ebayFuelArr.clear()
        if (which > 0) ss.ebayFuelArr.add(ConstParam.EBAY_FUEL_NAMES[which - 1])
        callback.invoke(ss)
    }
}
