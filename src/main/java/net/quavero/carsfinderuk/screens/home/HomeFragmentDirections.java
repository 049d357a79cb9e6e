/*
 * Builds navigation actions from the home screen, each a new NavDirections that holds only an
 * action id and no arguments. It offers six targets: home, settings, listing, favorites, history
 * and favorite search. The private constructor keeps the class static-only.
 */
package net.quavero.carsfinderuk.screens.home;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class HomeFragmentDirections {
  private HomeFragmentDirections() {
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

  public static NavDirections gotoHistory() {
    return new ActionOnlyNavDirections(R.id.goto_history);
  }

  public static NavDirections gotoFavoriteSearch() {
    return new ActionOnlyNavDirections(R.id.goto_favorite_search);
  }
}
