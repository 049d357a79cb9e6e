/*
 * Dagger Factory for SavedSearchesRepository. Every get() call goes through newInstance and
 * constructs a separate SavedSearchesRepository, while create() always returns the same stateless
 * factory held in INSTANCE.
 */
package net.quavero.carsfinderuk.repositories;

import dagger.internal.Factory;

public final class SavedSearchesRepository_Factory implements Factory<SavedSearchesRepository> {
  private static final SavedSearchesRepository_Factory INSTANCE = new SavedSearchesRepository_Factory();

  @Override
  public SavedSearchesRepository get() {
    return newInstance();
  }

  public static SavedSearchesRepository_Factory create() {
    return INSTANCE;
  }

  public static SavedSearchesRepository newInstance() {
    return new SavedSearchesRepository();
  }
}
