/*
 * Realm module that limits a configuration's schema to FavoriteSearch.
 */
package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule

import net.quavero.carsfinderuk.models.realm.FavoriteSearch

@RealmModule(classes = [FavoriteSearch::class])
open class FavoriteSearchModule
