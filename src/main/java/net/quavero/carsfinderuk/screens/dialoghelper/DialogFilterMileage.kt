/*
 * Shows a mileage filter dialog that reads and writes the shared FiltersTmp state. The user can
 * either pick one entry from a combined list, which stores it with setMileageForAll and closes the
 * dialog, or open a details panel with one box per source: three single-choice pickers, one
 * multi-choice picker and two numeric fields. Every per-source change calls clearMileForAll and
 * then bindHints, which copies FiltersTmp back into the views. onCreate must look up every view
 * before bindHints and initListeners run, because all of these fields are lateinit.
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
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.FiltersTmp

import org.jsoup.internal.StringUtil

/**
 * The callback runs after every call to dismiss, so the caller hears about each way the dialog
 * closes: a list pick, the done button, or anything else that goes through dismiss.
 */
class DialogFilterMileage(activity: FragmentActivity, private val callback: () -> Unit) : BaseDialog(activity) {

    private lateinit var allList: ListView
    private lateinit var detailsCL: ConstraintLayout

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
     * The adapter is built when the dialog is constructed, and each row position is passed
     * straight to setMileageForAll. ConstParam.ALL_MILEAGE_NAMES order must therefore match what
     * FiltersTmp expects for those positions.
     */
    private val mileAdapter =
        ArrayAdapter(context, R.layout.filter_list_item, R.id.filter_item_title, ConstParam.ALL_MILEAGE_NAMES)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_mileage)

        allList = findViewById(R.id.dialog_mile_lv)
        detailsCL = findViewById(R.id.dialog_mile_details_cl)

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

        // bindHints runs before initListeners, so its setText calls on the two fields happen
        // before the TextWatchers exist and the first fill writes nothing back to FiltersTmp.
        bindHints()
        initListeners()
    }

    /**
     * super.dismiss goes first, so the callback sees the dialog already closed and FiltersTmp
     * holding its final values.
     */
    override fun dismiss() {
        super.dismiss()
        /** Что-то сделать после закрытия диалога */
        callback()
    }

    private fun initListeners() {

        // The adapter is set only when the list has none yet, so calling this again keeps the
        // existing adapter.
        if (allList.adapter == null) {
            allList.adapter = mileAdapter
        }

        allList.setOnItemClickListener { _, view, position, id ->
            FiltersTmp.setMileageForAll(position)
            // The hints are refreshed before dismiss, so the views match FiltersTmp when the
            // callback runs.
            bindHints()
            dismiss()
        }

        // A plain item list closes its AlertDialog on a tap. The chosen index is stored as
        // motoMilePos, and bindHints treats index 0 as no choice by showing an empty hint.
        motoMileCL.setOnClickListener {
            val dialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Motors))
            val list = ConstParam.MOTO_MILEAGE_NAMES.toTypedArray()
            dialog.setItems(list) { _, which ->
                FiltersTmp.motoMilePos = which
                // A per-source choice is followed by clearMileForAll, the counterpart of
                // setMileageForAll in the combined list.
                FiltersTmp.clearMileForAll()
                bindHints()
            }
                .setPositiveButton(context.getString(R.string.Close)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        parkMileCL.setOnClickListener {
            val dialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Parkers))
            val list = ConstParam.PARK_MILEAGE_NAMES.toTypedArray()
            dialog.setItems(list) { _, which ->
                FiltersTmp.parkMilePos = which
                FiltersTmp.clearMileForAll()
                bindHints()
            }
                .setPositiveButton(context.getString(R.string.Close)) { dialog, _ ->
                    dialog.dismiss()
                }.show()

        }

        gumtMileCL.setOnClickListener {
            val dialog = AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Gumtree))
            val list = ConstParam.GUMT_MILEAGE_NAMES.toTypedArray()
            dialog.setItems(list) { _, which ->
                FiltersTmp.gumtMilePos = which
                FiltersTmp.clearMileForAll()
                bindHints()
            }
                .setPositiveButton(context.getString(R.string.Close)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        ebayMileCL.setOnClickListener {
            val arrList = ConstParam.EBAY_MILEAGE_NAMES.toTypedArray()
            // The starting checks come from membership in ebayMileArr. For example, if the set
            // holds the names at index 1 and 3, zArr starts as false, true, false, true, and so
            // on.
            val zArr = BooleanArray(arrList.size)
            for ((i, item) in arrList.withIndex()) {
                zArr[i] = FiltersTmp.ebayMileArr.contains(item)
            }
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Mileage_in_Ebay))
                .setMultiChoiceItems(arrList, zArr) { dialog, which, checked ->
                    if (checked) {
                        // The name is stored, not the index, so membership tests rely on
                        // ConstParam.EBAY_MILEAGE_NAMES staying unchanged between openings.
                        FiltersTmp.ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[which])
                    } else {
                        if (FiltersTmp.ebayMileArr.contains(ConstParam.EBAY_MILEAGE_NAMES[which])) {
                            FiltersTmp.ebayMileArr.remove(ConstParam.EBAY_MILEAGE_NAMES[which])
                        }
                    }
                    FiltersTmp.clearMileForAll()
                    // This keeps zArr, the array handed to setMultiChoiceItems, in step with the
                    // checkbox the user just toggled.
                    zArr[which] = checked
                    bindHints()
                }
                .setPositiveButton(context.getString(R.string.Done)) { dialog, _ ->
                    dialog.dismiss()
                }.show()
        }

        autoMileFromEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Text that fails the digit check becomes 0. Digits too large for an Int also
                // become 0, because toIntOrNull returns null. For example, "45000" stores 45000,
                // "12a" stores 0 and "99999999999" stores 0.
                FiltersTmp.autoMileFrom = if (StringUtil.isNumeric(autoMileFromEt.text.toString())) autoMileFromEt.text.toString().toIntOrNull() ?: 0 else 0
            }

        })

        // This mirrors the watcher above for the upper bound. No check compares it with
        // autoMileFrom, so the lower bound can end up above the upper one.
        autoMileToEt.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                FiltersTmp.autoMileTo = if (StringUtil.isNumeric(autoMileToEt.text.toString())) autoMileToEt.text.toString().toIntOrNull() ?: 0 else 0
            }

        })

        done.setOnClickListener {
            dismiss()
        }

        // The button switches between the combined list and the details panel, which are never
        // shown together. Its label names the view it will switch to.
        more.setOnClickListener {
            if (detailsCL.visibility == View.VISIBLE) {
                more.text = context.getString(R.string.Mileage_details)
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
     * Positions of 0 show an empty hint, and any other position indexes the matching names list,
     * so a stored position must be within that list's range. The two fields are rewritten from the
     * stored Ints. After listeners are attached, each setText fires the watchers, which store the
     * same number again.
     */
    private fun bindHints() {
        motoMileHint.text = if (FiltersTmp.motoMilePos != 0) ConstParam.MOTO_MILEAGE_NAMES[FiltersTmp.motoMilePos] else ""
        parkMileHint.text = if (FiltersTmp.parkMilePos != 0) ConstParam.PARK_MILEAGE_NAMES[FiltersTmp.parkMilePos] else ""
        gumtMileHint.text = if (FiltersTmp.gumtMilePos != 0) ConstParam.GUMT_MILEAGE_NAMES[FiltersTmp.gumtMilePos] else ""
        ebayMileHint.text = FiltersTmp.ebayMileName
        autoMileFromEt.setText(FiltersTmp.autoMileFrom.toString())
        autoMileToEt.setText(FiltersTmp.autoMileTo.toString())
    }
}
