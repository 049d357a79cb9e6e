/*
 * Lets the user edit a SavedSearch's postcode and distance, using the spinner and text field it
 * inherits, and passes the edited search to the callback on Save.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.models.SavedSearch

class DialogLocationSS(
    activity: FragmentActivity,
    private val ss: SavedSearch,
    private val callback: (SavedSearch) -> Unit
) : DialogLocation(activity) {

    override fun onStart() {
        super.onStart()
        setLocation()
        initSaveBtn()
    }

    private fun setLocation() {
        distanceSp.setSelection(ss.distancePos)
        postcodeAC.setText(ss.postcode)
    }

    private fun initSaveBtn() {
        saveBtn.setOnClickListener {
            // The search passed in is changed in place, so the caller's own reference already
            // holds the new values before the callback runs.
            ss.postcode = postcodeAC.text.toString()
            ss.distancePos = distanceSp.selectedItemPosition
            callback.invoke(ss)
            dismiss()
        }
    }
}
