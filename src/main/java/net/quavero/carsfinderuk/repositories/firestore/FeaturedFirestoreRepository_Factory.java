/*
 * Dagger Factory for FeaturedFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a new object. create() returns the shared static
 * factory INSTANCE instead of building one.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class FeaturedFirestoreRepository_Factory implements Factory<FeaturedFirestoreRepository> {
  private static final FeaturedFirestoreRepository_Factory INSTANCE = new FeaturedFirestoreRepository_Factory();

  @Override
  public FeaturedFirestoreRepository get() {
    return newInstance();
  }

  public static FeaturedFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static FeaturedFirestoreRepository newInstance() {
    return new FeaturedFirestoreRepository();
  }
}
