/*
 * Dagger Factory for FavoritesFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a new object. create() returns the shared static
 * factory INSTANCE instead of building one.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class FavoritesFirestoreRepository_Factory implements Factory<FavoritesFirestoreRepository> {
  private static final FavoritesFirestoreRepository_Factory INSTANCE = new FavoritesFirestoreRepository_Factory();

  @Override
  public FavoritesFirestoreRepository get() {
    return newInstance();
  }

  public static FavoritesFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static FavoritesFirestoreRepository newInstance() {
    return new FavoritesFirestoreRepository();
  }
}
