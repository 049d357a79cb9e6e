/*
 * Resets the five site objects, then refills each of them and FiltersTmp from one HistoryRealm
 * record, so the chosen history entry replaces the current search state.
 */
package net.quavero.carsfinderuk.screens.history

import javax.inject.Inject

import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park

class HistoryUseCase
    @Inject constructor() {

    fun updateChosenCarsByHistoryUseCase(history: HistoryRealm) {
        // Every site is cleared before any is updated, so each update starts from a cleared
        // object.
        Auto.clear()
        Gumt.clear()
        Ebay.clear()
        Moto.clear()
        Park.clear()

        Auto.updateByHistory(history)
        Gumt.updateByHistory(history)
        Ebay.updateByHistory(history)
        Moto.updateByHistory(history)
        Park.updateByHistory(history)
        FiltersTmp.bindHistory(history)
    }
}
