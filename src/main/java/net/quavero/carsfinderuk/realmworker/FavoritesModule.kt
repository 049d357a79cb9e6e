/*
 * Limits a Realm configuration's schema to the FavoritesRealm class.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule
import net.quavero.carsfinderuk.models.realm.FavoritesRealm

@RealmModule(classes = [FavoritesRealm::class])
class FavoritesModule
