/*
 * Keeps history records for the history screen in three in-memory lists (main, date search and one
 * pagination page) and publishes each through LiveData after sorting newest first by
 * createdAtDate. The main list is filled by a full repository load, by Firestore snapshot events
 * registered in liveHistories, by debounced adds and by merged pagination pages. Entries sharing a
 * createdAtDate count as duplicates on the Firestore and pagination paths. Repository results
 * arrive through callbacks, and postValue lets them publish from any thread.
 */
package net.quavero.carsfinderuk.screens.history

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QueryDocumentSnapshot
import net.quavero.carsfinderuk.constans.FIRE_FETCH_MORE_DELAY
import net.quavero.carsfinderuk.models.realm.HistoryRealm
import net.quavero.carsfinderuk.repositories.IRepositories
import net.quavero.carsfinderuk.util.FirebaseWorker
import java.util.Date
import javax.inject.Inject

class HistoryVM @Inject constructor(private val histRepo: IRepositories.HistoryRepository) : ViewModel(), IHistory.ViewModel{

    /**
     * Built with no looper argument, so it runs posted work on the looper of the thread that
     * constructs the ViewModel; only addHistoryDelay uses it, which lets it cancel an earlier
     * pending add.
     */
    private val handlerDelay = Handler()

    /**
     * Histories More
     * **/
    private var _historiesMore = ArrayList<HistoryRealm>()
    var historiesMore = MutableLiveData<ArrayList<HistoryRealm>>()

    /**
     *
     * Search History Date
     * **/
    private val _historiesSearch = ArrayList<HistoryRealm>()
    var historiesSearch = MutableLiveData<ArrayList<HistoryRealm>>()

    /**
     * Counters
     * **/
    private val  _fireCount = MutableLiveData<Int>()
    private val _realmCount = MutableLiveData<Int>()
    var fireCount: LiveData<Int> = _fireCount
    var realmCount: LiveData<Int> = _realmCount


    /**
     * CRUD
     * **/
    private val mHistories = ArrayList<HistoryRealm>()
    private val _histories = MutableLiveData<ArrayList<HistoryRealm>>()
    private val histories: LiveData<ArrayList<HistoryRealm>> = _histories


    fun liveHistories() : LiveData<ArrayList<HistoryRealm>> {
        // An error is reported to FirebaseWorker, and any snapshot that came with the callback is
        // still handled: an empty one or a MODIFIED or REMOVED change only republishes the list,
        // while an ADDED change may append an entry.
        histRepo.initListeners { snapshot, e ->
            if (e != null) FirebaseWorker.addCrash(this::class.java.simpleName, "initListeners", "$e")
            if (snapshot != null) {
                if (snapshot.isEmpty) fireEmpty()
                else {
                    for (change in snapshot.documentChanges) when (change.type) {
                        DocumentChange.Type.ADDED -> fireAdded(change.document)
                        DocumentChange.Type.MODIFIED -> fireModified(change.document)
                        DocumentChange.Type.REMOVED -> fireRemoved(change.document)
                    }
                }
            }
        }
        return histories
    }

    /** Add History After A Short Delay, Dropping Any Pending Add **/
    override fun addHistoryDelay() {
        // Calls at 0 ms and 300 ms cancel the first post, so one add runs at 800 ms.
        handlerDelay.removeCallbacksAndMessages(null)
        handlerDelay.postDelayed({addHistory()}, 500)
    }

    private fun addHistory() {
        histRepo.add { history ->
            mHistories.add(history)
            notifyDataChanged()
        }
    }


    override fun fetchHistoriesCounts() {
        // The Firestore count arrives through a callback while the Realm count is read at once, so
        // the two LiveData values can update at different times.
        histRepo.fireCount { count -> _fireCount.postValue(count) }
        _realmCount.postValue(histRepo.realmCount())
    }

    override fun fetchHistories() {
        notifyDataChanged()
    }

    override fun fetchHistoriesFromDBs() {
        histRepo.fetchHistoriesFromDBs { list ->
            mHistories.clear()
            mHistories.addAll(list)
            notifyDataChanged()
        }
    }

    /** Pagination Fetch 1-M **/
    override fun fetchMore(lastHistoryDate: Date) {
        Handler().postDelayed({
            histRepo.fetchMore(lastHistoryDate){ moreList ->
                _historiesMore.clear()
                _historiesMore.addAll(moreList)
                // The page is published on its own first, then merged into the main list, which is
                // not reposted here, so main-list observers see it on the next publish.
                notifyMoreData()
                addToHistoriesList(moreList)
            }
        }, FIRE_FETCH_MORE_DELAY)
    }

    internal fun addToHistoriesList(moreList: ArrayList<HistoryRealm>) {
        moreList.forEach { realm ->
            if (mHistories.none { it.createdAtDate == realm.createdAtDate }) mHistories.add(realm)
        }
    }

    /** Fetch 1-M Histories From Datetime **/
    override fun fetchHistoriesByDate(from: Date) {
        histRepo.fetchByDate(from) { list ->
            _historiesSearch.clear()
            _historiesSearch.addAll(list)
            notifySearchData()
        }
    }


    override fun fetchFirstHistory(historyNullableCallback: (HistoryRealm?) -> Unit) = histRepo.fetchFirstHistory(historyNullableCallback)

    /**
     * Observers
     * **/
    private fun notifyDataChanged() {
        // The same ArrayList object is posted each time, so observers hold the list this class
        // keeps mutating.
        if (mHistories.size > 1) mHistories.sortByDescending { it.createdAtDate }
        _histories.postValue(mHistories)
    }

    private fun notifySearchData() {
        if (_historiesSearch.size > 1) _historiesSearch.sortByDescending { it.createdAtDate }
        historiesSearch.postValue(_historiesSearch)
    }

    internal fun notifyMoreData() {
        if (_historiesMore.size > 1) _historiesMore.sortByDescending { it.createdAtDate }
        historiesMore.postValue(_historiesMore)
    }

    /**
     * Firebase Events
     * **/
    private fun fireAdded(document: QueryDocumentSnapshot) {
        val realm = HistoryRealm()
        realm.toHistoryQDS(document)

        // Matching on createdAtDate keeps a record already loaded by a full fetch or a page from
        // being listed twice.
        if (mHistories.none { it.createdAtDate == realm.createdAtDate }) {
            mHistories.add(realm)
            notifyDataChanged()
        }
    }

    /**
     * Modified and removed documents leave the list contents unchanged; the current list is only
     * reposted.
     */
    private fun fireModified(document: QueryDocumentSnapshot) = notifyDataChanged()

    private fun fireRemoved(document: QueryDocumentSnapshot) = notifyDataChanged()

    private fun fireEmpty() = notifyDataChanged()




}
