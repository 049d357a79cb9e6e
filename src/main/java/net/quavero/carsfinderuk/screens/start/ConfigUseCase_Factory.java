/*
 * Makes ConfigUseCase objects that need no inputs; create returns one shared factory, while each
 * get() builds a new ConfigUseCase.
 */
package net.quavero.carsfinderuk.screens.start;

import dagger.internal.Factory;

public final class ConfigUseCase_Factory implements Factory<ConfigUseCase> {
  /**
   * The factory holds no state, so one instance can serve every caller.
   */
  private static final ConfigUseCase_Factory INSTANCE = new ConfigUseCase_Factory();

  @Override
  public ConfigUseCase get() {
    return newInstance();
  }

  public static ConfigUseCase_Factory create() {
    return INSTANCE;
  }

  public static ConfigUseCase newInstance() {
    return new ConfigUseCase();
  }
}
