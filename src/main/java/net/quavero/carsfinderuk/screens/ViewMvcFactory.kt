/*
 * Builds screen view objects on request: a caller passes the Class of the wanted IViewMvc type and
 * an optional parent container, and gets back a new instance constructed with the injected
 * LayoutInflater. Matching is by exact Class identity in a fixed chain of branches, so only the
 * listed classes are accepted and any other class throws. Nothing is cached, so two calls with the
 * same class give two separate view objects.
 */
package net.quavero.carsfinderuk.screens

import android.view.LayoutInflater
import android.view.ViewGroup

import javax.inject.Inject

import net.quavero.carsfinderuk.screens.account.featured.FeaturedView
import net.quavero.carsfinderuk.screens.account.sign.ForgotView
import net.quavero.carsfinderuk.screens.account.sign.SignInEmailView
import net.quavero.carsfinderuk.screens.account.sign.SignUpEmailView
import net.quavero.carsfinderuk.screens.account.sign.SignUpView
import net.quavero.carsfinderuk.screens.account.sign.SignView
import net.quavero.carsfinderuk.screens.account.sign.VerifyView
import net.quavero.carsfinderuk.screens.account.subsprofile.SubsView
import net.quavero.carsfinderuk.screens.account.userprofile.UserView
import net.quavero.carsfinderuk.screens.cars.CarsView
import net.quavero.carsfinderuk.screens.dialoghelper.DialogSS
import net.quavero.carsfinderuk.screens.favorites.FavoritesView
import net.quavero.carsfinderuk.screens.filters.FiltersView
import net.quavero.carsfinderuk.screens.history.HistoryView
import net.quavero.carsfinderuk.screens.listing.ListingView
import net.quavero.carsfinderuk.screens.mot.MotView
import net.quavero.carsfinderuk.screens.savedsearches.SavedSearchesView
import net.quavero.carsfinderuk.screens.start.StartView
import net.quavero.carsfinderuk.screens.views.IViewMvc

/**
 * Class with capability to create all views of type [IViewMvc].
 */
class ViewMvcFactory @Inject constructor(private val mLayoutInflater: LayoutInflater) {
    /** For each received MVC class a new instance of MvcView is created.  */
    fun <T : IViewMvc> newInstance(mvcViewClass: Class<T>, container: ViewGroup?): T {
        // Assigned exactly once in whichever branch matches; the else branch throws, so the
        // compiler treats it as definitely initialised at the return.
        val mvc: IViewMvc
        when {
            // The === check compares Class references, so a subclass of a listed view does not
            // match; for example, passing a subclass of StartView skips every branch and ends in
            // the IllegalArgumentException below.
            mvcViewClass === StartView::class.java -> {
                // The container is passed through unchanged and may be null, leaving each view to
                // decide how to inflate without a parent.
                mvc = StartView(mLayoutInflater, container)
            }
            mvcViewClass === SignView::class.java -> {
                mvc = SignView(mLayoutInflater, container)
            }
            mvcViewClass === SignUpView::class.java -> {
                mvc = SignUpView(mLayoutInflater, container)
            }
            mvcViewClass === SignInEmailView::class.java -> {
                mvc = SignInEmailView(mLayoutInflater, container)
            }
            mvcViewClass === SignUpEmailView::class.java -> {
                mvc = SignUpEmailView(mLayoutInflater, container)
            }
            mvcViewClass === VerifyView::class.java -> {
                mvc = VerifyView(mLayoutInflater, container)
            }
            mvcViewClass === ForgotView::class.java -> {
                mvc = ForgotView(mLayoutInflater, container)
            }
            mvcViewClass === UserView::class.java -> {
                mvc = UserView(mLayoutInflater, container)
            }
            mvcViewClass === FavoritesView::class.java -> {
                mvc = FavoritesView(mLayoutInflater, container)
            }
            mvcViewClass === SavedSearchesView::class.java -> {
                mvc = SavedSearchesView(mLayoutInflater, container)
            }
            mvcViewClass === FiltersView::class.java -> {
                mvc = FiltersView(mLayoutInflater, container)
            }
            mvcViewClass === CarsView::class.java -> {
                mvc = CarsView(mLayoutInflater, container)
            }
            mvcViewClass === HistoryView::class.java -> {
                mvc = HistoryView(mLayoutInflater, container)
            }
            mvcViewClass === ListingView::class.java -> {
                mvc = ListingView(mLayoutInflater, container)
            }
            mvcViewClass === MotView::class.java -> {
                mvc = MotView(mLayoutInflater, container)
            }
            mvcViewClass === SubsView::class.java -> {
                mvc = SubsView(mLayoutInflater, container)
            }
            mvcViewClass === FeaturedView::class.java -> {
                mvc = FeaturedView(mLayoutInflater, container)
            }
            mvcViewClass === DialogSS::class.java -> {
                mvc = SubsView(mLayoutInflater, container)
            }
            else -> {
                // Reached for any class not tested above, and the message names the requested
                // class.
                throw IllegalArgumentException("unsupported MVC view class $mvcViewClass")
            }
        }
        // T is erased at runtime, so this cast is unchecked here, and a type mismatch would only
        // surface as a ClassCastException where the caller uses the result as T.
        return mvc as T
    }
}
