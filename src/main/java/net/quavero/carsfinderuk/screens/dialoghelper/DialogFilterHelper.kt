/*
 * Builds the filter-choice dialogs for a screen: each public method returns a not-yet-shown
 * AlertDialog.Builder whose list taps write an index, or a set of names, into the shared
 * FiltersTmp object and then run the caller's callback. Single-choice dialogs store the tapped
 * position as an index into a ConstParam name list. Multi-choice dialogs keep a String collection
 * in FiltersTmp in step with the checkboxes. Per-site mileage, fuel and body picks call a matching
 * FiltersTmp.clear…ForAll method before the callback, so the callback sees the state after that
 * call. The caller must create and show each builder itself.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import android.app.AlertDialog
import android.content.Context
import java.util.Calendar
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.FiltersTmp

/**
 * Holds only the Context; all filter state lives in FiltersTmp, so several helpers or dialogs read
 * and change the same values.
 */
class DialogFilterHelper(private val context: Context) {
    /**
     * Button labels are resolved once at construction from the context's resources and reused by
     * every builder this instance makes.
     */
    private val closeTxt = context.resources.getString(R.string.Close)
    private val okTxt = context.resources.getString(R.string.OK)

    /**
     * Single-choice year dialog; it stores the tapped index in gumtYearPos and turns it into a
     * yearFrom/yearTo pair relative to the device's current calendar year.
     */
    fun yearGumtTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Year_in_gumtree_moto))
            .setItems(ConstParam.GUMT_YEAR_NAMES_ARR.toTypedArray()) { _, position ->
                FiltersTmp.gumtYearPos = position
                // Positions above 11 match no branch, so only gumtYearPos changes and
                // yearFrom/yearTo keep their earlier values.
                when (position) {
                    // Position 0 clears both bounds to 0, which this code uses as "no year limit".
                    0 -> {
                        FiltersTmp.yearFrom = 0
                        FiltersTmp.yearTo = 0
                    }
                    in 1..10 -> {
                        // Positions 1 to 10 set a lower bound that many years back, e.g. position
                        // 3 in year Y gives yearFrom = Y − 3 and yearTo = 0.
                        FiltersTmp.yearFrom =
                            Calendar.getInstance().get(Calendar.YEAR) - position
                        FiltersTmp.yearTo = 0
                    }
                    // Position 11 flips to an upper bound instead, e.g. in year Y it gives
                    // yearFrom = 0 and yearTo = Y − 11.
                    11 -> {
                        FiltersTmp.yearFrom = 0
                        // gumtYearPos was set to position just above, so this subtraction uses 11
                        // here.
                        FiltersTmp.yearTo =
                            Calendar.getInstance().get(Calendar.YEAR) - FiltersTmp.gumtYearPos
                    }
                }
                // Runs after FiltersTmp is updated, for every position including unmatched ones.
                callback()
            }//gumtYearPos
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice mileage dialog; the index into MOTO_MILEAGE_NAMES goes to motoMilePos.
     */
    fun mileMotoTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Mileage_in_Motors))
            .setItems(ConstParam.MOTO_MILEAGE_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.motoMilePos = position
                // Called after the per-site index is written and before the callback, in every
                // per-site mileage dialog.
                FiltersTmp.clearMileForAll()
                callback()
            }//motoMilePos
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Same pattern as mileMotoTmp, writing an index into PARK_MILEAGE_NAMES to parkMilePos.
     */
    fun mileParkTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Mileage_in_Parkers))
            .setItems(ConstParam.PARK_MILEAGE_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.parkMilePos = position
                FiltersTmp.clearMileForAll()
                callback()
            }//parkMilePos
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Same pattern, writing an index into GUMT_MILEAGE_NAMES to gumtMilePos.
     */
    fun mileGumtTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Mileage_in_Gumtree))
            .setItems(ConstParam.GUMT_MILEAGE_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.gumtMilePos = position
                FiltersTmp.clearMileForAll()
                callback()
            }//gumtMilePos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Multi-choice mileage dialog; the picked names themselves, not indices, are kept in
     * FiltersTmp.ebayMileArr.
     */
    fun mileEbayTmp(callback: () -> Unit) : AlertDialog.Builder {
        // One flag per list entry, so checkedItems and EBAY_MILEAGE_NAMES share indices.
        val checkedItems = BooleanArray(ConstParam.EBAY_MILEAGE_NAMES.size)
        var count = 0
        // Pre-checks each entry already present in ebayMileArr, so reopening the dialog shows the
        // earlier picks.
        ConstParam.EBAY_MILEAGE_NAMES.forEach {
            checkedItems[count] = FiltersTmp.ebayMileArr.contains(it)
            count++
        }
        return AlertDialog.Builder(
            context,
            R.style.MyDialogTheme
        ).setTitle(context.resources.getString(R.string.Mileage_in_Ebay))
            .setMultiChoiceItems(ConstParam.EBAY_MILEAGE_NAMES.toTypedArray(), checkedItems) { _, position, isChecked ->
                if (isChecked) {
                    // Adds the name at the tapped index; a box starts checked when its name is
                    // already present, so checking only happens for names not yet in the
                    // collection.
                    FiltersTmp.ebayMileArr.add(ConstParam.EBAY_MILEAGE_NAMES[position])
                } else if (FiltersTmp.ebayMileArr.contains(ConstParam.EBAY_MILEAGE_NAMES[position])) {
                    // Removal is guarded by contains, so unchecking a name that is not stored
                    // leaves the collection unchanged.
                    FiltersTmp.ebayMileArr.remove(ConstParam.EBAY_MILEAGE_NAMES[position])
                }
                // Runs on every checkbox change, checked or unchecked, before the callback.
                FiltersTmp.clearMileForAll()
                checkedItems[position] = isChecked //fix не сохраняется положение
                callback()
            }//ebayMileArr
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Multi-choice fuel dialog built the same way as mileEbayTmp, keeping picked AUTO_FUEL_NAMES
     * entries in autoFuelArr.
     */
    fun fuelAutoTmp(callback: () -> Unit) : AlertDialog.Builder {
        val checkedItems = BooleanArray(ConstParam.AUTO_FUEL_NAMES.size)
        var count = 0
        ConstParam.AUTO_FUEL_NAMES.forEach {
            // Flags come from autoFuelArr, indexed by position in AUTO_FUEL_NAMES.
            checkedItems[count] = FiltersTmp.autoFuelArr.contains(it)
            count++
        }
        return AlertDialog.Builder(
            context,
            R.style.MyDialogTheme
        ).setTitle(context.resources.getString(R.string.Fuel_in_Autotrader))
            .setMultiChoiceItems(ConstParam.AUTO_FUEL_NAMES.toTypedArray(), checkedItems) { _, position, isChecked ->
                if (isChecked) {
                    FiltersTmp.autoFuelArr.add(ConstParam.AUTO_FUEL_NAMES[position])
                } else if (FiltersTmp.autoFuelArr.contains(ConstParam.AUTO_FUEL_NAMES[position])) {
                    FiltersTmp.autoFuelArr.remove(ConstParam.AUTO_FUEL_NAMES[position])
                }
                // Each fuel change in this dialog is followed by clearFuelForAll, as in the other
                // per-site fuel dialogs.
                FiltersTmp.clearFuelForAll()
                checkedItems[position] = isChecked //fix не сохраняется положение
                callback()
            }//autoFuelArr
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice fuel dialog storing the index into GUMT_FUEL_NAMES in gumtFuelPos.
     */
    fun fuelGumtTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Fuel_in_Gumtree))
            .setItems(ConstParam.GUMT_FUEL_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.gumtFuelPos = position
                FiltersTmp.clearFuelForAll()
                callback()
            }//gumtFuelPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice fuel dialog storing the index into MOTO_FUEL_NAMES in motoFuelPos.
     */
    fun fuelMotoTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Fuel_in_Motors))
            .setItems(ConstParam.MOTO_FUEL_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.motoFuelPos = position
                FiltersTmp.clearFuelForAll()
                callback()
            }//motoFuelPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice fuel dialog storing the index into PARK_FUEL_NAMES in parkFuelPos.
     */
    fun fuelParkTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Fuel_in_Parkers))
            .setItems(ConstParam.PARK_FUEL_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.parkFuelPos = position
                FiltersTmp.clearFuelForAll()
                callback()
            }//parkFuelPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Multi-choice fuel dialog keeping picked EBAY_FUEL_NAMES entries in ebayFuelArr; initial
     * checks come from that collection.
     */
    fun fuelEbayTmp(callback: () -> Unit) : AlertDialog.Builder {
        val checkedItems = BooleanArray(ConstParam.EBAY_FUEL_NAMES.size)
        var count = 0
        ConstParam.EBAY_FUEL_NAMES.forEach {
            checkedItems[count] = FiltersTmp.ebayFuelArr.contains(it)
            count++
        }
        return AlertDialog.Builder(
            context,
            R.style.MyDialogTheme
        ).setTitle(context.resources.getString(R.string.Fuel_in_Ebay))
            .setMultiChoiceItems(ConstParam.EBAY_FUEL_NAMES.toTypedArray(), checkedItems) { _, position, isChecked ->
                if (isChecked) {
                    FiltersTmp.ebayFuelArr.add(ConstParam.EBAY_FUEL_NAMES[position])
                } else if (FiltersTmp.ebayFuelArr.contains(ConstParam.EBAY_FUEL_NAMES[position])) {
                    FiltersTmp.ebayFuelArr.remove(ConstParam.EBAY_FUEL_NAMES[position])
                }
                // Runs for every checkbox change before the callback, as in the other per-site
                // fuel dialogs.
                FiltersTmp.clearFuelForAll()
                callback()
            }//ebayFuelArr
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Multi-choice body dialog keeping picked AUTO_BODY_NAMES entries in autoBodyArr.
     */
    fun bodyAutoTmp(callback: () -> Unit) : AlertDialog.Builder {
        val checkedItems = BooleanArray(ConstParam.AUTO_BODY_NAMES.size)
        var count = 0
        ConstParam.AUTO_BODY_NAMES.forEach {
            // Pre-checks entries from autoBodyArr so the list reflects the current filter.
            checkedItems[count] = FiltersTmp.autoBodyArr.contains(it)
            count++
        }
        return AlertDialog.Builder(
            context,
            R.style.MyDialogTheme
        ).setTitle(context.resources.getString(R.string.Body_in_Autotrader))
            .setMultiChoiceItems(ConstParam.AUTO_BODY_NAMES.toTypedArray(), checkedItems) { _, position, isChecked ->
                if (isChecked) {
                    FiltersTmp.autoBodyArr.add(ConstParam.AUTO_BODY_NAMES[position])
                } else if (FiltersTmp.autoBodyArr.contains(ConstParam.AUTO_BODY_NAMES[position])) {
                    FiltersTmp.autoBodyArr.remove(ConstParam.AUTO_BODY_NAMES[position])
                }
                // Each body change is followed by clearBodyForAll before the callback.
                FiltersTmp.clearBodyForAll()
                checkedItems[position] = isChecked //fix не сохраняется положение
                callback()
            }//autoBodyArr
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice body dialog storing the index into GUMT_BODY_NAMES in gumtBodyPos.
     */
    fun bodyGumtTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Gumtree))
            .setItems(ConstParam.GUMT_BODY_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.gumtBodyPos = position
                FiltersTmp.clearBodyForAll()
                callback()
            }//gumtBodyPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice body dialog storing the index into MOTO_BODY_NAMES in motoBodyPos.
     */
    fun bodyMotoTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Motors))
            .setItems(ConstParam.MOTO_BODY_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.motoBodyPos = position
                FiltersTmp.clearBodyForAll()
                callback()
            }//motoBodyPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Single-choice body dialog storing the index into PARK_BODY_NAMES in parkBodyPos.
     */
    fun bodyParkTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Body_in_Parkers))
            .setItems(ConstParam.PARK_BODY_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.parkBodyPos = position
                FiltersTmp.clearBodyForAll()
                callback()
            }//parkBodyPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Multi-choice body dialog keeping picked EBAY_BODY_NAMES entries in ebayBodyArr.
     */
    fun bodyEbayTmp(callback: () -> Unit) : AlertDialog.Builder {
        val checkedItems = BooleanArray(ConstParam.EBAY_BODY_NAMES.size)
        var count = 0
        ConstParam.EBAY_BODY_NAMES.forEach {
            // Initial flags match ebayBodyArr contents, index for index with EBAY_BODY_NAMES.
            checkedItems[count] = FiltersTmp.ebayBodyArr.contains(it)
            count++
        }
        return AlertDialog.Builder(
            context,
            R.style.MyDialogTheme
        ).setTitle(context.resources.getString(R.string.Body_in_Ebay))
            .setMultiChoiceItems(ConstParam.EBAY_BODY_NAMES.toTypedArray(), checkedItems) { _, position, isChecked ->
                if (isChecked) {
                    // Adds the tapped name; the guarded remove below handles unchecking.
                    FiltersTmp.ebayBodyArr.add(ConstParam.EBAY_BODY_NAMES[position])
                } else if (FiltersTmp.ebayBodyArr.contains(ConstParam.EBAY_BODY_NAMES[position])) {
                    FiltersTmp.ebayBodyArr.remove(ConstParam.EBAY_BODY_NAMES[position])
                }
                // Same clearBodyForAll call as the other per-site body dialogs, before the
                // callback.
                FiltersTmp.clearBodyForAll()
                checkedItems[position] = isChecked //fix не сохраняется положение
                callback()
            }//ebayBodyArr
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }

    //дополнительные фильтры
    fun engineTmp(callback: () -> Unit) : AlertDialog.Builder {
        // Stores the index into ALL_ENGINE_NAMES in enginePos and calls no clear…ForAll method.
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Engine_not_ebay))
            .setItems(ConstParam.ALL_ENGINE_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.enginePos = position
                // A list tap also dismisses an AlertDialog, so the dismiss listener below runs the
                // callback a second time after this call.
                callback()
            }//enginePos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                // Runs on every close: after a list tap, on the OK button, or when the dialog is
                // cancelled with no pick, so the callback must tolerate unchanged state.
                callback()
            }
    }
    /**
     * Stores the index into SORT_NAMES in sortPos; like engineTmp, the callback also runs on
     * dismiss.
     */
    fun sortTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Sort_by))
            .setItems(ConstParam.SORT_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.sortPos = position
                // First of two callback runs when a sort option is tapped; the second comes from
                // the dismiss listener.
                callback()
            }//sortPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                callback()
            }
    }
    /**
     * Stores the index into COLOR_NO_PARK_NAMES in colourPos, with the same click-plus-dismiss
     * callback pattern.
     */
    fun colorTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Colour))
            .setItems(ConstParam.COLOR_NO_PARK_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.colourPos = position
                // Followed by a second callback run when the dialog closes.
                callback()
            }//colourPos
            .setPositiveButton(okTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                callback()
            }
    }

    //для пунктов меню
    fun fuelTmp(callback: () -> Unit) : AlertDialog.Builder {
        // All-sites fuel dialog storing the index into ALL_FUEL_NAMES in fuelForAll; it calls no
        // per-site clear method.
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Chose_fuel_for_all_sites))
            .setItems(ConstParam.ALL_FUEL_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.fuelForAll = position
                callback()
            }//fuelForAll
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * All-sites doors dialog that turns the tapped index into a door count.
     */
    fun doorsTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Chose_doors_for_all_sites))
            .setItems(ConstParam.ALL_DOORS_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.doors = if (position > 0) {
                    // Index 0 maps to 0 and any later index p maps to p + 1, e.g. position 1 gives
                    // 2 and position 3 gives 4, so list entry 1 must stand for two doors.
                    position + 1
                } else {
                    0
                }
                // Also runs again from the dismiss listener after a tap.
                callback()
            }//doors
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                callback()
            }
    }
    /**
     * All-sites seats dialog with the same index-to-count mapping as doorsTmp.
     */
    fun seatsTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Chose_seats_for_all_sites))
            .setItems(ConstParam.ALL_SEATS_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.seats = if (position > 0) {
                    // Position 0 stores 0; position p > 0 stores p + 1, e.g. position 2 gives 3
                    // seats.
                    position + 1
                } else {
                    0
                }
                callback()
            }//seats
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                callback()
            }
    }
    /**
     * All-sites body dialog storing the index into ALL_BODY_NAMES in bodyForAll.
     */
    fun bodyTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Chose_body_for_all_sites))
            .setItems(ConstParam.ALL_BODY_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.bodyForAll = position
                callback()
            }//bodyForAll
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * All-sites mileage dialog; the index is into MOTO_MILEAGE_NAMES, the list mileMotoTmp uses,
     * and is stored in mileageForAll.
     */
    fun mileTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Chose_body_for_all_sites))
            .setItems(ConstParam.MOTO_MILEAGE_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.mileageForAll = position
                callback()
            }//mileageForAll
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
    /**
     * Stores the index into ALL_TRANS_NAMES in transPos, with the callback also run on dismiss.
     */
    fun transTmp(callback: () -> Unit) : AlertDialog.Builder {
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Transmission))
            .setItems(ConstParam.ALL_TRANS_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.transPos = position
                callback()
            }//transPos
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnDismissListener { //ивент на закрытие диалога
                callback()
            }
    }
    /**
     * Lists ALL_TRANS_NAMES under the Seller_type title and writes FiltersTmp.transPos, the same
     * field transTmp writes, so either dialog overwrites the other's choice.
     */
    fun sellerTmp(callback: () -> Unit) : AlertDialog.Builder { //временно
        return AlertDialog.Builder(context, R.style.MyDialogTheme).setTitle(context.resources.getString(R.string.Seller_type))
            .setItems(ConstParam.ALL_TRANS_NAMES.toTypedArray()) { _, position ->
                FiltersTmp.transPos = position
                // Runs only on a list tap; this builder sets no dismiss listener.
                callback()
            }//transPos
            .setPositiveButton(closeTxt) { dialog, _ ->
                dialog.dismiss()
            }
    }
}
