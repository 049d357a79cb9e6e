/*
 * Re-fetches saved favorites one at a time and records those whose price, extra message or ended
 * state changed. startChecking resets state and copies the list. The chain bindNextChunk,
 * nextFavSites, checkFavSites, the fetchOffer callback, compareFavorites and back to nextFavSites
 * walks each chunk in order, so the next fetch starts only after the previous result is handled.
 * Changed favorites are updated in place, so the caller's objects see the new values. doneCallback
 * gets the url map, the changed list and workingTask once the last chunk is drained.
 */
package net.quavero.carsfinderuk.helpers

import java.util.Date

import net.quavero.carsfinderuk.constans.BG_SLEEP
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FAV_CHUNK_SIZE
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class FavoritePriceCheckerBg(
    private val doneCallback: ((HashMap<String, Favorite>, ArrayList<Favorite>, Int) -> Unit),
) {

    /**
     * Raised before each fetch and lowered after its result is handled.
     */
    var workingTask = 0
    var allowChecking = true

    private val favsToCheck = ArrayList<Favorite>()
    private val allFavs = ArrayList<Favorite>()
    private val favoritesChanged = ArrayList<Favorite>()
    private val favoritesToNotify = HashMap<String, Favorite>()
    private var chunkIndex = 0

    /**
     * Rebuilt from allFavs on every read, keeping only entries whose isNotGumt() is true; for
     * example, 25 eligible favorites with a chunk size of 10 give chunks of 10, 10 and 5.
     */
    private val chunksList: List<List<Favorite>> get() {
        var favs = ArrayList<Favorite>()
        allFavs.forEach {
            if (it.isNotGumt()) {
                favs.add(it)
            }
        }
        return favs.chunked(FAV_CHUNK_SIZE)
    }

    private val chunk: List<Favorite> get() = chunksList[chunkIndex]

    fun startChecking(allFavs: ArrayList<Favorite>?) {
        if (allFavs != null) {
            prepareData(allFavs)
            startCheckingChunks()
        }
    }

    private fun prepareData(_allFavs: ArrayList<Favorite>) {
        workingTask = 0
        allowChecking = true
        chunkIndex = 0
        favoritesToNotify.clear()
        favoritesChanged.clear()
        allFavs.clear()
        allFavs.addAll(_allFavs)
        allFavs.forEach {
            it.isChecked = false
        }
    }

    private fun startCheckingChunks() {
        // With no eligible favorites no chunk is bound, so doneCallback is not reached from this
        // call.
        if (chunksList.size > chunkIndex) {
            bindNextChunk()
        }
    }

    /**
     * Blocks the current thread for BG_SLEEP before the chunk's first fetch.
     */
    private fun bindNextChunk() {
        favsToCheck.clear()
        favsToCheck.addAll(chunk)

        // chunkIndex now points past the taken chunk, so chunksList.size == chunkIndex in
        // nextFavSites means the last chunk is loaded.
        chunkIndex++

        Thread.sleep(BG_SLEEP)
        nextFavSites()
    }

    private fun nextFavSites() {
        // An emptied queue pulls the next chunk; once no chunk is left and the queue is empty, the
        // results are handed over.
        if (favsToCheck.isEmpty() && chunksList.size > chunkIndex) {
            bindNextChunk()
            return
        }
        if (!favsToCheck.isEmpty()) {
            val favToCheck = favsToCheck.first()

            favsToCheck.remove(favToCheck)
            favToCheck.isChecked = true

            checkFavSites(favToCheck)
        } else if(chunksList.size == chunkIndex) {
            doneCallback(favoritesToNotify, favoritesChanged, workingTask)
        }
    }

    private fun checkFavSites(favToCheck : Favorite) {
        workingTask ++

        favToCheck.fetchOffer { offerEntity, connectionState ->
            compareFavorites(offerEntity, favToCheck, connectionState)
        }
    }

    private fun compareFavorites(newFavorite : Favorite?,
                         oldFavorite : Favorite,
                         connectionState : ConnectionState) {

        StaticWorker.bgPrintln(">>> Bg.compareFavorites ${oldFavorite.title} / ${oldFavorite.priceDouble} / ${newFavorite?.priceDouble} ${oldFavorite.url}")

        if (newFavorite != null) {

            if (isPriceChanged(newFavorite, oldFavorite)) {
                // A zero new price skips the whole update, even if only the message or ended flag
                // changed. For example, 9500.0 to 9000.0 stores the old price in pricesHistory and
                // takes the new values, but 9500.0 to 0.0 changes nothing.
                if (newFavorite.priceDouble != 0.0) {
                    oldFavorite.pricesHistory.add(oldFavorite.price)
                    oldFavorite.price = newFavorite.price
                    oldFavorite.priceDouble = newFavorite.priceDouble
                    oldFavorite.updatedAtDate = Date().time
                    oldFavorite.additionalMsg = newFavorite.additionalMsg
                    oldFavorite.isEnded = newFavorite.isEnded
                    // Keyed by url, as the notification reads it.
                    favoritesToNotify[oldFavorite.url] = oldFavorite
                    favoritesChanged.add(oldFavorite)
                }
            }
        } else {
            // A null fetch result is only reported; the favorite is left as is and the walk
            // continues.
            FirebaseWorker.addCrash(this::class.java.simpleName, "compareFavorites",
                "newFavorite is null: $newFavorite",
                "oldFavorite url: ${oldFavorite.url} / price: ${oldFavorite.price} / priceDouble: ${oldFavorite.priceDouble} " +
                        "/ createAt: ${oldFavorite.createdAt} / onServer: ${oldFavorite.onServer}"
            )
        }
        workingTask --
        nextFavSites()
    }

    private fun isPriceChanged(newFavorite : Favorite, oldFavorite : Favorite) : Boolean {
        return newFavorite.priceDouble != oldFavorite.priceDouble
                || newFavorite.additionalMsg != oldFavorite.additionalMsg
                || newFavorite.isEnded != oldFavorite.isEnded
    }
}
