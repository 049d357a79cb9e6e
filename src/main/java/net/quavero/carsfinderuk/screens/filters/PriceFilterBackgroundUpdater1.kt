/*
 * Shows price validity on the price panel: valid restores the rounded white background, invalid
 * paints the view's warning colour.
 */
package net.quavero.carsfinderuk.screens.filters

import net.quavero.carsfinderuk.R

internal class PriceFilterBackgroundUpdater1(private val view: FiltersView): (Boolean) -> Unit {
    override fun invoke(isCorrect: Boolean) {
        if(isCorrect)
            view.bd.filtersPriceCl.setBackgroundResource(R.drawable.bg_round_white)
        else
            view.bd.filtersPriceCl.setBackgroundColor(view.warningColor)
    }
}
