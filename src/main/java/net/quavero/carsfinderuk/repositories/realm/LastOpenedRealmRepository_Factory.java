/*
 * Dagger Factory for LastOpenedRealmRepository. get() delegates to newInstance, so every call
 * constructs a separate LastOpenedRealmRepository, while create() returns the single static
 * factory INSTANCE held here.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class LastOpenedRealmRepository_Factory implements Factory<LastOpenedRealmRepository> {
  private static final LastOpenedRealmRepository_Factory INSTANCE = new LastOpenedRealmRepository_Factory();

  @Override
  public LastOpenedRealmRepository get() {
    return newInstance();
  }

  public static LastOpenedRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static LastOpenedRealmRepository newInstance() {
    return new LastOpenedRealmRepository();
  }
}
