/*
 * Pairs a nullable Offer with a nullable Firestore change type; only changeType can be reassigned.
 */
package net.quavero.carsfinderuk.constans

import com.google.firebase.firestore.DocumentChange

import net.quavero.carsfinderuk.models.Offer

class LastFireChanged(val offer: Offer?, var changeType: DocumentChange.Type?)
