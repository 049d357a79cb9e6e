/*
 * Injects a SignInEmailFragment's view factory and view model factory for Dagger. create and the
 * constructor only keep both providers, so nothing is fetched until injectMembers runs. That
 * method then passes each value to a static setter that assigns the fragment field.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SignInEmailFragment_MembersInjector implements MembersInjector<SignInEmailFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignInEmailFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignInEmailFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignInEmailFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignInEmailFragment instance) {
    // Each injection asks both providers again, so calling it a second time replaces what was
    // stored before.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(SignInEmailFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  /**
   * No check is made here; whatever is passed, null included, becomes the fragment's
   * viewModelFactory.
   */
  public static void injectViewModelFactory(SignInEmailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
