/*
 * Builds navigation actions from the history screen, each a new NavDirections that holds only a
 * resource action id and no arguments. The private constructor leaves the static methods as the
 * only way to use the class.
 */
package net.quavero.carsfinderuk.screens.history;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class HistoryFragmentDirections {
  private HistoryFragmentDirections() {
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
}
