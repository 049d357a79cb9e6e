/*
 * Dagger Factory for FavoritesRepository. get() builds a fresh FavoritesRepository through
 * newInstance on every call, while create() returns the single shared INSTANCE of this factory.
 */
package net.quavero.carsfinderuk.repositories;

import dagger.internal.Factory;

public final class FavoritesRepository_Factory implements Factory<FavoritesRepository> {
  private static final FavoritesRepository_Factory INSTANCE = new FavoritesRepository_Factory();

  @Override
  public FavoritesRepository get() {
    return newInstance();
  }

  public static FavoritesRepository_Factory create() {
    return INSTANCE;
  }

  public static FavoritesRepository newInstance() {
    return new FavoritesRepository();
  }
}
