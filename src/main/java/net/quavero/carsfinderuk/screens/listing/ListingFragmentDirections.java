/*
 * Builds navigation actions from the listing screen as argument-free NavDirections that hold a
 * resource action id. It offers home, settings, favorites and favorite search, plus gotoListing,
 * which targets the listing action from the listing screen itself.
 */
package net.quavero.carsfinderuk.screens.listing;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class ListingFragmentDirections {
  private ListingFragmentDirections() {
  }

  public static NavDirections gotoHome() {
    return new ActionOnlyNavDirections(R.id.goto_home);
  }

  public static NavDirections gotoSettings() {
    return new ActionOnlyNavDirections(R.id.goto_settings);
  }

  public static NavDirections gotoListing() {
    return new ActionOnlyNavDirections(R.id.goto_listing);
  }

  public static NavDirections gotoFavorites() {
    return new ActionOnlyNavDirections(R.id.goto_favorites);
  }

  public static NavDirections gotoFavoriteSearch() {
    return new ActionOnlyNavDirections(R.id.goto_favorite_search);
  }
}
