/*
 * Dagger subcomponent that injects members into the app's screens, combining activity-bound
 * bindings from PresentationModule with view-model bindings from VMModule. It is obtained from
 * ApplicationComponent.newPresentationComponent, so the application graph is its parent. Each
 * screen must call the inject overload for its own concrete type, since Dagger fills only the
 * fields declared on that type and its supertypes.
 */
package net.quavero.carsfinderuk.common.di.presentation

import dagger.Subcomponent
import net.quavero.carsfinderuk.screens.account.featured.FeaturedFragment
import net.quavero.carsfinderuk.screens.account.sign.ForgotFragment
import net.quavero.carsfinderuk.screens.account.sign.SignFragment
import net.quavero.carsfinderuk.screens.account.sign.SignInEmailFragment
import net.quavero.carsfinderuk.screens.account.sign.SignUpEmailFragment
import net.quavero.carsfinderuk.screens.account.sign.SignUpFragment
import net.quavero.carsfinderuk.screens.account.sign.VerifyFragment
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsFragment
import net.quavero.carsfinderuk.screens.account.userprofile.UserFragment
import net.quavero.carsfinderuk.screens.cars.CarsFragment
import net.quavero.carsfinderuk.screens.favorites.FavoritesFragment
import net.quavero.carsfinderuk.screens.filters.FiltersFragment
import net.quavero.carsfinderuk.screens.history.HistoryFragment
import net.quavero.carsfinderuk.screens.listing.ListingFragment
import net.quavero.carsfinderuk.screens.mot.MotFragment
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesFragment
import net.quavero.carsfinderuk.screens.start.StartActivity
import net.quavero.carsfinderuk.settings.SettingsFragment

/**
 * No scope annotation is applied, and the providers in both modules are unscoped, so each request
 * yields a fresh instance, including every view model handed to ViewModelFactory.
 */
@Subcomponent(modules = [(PresentationModule::class), (VMModule::class)])
interface PresentationComponent {
    //Fragments
    fun inject(featuredFragment: FeaturedFragment)

    fun inject(forgotFragment: ForgotFragment)

    fun inject(signFragment: SignFragment)

    fun inject(signInEmailFragment: SignInEmailFragment)

    fun inject(signUpEmailFragment: SignUpEmailFragment)

    fun inject(signUpFragment: SignUpFragment)

    fun inject(verifyFragment: VerifyFragment)

    fun inject(subsFragment: SubsFragment)

    fun inject(userFragment: UserFragment)

    fun inject(carsFragment: CarsFragment)

    fun inject(favoritesFragment: FavoritesFragment)

    fun inject(filtersFragment: FiltersFragment)

    fun inject(historyFragment: HistoryFragment)

    fun inject(listingFragment: ListingFragment)

    fun inject(motFragment: MotFragment)

    fun inject(savedSearchesFragment: SavedSearchesFragment)

    //Activities
    fun inject(startActivity: StartActivity)

    /**
     * Injects the settings screen; like every overload here, it needs this subcomponent created
     * with the hosting FragmentActivity.
     */
    fun inject(settingsFragment: SettingsFragment)
}
