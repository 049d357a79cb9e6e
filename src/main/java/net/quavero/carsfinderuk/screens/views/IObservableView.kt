/*
 * Adds listener registration and removal to a screen view's contract.
 */
package net.quavero.carsfinderuk.screens.views

interface IObservableView<ListenerType> : IViewMvc {
    fun registerListener(listener: ListenerType)
    fun unregisterListener(listener: ListenerType)
}
