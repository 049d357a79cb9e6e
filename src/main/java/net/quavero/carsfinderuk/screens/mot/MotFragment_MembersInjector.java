/*
 * Fills the view-factory field of a MotFragment that already exists, taking the value from a
 * Provider each time injectMembers runs; the static helper lets a caller set the field directly
 * with a value it already holds.
 */
package net.quavero.carsfinderuk.screens.mot;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.screens.ViewMvcFactory;

public final class MotFragment_MembersInjector implements MembersInjector<MotFragment> {
  private final Provider<ViewMvcFactory> viewFactoryProvider;

  public MotFragment_MembersInjector(Provider<ViewMvcFactory> viewFactoryProvider) {
    this.viewFactoryProvider = viewFactoryProvider;
  }

  public static MembersInjector<MotFragment> create(Provider<ViewMvcFactory> viewFactoryProvider) {
    return new MotFragment_MembersInjector(viewFactoryProvider);
  }

  @Override
  public void injectMembers(MotFragment instance) {
    injectViewFactory(instance, viewFactoryProvider.get());
  }

  public static void injectViewFactory(MotFragment instance, ViewMvcFactory viewFactory) {
    // This assigns straight to the field, so the field must be visible to this package.
    instance.viewFactory = viewFactory;
  }
}
