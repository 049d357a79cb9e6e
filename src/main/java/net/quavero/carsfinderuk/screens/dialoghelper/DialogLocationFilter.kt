/*
 * Location dialog for the filters. Each time it starts, it loads the postcode and distance from
 * FiltersTmp; save writes both back, and any dismissal, including cancel, then calls the callback.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.models.FiltersTmp

class DialogLocationFilter(activity: FragmentActivity, private val callback : () -> Unit) : DialogLocation(activity) {
    /**
     * Runs after onCreate has bound the views. Setting the postcode text here also runs the base
     * text watcher, enabling the spinner when the text is non-empty.
     */
    override fun onStart() {
        super.onStart()
        setLocation()
        initSaveBtn()
    }

    /**
     * The callback runs after closing for save, cancel and any other dismissal alike.
     */
    override fun dismiss() {
        super.dismiss()
        callback()
    }

    private fun setLocation() {
        distanceSp.setSelection(FiltersTmp.distancePos)
        postcodeAC.setText(FiltersTmp.postcode)
    }

    private fun initSaveBtn() {
        saveBtn.setOnClickListener {
            // Unlike leaving the field, save stores the text untrimmed.
            FiltersTmp.postcode = postcodeAC.text.toString()
            FiltersTmp.distancePos = distanceSp.selectedItemPosition
            dismiss()
        }
    }
}
