/*
 * Declares empty listener and view contracts for the featured screen.
 */
package net.quavero.carsfinderuk.screens.account.featured

interface IFeatured {
    interface Listener {
    }

    interface View {
    }
}
