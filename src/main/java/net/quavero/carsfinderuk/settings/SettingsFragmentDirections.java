/*
 * Offers four ready navigation actions for the settings screen. Each is a NavDirections object
 * that carries only an action id and no arguments.
 */
package net.quavero.carsfinderuk.settings;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import net.quavero.carsfinderuk.R;

public class SettingsFragmentDirections {
  /**
   * The constructor is private so the class serves only as a holder of static methods.
   */
  private SettingsFragmentDirections() {
  }

  public static NavDirections gotoHome() {
    return new ActionOnlyNavDirections(R.id.goto_home);
  }

  public static NavDirections gotoListing() {
    return new ActionOnlyNavDirections(R.id.goto_listing);
  }

  public static NavDirections gotoFavorites() {
    return new ActionOnlyNavDirections(R.id.goto_favorites);
  }

  public static NavDirections gotoSettings() {
    return new ActionOnlyNavDirections(R.id.goto_settings);
  }
}
