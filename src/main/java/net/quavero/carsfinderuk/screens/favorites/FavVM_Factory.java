/*
 * Supplies FavVM instances that wrap a FavoritesRepository taken from a provider. Each get() asks
 * the provider once and constructs a new FavVM. create and newInstance let callers build the
 * factory or the view model directly.
 */
package net.quavero.carsfinderuk.screens.favorites;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.FavoritesRepository;

public final class FavVM_Factory implements Factory<FavVM> {
  private final Provider<FavoritesRepository> favRepoProvider;

  public FavVM_Factory(Provider<FavoritesRepository> favRepoProvider) {
    this.favRepoProvider = favRepoProvider;
  }

  @Override
  public FavVM get() {
    return newInstance(favRepoProvider.get());
  }

  public static FavVM_Factory create(Provider<FavoritesRepository> favRepoProvider) {
    return new FavVM_Factory(favRepoProvider);
  }

  public static FavVM newInstance(FavoritesRepository favRepo) {
    return new FavVM(favRepo);
  }
}
