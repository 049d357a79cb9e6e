/*
 * Dagger Factory for HistoryRealmRepository. get() delegates to newInstance, so every call
 * constructs a separate HistoryRealmRepository, while create() returns the single static factory
 * INSTANCE.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class HistoryRealmRepository_Factory implements Factory<HistoryRealmRepository> {
  private static final HistoryRealmRepository_Factory INSTANCE = new HistoryRealmRepository_Factory();

  @Override
  public HistoryRealmRepository get() {
    return newInstance();
  }

  public static HistoryRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static HistoryRealmRepository newInstance() {
    return new HistoryRealmRepository();
  }
}
