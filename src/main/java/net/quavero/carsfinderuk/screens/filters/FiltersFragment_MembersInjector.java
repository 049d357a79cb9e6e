/*
 * Fills the two injected fields of a FiltersFragment from Dagger providers. The constructor or
 * create stores the providers, and injectMembers later asks each one for a value and hands it to
 * the matching static setter, which writes straight into the fragment's field. Each static setter
 * can also be called alone to set a single field without going through the providers.
 */
package net.quavero.carsfinderuk.screens.filters;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;
import net.quavero.carsfinderuk.screens.ViewMvcFactory;

public final class FiltersFragment_MembersInjector implements MembersInjector<FiltersFragment> {
  private final Provider<PreferencesWorker> preferencesWorkerProvider;

  private final Provider<ViewMvcFactory> viewMvcFactoryProvider;

  public FiltersFragment_MembersInjector(Provider<PreferencesWorker> preferencesWorkerProvider,
      Provider<ViewMvcFactory> viewMvcFactoryProvider) {
    this.preferencesWorkerProvider = preferencesWorkerProvider;
    this.viewMvcFactoryProvider = viewMvcFactoryProvider;
  }

  public static MembersInjector<FiltersFragment> create(
      Provider<PreferencesWorker> preferencesWorkerProvider,
      Provider<ViewMvcFactory> viewMvcFactoryProvider) {
    return new FiltersFragment_MembersInjector(preferencesWorkerProvider, viewMvcFactoryProvider);
  }

  @Override
  public void injectMembers(FiltersFragment instance) {
    // The preferences worker is set before the view factory. Each provider is queried once per
    // injectMembers call, so values are fetched at injection time rather than when the injector is
    // built.
    injectPreferencesWorker(instance, preferencesWorkerProvider.get());
    injectViewMvcFactory(instance, viewMvcFactoryProvider.get());
  }

  public static void injectPreferencesWorker(FiltersFragment instance,
      PreferencesWorker preferencesWorker) {
    instance.preferencesWorker = preferencesWorker;
  }

  public static void injectViewMvcFactory(FiltersFragment instance,
      ViewMvcFactory viewMvcFactory) {
    instance.viewMvcFactory = viewMvcFactory;
  }
}
