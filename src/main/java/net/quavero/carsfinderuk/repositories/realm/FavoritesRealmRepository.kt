/*
 * Keeps favourite listings in a Realm, matched by url. Most calls use the shared
 * realmFavoritesLocal on StaticWorker. When newRealm is true, fetch and updatePrice instead open
 * dbFav.realm at schema version 21 with the favourites and string modules, and close it before
 * returning. Adding skips a url that is already stored, deleting removes every row with the url,
 * and a price update moves the old price into pricesHistory before overwriting it.
 */
package net.quavero.carsfinderuk.repositories.realm

import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.Sort
import javax.inject.Inject
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.models.realm.FavoritesRealm
import net.quavero.carsfinderuk.models.realm.RealmString
import net.quavero.carsfinderuk.realmworker.FavoritesMigration
import net.quavero.carsfinderuk.realmworker.FavoritesModule
import net.quavero.carsfinderuk.realmworker.StringModule
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class FavoritesRealmRepository @Inject constructor() : IRealmRepositories.FavoritesRealmRepository {

    /**
     * findLocal reads the shared Realm inside the transaction, so a url already stored makes this
     * a no-op and add never creates a second row for it.
     */
    override fun addRealm(favorite: Favorite) {
        StaticWorker.realmFavoritesLocal!!.executeTransaction { realm ->
            val favLocal = findLocal(favorite.url)
            if (favLocal == null)
                realm.insert(favorite.toFavoriteRealm())
        }
    }

    /**
     * Removes every row with this url at once; a url with no rows deletes nothing.
     */
    override fun deleteRealm(favUrl: String) {
        StaticWorker.realmFavoritesLocal!!.executeTransaction {realm ->
            val favoriteLocal = realm.where(FavoritesRealm::class.java)
                .equalTo("url", favUrl)
                .findAll()
            if (favoriteLocal == null) FirebaseWorker.addCrash(javaClass.simpleName, "deleteLocal", favUrl)

            favoriteLocal?.deleteAllFromRealm()
        }
    }

    /**
     * Returns favourites newest first by createdAtDate, each marked onServer = false. Rows are
     * mapped to Favorite before a newly opened Realm is closed.
     */
    override fun fetch(newRealm: Boolean): ArrayList<Favorite> {
        val realmFav = when (newRealm) {
            false -> StaticWorker.realmFavoritesLocal
            true -> {
                val configFavRealm = RealmConfiguration.Builder()
                    .name("dbFav.realm")
                    .schemaVersion(21)
                    .modules(FavoritesModule(), StringModule())
                    .migration(FavoritesMigration())
                    .build()

                Realm.getInstance(configFavRealm)
            }
        }

        val list = ArrayList<Favorite>()
        val realmResults = realmFav!!.where(FavoritesRealm::class.java).sort("createdAtDate", Sort.DESCENDING).findAll()
        if (realmResults != null) list.addAll(realmResults.map {it.toFavorite()})
        list.forEach { it.onServer = false }
        if (newRealm) realmFav.close()
        return list
    }

    /**
     * Returns 0 when the shared favourites Realm has not been set.
     */
    override fun count(): Int {
        return StaticWorker.realmFavoritesLocal?.where(FavoritesRealm::class.java)?.findAll()?.size ?: 0
    }

    override fun isFavoriteRealmSaved(favUrl: String): Boolean {
        val results = StaticWorker.realmFavoritesLocal!!.where(FavoritesRealm::class.java).equalTo("url", favUrl).findAll()
        return results.size > 0
    }

    /**
     * pRealm lets a caller query a specific Realm; without it the shared instance is used.
     */
    private fun findLocal(url: String, pRealm: Realm? = null): Favorite? {
        val realm = pRealm ?: StaticWorker.realmFavoritesLocal
        val fav = realm?.where(FavoritesRealm::class.java)?.equalTo("url", url)?.findFirst()
        return fav?.toFavorite()
    }

    /**
     * Updates only the first row with the favourite's url. successCallback is called with true
     * inside the transaction, and only when that row exists; it is never called with false.
     */
    override fun updatePrice(
        favorite: Favorite,
        newRealm: Boolean,
        successCallback: (Boolean) -> Unit
    ) {
        val localRealm = when (newRealm) {
            false -> StaticWorker.realmFavoritesLocal
            true -> {
                val configFavRealm = RealmConfiguration.Builder()
                    .name("dbFav.realm")
                    .schemaVersion(21)
                    .modules(FavoritesModule(), StringModule())
                    .migration(FavoritesMigration())
                    .build()

                Realm.getInstance(configFavRealm)
            }
        }
        localRealm!!.executeTransaction { realm ->
            val favoriteFound = realm.where(FavoritesRealm::class.java).equalTo("url", favorite.url).findFirst()
            if (favoriteFound != null) {
                // The previous price is appended before being overwritten, so pricesHistory holds
                // earlier prices in the order they were replaced.
                favoriteFound.pricesHistory.add(RealmString(favoriteFound.price))
                favoriteFound.price = favorite.price
                favoriteFound.priceDouble = favorite.priceDouble
                favoriteFound.updatedAtDate = favorite.updatedAtDate
                favoriteFound.additionalMsg = favorite.additionalMsg
                favoriteFound.isEnded = favorite.isEnded
                successCallback(true)
            }
        }
        // executeTransaction is synchronous, so the separately opened Realm can be closed as soon
        // as it returns.
        if (newRealm) localRealm.close()
    }
}
