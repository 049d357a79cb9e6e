/*
 * Keeps an in-memory list of saved searches, publishes it through LiveData and passes local edits
 * on to the repository. liveSS replays Firestore document changes onto the list, and
 * fetchSSAllFromDBs replaces the list wholesale. addSS, deleteSS and updateSS change the list
 * first and only then call the repository, so observers see an edit before the store acts on it.
 * Every change ends in notifyDataChanged, which sorts the list and posts the same mutable list
 * object. Entries are matched by createdAt throughout.
 */
package net.quavero.carsfinderuk.screens.savedsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.QueryDocumentSnapshot

import javax.inject.Inject

import net.quavero.carsfinderuk.constans.SORT_NEWLY
import net.quavero.carsfinderuk.models.Filters
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.repositories.SavedSearchesRepository
import net.quavero.carsfinderuk.sites.Auto
import net.quavero.carsfinderuk.sites.Ebay
import net.quavero.carsfinderuk.sites.Moto
import net.quavero.carsfinderuk.sites.Park
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class SavedSearchesVM @Inject constructor(private val ssRepo: SavedSearchesRepository) : ViewModel() {

    private val mSSList = arrayListOf<SavedSearch>()

    private val _ssList = MutableLiveData<ArrayList<SavedSearch>>()
    private val ssList: LiveData<ArrayList<SavedSearch>> = _ssList

    /**
     * Each call hands a new callback to initSSListeners. The same LiveData is returned every time.
     * Listener errors are logged as crashes, and a null snapshot is ignored.
     */
    fun liveSS(): LiveData<ArrayList<SavedSearch>> {
        ssRepo.initSSListeners { ssSnapshot, e ->
            e?.let { FirebaseWorker.addCrash(javaClass.simpleName, "initListeners", it.toString()) }
            ssSnapshot?.let { ss ->
                if (ss.isEmpty) {
                    ss.documentChanges.filter { it.type == DocumentChange.Type.REMOVED }
                        .forEach { fireRemoved(it.document) }
                    fireEmpty()
                } else {
                    for (dc in ss.documentChanges) {
                        when (dc.type) {
                            DocumentChange.Type.ADDED -> fireAdded(dc.document)
                            DocumentChange.Type.MODIFIED -> fireModified(dc.document)
                            DocumentChange.Type.REMOVED -> fireRemoved(dc.document)
                        }
                    }
                }
            }
        }
        return ssList
    }

    fun fetchSSAllFromDBs() {
        // Replaces the whole list with the repository result and republishes it. fetchSSAllBg
        // passes true instead and gives its result straight to the caller without touching this
        // list.
        ssRepo.fetchSSAllFromDBs(false) {
            mSSList.run {
                clear()
                addAll(it)
            }
            notifyDataChanged()
        }
    }

    fun fetchSSAllBg(savedSearchesCallback: (ArrayList<SavedSearch>) -> Unit) {
        ssRepo.fetchSSAllFromDBs(true, savedSearchesCallback)
    }

    fun addSS(newSS: SavedSearch) {
        // The entry reaches observers before the repository write is issued.
        mSSList.add(newSS)
        notifyDataChanged()
        ssRepo.addSS(newSS)
    }

    fun deleteSS(ss: SavedSearch) {
        deleteFromList(ss)
        ssRepo.deleteSS(ss)
    }

    fun updateSS(newSS: SavedSearch) {
        updateList(newSS)
        ssRepo.updateSS(newSS)
    }

    /**
     * Republishes the current list, re-sorted, without changing its entries.
     */
    fun fetchSS() {
        notifyDataChanged()
    }

    fun findSS(createdAt: String, ssNullableCallback: (SavedSearch?) -> Unit) {
        ssRepo.find(createdAt, ssNullableCallback)
    }

    fun bindNewOffersSS(ssFound: SavedSearch) {
        // Only on page 1 with sort position 2
        if (StaticWorker.currentPageNum == 1 && Filters.sortPos == SORT_NEWLY) {
            // Each changeLastOffer returns either a new checkpoint link or null, and null keeps
            // the stored link. For example, if only Auto returns a link, only lastAutoLink changes
            // and updateSS runs once. If all four return null, nothing is saved.
            val newAuto = Auto.changeLastOffer(ssFound.lastAutoLink)
            val newMoto = Moto.changeLastOffer(ssFound.lastMotoLink)
            val newPark = Park.changeLastOffer(ssFound.lastParkLink)
            val newEbay = Ebay.changeLastOffer(ssFound.lastEbayLink)

            // Change to new checkpoints
            ssFound.lastAutoLink = newAuto ?: ssFound.lastAutoLink
            ssFound.lastMotoLink = newMoto ?: ssFound.lastMotoLink
            ssFound.lastParkLink = newPark ?: ssFound.lastParkLink
            ssFound.lastEbayLink = newEbay ?: ssFound.lastEbayLink

            if (newAuto != null || newMoto != null || newPark != null || newEbay != null) {
                updateSS(ssFound)
            }
        }
    }

    private fun deleteFromList(ss: SavedSearch) {
        // Only the first entry with a matching createdAt is removed. With no match, the list stays
        // the same but is still republished.
        mSSList.firstOrNull { it.createdAt == ss.createdAt }?.let {
            mSSList.remove(it)
        }
        notifyDataChanged()
    }

    private fun updateList(newSS: SavedSearch) {
        var oldPos = -1
        // If several entries share createdAt, the last one found is replaced; an unknown one is
        // left out.
        mSSList.forEachIndexed { index, savedSearch ->
            if (savedSearch.createdAt == newSS.createdAt)
                oldPos = index
        }
        if (oldPos >= 0) {
            mSSList.removeAt(oldPos)
            mSSList.add(oldPos, newSS)
        }
        notifyDataChanged()
    }

    private fun fireAdded(document: QueryDocumentSnapshot) {
        StaticWorker.firePrintln("SS", "ADDED")
        val ss = SavedSearch().apply { toSavedSearchDS(document) }
        // sameDT is true only when no entry shares this createdAt. An entry already added locally
        // through addSS is therefore skipped when the listener reports it, and nothing is posted.
        val sameDT = mSSList.none { it.createdAt == ss.createdAt }
        if (sameDT) {
            mSSList.add(ss)
            notifyDataChanged()
        }
    }
    private fun fireModified(document: QueryDocumentSnapshot) {
        StaticWorker.firePrintln("SS", "MODIFIED")
        val ss = SavedSearch().apply { toSavedSearchDS(document) }
        // A modification for a createdAt that is not in the list is dropped by updateList, though
        // the list is still posted.
        updateList(ss)
    }
    private fun fireRemoved(document: QueryDocumentSnapshot) {
        StaticWorker.firePrintln("SS", "REMOVED")
        val ss = SavedSearch().apply { toSavedSearchDS(document) }
        deleteFromList(ss)
    }
    private fun fireEmpty() {
        StaticWorker.firePrintln("SS", "EMPTY")
        notifyDataChanged()
    }

    private fun notifyDataChanged() {
        // Sort by CreatedAtDate (most recent first)
        if (mSSList.size > 1)
            mSSList.sortByDescending { it.createdAtDate }

        // postValue may be called from background threads. If several posts arrive before the main
        // thread runs, observers may get only the latest value.
        _ssList.postValue(mSSList)
    }
}
