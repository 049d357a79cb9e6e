/*
 * Builds a LastOpenedVM from a LastOpenedRepository. The factory stores the module and a provider,
 * resolves the repository each time get() runs, and passes it to VMModule.lastOpenedVM. The static
 * lastOpenedVM helper can be called directly with a repository and applies the same null check.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.LastOpenedRepository;
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM;

public final class VMModule_LastOpenedVMFactory implements Factory<LastOpenedVM> {
  private final VMModule module;

  /**
   * Not resolved until get(), so creating this factory does not create the repository.
   */
  private final Provider<LastOpenedRepository> lastRepoProvider;

  public VMModule_LastOpenedVMFactory(VMModule module,
      Provider<LastOpenedRepository> lastRepoProvider) {
    this.module = module;
    this.lastRepoProvider = lastRepoProvider;
  }

  @Override
  public LastOpenedVM get() {
    return lastOpenedVM(module, lastRepoProvider.get());
  }

  public static VMModule_LastOpenedVMFactory create(VMModule module,
      Provider<LastOpenedRepository> lastRepoProvider) {
    return new VMModule_LastOpenedVMFactory(module, lastRepoProvider);
  }

  public static LastOpenedVM lastOpenedVM(VMModule instance, LastOpenedRepository lastRepo) {
    // Throws NullPointerException with the quoted message when the module returns null.
    return Preconditions.checkNotNull(instance.lastOpenedVM(lastRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
