/*
 * Builds SavedSearchesVM objects: get() pulls a SavedSearchesRepository from its Provider and
 * passes it to newInstance, which calls the constructor. create only wraps the Provider and
 * fetches nothing until get() runs.
 */
package net.quavero.carsfinderuk.screens.savedsearches;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.SavedSearchesRepository;

public final class SavedSearchesVM_Factory implements Factory<SavedSearchesVM> {
  private final Provider<SavedSearchesRepository> ssRepoProvider;

  public SavedSearchesVM_Factory(Provider<SavedSearchesRepository> ssRepoProvider) {
    this.ssRepoProvider = ssRepoProvider;
  }

  @Override
  public SavedSearchesVM get() {
    return newInstance(ssRepoProvider.get());
  }

  public static SavedSearchesVM_Factory create(Provider<SavedSearchesRepository> ssRepoProvider) {
    return new SavedSearchesVM_Factory(ssRepoProvider);
  }

  public static SavedSearchesVM newInstance(SavedSearchesRepository ssRepo) {
    // Each call constructs a separate view model.
    return new SavedSearchesVM(ssRepo);
  }
}
