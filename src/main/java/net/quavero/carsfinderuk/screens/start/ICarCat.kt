/*
 * Declares an empty interface that nests an empty Listener interface.
 */
package net.quavero.carsfinderuk.screens.start

interface ICarCat {
    interface Listener {
    }
}
