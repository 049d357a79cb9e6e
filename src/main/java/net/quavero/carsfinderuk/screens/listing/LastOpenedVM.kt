/*
 * Keeps an in-memory list of last-opened offers in step with LastOpenedRepository and publishes it
 * through LiveData. A full load replaces the list and posts it newest first by updatedAtDate.
 * Delayed extra pages are posted on their own, deduplicated by url, then merged into the main list
 * by createdAtDate. addLast and deleteLastOpened edit the list before calling the repository, and
 * lastFireChanged relays remote changes one event at a time.
 */
package net.quavero.carsfinderuk.screens.listing

import android.os.Handler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.auth.User
import net.quavero.carsfinderuk.constans.FIRE_FETCH_MORE_DELAY
import net.quavero.carsfinderuk.constans.LastFireChanged
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.LastOpenedRepository
import net.quavero.carsfinderuk.util.FirebaseWorker

class LastOpenedVM @Inject constructor(
    private val lastRepo: LastOpenedRepository
): ViewModel() {

    private val handlerDelay = Handler()

    private var _realmCount = MutableLiveData<Int>()
    private var _fireCount = MutableLiveData<Int>()
    var realmCount: LiveData<Int> = _realmCount
    var fireCount: LiveData<Int> = _fireCount

    private val mLastOpenedMore: ArrayList<Offer> = ArrayList()
    private val _lastOpenedMore = MutableLiveData<ArrayList<Offer>>()
    val lastOpenedMore: LiveData<ArrayList<Offer>> = _lastOpenedMore

    private var mLastOpenedList: ArrayList<Offer> = ArrayList()
    private val _lastOpenedList = MutableLiveData<ArrayList<Offer>>()
    val lastOpenedList: LiveData<ArrayList<Offer>> = _lastOpenedList

    fun fetchLastCounts() {
        // The local count is read synchronously, while the remote one arrives later through the
        // callback; postValue allows both from any thread.
        _realmCount.postValue(lastRepo.realmCount())
        lastRepo.fetchFireCount {
            _fireCount.postValue(it)
        }
    }

    fun fetchLastOpenedFromDBs() {
        lastRepo.fetchLastOpenedFromDBs { lastList ->
            mLastOpenedList.clear()
            mLastOpenedList.addAll(lastList)
            notifyDataChanged()
        }
    }

    fun fetchMoreDelay(lastDate: Long) {
        // A Handler built without a Looper uses the calling thread's Looper, so fetchMore runs
        // there after FIRE_FETCH_MORE_DELAY milliseconds.
        Handler().postDelayed( {
            fetchMore(lastDate)
        }, FIRE_FETCH_MORE_DELAY)
    }

    private fun fetchMore(lastDate: Long) {
        lastRepo.fetchMore(lastDate) { moreList ->
            mLastOpenedMore.clear()
            mLastOpenedMore.addAll(moreList)
            notifyMoreData()
            // The merge comes after the post and posts nothing itself, so lastOpenedList observers
            // are not notified of it here.
            addToLastList(moreList)
        }
    }

    private fun addToLastList(moreList: ArrayList<Offer>) {
        moreList.forEach {
            // Matching is by createdAtDate, not url: with list dates 5 and 7 and a page dated 7
            // and 9, only the offer dated 9 is appended, unsorted.
            val alreadyOnList = mLastOpenedList.any { lastOffer ->
                lastOffer.createdAtDate == it.createdAtDate
            }
            if (!alreadyOnList) mLastOpenedList.add(it)
        }
    }

    fun addLast(offer: Offer) {
        offer.updatedAtDate = Date().time
        offer.onServer = User.isLogged()
        updateOfferOnList(offer)
        lastRepo.add(offer)
    }

    private fun updateOfferOnList(lastOpened: Offer) {
        // An entry with the same createdAt is dropped first, then the offer is added only if no
        // remaining entry shares its url; if another entry holds that url, the match is removed
        // and nothing is added.
        val alreadyOnList =
            mLastOpenedList.find { it.createdAt == lastOpened.createdAt }
        if (alreadyOnList != null) mLastOpenedList.remove(alreadyOnList)
        val foundSameUrl = mLastOpenedList.any { it.url == lastOpened.url }
        if (!foundSameUrl) mLastOpenedList.add(lastOpened)
    }

    fun deleteLastOpened(offer: Offer) {
        val alreadyOnList =
            mLastOpenedList.find { it.createdAt == offer.createdAt }
        if (alreadyOnList != null) mLastOpenedList.remove(alreadyOnList)
        lastRepo.deleteLast(offer)
    }

    private fun notifyDataChanged() {
        if (mLastOpenedList.size > 1) mLastOpenedList.sortByDescending { it.updatedAtDate }
        // The same mutable list instance is posted, so later in-place edits also show through
        // observers' references.
        _lastOpenedList.postValue(mLastOpenedList)
    }

    private fun notifyMoreData() {
        if (mLastOpenedMore.size > 1) mLastOpenedMore.sortByDescending { it.updatedAtDate }
        // distinctBy keeps the first offer per url, which after the descending sort is the one
        // with the newest updatedAtDate.
        val filterDuplicates = mLastOpenedMore.distinctBy { it.url }
        _lastOpenedMore.postValue(ArrayList(filterDuplicates))
    }

    private val _lastFireChanged = MutableLiveData<LastFireChanged>()
    private val lastFireChanged: LiveData<LastFireChanged> = _lastFireChanged
    fun lastFireChanged(): LiveData<LastFireChanged> {
        lastRepo.initListeners { value, e ->
            if (e != null) FirebaseWorker.addCrash(
                this.javaClass.simpleName,
                "initLastListeners",
                e.toString()
            )
            if (value != null) {
                if (value.isEmpty) {
                    _lastFireChanged.value = LastFireChanged(null, null)
                } else {
                    value.documentChanges.forEach {
                        val offer = Offer()
                        offer.toOfferQDS(it.document)
                        // Setting value once per change delivers each event separately to active
                        // observers; setValue must run on the main thread.
                        _lastFireChanged.value =
                            LastFireChanged(offer, it.type)
                    }
                }
            }
        }
        return lastFireChanged
    }
    
}
