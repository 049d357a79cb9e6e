/*
 * Fills the viewFactory and viewModelFactory fields of an already constructed FeaturedFragment for
 * Dagger. injectMembers asks each provider for a value and hands it to the matching static setter,
 * view factory first. A caller that already holds a value can use the static setters without a
 * provider. Because the setters write the fields directly, those fields must be non-private and
 * the fragment must sit in this package.
 */
package net.quavero.carsfinderuk.screens.account.featured;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class FeaturedFragment_MembersInjector implements MembersInjector<FeaturedFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public FeaturedFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<FeaturedFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new FeaturedFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(FeaturedFragment instance) {
    // The providers are asked on every call, so injecting the same fragment again reassigns both
    // fields.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(FeaturedFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(FeaturedFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
