/*
 * Lets the user edit the body-type filters of a SavedSearch, either with one shared choice for
 * every site or with a separate picker per site. onCreate inflates the layout, finds the views,
 * wires the listeners and then fills the hint labels. Each change writes straight into the shared
 * `ss` object and passes that same object to `callback`. The views are lateinit and exist only
 * after onCreate has run `findViewById`, so `initListeners` and `bindHints` have to come after
 * those lookups.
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
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.SavedSearch

/**
 * `ss` is changed in place and is never copied, so the caller's object already holds every edit by
 * the time `callback` receives it.
 */
class DialogBody(activity: FragmentActivity, private val ss: SavedSearch, private val callback: (SavedSearch) -> Unit) :
    BaseDialog(activity) {

    private lateinit var done: Button
    private lateinit var more: Button

    private lateinit var detailsCL: ConstraintLayout
    private lateinit var allList: ListView

    private lateinit var autoBodyHint: TextView
    private lateinit var motoBodyHint: TextView
    private lateinit var parkBodyHint: TextView
    private lateinit var gumtBodyHint: TextView
    private lateinit var ebayBodyHint: TextView

    private lateinit var autoBodyCL: ConstraintLayout
    private lateinit var motoBodyCL: ConstraintLayout
    private lateinit var parkBodyCL: ConstraintLayout
    private lateinit var gumtBodyCL: ConstraintLayout
    private lateinit var ebayBodyCL: ConstraintLayout

    /**
     * Built at construction from ALL_BODY_NAMES, and a tapped row position from this list is
     * reused by `setBodyForAll` as an index into the per-site lists.
     */
    private val bodyAdapter = ArrayAdapter(
        context, R.layout.filter_list_item, R.id.filter_item_title, ConstParam.ALL_BODY_NAMES
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_body)

        done = findViewById(R.id.dialog_body_done_btn)
        more = findViewById(R.id.dialog_body_more_btn)

        allList = findViewById(R.id.dialog_body_lv)
        detailsCL = findViewById(R.id.dialog_body_details_cl)

        autoBodyHint = findViewById(R.id.dialog_auto_body_selected)
        motoBodyHint = findViewById(R.id.dialog_moto_body_selected)
        parkBodyHint = findViewById(R.id.dialog_park_body_selected)
        gumtBodyHint = findViewById(R.id.dialog_gumt_body_selected)
        ebayBodyHint = findViewById(R.id.dialog_ebay_body_selected)

        autoBodyCL = findViewById(R.id.dialog_auto_body_box_cl)
        motoBodyCL = findViewById(R.id.dialog_moto_body_box_cl)
        parkBodyCL = findViewById(R.id.dialog_park_body_box_cl)
        gumtBodyCL = findViewById(R.id.dialog_gumt_body_box_cl)
        ebayBodyCL = findViewById(R.id.dialog_ebay_body_box_cl)

        // These calls must follow the lookups above, because touching a lateinit view earlier
        // throws UninitializedPropertyAccessException.
        initListeners()
        bindHints()

    }


    /**
     * Used by the per-site pickers, which leave this dialog open, so the hints are rebound right
     * after the caller is told about the change.
     */
    private fun notifyChanged(ss: SavedSearch) {
        callback(ss)
        bindHints()
    }

    private fun initListeners() {
        // All
        if (allList.adapter == null) allList.adapter = bodyAdapter
        // `setBodyForAll` already calls `callback`, so only the hints are refreshed here before
        // the dialog closes.
        allList.setOnItemClickListener { _, _, position, _ ->
            setBodyForAll(position)
            bindHints()
            dismiss()
        }

        // Motors
        motoBodyCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Motors))
                .setItems(ConstParam.MOTO_BODY_NAMES.toTypedArray()) { di, i ->
                    ss.allBodyPos = 0
                    ss.motoBodyPos = i
                    notifyChanged(ss)
                }.setPositiveButton(context.getString(R.string.Close)) { di, _ ->
                    di.dismiss()
                }.show()
        }

        // Parkers
        parkBodyCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Parkers))
                .setItems(ConstParam.PARK_BODY_NAMES.toTypedArray()) { di, i ->
                    ss.allBodyPos = 0
                    ss.parkBodyPos = i
                    notifyChanged(ss)
                }.setPositiveButton(context.getString(R.string.Close)) { di, _ ->
                    di.dismiss()
                }.show()
        }

        // Gumtree
        gumtBodyCL.setOnClickListener {
            AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Gumtree))
                .setItems(ConstParam.GUMT_BODY_NAMES.toTypedArray()) { di, i ->
                    ss.allBodyPos = 0
                    ss.gumtBodyPos = i
                    notifyChanged(ss)
                }.setPositiveButton(context.getString(R.string.Close)) { di, _ ->
                    di.dismiss()
                }.show()
        }

        // Autotrader
        autoBodyCL.setOnClickListener {
            val dataArr = ConstParam.AUTO_BODY_NAMES
            // Checkbox changes go into this copy, so Close leaves `ss.autoBodyArr` as it was and
            // only Done writes the copy back.
            val selectedArr = ArrayList<String>().also { it.addAll(ss.autoBodyArr) }
            // Entries already held in the saved list start checked, matched by name against
            // AUTO_BODY_NAMES.
            val boolArr = BooleanArray(dataArr.size) { i -> selectedArr.contains(dataArr[i]) }

            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Autotrader))
                .setMultiChoiceItems(dataArr.toTypedArray(), boolArr) { _, i, isChecked ->
                    if (isChecked) selectedArr.add(ConstParam.AUTO_BODY_NAMES[i])
                    else if (selectedArr.contains(ConstParam.AUTO_BODY_NAMES[i]))
                        selectedArr.remove(ConstParam.AUTO_BODY_NAMES[i])
                    // Keeps the checked-state array in step with each tap while the picker is
                    // open.
                    boolArr[i] = isChecked
                }.setPositiveButton(context.getString(R.string.Done)) { di, _ ->
                    ss.allBodyPos = 0
                    // Done replaces the whole saved list with the edited copy instead of merging
                    // the two.
                    ss.autoBodyArr.clear()
                    ss.autoBodyArr.addAll(selectedArr)
                    notifyChanged(ss)
                    di.dismiss()
                }.setNegativeButton(context.getString(R.string.Close)) { di, _ ->
                    di.dismiss()
                }.show()

        }

        // Ebay
        ebayBodyCL.setOnClickListener {
            val dataArr = ConstParam.EBAY_BODY_NAMES
            // Works the same way as the Autotrader picker, but on `ebayBodyArr` and
            // EBAY_BODY_NAMES.
            val selectedArr = ArrayList<String>().also { it.addAll(ss.ebayBodyArr) }
            val boolArr = BooleanArray(dataArr.size) { i -> selectedArr.contains(dataArr[i]) }

            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Ebay))
                .setMultiChoiceItems(dataArr.toTypedArray(), boolArr) { _, i, isChecked ->
                    if (isChecked) selectedArr.add(ConstParam.EBAY_BODY_NAMES[i])
                    else if (selectedArr.contains(ConstParam.EBAY_BODY_NAMES[i]))
                        selectedArr.remove(ConstParam.EBAY_BODY_NAMES[i])
                    boolArr[i] = isChecked
                }.setPositiveButton(context.getString(R.string.Done)) { di, _ ->
                    ss.allBodyPos = 0
                    ss.ebayBodyArr.clear()
                    ss.ebayBodyArr.addAll(selectedArr)
                    notifyChanged(ss)
                    di.dismiss()
                }.setNegativeButton(context.getString(R.string.Close)) { di, _ ->
                    di.dismiss()
                }.show()
        }

        done.setOnClickListener { dismiss() }

        more.setOnClickListener {
            // The More button switches between the shared list and the per-site panel, showing one
            // and hiding the other and flipping the button label to match.
            if (detailsCL.visibility == View.VISIBLE) {
                more.text = context.getString(R.string.Body_details)
                detailsCL.visibility = View.GONE
                allList.visibility = View.VISIBLE
            } else {
                more.text = context.getString(R.string.Hide_details)
                detailsCL.visibility = View.VISIBLE
                allList.visibility = View.GONE
            }
        }

    }

    private fun bindHints() {
        // A stored position of 0 shows an empty hint; any other position shows the name at that
        // index, so for example `motoBodyPos` 2 shows MOTO_BODY_NAMES[2]. The Autotrader and eBay
        // hints come from `autoBodyName` and `ebayBodyName` rather than from the arrays.
        motoBodyHint.text = if (ss.motoBodyPos == 0) "" else ConstParam.MOTO_BODY_NAMES[ss.motoBodyPos]
        parkBodyHint.text = if (ss.parkBodyPos == 0) "" else ConstParam.PARK_BODY_NAMES[ss.parkBodyPos]
        gumtBodyHint.text = if (ss.gumtBodyPos == 0) "" else ConstParam.GUMT_BODY_NAMES[ss.gumtBodyPos]

        autoBodyHint.text = if (ss.autoBodyName.isEmpty()) "" else ss.autoBodyName
        ebayBodyHint.text = if (ss.ebayBodyName.isEmpty()) "" else ss.ebayBodyName
    }

    /**
     * Copies one shared row position to every site. With `which` = 3, the Motors, Parkers and
     * Gumtree positions all become 3, and the Autotrader and eBay lists each hold just entry 2 of
     * their name lists.
     */
    private fun setBodyForAll(which: Int) {
        ss.allBodyPos = which

        ss.autoBodyArr.clear()
        // The multi-choice lists are indexed one lower than the row position, and row 0 leaves
        // them empty. The single-choice sites take the row position unchanged.
        if (which > 0) ss.autoBodyArr.add(ConstParam.AUTO_BODY_NAMES[which - 1])

        ss.motoBodyPos = which
        ss.parkBodyPos = which
        ss.gumtBodyPos = which

        ss.ebayBodyArr.clear()
        if (which > 0) ss.ebayBodyArr.add(ConstParam.EBAY_BODY_NAMES[which - 1])

        callback(ss)
    }

}
