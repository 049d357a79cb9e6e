/*
 * Builds a FavVM from a FavoritesRepository. The repository provider is stored and only resolved
 * in get(), whose result goes to VMModule.favVM. The static favVM helper takes an already-built
 * repository and applies the same null check.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.FavoritesRepository;
import net.quavero.carsfinderuk.screens.favorites.FavVM;

public final class VMModule_FavVMFactory implements Factory<FavVM> {
  private final VMModule module;

  private final Provider<FavoritesRepository> favRepoProvider;

  public VMModule_FavVMFactory(VMModule module, Provider<FavoritesRepository> favRepoProvider) {
    this.module = module;
    this.favRepoProvider = favRepoProvider;
  }

  @Override
  public FavVM get() {
    // Every call resolves the provider again and asks the module for a FavVM.
    return favVM(module, favRepoProvider.get());
  }

  public static VMModule_FavVMFactory create(VMModule module,
      Provider<FavoritesRepository> favRepoProvider) {
    return new VMModule_FavVMFactory(module, favRepoProvider);
  }

  public static FavVM favVM(VMModule instance, FavoritesRepository favRepo) {
    // Throws NullPointerException with the quoted message if the module returns null.
    return Preconditions.checkNotNull(instance.favVM(favRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
