/*
 * Copies FiltersTmp's year bounds into the two year text fields, replacing whatever the user typed
 * there.
 */
package net.quavero.carsfinderuk.screens.filters

import net.quavero.carsfinderuk.models.FiltersTmp

internal class YearFilterTextUpdater(private val view: FiltersView): () -> Unit {
    override fun invoke() {
        view.bd.filtersYearFrom.setText(FiltersTmp.yearFrom.toString())
        view.bd.filtersYearTo.setText(FiltersTmp.yearTo.toString())
    }
}
