/*
 * Creates ListingVM objects from a UserRealmRepository and a FeaturedFirestoreRepository, each
 * fetched through its own provider. Every get call reads both providers, the user repository
 * first, and hands the pair to newInstance. newInstance then calls the view model's constructor in
 * that same argument order.
 */
package net.quavero.carsfinderuk.screens.listing;

import dagger.internal.Factory;

import javax.inject.Provider;

import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository;
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository;

public final class ListingVM_Factory implements Factory<ListingVM> {
  private final Provider<UserRealmRepository> userRealmRepoProvider;

  private final Provider<FeaturedFirestoreRepository> featuredFireRepoProvider;

  public ListingVM_Factory(Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider) {
    this.userRealmRepoProvider = userRealmRepoProvider;
    this.featuredFireRepoProvider = featuredFireRepoProvider;
  }

  @Override
  public ListingVM get() {
    return newInstance(userRealmRepoProvider.get(), featuredFireRepoProvider.get());
  }

  public static ListingVM_Factory create(Provider<UserRealmRepository> userRealmRepoProvider,
      Provider<FeaturedFirestoreRepository> featuredFireRepoProvider) {
    return new ListingVM_Factory(userRealmRepoProvider, featuredFireRepoProvider);
  }

  /**
   * Callers that already hold both repositories can call this directly and skip the providers. The
   * argument order matches the ListingVM constructor: the user repository first, then the featured
   * repository.
   */
  public static ListingVM newInstance(UserRealmRepository userRealmRepo,
      FeaturedFirestoreRepository featuredFireRepo) {
    return new ListingVM(userRealmRepo, featuredFireRepo);
  }
}
