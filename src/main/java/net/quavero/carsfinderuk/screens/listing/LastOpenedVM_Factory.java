/*
 * Creates LastOpenedVM objects, each wired to a LastOpenedRepository. The provider is stored at
 * construction and is queried only when get runs, once per view model. newInstance lets a caller
 * supply the repository directly without a provider.
 */
package net.quavero.carsfinderuk.screens.listing;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.LastOpenedRepository;

public final class LastOpenedVM_Factory implements Factory<LastOpenedVM> {
  private final Provider<LastOpenedRepository> lastRepoProvider;

  public LastOpenedVM_Factory(Provider<LastOpenedRepository> lastRepoProvider) {
    this.lastRepoProvider = lastRepoProvider;
  }

  @Override
  public LastOpenedVM get() {
    return newInstance(lastRepoProvider.get());
  }

  public static LastOpenedVM_Factory create(Provider<LastOpenedRepository> lastRepoProvider) {
    return new LastOpenedVM_Factory(lastRepoProvider);
  }

  public static LastOpenedVM newInstance(LastOpenedRepository lastRepo) {
    return new LastOpenedVM(lastRepo);
  }
}
