/*
 * Puts a view factory and a view model factory into an existing FavoritesFragment by writing its
 * fields directly. injectMembers draws a value from each stored provider and routes it through the
 * matching static setter. viewFactory is always set first, so the fields are filled in the same
 * order every time.
 */
package net.quavero.carsfinderuk.screens.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FavoritesFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FavoritesFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Calling this again on the same fragment replaces both fields with whatever the providers
   * return at that time.
   */
  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Accepts any value, including null, and overwrites an existing one without checks.
   */
  public static void injectViewFactory(FavoritesFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(FavoritesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
