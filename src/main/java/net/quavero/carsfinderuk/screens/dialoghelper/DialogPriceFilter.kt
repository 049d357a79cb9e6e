/*
 * Edits the shared FiltersTmp price bounds. onStart prefills the inherited fields from them, and
 * Save stores the parsed values and then dismisses.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.models.FiltersTmp

class DialogPriceFilter(
    activity: FragmentActivity,
    private val callback: () -> Unit
) : DialogPrice(activity) {

    override fun onStart() {
        super.onStart()
        initSaveBtn()
        setPrices()
    }

    /**
     * The callback runs on every dismissal, Save and Cancel included.
     */
    override fun dismiss() {
        super.dismiss()
        callback.invoke()
    }

    private fun setPrices() {
        if (FiltersTmp.priceFrom > 0)
            priceFromET.setText(FiltersTmp.priceFrom.toString())

        if (FiltersTmp.priceTo > 0)
            priceToET.setText(FiltersTmp.priceTo.toString())
    }

    private fun initSaveBtn() {
        savePrice.setOnClickListener {
            // The bounds are stored before dismiss, so the callback run from dismiss already sees
            // the new values. After Cancel they are left as they were.
            FiltersTmp.priceFrom = fromInt()
            FiltersTmp.priceTo = toInt()
            dismiss()
        }
    }
}
