package net.quavero.carsfinderuk.realmworker

import io.realm.annotations.RealmModule

import net.quavero.carsfinderuk.models.realm.UserRealm

// Class created to implement a class 'UserRealm.class'

@RealmModule(classes = [UserRealm::class])
class UserModule
