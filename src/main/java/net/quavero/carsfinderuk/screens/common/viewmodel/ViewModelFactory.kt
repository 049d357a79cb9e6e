/*
 * Supplies the screens' view models through ViewModelProvider.Factory: seven view models come in
 * through the constructor, and create returns the one whose class was requested. This singleton
 * keeps one instance per class, so repeated create calls for a class return the same object.
 */
package net.quavero.carsfinderuk.screens.common.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import javax.inject.Inject
import javax.inject.Singleton

import net.quavero.carsfinderuk.screens.cars.CarsVM
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM
import net.quavero.carsfinderuk.screens.listing.ListingVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.StartVM
import net.quavero.carsfinderuk.util.FirebaseWorker

@Singleton
class ViewModelFactory @Inject constructor(
    private val startVM: StartVM,
    private val historyVM: HistoryVM,
    private val carsVM: CarsVM,
    private val listingVM: ListingVM,
    private val lastOpenedVM: LastOpenedVM,
    private val favVM: FavVM,
    private val savedSearchesVM: SavedSearchesVM
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {

        // Matching uses exact Class equality, so a subclass of a listed view model falls through
        // to the else branch.
        val viewModel: ViewModel = when (modelClass) {
            StartVM::class.java -> startVM
            HistoryVM::class.java -> historyVM
            CarsVM::class.java -> carsVM
            ListingVM::class.java -> listingVM
            LastOpenedVM::class.java -> lastOpenedVM
            FavVM::class.java -> favVM
            SavedSearchesVM::class.java -> savedSearchesVM
            else -> {
                // Passes the factory's name, a method signature text and the requested class to
                // FirebaseWorker before throwing.
                FirebaseWorker.addCrash(
                    javaClass.simpleName,
                    "override fun <T : ViewModel?> create(@NonNull modelClass: Class<T>): T ",
                    "modelClass: $modelClass"
                )
                throw RuntimeException("invalid view model class: ${StartVM::class} $modelClass")
            }
        }
        // This unchecked cast holds because the branch taken matched modelClass, so the instance
        // is of type T.
        return viewModel as T
    }


}
