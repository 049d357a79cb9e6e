/*
 * Restricts any Realm configuration that uses this module to the OfferRealm class.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule
import net.quavero.carsfinderuk.models.realm.OfferRealm

@RealmModule(classes = [(OfferRealm::class)])
class OfferRealmModule {

}
