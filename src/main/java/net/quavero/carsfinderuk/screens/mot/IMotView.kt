/*
 * Declares an empty nested Listener interface, with no callbacks, inside IMotView.
 */
package net.quavero.carsfinderuk.screens.mot

interface IMotView {
    interface Listener
}
