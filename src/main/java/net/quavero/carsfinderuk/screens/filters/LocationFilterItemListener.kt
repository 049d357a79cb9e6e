/*
 * Records the location spinner's selected index in FiltersTmp.distancePos; clearing the selection
 * changes nothing, so the last index stays.
 */
package net.quavero.carsfinderuk.screens.filters

import android.view.View
import android.widget.AdapterView
import net.quavero.carsfinderuk.models.FiltersTmp

class LocationFilterItemListener internal constructor(): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        FiltersTmp.distancePos = position
    }
    override fun onNothingSelected(parent: AdapterView<*>?) { }
}
