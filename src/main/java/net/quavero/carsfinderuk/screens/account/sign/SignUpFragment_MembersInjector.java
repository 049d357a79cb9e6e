/*
 * Assigns a SignUpFragment's viewFactory and viewModelFactory for Dagger. Each injector holds one
 * provider per field, and injectMembers reads each provider once per call and passes the result to
 * the matching static method. Those static methods can also be called on their own with a value
 * the caller supplies.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  /**
   * Neither provider is called here, so building the injector triggers no object creation.
   */
  public SignUpFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignUpFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Overwrites any earlier value without checking it.
   */
  public static void injectViewFactory(SignUpFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(SignUpFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
