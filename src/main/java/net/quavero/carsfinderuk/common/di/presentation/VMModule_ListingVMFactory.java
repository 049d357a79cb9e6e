/*
 * Builds a ListingVM from a local UserRealmRepository and a FeaturedFirestoreRepository. Both
 * providers are stored at construction and resolved only when get() runs, and the two repositories
 * are then passed to VMModule.listingVM. create mirrors the constructor, and the static listingVM
 * helper accepts ready-made repositories while keeping the null check.
 */
package net.quavero.carsfinderuk.common.di.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository;
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository;
import net.quavero.carsfinderuk.screens.listing.ListingVM;

public final class VMModule_ListingVMFactory implements Factory<ListingVM> {
  private final VMModule module;

  /**
   * Provides the Realm-backed user repository; it is queried on every get().
   */
  private final Provider<UserRealmRepository> userRealmRepoProvider;

  /**
   * Provides the Firestore-backed featured repository; it is queried after the user repository on
   * every get().
   */
  private final Provider<FeaturedFirestoreRepository> featuredFireRepoProvider;

  public VMModule_ListingVMFactory(VMModule module,
      Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider) {
    this.module = module;
    this.userRealmRepoProvider = userRealmRepoProvider;
    this.featuredFireRepoProvider = featuredFireRepoProvider;
  }

  @Override
  public ListingVM get() {
    // Arguments are evaluated left to right, so for each call the user repository is obtained
    // before the featured repository, and a failure in the first prevents the second from being
    // requested.
    return listingVM(module, userRealmRepoProvider.get(), featuredFireRepoProvider.get());
  }

  public static VMModule_ListingVMFactory create(VMModule module,
      Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider) {
    return new VMModule_ListingVMFactory(module, userRealmRepoProvider, featuredFireRepoProvider);
  }

  public static ListingVM listingVM(VMModule instance, UserRealmRepository userRealmRepo,
      FeaturedFirestoreRepository featuredFireRepo) {
    // A null ListingVM from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.listingVM(userRealmRepo, featuredFireRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
