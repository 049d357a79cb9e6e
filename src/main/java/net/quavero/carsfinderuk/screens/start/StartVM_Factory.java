/*
 * Builds StartVM objects from a featured repository and a user repository. get() fetches one of
 * each from its Provider, the featured repository first, and passes them to newInstance.
 * newInstance calls the StartVM constructor with the arguments in that same order.
 */
package net.quavero.carsfinderuk.screens.start;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.firestore.IRepositoriesFirestore;
import net.quavero.carsfinderuk.repositories.firestore.UserFirestoreRepository;

public final class StartVM_Factory implements Factory<StartVM> {
  /**
   * This field is typed by the FeaturedFirestoreRepository interface nested in
   * IRepositoriesFirestore, so any binding of that interface can be supplied.
   */
  private final Provider<IRepositoriesFirestore.FeaturedFirestoreRepository> featuredFireRepoProvider;

  private final Provider<UserFirestoreRepository> userFireRepoProvider;

  public StartVM_Factory(
      Provider<IRepositoriesFirestore.FeaturedFirestoreRepository> featuredFireRepoProvider,
      Provider<UserFirestoreRepository> userFireRepoProvider) {
    this.featuredFireRepoProvider = featuredFireRepoProvider;
    this.userFireRepoProvider = userFireRepoProvider;
  }

  @Override
  public StartVM get() {
    return newInstance(featuredFireRepoProvider.get(), userFireRepoProvider.get());
  }

  public static StartVM_Factory create(
      Provider<IRepositoriesFirestore.FeaturedFirestoreRepository> featuredFireRepoProvider,
      Provider<UserFirestoreRepository> userFireRepoProvider) {
    return new StartVM_Factory(featuredFireRepoProvider, userFireRepoProvider);
  }

  /**
   * Callers that already hold both repositories can build a StartVM here without going through the
   * Providers.
   */
  public static StartVM newInstance(IRepositoriesFirestore.FeaturedFirestoreRepository featuredFireRepo,
      UserFirestoreRepository userFireRepo) {
    return new StartVM(featuredFireRepo, userFireRepo);
  }
}
