/*
 * Shows a filter dialog where the user picks a vehicle body type. The user can pick one body type
 * from a common list that applies to every site, or open per-site boxes for separate choices.
 * onCreate inflates the layout and binds the views, then wires the listeners and fills the hint
 * labels. All selections are written into the shared FiltersTmp object. A common pick goes through
 * setBodyForAll and closes the dialog. A per-site pick stores its value, calls clearBodyForAll,
 * and then redraws the hints with bindHints. Each call to dismiss runs the caller's callback after
 * the dialog closes.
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
import net.quavero.carsfinderuk.constans.ConstParam.ALL_BODY_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.AUTO_BODY_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.EBAY_BODY_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.GUMT_BODY_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.MOTO_BODY_NAMES
import net.quavero.carsfinderuk.constans.ConstParam.PARK_BODY_NAMES
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.FiltersTmp.clearBodyForAll
import net.quavero.carsfinderuk.models.FiltersTmp.setBodyForAll

/**
 * callback is invoked from dismiss, so the caller can react to the updated FiltersTmp values once
 * this dialog is gone.
 */
class DialogFilterBody(
    activity: FragmentActivity,
    private val callback: () -> Unit
) : BaseDialog(activity) {

    private lateinit var done: Button
    private lateinit var more: Button
    private lateinit var allList: ListView
    /**
     * Built in the property initializer at construction time, so it relies on the dialog's context
     * already being available; each row uses filter_list_item with its text in filter_item_title.
     */
    private val bodyAdapter: ArrayAdapter<String> = ArrayAdapter(
        context,
        R.layout.filter_list_item,
        R.id.filter_item_title,
        ALL_BODY_NAMES
    )
    /**
     * Holds the per-site boxes; the more button shows either this container or allList, never
     * both.
     */
    private lateinit var detailsCL: ConstraintLayout

    private lateinit var autoBodyHint: TextView
    private lateinit var motoBodyHint: TextView
    private lateinit var parkBodyHint: TextView
    private lateinit var gumtBodyHint: TextView
    /**
     * Each hint shows the current selection for one site and is rewritten by bindHints.
     */
    private lateinit var ebayBodyHint: TextView

    private lateinit var autoBodyCL: ConstraintLayout
    private lateinit var motoBodyCL: ConstraintLayout
    private lateinit var parkBodyCL: ConstraintLayout
    private lateinit var gumtBodyCL: ConstraintLayout
    /**
     * Clickable boxes, one per site, each opening its own choice dialog.
     */
    private lateinit var ebayBodyCL: ConstraintLayout

    /**
     * Read once and reused as the positive button label of every nested choice dialog.
     */
    private val doneTxt: String = context.getString(R.string.Done)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before the findViewById calls below, since the lateinit views are looked up in
        // this layout.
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

        // Both calls need the views assigned above; bindHints fills the hints from whatever
        // FiltersTmp already holds when the dialog opens.
        initListeners()
        bindHints()
    }

    override fun dismiss() {
        // The dialog is closed first, then the callback runs.
        super.dismiss()
        callback()
    }

    private fun initListeners() {
        // The adapter is set only when the list has none yet.
        if (allList.adapter == null) allList.adapter = bodyAdapter
        allList.setOnItemClickListener { _, _, i, _ ->
            setBodyForAll(i)
            dismiss()
        }

        motoBodyCL.setOnClickListener {
            // Single choice: the tapped index is stored as motoBodyPos. clearBodyForAll drops the
            // common selection in favour of this per-site one, and bindHints refreshes the labels.
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Motors))
                .setItems(MOTO_BODY_NAMES.toTypedArray())
                { _, index ->
                    FiltersTmp.motoBodyPos = index
                    clearBodyForAll()
                    bindHints() }
                .setPositiveButton(doneTxt) { dia, _ -> dia.dismiss() }
                .show()
        }
        parkBodyCL.setOnClickListener {
            // Same flow as Motors, storing parkBodyPos.
            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Parkers))
                .setItems(PARK_BODY_NAMES.toTypedArray())
                { _, index ->
                    FiltersTmp.parkBodyPos = index
                    clearBodyForAll()
                    bindHints() }
                .setPositiveButton(doneTxt) { dia, _ -> dia.dismiss() }
                .show()
        }
        // Same flow as Motors, storing gumtBodyPos.
        gumtBodyCL.setOnClickListener {
            android.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Gumtree))
                .setItems(GUMT_BODY_NAMES.toTypedArray())
                { _, index ->
                    FiltersTmp.gumtBodyPos = index
                    clearBodyForAll()
                    bindHints() }
                .setPositiveButton(doneTxt) { dia, _ -> dia.dismiss() }
                .show()
        }
        autoBodyCL.setOnClickListener {
            // Pre-check the body types already selected
            val checkedItems = BooleanArray(AUTO_BODY_NAMES.size)
            // Rebuilt on every open from autoBodyArr. For example, if only the second name is
            // stored, the array starts as false, true, false, and so on.
            AUTO_BODY_NAMES.forEachIndexed { index, item ->
                checkedItems[index] = FiltersTmp.autoBodyArr.contains(item)
            }
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Autotrader))
                .setMultiChoiceItems(AUTO_BODY_NAMES.toTypedArray(), checkedItems)
                { _, index, isChecked ->
                    if (isChecked) {
                        // Each checked name is appended to autoBodyArr, so several body types can
                        // be selected at once.
                        FiltersTmp.autoBodyArr.add(AUTO_BODY_NAMES[index])
                    } else if (FiltersTmp.autoBodyArr.contains(AUTO_BODY_NAMES[index])) {
                        // Unchecking removes the name only when it is present in the list.
                        FiltersTmp.autoBodyArr.remove(AUTO_BODY_NAMES[index])
                    }
                    clearBodyForAll()
                    // Keeps the local checked array in step with what the user toggled while the
                    // dialog stays open.
                    checkedItems[index] = isChecked
                    // The Autotrader hint shows FiltersTmp.autoBodyName rather than reading
                    // autoBodyArr directly.
                    bindHints()
                }
                .setPositiveButton(doneTxt) { dia, _ -> dia.dismiss() }
                .show()
        }
        ebayBodyCL.setOnClickListener {
            // Pre-check the body types already selected
            val checkedItems = BooleanArray(EBAY_BODY_NAMES.size)
            EBAY_BODY_NAMES.forEachIndexed { index, item ->
                checkedItems[index] = FiltersTmp.ebayBodyArr.contains(item)
            }
            AlertDialog.Builder(context, R.style.MyDialogTheme)
                .setTitle(context.resources.getString(R.string.Body_in_Ebay))
                .setMultiChoiceItems(EBAY_BODY_NAMES.toTypedArray(), checkedItems) { _, index, isChecked ->
                    if (isChecked) {
                        FiltersTmp.ebayBodyArr.add(EBAY_BODY_NAMES[index])
                    } else if (FiltersTmp.ebayBodyArr.contains(EBAY_BODY_NAMES[index])) {
                        FiltersTmp.ebayBodyArr.remove(EBAY_BODY_NAMES[index])
                    }
                    // Any eBay change also clears the common selection, as in the other site
                    // dialogs.
                    clearBodyForAll()
                    checkedItems[index] = isChecked
                    bindHints()
                }
                .setPositiveButton(doneTxt) { dia, _ -> dia.dismiss() }
                .show()
        }

        done.setOnClickListener {
            // Goes through the overridden dismiss, so the callback runs here too.
            dismiss()
        }
        // Toggles between the common body list and the per-site details
        more.setOnClickListener {
            // Starting with the details hidden, the first tap shows them, hides the list and
            // relabels the button Hide_details; the next tap reverses all three changes.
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

    /**
     * Position 0 means no selection and gives an empty hint, while any other position shows its
     * name; for example, motoBodyPos 3 shows MOTO_BODY_NAMES[3].
     */
    private fun bindHints() {
        FiltersTmp.apply {
            motoBodyHint.text = if (motoBodyPos != 0) MOTO_BODY_NAMES[motoBodyPos] else ""
            parkBodyHint.text = if (parkBodyPos != 0) PARK_BODY_NAMES[parkBodyPos] else ""
            gumtBodyHint.text = if (gumtBodyPos != 0) GUMT_BODY_NAMES[gumtBodyPos] else ""
            // Autotrader and eBay show the stored name strings instead of looking up a position.
            autoBodyHint.text = if (autoBodyName.isNotEmpty()) autoBodyName else ""
            ebayBodyHint.text = if (ebayBodyName.isNotEmpty()) ebayBodyName else ""
        }
    }
}
