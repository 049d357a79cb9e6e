/*
 * Produces the ViewModelFactory that screens use to obtain their view models. The factory holds
 * one provider per view model type, seven in all. Each get() resolves every provider and hands the
 * resulting instances to VMModule.viewModelFactory, so all seven view models are requested even if
 * a screen needs only one. The parameter order of the constructor, create and viewModelFactory
 * must stay aligned, because several parameters share the Provider type and a swap would only be
 * caught by the generic type check.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.cars.CarsVM;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;
import net.quavero.carsfinderuk.screens.favorites.FavVM;
import net.quavero.carsfinderuk.screens.history.HistoryVM;
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM;
import net.quavero.carsfinderuk.screens.listing.ListingVM;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM;
import net.quavero.carsfinderuk.screens.start.StartVM;

public final class VMModule_ViewModelFactoryFactory implements Factory<ViewModelFactory> {
  private final VMModule module;

  /**
   * The seven provider fields are filled once in the constructor and read only in get(); none of
   * them is resolved before then.
   */
  private final Provider<StartVM> startVMProvider;

  private final Provider<HistoryVM> historyVMProvider;

  private final Provider<CarsVM> carsVMProvider;

  private final Provider<ListingVM> listingVMProvider;

  private final Provider<LastOpenedVM> lastOpenedVMProvider;

  private final Provider<FavVM> favVMProvider;

  private final Provider<SavedSearchesVM> savedSearchesVMProvider;

  public VMModule_ViewModelFactoryFactory(VMModule module, Provider<StartVM> startVMProvider,
      Provider<HistoryVM> historyVMProvider, Provider<CarsVM> carsVMProvider,
      Provider<ListingVM> listingVMProvider, Provider<LastOpenedVM> lastOpenedVMProvider,
      Provider<FavVM> favVMProvider, Provider<SavedSearchesVM> savedSearchesVMProvider) {
    this.module = module;
    this.startVMProvider = startVMProvider;
    this.historyVMProvider = historyVMProvider;
    this.carsVMProvider = carsVMProvider;
    this.listingVMProvider = listingVMProvider;
    this.lastOpenedVMProvider = lastOpenedVMProvider;
    this.favVMProvider = favVMProvider;
    this.savedSearchesVMProvider = savedSearchesVMProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Providers are resolved left to right in the listed order: start, history, cars, listing,
    // last opened, favorites, saved searches. Each of those may in turn resolve its own
    // repositories. For example, cars and listing each request a UserRealmRepository, so one get()
    // asks for that repository twice. If any provider throws, the ones after it in the list are
    // not called.
    return viewModelFactory(module, startVMProvider.get(), historyVMProvider.get(), carsVMProvider.get(), listingVMProvider.get(), lastOpenedVMProvider.get(), favVMProvider.get(), savedSearchesVMProvider.get());
  }

  public static VMModule_ViewModelFactoryFactory create(VMModule module,
      Provider<StartVM> startVMProvider, Provider<HistoryVM> historyVMProvider,
      Provider<CarsVM> carsVMProvider, Provider<ListingVM> listingVMProvider,
      Provider<LastOpenedVM> lastOpenedVMProvider, Provider<FavVM> favVMProvider,
      Provider<SavedSearchesVM> savedSearchesVMProvider) {
    // Arguments are passed in exactly the constructor's order; reordering the Provider parameters
    // here would wire the wrong view model into a slot whose generic type still compiles only if
    // the types match.
    return new VMModule_ViewModelFactoryFactory(module, startVMProvider, historyVMProvider, carsVMProvider, listingVMProvider, lastOpenedVMProvider, favVMProvider, savedSearchesVMProvider);
  }

  public static ViewModelFactory viewModelFactory(VMModule instance, StartVM startVM,
      HistoryVM historyVM, CarsVM carsVM, ListingVM listingVM, LastOpenedVM lastOpenedVM,
      FavVM favVM, SavedSearchesVM savedSearchesVM) {
    // The module receives fully built view models rather than providers. A null factory raises
    // NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.viewModelFactory(startVM, historyVM, carsVM, listingVM, lastOpenedVM, favVM, savedSearchesVM), "Cannot return null from a non-@Nullable @Provides method");
  }
}
