/*
 * Shows the year-range dialog pre-filled from a saved search. On save, it writes the entered years
 * and the chosen position back into that same search object, passes it to the callback and closes.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.SavedSearch

class DialogYearSavedSearch(
    activity: FragmentActivity,
    private val ss: SavedSearch,
    private val callback: (SavedSearch) -> (Unit)
) :
    DialogYear(activity) {

    init {
        // This is set at construction so that bindYear, which runs later in onStart, reads the
        // saved position when labelling the button.
        mGumtYearPos = ss.gumtYearPos
    }

    override fun onStart() {
        super.onStart()
        bindYear()
        initSaveListener()
        connectYear()
    }

    private fun bindYear() {
        // A year of zero or less leaves its field empty.
        if (ss.yearFrom > 0) yearFromET.setText(ss.yearFrom.toString())
        if (ss.yearTo > 0) yearToET.setText(ss.yearTo.toString())
        yearGumtBtn.text =
            context.getString(R.string.Year_in_gumtree_moto) + " " + ConstParam.GUMT_YEAR_NAMES_ARR.get(
                mGumtYearPos
            )
    }

    private fun initSaveListener() {
        saveBtn.setOnClickListener {
            ss.yearFrom = fromInt()
            ss.yearTo = toInt()
            ss.gumtYearPos = mGumtYearPos
            callback.invoke(ss)
            dismiss()
        }
    }

}
