/*
 * Wraps the view's body-button marking as a no-argument callback.
 */
package net.quavero.carsfinderuk.screens.filters

internal class BodyFilterMarkAction(private val view: FiltersView): () -> Unit {
    override fun invoke() {
        view.markBodyBtn()
    }
}
