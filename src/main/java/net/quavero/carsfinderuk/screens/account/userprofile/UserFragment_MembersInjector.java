/*
 * Sets the two factory fields of an existing UserFragment by assigning them directly, not through
 * a constructor. Each injectMembers call asks both stored providers for a value at that moment and
 * passes each through its static setter. Whether the fragment gets a shared or a fresh factory
 * therefore depends on what each provider returns.
 */
package net.quavero.carsfinderuk.screens.account.userprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class UserFragment_MembersInjector implements MembersInjector<UserFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public UserFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<UserFragment> create(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new UserFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  /**
   * Providers are read in field order: viewFactory first, then viewModelFactory. If the second
   * get() throws, viewFactory is already assigned and viewModelFactory keeps its previous value.
   */
  @Override
  public void injectMembers(UserFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Writes straight into the field, so the field must be reachable from this package. A null
   * argument is stored as is.
   */
  public static void injectViewFactory(UserFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(UserFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
