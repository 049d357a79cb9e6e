/*
 * Wraps the view's fuel-button marking as a no-argument callback.
 */
package net.quavero.carsfinderuk.screens.filters

internal class FuelFilterMarkAction(private val view: FiltersView): () -> Unit {
    override fun invoke() {
        view.markFuelBtn()
    }
}
