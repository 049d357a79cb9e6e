/*
 * Realm module that limits a configuration's schema to CarRealm.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule

import net.quavero.carsfinderuk.models.realm.CarRealm

@RealmModule(classes = [CarRealm::class])
open class CarModule
