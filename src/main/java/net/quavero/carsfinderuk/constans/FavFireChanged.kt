/*
 * Pairs a nullable Favorite with a mutable, nullable Firestore DocumentChange.Type.
 */
package net.quavero.carsfinderuk.constans

import com.google.firebase.firestore.DocumentChange

import net.quavero.carsfinderuk.models.Favorite

class FavFireChanged (val favorite: Favorite?, var changeType: DocumentChange.Type?) {
}
