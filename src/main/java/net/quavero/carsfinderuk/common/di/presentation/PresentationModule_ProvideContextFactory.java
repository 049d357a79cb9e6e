/*
 * Supplies an Android Context to the dependency graph by asking the held PresentationModule for it
 * and refusing a null result.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideContextFactory implements Factory<Context> {
  private final PresentationModule module;

  public PresentationModule_ProvideContextFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext(module);
  }

  public static PresentationModule_ProvideContextFactory create(PresentationModule module) {
    return new PresentationModule_ProvideContextFactory(module);
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers of
   * get() never receive a null Context.
   */
  public static Context provideContext(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
