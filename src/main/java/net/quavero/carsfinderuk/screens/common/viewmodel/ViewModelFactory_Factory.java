/*
 * Creates a ViewModelFactory from seven view models, one of each view model type. Each get() call
 * draws one instance from every provider and passes all seven positionally to newInstance. A
 * single factory build therefore creates or fetches every view model at once, not only the one a
 * given screen needs.
 */
package net.quavero.carsfinderuk.screens.common.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.cars.CarsVM;
import net.quavero.carsfinderuk.screens.favorites.FavVM;
import net.quavero.carsfinderuk.screens.history.HistoryVM;
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM;
import net.quavero.carsfinderuk.screens.listing.ListingVM;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM;
import net.quavero.carsfinderuk.screens.start.StartVM;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<StartVM> startVMProvider;

  private final Provider<HistoryVM> historyVMProvider;

  private final Provider<CarsVM> carsVMProvider;

  private final Provider<ListingVM> listingVMProvider;

  private final Provider<LastOpenedVM> lastOpenedVMProvider;

  private final Provider<FavVM> favVMProvider;

  private final Provider<SavedSearchesVM> savedSearchesVMProvider;

  /**
   * All seven providers are stored unchanged, and none is called here. Building this object does
   * no work on the view models until get() runs.
   */
  public ViewModelFactory_Factory(Provider<StartVM> startVMProvider,
      Provider<HistoryVM> historyVMProvider, Provider<CarsVM> carsVMProvider,
      Provider<ListingVM> listingVMProvider, Provider<LastOpenedVM> lastOpenedVMProvider,
      Provider<FavVM> favVMProvider, Provider<SavedSearchesVM> savedSearchesVMProvider) {
    this.startVMProvider = startVMProvider;
    this.historyVMProvider = historyVMProvider;
    this.carsVMProvider = carsVMProvider;
    this.listingVMProvider = listingVMProvider;
    this.lastOpenedVMProvider = lastOpenedVMProvider;
    this.favVMProvider = favVMProvider;
    this.savedSearchesVMProvider = savedSearchesVMProvider;
  }

  /**
   * Providers are read left to right in parameter order. For example, if the fifth,
   * lastOpenedVMProvider, throws, no ViewModelFactory is returned, though the first four view
   * models may already have been created.
   */
  @Override
  public ViewModelFactory get() {
    return newInstance(startVMProvider.get(), historyVMProvider.get(), carsVMProvider.get(), listingVMProvider.get(), lastOpenedVMProvider.get(), favVMProvider.get(), savedSearchesVMProvider.get());
  }

  public static ViewModelFactory_Factory create(Provider<StartVM> startVMProvider,
      Provider<HistoryVM> historyVMProvider, Provider<CarsVM> carsVMProvider,
      Provider<ListingVM> listingVMProvider, Provider<LastOpenedVM> lastOpenedVMProvider,
      Provider<FavVM> favVMProvider, Provider<SavedSearchesVM> savedSearchesVMProvider) {
    return new ViewModelFactory_Factory(startVMProvider, historyVMProvider, carsVMProvider, listingVMProvider, lastOpenedVMProvider, favVMProvider, savedSearchesVMProvider);
  }

  /**
   * The seven parameter types all differ, so passing arguments in the wrong order fails to compile
   * rather than mixing up view models.
   */
  public static ViewModelFactory newInstance(StartVM startVM, HistoryVM historyVM, CarsVM carsVM,
      ListingVM listingVM, LastOpenedVM lastOpenedVM, FavVM favVM,
      SavedSearchesVM savedSearchesVM) {
    return new ViewModelFactory(startVM, historyVM, carsVM, listingVM, lastOpenedVM, favVM, savedSearchesVM);
  }
}
