/*
 * Reads and writes saved searches held as FavoriteSearch objects in StaticWorker.realmSS,
 * converting to and from SavedSearch. createdAtDate acts as the identity for find, add, delete and
 * updateSS, and each write runs in its own transaction. fetch can instead open its own short-lived
 * Realm instance, which it closes after the results are converted.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject
import net.quavero.carsfinderuk.models.SavedSearch
import net.quavero.carsfinderuk.models.realm.FavoriteSearch
import net.quavero.carsfinderuk.realmworker.FavoriteSearchMigration
import net.quavero.carsfinderuk.realmworker.FavoriteSearchModule
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class SavedSearchesRealmRepository @Inject constructor(): IRealmRepositories.SavedSearchesRealmRepository {
    override fun fetch(newRealm: Boolean): ArrayList<SavedSearch> {
        val list = ArrayList<SavedSearch>()
        var realmSS = StaticWorker.realmSS

        //get new instance if requested
        if(newRealm){
            // Opens favoriteSearch.realm at schema version 12 with FavoriteSearchMigration and
            // FavoriteSearchModule.
            realmSS = Realm.getInstance(RealmConfiguration.Builder()
                    .name("favoriteSearch.realm")
                    .schemaVersion(12L)
                    .migration(FavoriteSearchMigration())
                    .modules(FavoriteSearchModule())
                    .build())
        }

        // Enabled searches come first and each group is ordered newest first, because descending
        // order on a boolean puts true before false.
        val sortFields = arrayOf("isEnabled", "createdAtDate")
        val sortOrders = arrayOf(Sort.DESCENDING, Sort.DESCENDING)

        realmSS?.where(FavoriteSearch::class.java)?.sort(sortFields, sortOrders)?.findAll()?.forEach {
            list.add(it.toSavedSearch())
        }
        // Only the instance opened here is closed; the conversion to SavedSearch has already run
        // above.
        if (newRealm) {
            realmSS?.close()
        }
        return list
    }

    override fun find(createdAt: String): SavedSearch? {
        // The text is parsed to a Date so it can be matched against createdAtDate.
        val parsedDate = StaticWorker.stringToFullDate(createdAt)
        return StaticWorker.realmSS?.where(FavoriteSearch::class.java)?.equalTo("createdAtDate", parsedDate)?.findFirst()?.toSavedSearch()
    }

    override fun add(ss: SavedSearch) {
        StaticWorker.realmSS!!.executeTransaction {
            val ssOld: FavoriteSearch? = it.where(FavoriteSearch::class.java).equalTo("createdAtDate", ss.createdAtDate).findFirst()
            // A search whose createdAtDate already exists is left unchanged, and the new one is
            // dropped.
            if (ssOld == null) {
                ss.onServer = false
                it.insert(ss.toFavoriteSearch())
            }
        }
    }

    override fun delete(createdAtDate: Date) {
        StaticWorker.realmSS!!.executeTransaction {
            // All searches with that date are removed; a null result is reported through
            // FirebaseWorker.addCrash.
            val offerResult = it.where(FavoriteSearch::class.java).equalTo("createdAtDate", createdAtDate).findAll()
            if (offerResult == null)
                FirebaseWorker.addCrash(javaClass.simpleName, "delete",
                        StaticWorker.fullDate(createdAtDate))
            if (offerResult != null) {
                offerResult.deleteAllFromRealm()
            }
        }
    }

    override fun updateSS(newSS: SavedSearch) {
        StaticWorker.realmSS!!.executeTransaction {
            val offerResult = it.where(FavoriteSearch::class.java).equalTo("createdAtDate", newSS.createdAtDate).findFirst()
            // The search is replaced by a delete and then an insert in one transaction; if no
            // search has that date, nothing is written.
            if (offerResult != null) {
                offerResult.deleteFromRealm()
                it.insert(newSS.toFavoriteSearch())
            }
        }
    }

}
