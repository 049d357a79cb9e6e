/*
 * Sets up the two factory fields of a VerifyFragment on behalf of Dagger's members injection. Both
 * providers are held from construction. Each injectMembers call fetches a value from each,
 * viewFactory first, and stores them through static setters that write the fragment's fields in
 * place.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class VerifyFragment_MembersInjector implements MembersInjector<VerifyFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public VerifyFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on the Dagger interface.
   */
  public static MembersInjector<VerifyFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new VerifyFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(VerifyFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(VerifyFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  /**
   * Writes the field directly, so the fragment must keep it non-private and in this package.
   */
  public static void injectViewModelFactory(VerifyFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
