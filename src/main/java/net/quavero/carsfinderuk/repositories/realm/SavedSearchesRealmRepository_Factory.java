/*
 * Dagger Factory for SavedSearchesRealmRepository. get() delegates to newInstance, so every call
 * constructs a separate SavedSearchesRealmRepository, while create() hands out the single static
 * factory INSTANCE held here.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class SavedSearchesRealmRepository_Factory implements Factory<SavedSearchesRealmRepository> {
  private static final SavedSearchesRealmRepository_Factory INSTANCE = new SavedSearchesRealmRepository_Factory();

  @Override
  public SavedSearchesRealmRepository get() {
    return newInstance();
  }

  public static SavedSearchesRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static SavedSearchesRealmRepository newInstance() {
    return new SavedSearchesRealmRepository();
  }
}
