/*
 * Declares two empty nested interfaces, View and UserStartsListener, with no members.
 */
package net.quavero.carsfinderuk.settings

interface SettingsContract {
    interface View

    interface UserStartsListener
}
