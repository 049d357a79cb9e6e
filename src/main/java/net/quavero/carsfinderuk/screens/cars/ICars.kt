/*
 * Declares the contract between the cars screen's controller and its view. Listener handles
 * category clicks and rebinds lists by type, while View exposes the search phrase, adapter and
 * button state, and binding of selected and history categories.
 */
package net.quavero.carsfinderuk.screens.cars

import net.quavero.carsfinderuk.constans.CategoryType
import net.quavero.carsfinderuk.models.Category

interface ICars {

    interface Listener {
        fun isAnyCategoriesSelected() : Boolean
        fun categoryClicked(site: String, category: Category)
        fun carCatAllClicked(category: Category)
        /**
         * Callers that omit position pass 0.
         */
        fun bindCategoriesList(categoryType: CategoryType,
                               searchCar: String,
                               position: Int = 0)
    }

    interface View {
        fun backToMakeBtnClicked()
        fun searchPhrase(): String
        val isCarCatSelectedListNotEmpty: Boolean
        fun searchPhraseExists(): Boolean
        val isCarCarAdapterEmpty: Boolean
        val isBackToMakeBtnVisible: Boolean
        fun prepareCategoriesRV(allCategories: ArrayList<Category>, position: Int)
        fun firstAdapterItem(): Category?
        fun bindCategoriesSelected(categoriesSelected: HashMap<String, Category?>)
        fun bindCategoriesHistory(categoriesHistory: List<Category>)
    }

}
