package net.quavero.carsfinderuk.screens.listing

import android.content.res.Configuration
import android.view.View
import android.widget.ToggleButton
import kotlin.math.ceil
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.FiltersTmp
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFilterHelper
import net.quavero.carsfinderuk.screens.views.BaseViewMvc
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.CarsHelper
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.StaticWorker

class ListingView(view: View) : BaseViewMvc<IListing.Listener>(view), IListing.View {

    //LISTS
    private var lastOpenedList = arrayListOf<Offer>()

    //ADAPTERS
    private val offersAdapter = OffersAdapter()
    private val lastOpenedAdapter = LastOpenedAdapter()

    private var favoritesList = arrayListOf<Favorite>()

    private var hasMore = false

    // Highest page count over all sites (the first site's count is halved), capped at 50
    private fun lastPageNum() = run {
        var number = 0
        if (Auto.pagesCount > 0)
            // Auto's count is halved and rounded up before the comparison, e.g. 7 pages become 4.
            // A count of zero or less leaves the running value at 0.
            number = ceil(Auto.pagesCount / 2.0).toInt()
        if (Moto.pagesCount > number) number = Moto.pagesCount
        if (Park.pagesCount > number) number = Park.pagesCount
        if (Gumt.pagesCount > number) number = Gumt.pagesCount
        if (Ebay.pagesCount > number) number = Ebay.pagesCount
        // If every count is 0 the result is 0. Example: Auto 7 → 4, Moto 3, Park 60 → 60, which is
        // then capped to 50.
        if (number > 50) 50 else number
    }

