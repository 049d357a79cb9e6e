/*
 * Wraps the view's mileage-button marking as a no-argument callback.
 */
package net.quavero.carsfinderuk.screens.filters

internal class MileageFilterMarkAction(private val view: FiltersView): () -> Unit {
    override fun invoke() {
        view.markMileBtn()
    }
}
