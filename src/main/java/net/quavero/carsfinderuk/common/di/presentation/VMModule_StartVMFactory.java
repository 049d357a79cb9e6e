/*
 * Builds a StartVM from two Firestore-backed repositories, one for featured data and one for
 * users. Both providers are stored at construction and resolved in get(), featured first, then
 * user. The results go to VMModule.startVM, and a null result is rejected with an exception.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository;
import net.quavero.carsfinderuk.repositories.firestore.UserFirestoreRepository;
import net.quavero.carsfinderuk.screens.start.StartVM;

public final class VMModule_StartVMFactory implements Factory<StartVM> {
  private final VMModule module;

  /**
   * Queried first on every get(), because Java evaluates arguments left to right.
   */
  private final Provider<FeaturedFirestoreRepository> featuredFireRepoProvider;

  /**
   * Queried second, only after the featured repository has been obtained.
   */
  private final Provider<UserFirestoreRepository> userFireRepoProvider;

  public VMModule_StartVMFactory(VMModule module,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider,
      Provider<UserFirestoreRepository> userFireRepoProvider) {
    this.module = module;
    this.featuredFireRepoProvider = featuredFireRepoProvider;
    this.userFireRepoProvider = userFireRepoProvider;
  }

  @Override
  public StartVM get() {
    // If obtaining the featured repository throws, the user repository is never requested for that
    // call.
    return startVM(module, featuredFireRepoProvider.get(), userFireRepoProvider.get());
  }

  public static VMModule_StartVMFactory create(VMModule module,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider,
      Provider<UserFirestoreRepository> userFireRepoProvider) {
    return new VMModule_StartVMFactory(module, featuredFireRepoProvider, userFireRepoProvider);
  }

  public static StartVM startVM(VMModule instance, FeaturedFirestoreRepository featuredFireRepo,
      UserFirestoreRepository userFireRepo) {
    // Throws NullPointerException with this message if VMModule.startVM returns null.
    return Preconditions.checkNotNull(instance.startVM(featuredFireRepo, userFireRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
