/*
 * Declares the history screen's contract: a listener that opens a details dialog, a view that
 * binds the main, search and paginated lists and shows or hides a progress bar, and the view-model
 * operations.
 */
package net.quavero.carsfinderuk.screens.history

import net.quavero.carsfinderuk.models.realm.HistoryRealm
import java.util.Date

interface IHistory {

    interface Listener {
        fun showDetailsDialog(historyDetails: HistoryDetails)
    }

    interface View {
        fun bindHistories(histories : ArrayList<HistoryRealm>)
        fun bindSearchHistories(histories: ArrayList<HistoryRealm>)
        fun bindMoreHistory(moreHistoriesList : ArrayList<HistoryRealm>)
        fun showHistoryPb()
        fun hideHistoryPb()
    }

    /**
     * HistoryVM implements this; results come back through its LiveData or, for fetchFirstHistory,
     * a nullable callback.
     */
    interface ViewModel {
        fun fetchHistoriesCounts()
        fun fetchHistories()
        fun fetchHistoriesFromDBs()
        fun fetchMore(lastHistoryDate: Date)
        fun fetchHistoriesByDate(from: Date)
        fun addHistoryDelay()
        fun fetchFirstHistory(historyNullableCallback: (HistoryRealm?) -> Unit)
    }
}
