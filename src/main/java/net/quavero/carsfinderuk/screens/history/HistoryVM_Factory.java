/*
 * Creates HistoryVM objects from a history repository provider. Each get call asks the provider
 * for a repository and passes it to newInstance, so every view model is built with whatever
 * repository the provider yields at that moment.
 */
package net.quavero.carsfinderuk.screens.history;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.IRepositories;

public final class HistoryVM_Factory implements Factory<HistoryVM> {
  private final Provider<IRepositories.HistoryRepository> histRepoProvider;

  public HistoryVM_Factory(Provider<IRepositories.HistoryRepository> histRepoProvider) {
    this.histRepoProvider = histRepoProvider;
  }

  @Override
  public HistoryVM get() {
    return newInstance(histRepoProvider.get());
  }

  public static HistoryVM_Factory create(Provider<IRepositories.HistoryRepository> histRepoProvider) {
    return new HistoryVM_Factory(histRepoProvider);
  }

  public static HistoryVM newInstance(IRepositories.HistoryRepository histRepo) {
    return new HistoryVM(histRepo);
  }
}
