/*
 * Supplies a SubsFragment, after construction, with a ViewMvcFactory and a ViewModelFactory,
 * acting as Dagger's members injector for that type. injectMembers is the usual entry: it pulls
 * one value from each stored provider and hands it to a static setter. The setters can also be
 * invoked alone when a caller already holds the value.
 */
package net.quavero.carsfinderuk.screens.account.subsprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SubsFragment_MembersInjector implements MembersInjector<SubsFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SubsFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SubsFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SubsFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SubsFragment instance) {
    // Because the providers are asked on each call, injecting the same fragment twice reassigns
    // both fields.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(SubsFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(SubsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
