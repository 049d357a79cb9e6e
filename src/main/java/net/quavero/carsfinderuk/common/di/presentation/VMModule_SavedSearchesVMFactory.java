/*
 * Builds a SavedSearchesVM from a SavedSearchesRepository. The constructor only stores the module
 * and the provider. get() resolves the repository and passes it to VMModule.savedSearchesVM, and
 * the static helper wraps that call in a null check so the result is never null.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.SavedSearchesRepository;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM;

public final class VMModule_SavedSearchesVMFactory implements Factory<SavedSearchesVM> {
  private final VMModule module;

  /**
   * Resolved lazily in get(); the repository is not touched when the factory is constructed or
   * created.
   */
  private final Provider<SavedSearchesRepository> searchRepoProvider;

  public VMModule_SavedSearchesVMFactory(VMModule module,
      Provider<SavedSearchesRepository> searchRepoProvider) {
    this.module = module;
    this.searchRepoProvider = searchRepoProvider;
  }

  @Override
  public SavedSearchesVM get() {
    // Each call fetches the repository again and asks the module for a SavedSearchesVM.
    return savedSearchesVM(module, searchRepoProvider.get());
  }

  public static VMModule_SavedSearchesVMFactory create(VMModule module,
      Provider<SavedSearchesRepository> searchRepoProvider) {
    return new VMModule_SavedSearchesVMFactory(module, searchRepoProvider);
  }

  public static SavedSearchesVM savedSearchesVM(VMModule instance,
      SavedSearchesRepository searchRepo) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.savedSearchesVM(searchRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
