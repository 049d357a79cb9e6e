/*
 * Stores the sort spinner's selected index in FiltersTmp.sortPos; clearing the selection does
 * nothing, so the previous index stays.
 */
package net.quavero.carsfinderuk.screens.filters

import android.view.View
import android.widget.AdapterView
import net.quavero.carsfinderuk.models.FiltersTmp

class SortByItemListener internal constructor() : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        FiltersTmp.sortPos = position
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
