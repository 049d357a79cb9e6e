/*
 * Dagger Factory for CarsRealmRepository. get() delegates to newInstance, so every call constructs
 * a new CarsRealmRepository, while create() returns the single static factory INSTANCE.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class CarsRealmRepository_Factory implements Factory<CarsRealmRepository> {
  private static final CarsRealmRepository_Factory INSTANCE = new CarsRealmRepository_Factory();

  @Override
  public CarsRealmRepository get() {
    return newInstance();
  }

  public static CarsRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static CarsRealmRepository newInstance() {
    return new CarsRealmRepository();
  }
}
