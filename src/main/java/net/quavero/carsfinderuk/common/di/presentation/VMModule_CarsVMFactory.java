/*
 * Builds a CarsVM from a UserRealmRepository and a CarsRealmRepository. The two providers are held
 * until get() is called, then each is resolved and both repositories are handed to
 * VMModule.carsVM. The static carsVM helper lets callers pass ready-made repositories and skip the
 * providers, while keeping the same null check.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository;
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository;
import net.quavero.carsfinderuk.screens.cars.CarsVM;

public final class VMModule_CarsVMFactory implements Factory<CarsVM> {
  private final VMModule module;

  /**
   * Resolved only inside get(), so the repository is not created when this factory is built.
   */
  private final Provider<UserRealmRepository> userRealmRepoProvider;

  private final Provider<CarsRealmRepository> carsRepoProvider;

  public VMModule_CarsVMFactory(VMModule module,
      Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<CarsRealmRepository> carsRepoProvider) {
    this.module = module;
    this.userRealmRepoProvider = userRealmRepoProvider;
    this.carsRepoProvider = carsRepoProvider;
  }

  @Override
  public CarsVM get() {
    // Java evaluates arguments left to right, so the user repository provider is queried before
    // the cars repository provider on every call.
    return carsVM(module, userRealmRepoProvider.get(), carsRepoProvider.get());
  }

  public static VMModule_CarsVMFactory create(VMModule module,
      Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<CarsRealmRepository> carsRepoProvider) {
    return new VMModule_CarsVMFactory(module, userRealmRepoProvider, carsRepoProvider);
  }

  public static CarsVM carsVM(VMModule instance, UserRealmRepository userRealmRepo,
      CarsRealmRepository carsRepo) {
    // A null CarsVM from the module raises NullPointerException with this message instead of
    // reaching the screen.
    return Preconditions.checkNotNull(instance.carsVM(userRealmRepo, carsRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
