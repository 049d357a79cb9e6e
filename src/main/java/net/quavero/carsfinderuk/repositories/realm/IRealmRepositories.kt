/*
 * Groups the repository contracts for the app's local Realm stores: user settings, car categories,
 * search history, favorites, saved searches and last opened offers. HistoryRealmRepository,
 * LastOpenedRealmRepository and SavedSearchesRealmRepository classes each implement one nested
 * interface. Several reads come both as a returning form and as a callback form.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import java.util.ArrayList
import java.util.Date
import net.quavero.carsfinderuk.constans.FiltersLayoutType
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.models.realm.UserRealm

interface IRealmRepositories {
    /**
     * Each lastChosenCategory name, along with filtersLayout, filtersDwrLayout, rateState and
     * startID, comes as an overload pair: one form takes no arguments and returns a value, the
     * other takes an argument. create and user take a Realm from the caller instead of a stored
     * one.
     */
    interface UserRealmRepository{
        fun create(realm: Realm): UserRealm
        fun user(realm: Realm): UserRealm
        fun incrementUseCount()
        fun lastChosenCategoryAuto(): HashMap<String, String>
        fun lastChosenCategoryAuto(category: Category?)
        fun lastChosenCategoryPark(): HashMap<String, String>
        fun lastChosenCategoryPark(category: Category?)
        fun lastChosenCategoryMoto(): HashMap<String, String>
        fun lastChosenCategoryMoto(category: Category?)
        fun lastChosenCategoryGumt(): HashMap<String, String>
        fun lastChosenCategoryGumt(category: Category?)
        fun lastChosenCategoryEbay(): HashMap<String, String>
        fun lastChosenCategoryEbay(category: Category?)
        fun startID(): String
        fun rateDisplayDate(): String
        fun rateState(): String
        fun rateState(state: String)
        fun startID(startId: String)
        fun filtersLayout(): String
        fun filtersLayout(layout: FiltersLayoutType)
        fun filtersDwrLayout(): String
        fun filtersDwrLayout(layout: FiltersLayoutType)
        fun bindStatDate()
    }

    interface CarsRealmRepository {
        fun findSiteCategory(site: String, link: String, parentName: String): Category?
        fun findCategoryById(id: String): Category?
        fun findCategoryById(id: String, categoryCallback: (Category?) -> Unit)
        fun loadCategory(name: String, parentName: String): Category?
        fun makes(): ArrayList<Category>
        fun models(parentName: String): ArrayList<Category>
        fun parentCarCategory(parentName: String, site: String): Category?
        fun byPhrase(phrase: String, categoriesCallback: (ArrayList<Category>) -> Unit)
        fun lastCarCatByHistory(lastHistories: List<HistoryRealm>): List<Category>
    }

    /**
     * Records are kept newest first by createdAtDate, and byDate(null) means no upper bound.
     */
    interface HistoryRealmRepository {
        fun add(historyRealm: HistoryRealm)
        fun fetch(): ArrayList<HistoryRealm>
        fun count(): Int
        fun first(): HistoryRealm?
        fun firstHistoryRealm(historyNullableCallback: (HistoryRealm?) -> Unit)
        fun byDate(to: Date?): ArrayList<HistoryRealm>
    }

    /**
     * fetch and updatePrice default newRealm to false, so callers may omit it. updatePrice reports
     * its outcome through the Boolean callback rather than a return value.
     */
    interface FavoritesRealmRepository {
        fun fetch(newRealm: Boolean = false): ArrayList<Favorite>
        fun isFavoriteRealmSaved(favUrl: String) : Boolean
        fun count(): Int
        fun addRealm(favorite: Favorite)
        fun deleteRealm(favUrl: String)
        fun updatePrice(favorite: Favorite, newRealm: Boolean = false, successCallback: (success: Boolean) -> Unit)
    }

    /**
     * createdAtDate identifies a saved search: find takes it as text, delete takes it as a Date,
     * and add and updateSS match on it.
     */
    interface SavedSearchesRealmRepository {
        fun fetch(newRealm: Boolean = false): ArrayList<SavedSearch>
        fun find(createdAt: String): SavedSearch?
        fun add(ss: SavedSearch)
        fun delete(createdAtDate: Date)
        fun updateSS(newSS: SavedSearch)
    }

    /**
     * Offers are looked up by their createdAt string, and find with a list returns only the
     * matches, in the list's order.
     */
    interface LastOpenedRealmRepository {
        fun add(offer: Offer)
        fun delete(createAt: String)
        fun fetch(): ArrayList<Offer>
        fun find(dates: List<String>): ArrayList<Offer>
        fun find(createdAt: String): Offer?
        fun count(): Int
    }
}
