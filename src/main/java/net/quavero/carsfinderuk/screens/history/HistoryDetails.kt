/*
 * Plain mutable holder of strings, all empty by default, passed to DialogHistoryDetails.
 */
package net.quavero.carsfinderuk.screens.history

class HistoryDetails {
    var title = ""
    var msg = ""
    var auto = ""
    var moto = ""
    var park = ""
    var gumt = ""
    var ebay = ""
}
