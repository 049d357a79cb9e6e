package net.quavero.carsfinderuk.models.realm

import io.realm.RealmObject

/**
 * One string of a RealmList, such as a favourite's pricesHistory; toString gives the value.
 */
open class RealmString(var value: String = "") : RealmObject() {
    override fun toString(): String = value
}
