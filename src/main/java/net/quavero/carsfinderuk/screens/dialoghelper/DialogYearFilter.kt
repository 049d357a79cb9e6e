/*
 * Year dialog bound to FiltersTmp: on each start it loads the stored years and wires saveBtn to
 * write them back. Every dismissal, by save, cancel or otherwise, runs callback after the base
 * dismiss.
 */
package net.quavero.carsfinderuk.screens.dialoghelper

import androidx.fragment.app.FragmentActivity

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.constans.ConstParam
import net.quavero.carsfinderuk.models.FiltersTmp

class DialogYearFilter(activity: FragmentActivity, private val callback: () -> Unit): DialogYear(activity) {

	override fun onStart() {
		super.onStart()
		bindYear()
		initSaveListener()
		// Runs last, so the label and mGumtYearPos follow the loaded years and not the stored
		// position written by bindYear.
		connectYear()
	}

	override fun dismiss() {
		super.dismiss()
		callback()
	}

	private fun bindYear() {
		// Zero means unset, so the field is left empty.
		if (FiltersTmp.yearFrom > 0)
			yearFromET.setText(FiltersTmp.yearFrom.toString())
		if (FiltersTmp.yearTo > 0)
			yearToET.setText(FiltersTmp.yearTo.toString())

		yearGumtBtn.text = context.getString(R.string.Year_in_gumtree_moto)+" "+ConstParam.GUMT_YEAR_NAMES_ARR[FiltersTmp.gumtYearPos]
	}

	private fun initSaveListener() {
		saveBtn.setOnClickListener {
				 FiltersTmp.yearFrom = fromInt()
				 FiltersTmp.yearTo = toInt()
				 FiltersTmp.gumtYearPos = mGumtYearPos
			dismiss()
		}
	}

}
