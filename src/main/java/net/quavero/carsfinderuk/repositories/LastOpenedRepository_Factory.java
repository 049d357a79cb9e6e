/*
 * Dagger Factory for LastOpenedRepository. get() returns a new LastOpenedRepository from
 * newInstance on each call, and create() reuses the one static INSTANCE rather than allocating a
 * factory.
 */
package net.quavero.carsfinderuk.repositories;

import dagger.internal.Factory;

public final class LastOpenedRepository_Factory implements Factory<LastOpenedRepository> {
  private static final LastOpenedRepository_Factory INSTANCE = new LastOpenedRepository_Factory();

  @Override
  public LastOpenedRepository get() {
    return newInstance();
  }

  public static LastOpenedRepository_Factory create() {
    return INSTANCE;
  }

  public static LastOpenedRepository newInstance() {
    return new LastOpenedRepository();
  }
}
