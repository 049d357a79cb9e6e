/*
 * Restricts any Realm configuration that uses this module to the HistoryRealm class.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule
import net.quavero.carsfinderuk.models.realm.HistoryRealm

@RealmModule(classes = [(HistoryRealm::class)])
class HistoryModule