    override fun isPortrait(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    override fun isLandscape(): Boolean =
        context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    private fun isList() = StaticWorker.layoutType == "list"

    private fun isGrid() = StaticWorker.layoutType == "grid"

    override fun offersLayoutType(): ListingLayoutType {
        // Landscape is checked first, so it overrides the stored list/grid choice. Any layoutType
        // other than "list" falls back to GRID.
        return when {
            isLandscape() -> ListingLayoutType.LAND
            isList() -> ListingLayoutType.LIST
            else -> ListingLayoutType.GRID
        }
    }

    override fun showOfferRv() {
        animAlpha(bd.offersRv, 1f, 200, 0)
    }

    /**
     * Each label shows "Not selected" until its filter is set. Every filter callback re-runs this
     * method, which refreshes the labels and rebinds the listeners.
     */
    fun prepareNoResultsParams() {
        bd.noResultsCarValue.text =
            if (CarsHelper.carsTitle().isEmpty()) getString(R.string.Not_selected) else CarsHelper.carsTitle()
        bd.noResultsCarValue.setOnClickListener { _ ->
            getStartListeners().forEach {
                it.bindFragment(0)
            }
        }

        bd.noResultsLocationValue.setOnClickListener {
            getStartListeners().forEach {
                it.locationFilterClicked { prepareNoResultsParams() }
            }
        }
        // The location counts as set only when a postcode is present.
        if (FiltersTmp.postcode.isNotEmpty())
            bd.noResultsLocationValue.text = FiltersTmp.locationValue()
        else
            bd.noResultsLocationValue.text = context.getString(R.string.Not_selected)

        bd.noResultsPriceValue.setOnClickListener {
            getStartListeners().forEach {
                it.priceFilterClicked { prepareNoResultsParams() }
            }
        }
        // Either bound alone counts as set, e.g. priceFrom 0 with priceTo 5000.
        if (FiltersTmp.priceFrom > 0 || FiltersTmp.priceTo > 0)
            bd.noResultsPriceValue.text = FiltersTmp.priceValue()
        else
            bd.noResultsPriceValue.text = context.getString(R.string.Not_selected)

        bd.noResultsYearValue.setOnClickListener {
            getStartListeners().forEach {
                it.yearFilterClicked { prepareNoResultsParams() }
            }
        }
        // Any one of the three year fields above 0 counts as a selected year.
        if (FiltersTmp.gumtYearPos > 0 || FiltersTmp.yearFrom > 0 || FiltersTmp.yearTo > 0)
            bd.noResultsYearValue.text = FiltersTmp.yearValueShort()
        else
            bd.noResultsYearValue.text = context.getString(R.string.Not_selected)


        bd.noResultsMileageValue.setOnClickListener {
            getStartListeners().forEach {
                it.mileFilterClicked { prepareNoResultsParams() }
            }
        }
        // The "other" flag takes precedence over the selected name.
        if (FiltersTmp.allMilePos > 0 || FiltersTmp.otherMileSet)
            bd.noResultsMileageValue.text =
                if (FiltersTmp.otherMileSet) "Other mileage" else FiltersTmp.allMileName
        else
            bd.noResultsMileageValue.text = context.getString(R.string.Not_selected)


        bd.noResultsBodyValue.setOnClickListener {
            getStartListeners().forEach {
                it.bodyFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.allBodyPos > 0 || FiltersTmp.otherBodySet)
            bd.noResultsBodyValue.text = if (FiltersTmp.otherBodySet) "Other body" else FiltersTmp.allBodyName
        else
            bd.noResultsBodyValue.text = context.getString(R.string.Not_selected)


        bd.noResultsFuelValue.setOnClickListener {
            getStartListeners().forEach {
                it.fuelFilterClicked { prepareNoResultsParams() }
            }
        }
        if (FiltersTmp.allFuelPos > 0 || FiltersTmp.otherFuelSet)
            bd.noResultsFuelValue.text = if (FiltersTmp.otherFuelSet) "Other fuel" else FiltersTmp.allFuelName
        else
            bd.noResultsFuelValue.text = context.getString(R.string.Not_selected)


        bd.noResultsEngineValue.setOnClickListener {
            // Engine, seats, doors, transmission and colour open their dialog directly instead of
            // going through the listeners.
            DialogFilterHelper(context).engineTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.enginePos > 0)
            bd.noResultsEngineValue.text = FiltersTmp.engineName
        else
            bd.noResultsEngineValue.text = context.getString(R.string.Not_selected)

        bd.noResultsSeatsValue.setOnClickListener {
            DialogFilterHelper(context).seatsTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.seats > 0)
            bd.noResultsSeatsValue.text = FiltersTmp.seatsName
        else
            bd.noResultsSeatsValue.text = context.getString(R.string.Not_selected)

        bd.noResultsDoorsValue.setOnClickListener {
            DialogFilterHelper(context).doorsTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.doors > 0)
            bd.noResultsDoorsValue.text = FiltersTmp.doorsName
        else
            bd.noResultsDoorsValue.text = context.getString(R.string.Not_selected)

        bd.noResultsTransmissionValue.setOnClickListener {
            DialogFilterHelper(context).transTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.transPos > 0)
            bd.noResultsTransmissionValue.text = FiltersTmp.transName
        else
            bd.noResultsTransmissionValue.text = context.getString(R.string.Not_selected)

        bd.noResultsColorValue.setOnClickListener {
            DialogFilterHelper(context).colorTmp { prepareNoResultsParams() }.show()
        }
        if (FiltersTmp.colourPos > 0)
            bd.noResultsColorValue.text = FiltersTmp.colourName
        else
            bd.noResultsColorValue.text = context.getString(R.string.Not_selected)
    }

    /**
     * This clears the click listeners set in prepareNoResultsParams.
     */
    private fun clearNoResultsParams() {
        bd.noResultsCarValue.setOnClickListener(null)
        bd.noResultsLocationValue.setOnClickListener(null)
        bd.noResultsPriceValue.setOnClickListener(null)
        bd.noResultsYearValue.setOnClickListener(null)
        bd.noResultsMileageValue.setOnClickListener(null)
        bd.noResultsBodyValue.setOnClickListener(null)
        bd.noResultsFuelValue.setOnClickListener(null)
        bd.noResultsEngineValue.setOnClickListener(null)
        bd.noResultsSeatsValue.setOnClickListener(null)
        bd.noResultsDoorsValue.setOnClickListener(null)
        bd.noResultsTransmissionValue.setOnClickListener(null)
        bd.noResultsColorValue.setOnClickListener(null)
    }

    private fun favoriteButtonClicked(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.animClickIcon()
        // The lookup runs before the list is changed, so the branch reflects the state at tap
        // time. The found instance is the one passed to deleteFavorite.
        val favorite = favoritesList.find { it.url == offer.url }
        getStartListeners().forEach {
            // The list is updated at once and rolled back if the server call fails
            if (favorite == null) {
                addToFavoritesList(toggleButton, offer, layoutType)
                // The onServer flag comes from the login state at the moment of the tap.
                it.favVM.addFavorite(offer.toFavorite().apply { onServer = User.isLogged() }) { added ->
                    if (!added) removeFromFavoritesList(toggleButton, offer, layoutType)
                }
            } else {
                removeFromFavoritesList(toggleButton, offer, layoutType)
                it.favVM.deleteFavorite(favorite) { deleted ->
                    if (!deleted) addToFavoritesList(toggleButton, offer, layoutType)
                }
            }
        }
    }

    private fun addToFavoritesList(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.isChecked = true
        // This guard keeps a rollback re-add from creating a duplicate entry. When the offer is
        // already present, only the toggle is updated and no adapter is notified.
        if (favoritesList.none { it.url == offer.url }) {
            favoritesList.add(offer.toFavorite())
            if (layoutType == ListingLayoutType.MID)
                offersAdapter.notifyOfferChanged(offer.url)
            if (layoutType == ListingLayoutType.LIST)
                lastOpenedAdapter.notifyOfferChanged(offer.url)
        }
    }

    private fun removeFromFavoritesList(
        toggleButton: ToggleButton,
        offer: BaseOffer,
        layoutType: ListingLayoutType
    ) {
        toggleButton.isChecked = false
        // Only the first entry with this url is removed, and nothing is removed if none matches.
        // Adapters are notified either way.
        val found = favoritesList.find { it.url == offer.url }
        found?.let { favoritesList.remove(it) }
        if (layoutType == ListingLayoutType.MID)
            offersAdapter.notifyOfferChanged(offer.url)
        if (layoutType == ListingLayoutType.LIST)
            lastOpenedAdapter.notifyOfferChanged(offer.url)
    }

    override fun bindLastOpened(fetchedList: ArrayList<Offer>) {
        // The existing list instance is refilled rather than replaced.
        lastOpenedList.clear()
        lastOpenedList.addAll(fetchedList)
        // A full page of at least 10 entries means more may exist. For example, 10 gives true and
        // 9 gives false.
        hasMore = lastOpenedList.size >= 10
        // Only the first row of the offers list is redrawn here.
        offersAdapter.notifyItemChanged(0)
        lastOpenedAdapter.notifyDataSetChanged()
    }

    override fun bindFavoritesToLists(pFavoritesList: ArrayList<Favorite>) {
        favoritesList.clear()
        favoritesList.addAll(pFavoritesList)
        // Only urls in the incoming list trigger a redraw, in both adapters.
        pFavoritesList.forEach {
            lastOpenedAdapter.notifyOfferChanged(it.url)
            offersAdapter.notifyOfferChanged(it.url)
        }
    }

}
