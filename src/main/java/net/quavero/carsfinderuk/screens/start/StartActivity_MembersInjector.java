/*
 * Supplies a StartActivity that already exists with its six collaborators: two factories, a config
 * use case, the fragment flows, a history use case and a preferences worker. Each comes from its
 * own Provider, held in a field. injectMembers calls every Provider once and passes the result to
 * a matching static helper, which writes one field on the activity. The helpers are public and
 * static, so a value can also be set by hand without a Provider.
 */
package net.quavero.carsfinderuk.screens.start;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.quavero.carsfinderuk.preferences.PreferencesWorker;
import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;
import net.quavero.carsfinderuk.screens.history.HistoryUseCase;

public final class StartActivity_MembersInjector implements MembersInjector<StartActivity> {
  private final Provider<ViewMvcFactory> viewMvcFactoryProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<ConfigUseCase> configUseCaseProvider;

  private final Provider<FragmentFlows> fragmentFlowsProvider;

  private final Provider<HistoryUseCase> historyUseCaseProvider;

  private final Provider<PreferencesWorker> preferencesWorkerProvider;

  /**
   * The constructor only stores the Providers. None of them is asked for a value until
   * injectMembers runs, so building this injector does no other work.
   */
  public StartActivity_MembersInjector(Provider<ViewMvcFactory> viewMvcFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider, Provider<FragmentFlows> fragmentFlowsProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    this.viewMvcFactoryProvider = viewMvcFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configUseCaseProvider = configUseCaseProvider;
    this.fragmentFlowsProvider = fragmentFlowsProvider;
    this.historyUseCaseProvider = historyUseCaseProvider;
    this.preferencesWorkerProvider = preferencesWorkerProvider;
  }

  public static MembersInjector<StartActivity> create(
      Provider<ViewMvcFactory> viewMvcFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<ConfigUseCase> configUseCaseProvider, Provider<FragmentFlows> fragmentFlowsProvider,
      Provider<HistoryUseCase> historyUseCaseProvider,
      Provider<PreferencesWorker> preferencesWorkerProvider) {
    return new StartActivity_MembersInjector(viewMvcFactoryProvider, viewModelFactoryProvider, configUseCaseProvider, fragmentFlowsProvider, historyUseCaseProvider, preferencesWorkerProvider);
  }

  @Override
  public void injectMembers(StartActivity instance) {
    // Fields are filled in a fixed order, the view MVC factory first and the preferences worker
    // last. If a Provider throws, the fields after it keep their earlier values.
    injectViewMvcFactory(instance, viewMvcFactoryProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigUseCase(instance, configUseCaseProvider.get());
    injectFragmentFlows(instance, fragmentFlowsProvider.get());
    injectHistoryUseCase(instance, historyUseCaseProvider.get());
    // Nothing is null-checked; a null from a Provider is stored as is.
    injectPreferencesWorker(instance, preferencesWorkerProvider.get());
  }

  public static void injectViewMvcFactory(StartActivity instance, ViewMvcFactory viewMvcFactory) {
    instance.viewMvcFactory = viewMvcFactory;
  }

  public static void injectViewModelFactory(StartActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigUseCase(StartActivity instance, ConfigUseCase configUseCase) {
    instance.configUseCase = configUseCase;
  }

  public static void injectFragmentFlows(StartActivity instance, FragmentFlows fragmentFlows) {
    instance.fragmentFlows = fragmentFlows;
  }

  public static void injectHistoryUseCase(StartActivity instance, HistoryUseCase historyUseCase) {
    instance.historyUseCase = historyUseCase;
  }

  public static void injectPreferencesWorker(StartActivity instance,
      PreferencesWorker preferencesWorker) {
    // Each helper writes to the field directly, so every target field on StartActivity must be
    // visible to this package and not private.
    instance.preferencesWorker = preferencesWorker;
  }
}
