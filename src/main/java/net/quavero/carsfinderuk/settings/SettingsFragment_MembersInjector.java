/*
 * Puts a PreferencesWorker into an existing SettingsFragment. injectMembers asks its Provider for
 * one value per call and passes it to the static helper, which assigns the fragment's field.
 */
package net.quavero.carsfinderuk.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;

public final class SettingsFragment_MembersInjector implements MembersInjector<SettingsFragment> {
  private final Provider<PreferencesWorker> preferencesWorkerProvider;

  public SettingsFragment_MembersInjector(
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    this.preferencesWorkerProvider = preferencesWorkerProvider;
  }

  public static MembersInjector<SettingsFragment> create(
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    return new SettingsFragment_MembersInjector(preferencesWorkerProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectPreferencesWorker(instance, preferencesWorkerProvider.get());
  }

  public static void injectPreferencesWorker(SettingsFragment instance,
      PreferencesWorker preferencesWorker) {
    // This is a plain field write with no null check; calling injectMembers twice replaces the
    // earlier worker with a fresh Provider result.
    instance.preferencesWorker = preferencesWorker;
  }
}
