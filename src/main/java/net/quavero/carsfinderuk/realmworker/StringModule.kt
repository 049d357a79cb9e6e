/*
 * Realm module that limits a schema to the RealmString class alone.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule

import net.quavero.carsfinderuk.models.realm.RealmString

@RealmModule(classes = [RealmString::class])
class StringModule
