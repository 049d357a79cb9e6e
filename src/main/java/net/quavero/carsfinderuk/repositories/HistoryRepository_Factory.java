/*
 * Dagger Factory for HistoryRepository. get() delegates to newInstance, so every call yields a new
 * HistoryRepository, and create() hands back the one static factory INSTANCE.
 */
package net.quavero.carsfinderuk.repositories;

import dagger.internal.Factory;

public final class HistoryRepository_Factory implements Factory<HistoryRepository> {
  private static final HistoryRepository_Factory INSTANCE = new HistoryRepository_Factory();

  @Override
  public HistoryRepository get() {
    return newInstance();
  }

  public static HistoryRepository_Factory create() {
    return INSTANCE;
  }

  public static HistoryRepository newInstance() {
    return new HistoryRepository();
  }
}
