/*
 * A no-op callback: invoking it does nothing and returns Unit.
 */
package net.quavero.carsfinderuk.screens.start

internal object ConfigFetchedCallback : () -> Unit {
    override fun invoke() = Unit
}
