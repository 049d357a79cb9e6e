/*
 * Dagger Factory for SavedSearchesFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a separate new object. create() returns the one
 * shared static factory INSTANCE instead of building another.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class SavedSearchesFirestoreRepository_Factory implements Factory<SavedSearchesFirestoreRepository> {
  private static final SavedSearchesFirestoreRepository_Factory INSTANCE = new SavedSearchesFirestoreRepository_Factory();

  @Override
  public SavedSearchesFirestoreRepository get() {
    return newInstance();
  }

  public static SavedSearchesFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static SavedSearchesFirestoreRepository newInstance() {
    return new SavedSearchesFirestoreRepository();
  }
}
