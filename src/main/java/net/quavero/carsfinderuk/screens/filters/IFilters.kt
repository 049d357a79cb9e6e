/*
 * Pairs the filters screen's display calls with the calls its view makes back for user requests.
 */
package net.quavero.carsfinderuk.screens.filters

interface IFilters {
    interface View {
        fun bindLocationAdapter(postcodesListParam: ArrayList<String>)
        fun bindLastFilters()
    }

    interface Listener {
        fun checkLocation()
        fun loadLastFiltersClicked()
        fun hideKeyboard()
        fun updateFiltersByPreferences()
    }
}
