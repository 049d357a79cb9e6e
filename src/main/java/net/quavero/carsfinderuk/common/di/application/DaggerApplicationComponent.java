/*
 * Wires the app's screens to their collaborators through Dagger. An application-level component
 * hands out presentation subcomponents, each bound to one PresentationModule, and each
 * subcomponent's inject methods fill the fields of an activity or fragment. The call order is
 * create() or builder().build(), then newPresentationComponent(module), then inject(target).
 * Nothing is cached here, so every injection builds its own view-MVC factory and view-model
 * factory and constructs new repositories. The only state a subcomponent keeps between injections
 * is its PresentationModule and its VMModule.
 */
package net.quavero.carsfinderuk.common.di.application;

import dagger.internal.Preconditions;

import net.quavero.carsfinderuk.common.di.presentation.PresentationComponent;
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule;
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule_ProvideLayoutInflaterFactory;
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule_ProvidePreferencesWorkerFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_CarsVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_FavVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_HistoryVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_LastOpenedVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_ListingVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_SavedSearchesVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_StartVMFactory;
import net.quavero.carsfinderuk.common.di.presentation.VMModule_ViewModelFactoryFactory;
import net.quavero.carsfinderuk.repositories.FavoritesRepository;
import net.quavero.carsfinderuk.repositories.HistoryRepository;
import net.quavero.carsfinderuk.repositories.LastOpenedRepository;
import net.quavero.carsfinderuk.repositories.SavedSearchesRepository;
import net.quavero.carsfinderuk.repositories.firestore.FeaturedFirestoreRepository;
import net.quavero.carsfinderuk.repositories.firestore.UserFirestoreRepository;
import net.quavero.carsfinderuk.repositories.realm.CarsRealmRepository;
import net.quavero.carsfinderuk.repositories.realm.UserRealmRepository;
import net.quavero.carsfinderuk.screens.ViewMvcFactory;
import net.quavero.carsfinderuk.screens.account.featured.FeaturedFragment;
import net.quavero.carsfinderuk.screens.account.featured.FeaturedFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.ForgotFragment;
import net.quavero.carsfinderuk.screens.account.sign.ForgotFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.SignFragment;
import net.quavero.carsfinderuk.screens.account.sign.SignFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.SignInEmailFragment;
import net.quavero.carsfinderuk.screens.account.sign.SignInEmailFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.SignUpEmailFragment;
import net.quavero.carsfinderuk.screens.account.sign.SignUpEmailFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.SignUpFragment;
import net.quavero.carsfinderuk.screens.account.sign.SignUpFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.sign.VerifyFragment;
import net.quavero.carsfinderuk.screens.account.sign.VerifyFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment;
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment;
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.cars.CarsFragment;
import net.quavero.carsfinderuk.screens.cars.CarsFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.cars.CarsVM;
import net.quavero.carsfinderuk.screens.common.viewmodel.ViewModelFactory;
import net.quavero.carsfinderuk.screens.favorites.FavVM;
import net.quavero.carsfinderuk.screens.favorites.FavoritesFragment;
import net.quavero.carsfinderuk.screens.favorites.FavoritesFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.filters.FiltersFragment;
import net.quavero.carsfinderuk.screens.filters.FiltersFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.history.HistoryFragment;
import net.quavero.carsfinderuk.screens.history.HistoryFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.history.HistoryUseCase;
import net.quavero.carsfinderuk.screens.history.HistoryVM;
import net.quavero.carsfinderuk.screens.listing.LastOpenedVM;
import net.quavero.carsfinderuk.screens.listing.ListingFragment;
import net.quavero.carsfinderuk.screens.listing.ListingFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.listing.ListingVM;
import net.quavero.carsfinderuk.screens.mot.MotFragment;
import net.quavero.carsfinderuk.screens.mot.MotFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesFragment;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesFragment_MembersInjector;
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesVM;
import net.quavero.carsfinderuk.screens.start.ConfigUseCase;
import net.quavero.carsfinderuk.screens.start.FragmentFlows;
import net.quavero.carsfinderuk.screens.start.StartActivity;
import net.quavero.carsfinderuk.screens.start.StartActivity_MembersInjector;
import net.quavero.carsfinderuk.screens.start.StartVM;
import net.quavero.carsfinderuk.settings.SettingsFragment;
import net.quavero.carsfinderuk.settings.SettingsFragment_MembersInjector;

