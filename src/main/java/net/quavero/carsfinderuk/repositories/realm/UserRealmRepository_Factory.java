/*
 * Dagger Factory for UserRealmRepository. get() delegates to newInstance, so every call constructs
 * a new UserRealmRepository, while create() returns the single static factory INSTANCE.
 */
package net.quavero.carsfinderuk.repositories.realm;

import dagger.internal.Factory;

public final class UserRealmRepository_Factory implements Factory<UserRealmRepository> {
  private static final UserRealmRepository_Factory INSTANCE = new UserRealmRepository_Factory();

  @Override
  public UserRealmRepository get() {
    return newInstance();
  }

  public static UserRealmRepository_Factory create() {
    return INSTANCE;
  }

  public static UserRealmRepository newInstance() {
    return new UserRealmRepository();
  }
}
