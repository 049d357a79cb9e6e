/*
 * Supplies a PreferencesWorker by delegating to PresentationModule.providePreferencesWorker. get()
 * goes through the static helper, which adds a null check so a missing worker fails at injection.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;

public final class PresentationModule_ProvidePreferencesWorkerFactory implements Factory<PreferencesWorker> {
  private final PresentationModule module;

  public PresentationModule_ProvidePreferencesWorkerFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public PreferencesWorker get() {
    // No instance is kept; repeated get() calls invoke the module method each time.
    return providePreferencesWorker(module);
  }

  public static PresentationModule_ProvidePreferencesWorkerFactory create(PresentationModule module) {
    return new PresentationModule_ProvidePreferencesWorkerFactory(module);
  }

  public static PreferencesWorker providePreferencesWorker(PresentationModule instance) {
    // A null from the module is turned into a NullPointerException with the quoted message.
    return Preconditions.checkNotNull(instance.providePreferencesWorker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
