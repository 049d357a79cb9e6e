/*
 * Declares an empty class with no properties, methods or constructor.
 */
package net.quavero.carsfinderuk.models.firestore

class HistoryFire
