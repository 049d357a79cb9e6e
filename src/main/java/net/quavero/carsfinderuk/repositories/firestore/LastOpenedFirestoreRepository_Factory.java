/*
 * Dagger Factory for LastOpenedFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a separate new object. create() returns the
 * shared static factory INSTANCE instead of building one.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class LastOpenedFirestoreRepository_Factory implements Factory<LastOpenedFirestoreRepository> {
  private static final LastOpenedFirestoreRepository_Factory INSTANCE = new LastOpenedFirestoreRepository_Factory();

  @Override
  public LastOpenedFirestoreRepository get() {
    return newInstance();
  }

  public static LastOpenedFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static LastOpenedFirestoreRepository newInstance() {
    return new LastOpenedFirestoreRepository();
  }
}
