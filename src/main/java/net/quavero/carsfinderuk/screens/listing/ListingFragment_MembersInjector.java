/*
 * Fills four fields of a ListingFragment: the view factory, the view-model factory, the
 * preferences worker and the config use case. Providers are kept from construction and are read
 * only when injectMembers runs. Each value is then passed to a static setter that writes the
 * fragment's field directly from this class, so those fields cannot be private.
 */
package net.quavero.carsfinderuk.screens.listing;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;
import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;
import net.quavero.carsfinderuk.screens.start.ConfigUseCase;

public final class ListingFragment_MembersInjector implements MembersInjector<ListingFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PreferencesWorker> preferencesWorkerProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  public ListingFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesWorkerProvider = preferencesWorkerProvider;
    this.configUseCaseProvider = configUseCaseProvider;
  }

  public static MembersInjector<ListingFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider,
      Provider<ConfigUseCase> configUseCaseProvider) {
    return new ListingFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider, preferencesWorkerProvider, configUseCaseProvider);
  }

  @Override
  public void injectMembers(ListingFragment instance) {
    // Fields are set in declaration order. If a provider's get throws, the fields after it stay
    // unset while the earlier ones keep their new values.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesWorker(instance, preferencesWorkerProvider.get());
    injectConfigUseCase(instance, configUseCaseProvider.get());
  }

  /**
   * Each setter can be called alone to replace a single field, and a null argument is stored as
   * given.
   */
  public static void injectViewFactory(ListingFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(ListingFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectPreferencesWorker(ListingFragment instance,
      PreferencesWorker preferencesWorker) {
    instance.preferencesWorker = preferencesWorker;
  }

  public static void injectConfigUseCase(ListingFragment instance,
      ConfigUseCase configUseCase) {
    instance.configUseCase = configUseCase;
  }
}
