/*
 * Edits a SavedSearch's price range. onStart prefills the inherited fields from the search, and
 * Save writes the parsed values back into the same object before passing it to the callback.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.models.SavedSearch

class DialogPriceFavSearch(
    activity: FragmentActivity,
    private val ss: SavedSearch,
    private val callback: (SavedSearch) -> Unit) : DialogPrice(activity) {

    override fun onStart() {
        super.onStart()
        initSaveBtn()
        setPrices()
    }

    private fun setPrices() {
        // A zero bound leaves its field blank instead of showing "0".
        if (ss.priceFrom > 0)
            priceFromET.setText(ss.priceFrom.toString())

        if (ss.priceTo > 0)
            priceToET.setText(ss.priceTo.toString())
    }

    private fun initSaveBtn() {
        savePrice.setOnClickListener {
            ss.priceFrom = fromInt()
            ss.priceTo = toInt()
            callback.invoke(ss)
            dismiss()
        }
    }
}
