/*
 * Supplies a LayoutInflater by delegating to PresentationModule.provideLayoutInflater, and rejects
 * null so injected views always get a usable inflater.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import android.view.LayoutInflater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresentationModule_ProvideLayoutInflaterFactory implements Factory<LayoutInflater> {
  private final PresentationModule module;

  public PresentationModule_ProvideLayoutInflaterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public LayoutInflater get() {
    // Each call goes back to the module, so whether callers share one inflater depends only on
    // what provideLayoutInflater returns.
    return provideLayoutInflater(module);
  }

  public static PresentationModule_ProvideLayoutInflaterFactory create(PresentationModule module) {
    return new PresentationModule_ProvideLayoutInflaterFactory(module);
  }

  public static LayoutInflater provideLayoutInflater(PresentationModule instance) {
    // Throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideLayoutInflater(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
