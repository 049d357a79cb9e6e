/*
 * Dagger Factory for HistoryFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a new object. create() returns the shared static
 * factory INSTANCE instead of building one.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class HistoryFirestoreRepository_Factory implements Factory<HistoryFirestoreRepository> {
  private static final HistoryFirestoreRepository_Factory INSTANCE = new HistoryFirestoreRepository_Factory();

  @Override
  public HistoryFirestoreRepository get() {
    return newInstance();
  }

  public static HistoryFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static HistoryFirestoreRepository newInstance() {
    return new HistoryFirestoreRepository();
  }
}
