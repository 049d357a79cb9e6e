/*
 * Wraps a no-argument lambda, and each invoke calls it once.
 */
package net.quavero.carsfinderuk.screens.start

internal class BodyFilterCallback(
    private val callback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
