/*
 * Completes a SignFragment for Dagger after the fragment exists by assigning its viewFactory and
 * viewModelFactory fields. The two providers are captured once at construction and read on each
 * injectMembers call, which routes their values through the public static setters.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SignFragment_MembersInjector implements MembersInjector<SignFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignFragment instance) {
    // The view factory provider is read and its value stored before the view model factory
    // provider is asked.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Usable without an injector instance; the value, null included, is written straight into the
   * package-visible field.
   */
  public static void injectViewFactory(SignFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(SignFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
