/*
 * Dagger Factory for FavoritesRealmRepository. get() delegates to newInstance, so every call
 * constructs a separate FavoritesRealmRepository, while create() returns the single static factory
 * INSTANCE held here.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class FavoritesRealmRepository_Factory implements Factory<FavoritesRealmRepository> {
  private static final FavoritesRealmRepository_Factory INSTANCE = new FavoritesRealmRepository_Factory();

  @Override
  public FavoritesRealmRepository get() {
    return newInstance();
  }

  public static FavoritesRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static FavoritesRealmRepository newInstance() {
    return new FavoritesRealmRepository();
  }
}
