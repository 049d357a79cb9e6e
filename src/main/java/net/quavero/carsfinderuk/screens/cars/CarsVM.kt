/*
 * Keeps the car category picker's state: the list of categories to browse, the recent-category
 * history and, for each of five site keys, the category currently selected. Browse lists come from
 * carsRealmRepo and are posted together with a CategoryType. Selections flow through
 * updateSelectedCategory, which sets the site object's categoryValue, saves the choice through
 * userRealmRepo and then adds or removes that site's map entry. Because the site objects hold
 * shared state, selectedCategoriesByCurrentResult can rebuild the map from them. Each public
 * mutator ends with a notify call that posts through postValue, so it may be called off the main
 * thread.
 */
package net.quavero.carsfinderuk.screens.cars

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import net.quavero.carsfinderuk.constans.CAT_HISTORY_LIMIT
import net.quavero.carsfinderuk.constans.CategoryType
import net.quavero.carsfinderuk.constans.ListingLayoutType
import net.quavero.carsfinderuk.helpers.AdsHelper
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.repositories.realm.IRealmRepositories
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.BaseSite
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Gumt
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker

class CarsVM @Inject constructor(private val userRealmRepo: IRealmRepositories.UserRealmRepository,
                                 private val carsRealmRepo: IRealmRepositories.CarsRealmRepository): ViewModel() {

    /**
     * Keyed by the site strings used in updateSelectedCategory. A site has an entry only while its
     * category value is non-empty.
     */
    private var _categoriesSelected = HashMap<String, Category?>()
    var categoriesSelected = MutableLiveData<HashMap<String, Category?>>()
    private fun notifyCategoriesSelectedChanged() { categoriesSelected.postValue(_categoriesSelected) }

    private var _categoriesHistory = arrayListOf<Category>()
    var categoriesHistory = MutableLiveData<List<Category>>()
    /**
     * Newest entries sit at index 0, so observers get only the most recent CAT_HISTORY_LIMIT
     * items. For example, with a limit of 5 and 8 stored entries, the first 5 are posted and the
     * other 3 stay only in the backing list.
     */
    private fun notifyCategoriesHistoryChanged() { categoriesHistory.postValue(_categoriesHistory.take(CAT_HISTORY_LIMIT)) }

    private val _categoriesList = arrayListOf<Category>()
    val categoriesList = MutableLiveData<ArrayList<Category>>()
    val categoriesType = MutableLiveData<CategoryType>()
    /**
     * Both LiveData values are posted as separate calls. The list posted is the backing list
     * object itself, which later bind calls clear and refill.
     */
    private fun notifyCategoriesChanged(categoryType: CategoryType) {
        categoriesType.postValue(categoryType)
        categoriesList.postValue(_categoriesList)
    }

    // --------------------------------------------------------------------------------
    // above - variables
    // -------------------------------------------------------------------------------

    fun bindCategoriesMakes() {
        _categoriesList.clear()
        // If the repository has no makes, the empty state is reported through FirebaseWorker
        // rather than failing. Ads are still bound and MAKE is still posted, so observers receive
        // an empty list.
        if (carsRealmRepo.makes().isNotEmpty()) {
            _categoriesList.addAll(carsRealmRepo.makes())
        } else {
            FirebaseWorker.addCrash("javaClass", "bindCategoriesMakes", "makes size = 0")
        }
        // Only the make list gets ads; the model list and the phrase list are posted without them.
        AdsHelper.bindAdsToCategoriesList(_categoriesList, ListingLayoutType.CAT)
        notifyCategoriesChanged(CategoryType.MAKE)
    }

    fun bindCategoriesModels(make: String) {
        _categoriesList.clear()
        _categoriesList.addAll(carsRealmRepo.models(make))
        notifyCategoriesChanged(CategoryType.MODEL)
    }

    fun bindCategoriesByPhrase(phrase: String) {
        // The list is replaced only when the repository invokes the callback, so until then
        // observers keep the previous list.
        carsRealmRepo.byPhrase(phrase) {
            _categoriesList.clear()
            _categoriesList.addAll(it)
            notifyCategoriesChanged(CategoryType.PHRASE)
        }
    }

    /**
     * Rebuilds the selected map from each site object's current categoryValue. A non-empty value
     * becomes that object's toCategory(), and an empty one drops the key. Unlike
     * updateSelectedCategory, nothing is persisted here.
     */
    fun selectedCategoriesByCurrentResult() {
        if (Auto.categoryValue.isNotEmpty()) {
            _categoriesSelected["Autotrader"] = Auto.toCategory()
        } else {
            _categoriesSelected.remove("Autotrader")
        }
        if (Moto.categoryValue.isNotEmpty()) {
            _categoriesSelected["Motors"] = Moto.toCategory()
        } else {
            _categoriesSelected.remove("Motors")
        }
        if (Park.categoryValue.isNotEmpty()) {
            _categoriesSelected["Parkers"] = Park.toCategory()
        } else {
            _categoriesSelected.remove("Parkers")
        }
        if (Gumt.categoryValue.isNotEmpty()) {
            _categoriesSelected["Gumtree"] = Gumt.toCategory()
        } else {
            _categoriesSelected.remove("Gumtree")
        }
        if (Ebay.categoryValue.isNotEmpty()) {
            _categoriesSelected["Ebay"] = Ebay.toCategory()
        } else {
            _categoriesSelected.remove("Ebay")
        }
        notifyCategoriesSelectedChanged()
    }

    /**
     * Changes and persists one site's selection and leaves the other entries as they are.
     */
    fun selectSingleCategory(site: String, category: Category) {
        updateSelectedCategory(site, category)
        notifyCategoriesSelectedChanged()
    }

    /**
     * Replaces the history with the categories the repository derives from the given records. The
     * overload below only reposts the current list.
     */
    fun fetchCategoriesHistory(historiesList: List<HistoryRealm>) {
        _categoriesHistory.clear()
        _categoriesHistory.addAll(carsRealmRepo.lastCarCatByHistory(historiesList))
        notifyCategoriesHistoryChanged()
    }

    fun fetchCategoriesHistory() {
        notifyCategoriesHistoryChanged()
    }

    /**
     * Restores each site's saved choice. Where findSiteCategory returns null,
     * updateSelectedCategory does nothing and that site's current entry stays as it was.
     */
    fun categoriesByLast() {
        updateSelectedCategory("Autotrader", fetchSelectedAutoCategory())
        updateSelectedCategory("Motors", fetchSelectedMotoCategory())
        updateSelectedCategory("Parkers", fetchSelectedParkCategory())
        updateSelectedCategory("Gumtree", fetchSelectedGumtCategory())
        updateSelectedCategory("Ebay", fetchSelectedEbayCategory())
        notifyCategoriesSelectedChanged()
    }

    /**
     * The category goes to the front of the history with no duplicate check, so choosing it twice
     * stores it twice. It is then applied to all five sites, and any site whose field in it is
     * empty loses its selection.
     */
    fun categoriesByCategory(category: Category) {
        _categoriesHistory.add(0, category)
        updateSelectedCategory("Autotrader", category)
        updateSelectedCategory("Motors", category)
        updateSelectedCategory("Parkers", category)
        updateSelectedCategory("Gumtree", category)
        updateSelectedCategory("Ebay", category)
        notifyCategoriesHistoryChanged()
        notifyCategoriesSelectedChanged()
    }

    /**
     * The site objects are first updated from the history record. Each site then receives the
     * category built from that same record through updateSelectedCategory, which also calls
     * updateByCategories and saves the choice.
     */
    fun categoriesByHistory(historyItem: HistoryRealm) {
        Auto.updateByHistory(historyItem)
        Moto.updateByHistory(historyItem)
        Park.updateByHistory(historyItem)
        Gumt.updateByHistory(historyItem)
        Ebay.updateByHistory(historyItem)
        updateSelectedCategory("Autotrader", historyItem.toAutoCategory())
        updateSelectedCategory("Motors", historyItem.toMotoCategory())
        updateSelectedCategory("Parkers", historyItem.toParkCategory())
        updateSelectedCategory("Gumtree", historyItem.toGumtCategory())
        updateSelectedCategory("Ebay", historyItem.toEbayCategory())
        notifyCategoriesSelectedChanged()
    }

    /**
     * Follows the same sequence as categoriesByLast, but takes each site's category from the saved
     * search. A null conversion leaves that site untouched.
     */
    fun categoriesBySS(ss: SavedSearch) {
        updateSelectedCategory("Autotrader", ss.toAutoCategory())
        updateSelectedCategory("Motors", ss.toMotoCategory())
        updateSelectedCategory("Parkers", ss.toParkCategory())
        updateSelectedCategory("Gumtree", ss.toGumtCategory())
        updateSelectedCategory("Ebay", ss.toEbayCategory())
        notifyCategoriesSelectedChanged()
    }

    // Applies the category to the given site and stores it as the last choice;
    // an empty value for the site clears that site's selection. Unknown sites fall back to Ebay.
    private fun updateSelectedCategory(site: String, category: Category?) {
        // A null category is a no-op: no site object changes, nothing is saved and the map keeps
        // its entry.
        category?.let {
            val siteObject: BaseSite
            val categoryToCheck: String

            // Each branch picks the site object and that site's field of the category. It stores
            // the field as categoryValue and saves the last choice before the empty check, so an
            // empty field is saved too.
            when(site) {
                "Motors" -> {
                    siteObject = Moto
                    categoryToCheck = category.motors
                    Moto.categoryValue = category.motors
                    userRealmRepo.lastChosenCategoryMoto(category)
                }
                "Autotrader" -> {
                    siteObject = Auto
                    categoryToCheck = category.autotrader
                    Auto.categoryValue = category.autotrader
                    userRealmRepo.lastChosenCategoryAuto(category)
                }
                "Parkers" -> {
                    siteObject = Park
                    categoryToCheck = category.parkers
                    Park.categoryValue = category.parkers
                    userRealmRepo.lastChosenCategoryPark(category)
                }
                "Gumtree" -> {
                    siteObject = Gumt
                    categoryToCheck = category.gumtree
                    Gumt.categoryValue = category.gumtree
                    userRealmRepo.lastChosenCategoryGumt(category)
                }
                else -> {
                    siteObject = Ebay
                    categoryToCheck = category.ebay
                    Ebay.categoryValue = category.ebay
                    userRealmRepo.lastChosenCategoryEbay(category)
                }
            }

            // updateByCategories runs before the empty check, so clear() comes after it. Example:
            // a category whose motors field is empty, passed with the "Motors" key, sets
            // Moto.categoryValue to empty, saves it as the last choice, clears Moto and removes
            // the "Motors" entry.
            siteObject.updateByCategories(category)
            if (categoryToCheck.isEmpty()) {
                siteObject.clear()
                _categoriesSelected.remove(site)
            } else {
                _categoriesSelected[site] = category
            }
        }
    }

    /**
     * Reads the stored last choice twice and passes its first value and first key to
     * findSiteCategory. If the stored map is empty, first() throws NoSuchElementException. The
     * four functions below follow the same pattern for their sites.
     */
    private fun fetchSelectedAutoCategory(): Category? {
        return carsRealmRepo.findSiteCategory("Autotrader", userRealmRepo.lastChosenCategoryAuto().values.first(), userRealmRepo.lastChosenCategoryAuto().keys.first())
    }

    private fun fetchSelectedMotoCategory(): Category? {
        return carsRealmRepo.findSiteCategory("Motors", userRealmRepo.lastChosenCategoryMoto().values.first(), userRealmRepo.lastChosenCategoryMoto().keys.first())
    }

    private fun fetchSelectedParkCategory(): Category? {
        return carsRealmRepo.findSiteCategory("Parkers", userRealmRepo.lastChosenCategoryPark().values.first(), userRealmRepo.lastChosenCategoryPark().keys.first())
    }

    private fun fetchSelectedGumtCategory(): Category? {
        return carsRealmRepo.findSiteCategory("Gumtree", userRealmRepo.lastChosenCategoryGumt().values.first(), userRealmRepo.lastChosenCategoryGumt().keys.first())
    }

    private fun fetchSelectedEbayCategory(): Category? {
        return carsRealmRepo.findSiteCategory("Ebay", userRealmRepo.lastChosenCategoryEbay().values.first(), userRealmRepo.lastChosenCategoryEbay().keys.first())
    }

}