/**
 * Holds no fields of its own, so any number of presentation subcomponents can be made from one
 * instance without affecting each other.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Private, so instances come only from Builder.build() or create().
   */
  private DaggerApplicationComponent() {


  }

  /**
   * Returns a fresh Builder; the builder carries no configuration, so builder().build() gives the
   * same result as create().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shortcut for new Builder().build(), usable because no module has to be supplied.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  /**
   * Fails with NullPointerException on a null module, before any subcomponent exists. Each call
   * returns a new PresentationComponentImpl, so two calls with the same module still give two
   * independent VMModule instances.
   */
  @Override
  public PresentationComponent newPresentationComponent(PresentationModule presentationModule) {
    Preconditions.checkNotNull(presentationModule);
    return new PresentationComponentImpl(presentationModule);
  }

  /**
   * Creates the application component; it needs no arguments because nothing from
   * ApplicationModule is used anywhere in this component.
   */
  public static final class Builder {
    private Builder() {
    }

    /**
     * The argument is only null-checked and then dropped: it is neither stored nor passed to
     * build(). Passing a module therefore changes nothing, while passing null throws
     * NullPointerException.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * Each call returns a new, stateless component.
     */
    public ApplicationComponent build() {
      return new DaggerApplicationComponent();
    }
  }

  /**
   * An inner class rather than a static one, so each instance keeps a reference to the
   * DaggerApplicationComponent that made it.
   */
  private final class PresentationComponentImpl implements PresentationComponent {
    /**
     * Source of the LayoutInflater and the preferences worker. It is asked again on every
     * injection, not read once.
     */
    private final PresentationModule presentationModule;

    /**
     * Built once per subcomponent and passed as the first argument to every view-model provider
     * below, so all view models made by this subcomponent come from the same module object.
     */
    private final VMModule vMModule;

    /**
     * Keeps the module as given; the null check was already done in newPresentationComponent.
     */
    private PresentationComponentImpl(PresentationModule presentationModuleParam) {
      this.presentationModule = presentationModuleParam;
      this.vMModule = new VMModule();

    }

    /**
     * Each public inject forwards to a private injectX method that sets the target's fields and
     * returns the same instance; that return value is discarded here. The target must be a
     * non-null, already-constructed object, since the private methods write into it directly.
     */
    @Override
    public void inject(StartActivity startActivity) {
      injectStartActivity(startActivity);
    }

    @Override
    public void inject(SignFragment signFragment) {
      injectSignFragment(signFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    @Override
    public void inject(SignInEmailFragment signInEmailFragment) {
      injectSignInEmailFragment(signInEmailFragment);
    }

    @Override
    public void inject(SignUpEmailFragment signUpEmailFragment) {
      injectSignUpEmailFragment(signUpEmailFragment);
    }

    @Override
    public void inject(VerifyFragment verifyFragment) {
      injectVerifyFragment(verifyFragment);
    }

    @Override
    public void inject(ForgotFragment forgotFragment) {
      injectForgotFragment(forgotFragment);
    }

    @Override
    public void inject(UserFragment userFragment) {
      injectUserFragment(userFragment);
    }

    @Override
    public void inject(HistoryFragment historyFragment) {
      injectHistoryFragment(historyFragment);
    }

    @Override
    public void inject(CarsFragment carsFragment) {
      injectCarsFragment(carsFragment);
    }

    @Override
    public void inject(SavedSearchesFragment savedSearchesFragment) {
      injectSavedSearchesFragment(savedSearchesFragment);
    }

    @Override
    public void inject(FavoritesFragment favoritesFragment) {
      injectFavoritesFragment(favoritesFragment);
    }

    @Override
    public void inject(FiltersFragment filtersFragment) {
      injectFiltersFragment(filtersFragment);
    }

    @Override
    public void inject(ListingFragment listingFragment) {
      injectListingFragment(listingFragment);
    }

    @Override
    public void inject(MotFragment motFragment) {
      injectMotFragment(motFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SubsFragment subsFragment) {
      injectSubsFragment(subsFragment);
    }

    @Override
    public void inject(FeaturedFragment featuredFragment) {
      injectFeaturedFragment(featuredFragment);
    }

    /**
     * Asks presentationModule for a LayoutInflater on every call and wraps it in a new
     * ViewMvcFactory, so two screens never share a factory object.
     */
    private ViewMvcFactory getViewMvcFactory() {
      return new ViewMvcFactory(PresentationModule_ProvideLayoutInflaterFactory.provideLayoutInflater(presentationModule));
    }

    /**
     * Gives the start view model two repository objects built right here with new: one for
     * featured data and one for user data, both in the firestore package.
     */
    private StartVM getStartVM() {
      return VMModule_StartVMFactory.startVM(vMModule, new FeaturedFirestoreRepository(), new UserFirestoreRepository());
    }

    private HistoryVM getHistoryVM() {
      return VMModule_HistoryVMFactory.historyVM(vMModule, new HistoryRepository());
    }

    /**
     * Pairs a UserRealmRepository with a CarsRealmRepository. The UserRealmRepository is a
     * separate object from the one handed to getListingVM.
     */
    private CarsVM getCarsVM() {
      return VMModule_CarsVMFactory.carsVM(vMModule, new UserRealmRepository(), new CarsRealmRepository());
    }

    /**
     * Combines the realm user repository with a FeaturedFirestoreRepository. That
     * FeaturedFirestoreRepository is distinct from the one getStartVM builds, even within one
     * getViewModelFactory call.
     */
    private ListingVM getListingVM() {
      return VMModule_ListingVMFactory.listingVM(vMModule, new UserRealmRepository(), new FeaturedFirestoreRepository());
    }

    private LastOpenedVM getLastOpenedVM() {
      return VMModule_LastOpenedVMFactory.lastOpenedVM(vMModule, new LastOpenedRepository());
    }

    private FavVM getFavVM() {
      return VMModule_FavVMFactory.favVM(vMModule, new FavoritesRepository());
    }

    private SavedSearchesVM getSavedSearchesVM() {
      return VMModule_SavedSearchesVMFactory.savedSearchesVM(vMModule, new SavedSearchesRepository());
    }

    /**
     * Calls all seven view-model getters every time, whatever the target screen needs. For
     * example, one call constructs 10 repositories: 2 for start, 1 each for history, last-opened,
     * favorites and saved searches, and 2 each for cars and listing. These seven view models and
     * one VMModule are then passed to the VMModule_ViewModelFactoryFactory provider.
     */
    private ViewModelFactory getViewModelFactory() {
      return VMModule_ViewModelFactoryFactory.viewModelFactory(vMModule, getStartVM(), getHistoryVM(), getCarsVM(), getListingVM(), getLastOpenedVM(), getFavVM(), getSavedSearchesVM());
    }

    /**
     * Fills six members, the largest set of any target here. The ConfigUseCase, FragmentFlows and
     * HistoryUseCase are new objects, so the activity does not share them with ListingFragment or
     * any other target.
     */
    private StartActivity injectStartActivity(StartActivity instance) {
      StartActivity_MembersInjector.injectViewMvcFactory(instance, getViewMvcFactory());
      StartActivity_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      StartActivity_MembersInjector.injectConfigUseCase(instance, new ConfigUseCase());
      StartActivity_MembersInjector.injectFragmentFlows(instance, new FragmentFlows());
      StartActivity_MembersInjector.injectHistoryUseCase(instance, new HistoryUseCase());
      // Fetched from presentationModule at injection time. CarsFragment, FiltersFragment,
      // ListingFragment and SettingsFragment make the same call when they are injected.
      StartActivity_MembersInjector.injectPreferencesWorker(instance, PresentationModule_ProvidePreferencesWorkerFactory.providePreferencesWorker(presentationModule));
      return instance;
    }

    private SignFragment injectSignFragment(SignFragment instance) {
      SignFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SignFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SignUpFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private SignInEmailFragment injectSignInEmailFragment(SignInEmailFragment instance) {
      SignInEmailFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SignInEmailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private SignUpEmailFragment injectSignUpEmailFragment(SignUpEmailFragment instance) {
      SignUpEmailFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SignUpEmailFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private VerifyFragment injectVerifyFragment(VerifyFragment instance) {
      VerifyFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      VerifyFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Gets only a view factory and no view-model factory, so it skips the 10-repository build that
     * getViewModelFactory performs.
     */
    private ForgotFragment injectForgotFragment(ForgotFragment instance) {
      ForgotFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      return instance;
    }

    private UserFragment injectUserFragment(UserFragment instance) {
      UserFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      UserFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private HistoryFragment injectHistoryFragment(HistoryFragment instance) {
      HistoryFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      HistoryFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Same three kinds of member as ListingFragment minus ConfigUseCase: a view factory, a
     * view-model factory and the preferences worker.
     */
    private CarsFragment injectCarsFragment(CarsFragment instance) {
      CarsFragment_MembersInjector.injectViewMvcFactory(instance, getViewMvcFactory());
      CarsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      CarsFragment_MembersInjector.injectPreferencesWorker(instance, PresentationModule_ProvidePreferencesWorkerFactory.providePreferencesWorker(presentationModule));
      return instance;
    }

    private SavedSearchesFragment injectSavedSearchesFragment(SavedSearchesFragment instance) {
      SavedSearchesFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SavedSearchesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      FavoritesFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      FavoritesFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Sets the preferences worker before the view factory, the reverse of the other targets.
     * Neither value depends on the other, since both come straight from presentationModule. No
     * view-model factory is provided.
     */
    private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
      FiltersFragment_MembersInjector.injectPreferencesWorker(instance, PresentationModule_ProvidePreferencesWorkerFactory.providePreferencesWorker(presentationModule));
      FiltersFragment_MembersInjector.injectViewMvcFactory(instance, getViewMvcFactory());
      return instance;
    }

    /**
     * Gets four members, including its own new ConfigUseCase; the StartActivity's ConfigUseCase is
     * a different instance.
     */
    private ListingFragment injectListingFragment(ListingFragment instance) {
      ListingFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      ListingFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      ListingFragment_MembersInjector.injectPreferencesWorker(instance, PresentationModule_ProvidePreferencesWorkerFactory.providePreferencesWorker(presentationModule));
      ListingFragment_MembersInjector.injectConfigUseCase(instance, new ConfigUseCase());
      return instance;
    }

    /**
     * Like ForgotFragment, receives only a ViewMvcFactory.
     */
    private MotFragment injectMotFragment(MotFragment instance) {
      MotFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      return instance;
    }

    /**
     * The only target with no view factory; it receives just the preferences worker from
     * presentationModule.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectPreferencesWorker(instance, PresentationModule_ProvidePreferencesWorkerFactory.providePreferencesWorker(presentationModule));
      return instance;
    }

    /**
     * Injects the same pair of members as most account screens, so each subscription-screen
     * injection also builds a full ViewModelFactory with its 10 repositories.
     */
    private SubsFragment injectSubsFragment(SubsFragment instance) {
      SubsFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      SubsFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }

    /**
     * Injected the same way as SubsFragment: a fresh ViewMvcFactory and a fresh ViewModelFactory,
     * each built anew for this call.
     */
    private FeaturedFragment injectFeaturedFragment(FeaturedFragment instance) {
      FeaturedFragment_MembersInjector.injectViewFactory(instance, getViewMvcFactory());
      FeaturedFragment_MembersInjector.injectViewModelFactory(instance, getViewModelFactory());
      return instance;
    }
  }
}
