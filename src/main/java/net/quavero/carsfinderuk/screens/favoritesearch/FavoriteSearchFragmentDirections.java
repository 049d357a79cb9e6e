/*
 * Gives argument-free navigation actions from the favorite search screen, each built from a single
 * action id. The listing, home and settings ids are the same ones the favorites screen's
 * directions use, so both screens reach those destinations through identical action ids.
 */
package net.quavero.carsfinderuk.screens.favoritesearch;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class FavoriteSearchFragmentDirections {
  private FavoriteSearchFragmentDirections() {
  }

  @NonNull
  public static NavDirections gotoListing() {
    return new ActionOnlyNavDirections(R.id.goto_listing);
  }

  @NonNull
  public static NavDirections gotoHome() {
    return new ActionOnlyNavDirections(R.id.goto_home);
  }

  @NonNull
  public static NavDirections gotoSettings() {
    return new ActionOnlyNavDirections(R.id.goto_settings);
  }
}
