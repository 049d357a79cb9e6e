/*
 * Supplies HistoryUseCase objects, which take no dependencies, so one shared factory instance
 * serves every caller while get builds a new use case on each call.
 */
package net.quavero.carsfinderuk.screens.history;

import dagger.internal.Factory;

public final class HistoryUseCase_Factory implements Factory<HistoryUseCase> {
  private static final HistoryUseCase_Factory INSTANCE = new HistoryUseCase_Factory();

  @Override
  public HistoryUseCase get() {
    return newInstance();
  }

  public static HistoryUseCase_Factory create() {
    return INSTANCE;
  }

  public static HistoryUseCase newInstance() {
    return new HistoryUseCase();
  }
}
