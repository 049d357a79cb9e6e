/*
 * Gives a SignUpEmailFragment its ViewMvcFactory and ViewModelFactory once the fragment has been
 * created, as Dagger members injection. The constructor stores the two providers, injectMembers
 * queries them, and two static setters write the results. The setters touch the fragment's fields
 * directly, which is why this type shares the fragment's package.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;

public final class SignUpEmailFragment_MembersInjector implements MembersInjector<SignUpEmailFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SignUpEmailFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignUpEmailFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SignUpEmailFragment_MembersInjector(viewFactoryProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignUpEmailFragment instance) {
    // The view factory is assigned first; the view model factory provider is not consulted until
    // that assignment is done.
    injectViewFactory(instance, viewFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewFactory(SignUpEmailFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }

  public static void injectViewModelFactory(SignUpEmailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
