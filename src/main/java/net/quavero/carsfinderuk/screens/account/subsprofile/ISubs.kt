package net.quavero.carsfinderuk.screens.account.subsprofile

/**
 * All interfaces on SubsFragment
 */
interface ISubs {

    /**
     * Empty marker types implemented by SubsFragment and SubsView.
     */
    interface Listener {}

    interface View {}
}
