/*
 * Gives three uses their own names for Resource<QuerySnapshot> and bare QuerySnapshot; every pair
 * expands to identical types, so the names are interchangeable.
 */
package net.quavero.carsfinderuk.constans

import com.google.firebase.firestore.QuerySnapshot

typealias LastOpenedFbType = Resource<QuerySnapshot>
typealias LastOpenedFbData = QuerySnapshot

typealias FavoriteFbType = Resource<QuerySnapshot>
typealias FavoriteFbData = QuerySnapshot

typealias SSResultType = Resource<QuerySnapshot>
typealias SSFbData = QuerySnapshot
