/*
 * Builds a CarsVM from a user repository and a cars repository, each supplied by a provider. get()
 * pulls one value from each provider and hands both to newInstance, which calls the constructor.
 * Every get() therefore returns a new CarsVM, even when the repositories themselves are shared.
 */
package net.quavero.carsfinderuk.screens.cars;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.realm.IRealmRepositories;

public final class CarsVM_Factory implements Factory<CarsVM> {
  private final Provider<IRealmRepositories.UserRealmRepository> userRealmRepoProvider;

  private final Provider<IRealmRepositories.CarsRealmRepository> carsRealmRepoProvider;

  public CarsVM_Factory(Provider<IRealmRepositories.UserRealmRepository> userRealmRepoProvider,
      Provider<IRealmRepositories.CarsRealmRepository> carsRealmRepoProvider) {
    this.userRealmRepoProvider = userRealmRepoProvider;
    this.carsRealmRepoProvider = carsRealmRepoProvider;
  }

  @Override
  public CarsVM get() {
    return newInstance(userRealmRepoProvider.get(), carsRealmRepoProvider.get());
  }

  public static CarsVM_Factory create(
      Provider<IRealmRepositories.UserRealmRepository> userRealmRepoProvider,
      Provider<IRealmRepositories.CarsRealmRepository> carsRealmRepoProvider) {
    return new CarsVM_Factory(userRealmRepoProvider, carsRealmRepoProvider);
  }

  /**
   * Lets callers build a CarsVM without providers when both repositories are already at hand.
   * Arguments go to the constructor in the same positional order.
   */
  public static CarsVM newInstance(IRealmRepositories.UserRealmRepository userRealmRepo,
      IRealmRepositories.CarsRealmRepository carsRealmRepo) {
    return new CarsVM(userRealmRepo, carsRealmRepo);
  }
}
