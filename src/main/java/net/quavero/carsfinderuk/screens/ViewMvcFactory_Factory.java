/*
 * Supplies ViewMvcFactory instances to Dagger: get pulls a LayoutInflater from the held provider,
 * while newInstance builds one from an inflater the caller already has.
 */
package net.quavero.carsfinderuk.screens;

import android.view.LayoutInflater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewMvcFactory_Factory implements Factory<ViewMvcFactory> {
  private final Provider<LayoutInflater> mLayoutInflaterProvider;

  public ViewMvcFactory_Factory(Provider<LayoutInflater> mLayoutInflaterProvider) {
    this.mLayoutInflaterProvider = mLayoutInflaterProvider;
  }

  @Override
  public ViewMvcFactory get() {
    // Each call builds a new ViewMvcFactory; no instance is cached here, and the provider is asked
    // again every time.
    return new ViewMvcFactory(mLayoutInflaterProvider.get());
  }

  public static ViewMvcFactory_Factory create(Provider<LayoutInflater> mLayoutInflaterProvider) {
    return new ViewMvcFactory_Factory(mLayoutInflaterProvider);
  }

  public static ViewMvcFactory newInstance(LayoutInflater mLayoutInflater) {
    return new ViewMvcFactory(mLayoutInflater);
  }
}
