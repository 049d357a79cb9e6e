/*
 * Turns a year-from validation result into the matching warning on the filters view; other results
 * are ignored.
 */
package net.quavero.carsfinderuk.screens.filters

import net.quavero.carsfinderuk.constans.YearErrors
import net.quavero.carsfinderuk.models.FiltersTmp

internal class YearFromErrorHandler(private val view: FiltersView): (YearErrors) -> Unit {
    override fun invoke(errParam: YearErrors) {
        when(errParam) {
            YearErrors.RANGE_FROM -> view.yearFromRangeWarning()
            YearErrors.RANGE_TO -> view.yearToRangeWarning()
            YearErrors.INVALID -> view.yearInvalidWarning()
            YearErrors.NO_ERRORS -> {
                // Comes before yearNoWarning, so the stored year position changes only for a valid
                // year.
                FiltersTmp.setGumtYearPos()
                view.yearNoWarning()
            }
            else -> { }
        }
    }
}
