/*
 * Sets the two factory fields of an existing SavedSearchesFragment from two Providers.
 * injectMembers asks each Provider once per call, the view factory first and then the view-model
 * factory, and passes each value to a static helper that does the plain field write. The helpers
 * can also be called on their own.
 */
package net.quavero.carsfinderuk.screens.savedsearches;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SavedSearchesFragment_MembersInjector implements MembersInjector<SavedSearchesFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SavedSearchesFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SavedSearchesFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SavedSearchesFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SavedSearchesFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
    // Nothing here checks for null; whatever the Provider returns is stored as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(SavedSearchesFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(SavedSearchesFragment instance,
      ViewModelFactory viewModelFactory) {
    // A second injectMembers call on the same fragment overwrites both fields with fresh Provider
    // results.
    instance.viewModelFactory = viewModelFactory;
  }
}
