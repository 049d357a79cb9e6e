/*
 * Wires each screen view model to its repositories and bundles all seven into one
 * ViewModelFactory. Dagger resolves the repository parameters from bindings outside this module
 * and builds each view model through the providers below. It then passes them to viewModelFactory,
 * so adding a view model needs both a provider here and a matching factory constructor argument.
 */
package net.quavero.carsfinderuk.common.di.presentation

import dagger.Module
import dagger.Provides
import net.quavero.carsfinderuk.repositories.FavoritesRepository
import net.quavero.carsfinderuk.repositories.HistoryRepository
import net.quavero.carsfinderuk.repositories.LastOpenedRepository
import net.quavero.carsfinderuk.repositories.SavedSearchesRepository
import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository
import net.quavero.carsfinderuk.repositories.firestore.UserFirestoreRepository
import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository
import net.quavero.carsfinderuk.screens.cars.CarsVM
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory
import net.quavero.carsfinderuk.screens.favorites.FavVM
import net.quavero.carsfinderuk.screens.history.HistoryVM
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM
import net.quavero.carsfinderuk.screens.listing.ListingVM
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM
import net.quavero.carsfinderuk.screens.start.StartVM

@Module
class VMModule {

    /**
     * The arguments are passed positionally to the ViewModelFactory constructor; since all seven
     * types differ, a mismatched order fails to compile rather than misbinding.
     */
    @Provides
    fun viewModelFactory(startVM: StartVM, historyVM: HistoryVM, carsVM: CarsVM,
                         listingVM: ListingVM, lastOpenedVM: LastOpenedVM,
                         favVM: FavVM, savedSearchesVM: SavedSearchesVM): ViewModelFactory
            = ViewModelFactory(startVM, historyVM, carsVM, listingVM, lastOpenedVM, favVM, savedSearchesVM)

    /**
     * Without a scope, a fresh StartVM is built each time a factory is provided.
     */
    @Provides
    fun startVM(featuredFireRepo: FeaturedFirestoreRepository, userFireRepo: UserFirestoreRepository): StartVM = StartVM(featuredFireRepo, userFireRepo)

    @Provides
    fun carsVM(userRealmRepo: UserRealmRepository, carsRepo: CarsRealmRepository): CarsVM = CarsVM(userRealmRepo, carsRepo)

    /**
     * ListingVM uses the same user Realm repository type as CarsVM and the same featured Firestore
     * repository type as StartVM.
     */
    @Provides
    fun listingVM(userRealmRepo: UserRealmRepository, featuredFireRepo: FeaturedFirestoreRepository): ListingVM = ListingVM(userRealmRepo, featuredFireRepo)

    @Provides
    fun lastOpenedVM(lastRepo: LastOpenedRepository): LastOpenedVM = LastOpenedVM(lastRepo)

    @Provides
    fun historyVM(histRepo: HistoryRepository): HistoryVM = HistoryVM(histRepo)

    @Provides
    fun favVM(favRepo: FavoritesRepository): FavVM = FavVM(favRepo)

    @Provides
    fun savedSearchesVM(searchRepo: SavedSearchesRepository): SavedSearchesVM = SavedSearchesVM(searchRepo)
}
