/*
 * Assigns a view factory, a view model factory and a preferences object into an existing
 * CarsFragment. The three providers are held from construction and queried one after another on
 * every injectMembers call. Each result is written through a static setter that other code can
 * also call directly. Nothing is cached here, so two injections of the same fragment may receive
 * different objects if a provider returns new ones per get().
 */
package net.quavero.carsfinderuk.screens.cars;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;
import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class CarsFragment_MembersInjector implements MembersInjector<CarsFragment> {
  private final Provider<ViewMvcFactory> viewMvcFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<PreferencesWorker> preferencesWorkerProvider;

  public CarsFragment_MembersInjector(Provider<ViewMvcFactory> viewMvcFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    this.viewMvcFactoryProvider = viewMvcFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.preferencesWorkerProvider = preferencesWorkerProvider;
  }

  public static MembersInjector<CarsFragment> create(
      Provider<ViewMvcFactory> viewMvcFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    return new CarsFragment_MembersInjector(viewMvcFactoryProvider, viewModelFactoryProvider, preferencesWorkerProvider);
  }

  /**
   * The order is fixed: viewMvcFactory, then viewModelFactory, then preferencesWorker. If a later
   * get() throws, the earlier fields stay assigned and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(CarsFragment instance) {
    injectViewMvcFactory(instance, viewMvcFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectPreferencesWorker(instance, preferencesWorkerProvider.get());
  }

  public static void injectViewMvcFactory(CarsFragment instance, ViewMvcFactory viewMvcFactory) {
    instance.viewMvcFactory = viewMvcFactory;
  }

  public static void injectViewModelFactory(CarsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Overwrites any existing value without checks, null included.
   */
  public static void injectPreferencesWorker(CarsFragment instance,
      PreferencesWorker preferencesWorker) {
    instance.preferencesWorker = preferencesWorker;
  }
}
