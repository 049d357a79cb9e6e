/*
 * A contract for adding and removing back-press listeners.
 */
package net.quavero.carsfinderuk.screens.controllers

interface IBackPressDispatcher {
    fun registerListener(listenerI: IBackPressedListener)

    fun unregisterListener(listenerI: IBackPressedListener)
}
