/*
 * Supplies an androidx FragmentManager by delegating to PresentationModule.provideFragmentManager.
 * get(), create and the static helper all pass through one null check, so a missing manager fails
 * at injection rather than later at first use.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideFragmentManagerFactory implements Factory<androidx.fragment.app.FragmentManager> {
  /**
   * Holds the module whose provideFragmentManager is called again on every get(); nothing is
   * cached here.
   */
  private final PresentationModule module;

  public PresentationModule_ProvideFragmentManagerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public androidx.fragment.app.FragmentManager get() {
    return provideFragmentManager(module);
  }

  public static PresentationModule_ProvideFragmentManagerFactory create(PresentationModule module) {
    return new PresentationModule_ProvideFragmentManagerFactory(module);
  }

  public static androidx.fragment.app.FragmentManager provideFragmentManager(
      PresentationModule instance) {
    // A null return becomes a NullPointerException carrying the quoted message.
    return Preconditions.checkNotNull(instance.provideFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
