/*
 * Declares the contracts for the saved-searches screen. They are an empty ViewModel interface, a
 * View that binds a list, refreshes one item and shows or hides a loader, and a Listener for
 * actions on a saved search. Most Listener callbacks take the search and its list position. addSS
 * and deleteSS instead report a Boolean result through a callback.
 */
package net.quavero.carsfinderuk.screens.savedsearches

import net.quavero.carsfinderuk.models.SavedSearch

interface ISavedSearches {
    interface ViewModel {

    }

    interface View {
        fun bindSSList(pSSList: ArrayList<SavedSearch>)
        fun notifyItemAtPosition(ss: SavedSearch?, position: Int)
        fun showLoader()
        fun hideLoader()
    }

    interface Listener {
        fun enabledSavedSearchClicked(ss: SavedSearch, isEnabled: Boolean, position: Int)
        fun expandStateSavedSearch(ss: SavedSearch, expand: Boolean)
        fun locationEditClicked(ss: SavedSearch, position: Int)
        fun yearEditClicked(ss: SavedSearch, position: Int)
        fun mileageEditClicked(ss: SavedSearch, position: Int)
        fun priceEditClicked(ss: SavedSearch, position: Int)
        fun colorEditClicked(ss: SavedSearch, position: Int)
        fun fuelEditClicked(ss: SavedSearch, position: Int)
        fun engineEditClicked(ss: SavedSearch, position: Int)
        fun transEditClicked(ss: SavedSearch, position: Int)
        fun bodyEditClicked(ss: SavedSearch, position: Int)
        fun doorsEditClicked(ss: SavedSearch, position: Int)
        fun seatsEditClicked(ss: SavedSearch, position: Int)
        fun addSS(ss: SavedSearch, successCallback: (Boolean) -> Unit)
        fun deleteSS(ss: SavedSearch, successCallback: (Boolean) -> Unit)
    }
}
