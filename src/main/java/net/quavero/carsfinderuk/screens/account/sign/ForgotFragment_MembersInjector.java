/*
 * Sets the viewFactory field of a ForgotFragment for Dagger; unlike the injectors for the other
 * sign screens, it handles only this one dependency. injectMembers fetches the value from the
 * provider and passes it to the static setter, which writes the package-visible field directly.
 */
package net.quavero.carsfinderuk.screens.account.sign;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;

public final class ForgotFragment_MembersInjector implements MembersInjector<ForgotFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  public ForgotFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<ForgotFragment> create(
      Provider<ViewMvcFactory> viewFactoryProvider) {
    return new ForgotFragment_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
  }

  public static void injectViewFactory(ForgotFragment instance, ViewMvcFactory viewFactory) {
    instance.viewFactory = viewFactory;
  }
}
