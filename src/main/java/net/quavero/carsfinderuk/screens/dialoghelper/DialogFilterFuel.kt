/*
 * Edits the fuel filter kept in FiltersTmp in two ways: one fuel applied to every source, picked
 * from the top list, or separate picks per source, made in nested AlertDialogs opened from five
 * boxes. onCreate finds the views first, then wires the listeners and fills the hints from the
 * current FiltersTmp state. Any per-source change clears the shared choice and refreshes the hints
 * while the nested dialog stays open. Each call to dismiss runs the caller's callback after the
 * dialog closes, and the "more" button switches between the shared list and the per-source boxes.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.common.BaseDialog
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.FiltersTmp

/**
 * callback takes no arguments, so the caller has to read the new filter values back from
 * FiltersTmp when it runs.
 */
class DialogFilterFuel(activity: FragmentActivity, private val callback: () -> Unit) : BaseDialog(activity) {
  /**
   * The list uses filter_list_item rows with the name in filter_item_title, so a row's position is
   * its index in ALL_FUEL_NAMES.
   */
  private val fuelAdapter =
    ArrayAdapter(context, R.layout.filter_list_item, R.id.filter_item_title, ConstParam.ALL_FUEL_NAMES)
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
   * Read once at construction and used as the positive button label in all five nested dialogs.
   */
  private val doneTxt = context.getString(R.string.Done)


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
    // Views must be found before either call; bindHints then shows any picks already saved in
    // FiltersTmp.
    initListeners()
    bindHints()
  }


  override fun dismiss() {
    // The base dismissal runs first, so the dialog is already closed when the callback reacts to
    // FiltersTmp.
    super.dismiss()
    callback.invoke()
  }


  private fun initListeners() {
    // Attaches the adapter only when the list has none.
    if (allList.adapter == null) {
      allList.adapter = fuelAdapter
    }
    allList.setOnItemClickListener { _, _, position, _ ->
      FiltersTmp.fuelForAll = position
      this.dismiss()
    }
    motoFuelCL.setOnClickListener {
      val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setTitle(context.resources.getString(R.string.Fuel_in_Motors))
      builder
        .setItems(ConstParam.MOTO_FUEL_NAMES.toTypedArray()) { _, which ->
          FiltersTmp.motoFuelPos = which
          // A per-source pick replaces the shared choice, and bindHints shows the new name while
          // the list dialog stays open.
          FiltersTmp.clearFuelForAll()
          bindHints()
        }
        .setPositiveButton(doneTxt) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
    parkFuelCL.setOnClickListener {
      val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setTitle(context.resources.getString(R.string.Fuel_in_Parkers))
      builder
        .setItems(ConstParam.PARK_FUEL_NAMES.toTypedArray()) { _, which ->
          FiltersTmp.parkFuelPos = which
          // Same flow as the motor box: store the index, clear the shared choice, refresh hints.
          FiltersTmp.clearFuelForAll()
          bindHints()
        }
        .setPositiveButton(doneTxt) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
    gumtFuelCL.setOnClickListener {
      val builder = AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setTitle(context.resources.getString(R.string.Fuel_in_Gumtree))
      builder
        .setItems(ConstParam.GUMT_FUEL_NAMES.toTypedArray()) { _, which ->
          FiltersTmp.gumtFuelPos = which
          // Same flow again, for the Gumtree positions.
          FiltersTmp.clearFuelForAll()
          bindHints()
        }
        .setPositiveButton(doneTxt) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
    autoFuelCL.setOnClickListener {
      // Pre-checks each name already in autoFuelArr, so reopening shows earlier picks; if the list
      // holds AUTO_FUEL_NAMES[1], checkedTab[1] is true.
      val checkedTab = ConstParam.AUTO_FUEL_NAMES.map { FiltersTmp.autoFuelArr.contains(it) }.toBooleanArray()
      val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setTitle(context.resources.getString(R.string.Fuel_in_Autotrader))
      builder
        .setMultiChoiceItems(
          ConstParam.AUTO_FUEL_NAMES.toTypedArray(),
          checkedTab
        ) { _, which, isChecked ->
          if (isChecked) {
            // Checking adds the name; unchecking removes it only when the list contains it.
            FiltersTmp.autoFuelArr.add(ConstParam.AUTO_FUEL_NAMES[which])
          } else if (FiltersTmp.autoFuelArr.contains(ConstParam.AUTO_FUEL_NAMES[which])) {
            FiltersTmp.autoFuelArr.remove(ConstParam.AUTO_FUEL_NAMES[which])
          }
          FiltersTmp.clearFuelForAll()
          // Keeps the backing array matched to what the user has checked in the open dialog.
          checkedTab[which] = isChecked
          bindHints()
        }
        .setPositiveButton(doneTxt) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
    ebayFuelCL.setOnClickListener {
      // Pre-checks the eBay names already present in ebayFuelArr.
      val checkedTab = ConstParam.EBAY_FUEL_NAMES.map { FiltersTmp.ebayFuelArr.contains(it) }.toBooleanArray()
      val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.MyDialogTheme)
        .setTitle(context.resources.getString(R.string.Fuel_in_Ebay))
      builder
        .setMultiChoiceItems(ConstParam.EBAY_FUEL_NAMES.toTypedArray(), checkedTab) { _, which, isChecked ->
          if (isChecked) {
            FiltersTmp.ebayFuelArr.add(ConstParam.EBAY_FUEL_NAMES[which])
          } else if (FiltersTmp.ebayFuelArr.contains(ConstParam.EBAY_FUEL_NAMES[which])) {
            FiltersTmp.ebayFuelArr.remove(ConstParam.EBAY_FUEL_NAMES[which])
          }
          // Any eBay change also drops the shared choice.
          FiltersTmp.clearFuelForAll()
          bindHints()
        }
        .setPositiveButton(doneTxt) { dialog, _ ->
          dialog.dismiss()
        }
        .show()
    }
    // Goes through the overridden dismiss, so the callback runs.
    done.setOnClickListener {
      this.dismiss()
    }
    more.setOnClickListener {
      // When the details are showing, hides them and brings back the list; otherwise does the
      // reverse, swapping the button label each time.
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


  private fun bindHints() {
    // Position 0 leaves the hint empty; otherwise the name at that index is shown, so motoFuelPos
    // 2 shows MOTO_FUEL_NAMES[2].
    motoFuelHint.text = if (FiltersTmp.motoFuelPos != 0) ConstParam.MOTO_FUEL_NAMES[FiltersTmp.motoFuelPos] else ""
    parkFuelHint.text = if (FiltersTmp.parkFuelPos != 0) ConstParam.PARK_FUEL_NAMES[FiltersTmp.parkFuelPos] else ""
    gumtFuelHint.text = if (FiltersTmp.gumtFuelPos != 0) ConstParam.GUMT_FUEL_NAMES[FiltersTmp.gumtFuelPos] else ""
    // Multi-choice sources show the name FiltersTmp already provides, and the hint stays empty
    // when that name is empty.
    autoFuelHint.text = if (FiltersTmp.autoFuelName.isNotEmpty()) FiltersTmp.autoFuelName else ""
    ebayFuelHint.text = if (FiltersTmp.ebayFuelName.isNotEmpty()) FiltersTmp.ebayFuelName else ""
  }
}
