/*
 * Offers navigation actions from the favorites screen, each a NavDirections that carries only an
 * action id and no arguments. Callers pass the returned object to a navigation controller, which
 * resolves the id against the navigation graph.
 */
package net.quavero.carsfinderuk.screens.favorites;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class FavoritesFragmentDirections {
  private FavoritesFragmentDirections() {
  }

  @NonNull
  public static NavDirections gotoHome() {
    return new ActionOnlyNavDirections(R.id.goto_home);
  }

  @NonNull
  public static NavDirections gotoListing() {
    return new ActionOnlyNavDirections(R.id.goto_listing);
  }

  @NonNull
  public static NavDirections gotoFavorites() {
    return new ActionOnlyNavDirections(R.id.goto_favorites);
  }

  @NonNull
  public static NavDirections gotoSettings() {
    return new ActionOnlyNavDirections(R.id.goto_settings);
  }
}
