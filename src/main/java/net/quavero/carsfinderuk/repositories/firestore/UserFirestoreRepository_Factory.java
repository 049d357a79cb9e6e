/*
 * Dagger Factory for UserFirestoreRepository. get() calls newInstance, which invokes the
 * no-argument constructor, so each request yields a new object. create() returns the shared static
 * INSTANCE.
 */
package net.quavero.carsfinderuk.repositories.firestore;

import dagger.internal.Factory;

public final class UserFirestoreRepository_Factory implements Factory<UserFirestoreRepository> {
  private static final UserFirestoreRepository_Factory INSTANCE = new UserFirestoreRepository_Factory();

  @Override
  public UserFirestoreRepository get() {
    return newInstance();
  }

  public static UserFirestoreRepository_Factory create() {
    return INSTANCE;
  }

  public static UserFirestoreRepository newInstance() {
    return new UserFirestoreRepository();
  }
}
