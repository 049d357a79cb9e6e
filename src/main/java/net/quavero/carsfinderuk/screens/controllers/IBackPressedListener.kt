/*
 * A contract for objects that handle a back press and return a Boolean.
 */
package net.quavero.carsfinderuk.screens.controllers

interface IBackPressedListener {
    fun onBackPressed(): Boolean
}
