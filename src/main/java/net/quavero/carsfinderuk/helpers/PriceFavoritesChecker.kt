/*
 * Re-fetches offers for a list of favorites while a progress dialog shows each result, recording
 * those whose price, message or ended flag differ. startChecking resets state, shows the dialog
 * and schedules non-Gumt favorites in chunks. Each chunk is fetched two at a time; results return
 * through compareFavorites on the UI thread. Once both fetches of a batch finish, nextFavSites
 * starts the next batch. Gumt favorites are excluded from the chunks and handed off through
 * checkGumtCallback. Closing the dialog stops the run and passes the changed favorites to
 * dismissCallback.
 */
package net.quavero.carsfinderuk.helpers

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.view.ViewGroup
import net.quavero.carsfinderuk.constans.ConnectionState
import net.quavero.carsfinderuk.constans.FAV_CHECKING_DELAY
import net.quavero.carsfinderuk.constans.FAV_CHUNK_SIZE
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.screens.dialoghelper.DialogFavoritesHelper
import net.quavero.carsfinderuk.screens.start.StartActivity
import java.util.Date

class PriceFavoritesChecker(
    private val activity: StartActivity,
    dismissCallback: (ArrayList<Favorite>) -> Unit,
    private val checkGumtCallback: () -> Unit
) {

    private val favsToCheck = ArrayList<Favorite>()
    private val allFavs = ArrayList<Favorite>()
    /**
     * Counts fetches in flight, raised in checkFavSites and lowered in updateDone; once checking
     * is disallowed, reaching zero calls dismiss on the dialog.
     */
    var workingTask: Int = 0
        set(value) {
            if (!allowChecking && value == 0) {
                dialogFavoritesHelper.dismiss()
            }
            field = value
        }
    var allowChecking: Boolean = true
    /**
     * Favorites updated during this run; handed to dismissCallback and cleared by startChecking.
     */
    private val favoritesChanged = ArrayList<Favorite>()

    private val favsChanged = hashMapOf<String, Favorite>()

    private var chunkIndex: Int = 0
    /**
     * Outstanding fetches in the current batch; at zero, bindNextFav starts the next batch.
     */
    private var favsWorkers: Int = 0

    private var dialogFavoritesHelper = DialogFavoritesHelper(activity) {
        // Marking every favorite checked makes nextFavSites pick none of them afterwards.
        this.allowChecking = false
        allFavs.forEach { it.isChecked = true }
        dismissCallback(favoritesChanged)
    }

    /**
     * Rebuilt from allFavs on each call without Gumt favorites; with a chunk size of 10, 25
     * favorites give chunks of 10, 10 and 5.
     */
    private fun getChunksList(): List<List<Favorite>> {
        val tempList = allFavs.filter { it.isNotGumt() }
        return tempList.chunked(FAV_CHUNK_SIZE)
    }

    private fun getChunk(): List<Favorite> = getChunksList()[chunkIndex]

    fun startChecking(allFavs: ArrayList<Favorite>) {
        favoritesChanged.clear()
        prepareData(allFavs)
        bindDialog()
        startCheckingChunks()
    }

    private fun prepareData(_allFavs: ArrayList<Favorite>) {
        workingTask = 0
        allowChecking = true
        favsChanged.clear()
        chunkIndex = 0
        allFavs.clear()
        allFavs.addAll(_allFavs)
    }

    private fun bindDialog() {
        if (!dialogFavoritesHelper.isShowing) {
            dialogFavoritesHelper.show()
        }
        dialogFavoritesHelper.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogFavoritesHelper.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialogFavoritesHelper.loadViews(allFavs)
    }

    private fun startCheckingChunks() {
        // With no non-Gumt favorites nothing is scheduled and checkGumtCallback is not called.
        if (getChunksList().size > chunkIndex) {
            bindNextChunk()
            checkGumtCallback()
        }
    }

    private fun bindNextChunk() {
        favsToCheck.clear()
        favsToCheck.addAll(getChunk())
        // delay grows with the chunk index, capped at 5 steps
        Handler().postDelayed({ nextFavSites() }, (if (chunkIndex < 5) chunkIndex else 5) * FAV_CHECKING_DELAY)
        // The delay is computed before the increment, so chunk 0 starts at once, chunk 1 after one
        // FAV_CHECKING_DELAY, and chunk 5 onward after five.
        chunkIndex++
    }

    private fun nextFavSites() {
        // An emptied chunk hands over to the next one instead of starting a batch; with no chunk
        // left the loop finds nothing and the run ends.
        if (favsToCheck.isEmpty() && getChunksList().size > chunkIndex) {
            bindNextChunk()
            return
        }
        favsWorkers = 2
        for(i in 0 until 2) {
            // Removing and marking each pick before its fetch makes the second iteration take a
            // different favorite.
            favsToCheck.firstOrNull { !it.isChecked && it.isNotGumt() }?.let { nextFav ->
                favsToCheck.remove(nextFav)
                nextFav.isChecked = true
                checkFavSites(nextFav)
            }
        }
    }

    private fun checkFavSites(favToCheck: Favorite) {
        workingTask++
        showPb(favToCheck)
        favToCheck.fetchOffer { siteFavorite, connectionState ->
            compareFavorites(siteFavorite, favToCheck, connectionState)
        }
    }

    fun compareFavorites(newFavorite: Favorite, oldFavorite: Favorite, connectionState: ConnectionState){
        // Results arriving after the dialog has closed are ignored, so no counter or favorite is
        // updated for them.
        activity.runOnUiThread {
            if (dialogFavoritesHelper.isShowing) {
                dialogFavoritesHelper.bindNewPriceView(
                    newFavorite, oldFavorite, connectionState
                )
                bindChangedFavorites(newFavorite, oldFavorite) {
                    bindNextFav(oldFavorite)
                }
            }
        }
    }

    private fun bindNextFav(mFavorite: Favorite) {
        // Gumt results do not count against the two workers and call checkGumtCallback instead.
        if (mFavorite.isNotGumt()) {
            favsWorkers--
            if (favsWorkers == 0) nextFavSites()
        } else {
            checkGumtCallback()
        }
    }

    private fun bindChangedFavorites(siteFavorite: Favorite,
                                     mFavorite: Favorite,
                                     callback: () -> Unit) {

        if (isPriceChanged(siteFavorite, mFavorite)) {
            // A zero site price keeps the stored price, yet message, ended flag and timestamp are
            // still copied; e.g. stored 5000.0, site 0.0 and ended keeps 5000.0 but sets isEnded.
            if(siteFavorite.priceDouble != 0.0) {
                //merge with previous history, keep array only from mFavorite
                mFavorite.pricesHistory.add(mFavorite.price)
                mFavorite.price = siteFavorite.price
                mFavorite.priceDouble = siteFavorite.priceDouble
            }
            mFavorite.updatedAtDate = Date().time
            mFavorite.additionalMsg = siteFavorite.additionalMsg
            mFavorite.isEnded = siteFavorite.isEnded
            favoritesChanged.add(mFavorite)
        }
        updateDone(mFavorite, callback)
    }

    private fun updateDone(mFavorite: Favorite, callback: () -> Unit) {
        workingTask --
        dialogFavoritesHelper.jobDone(mFavorite)
        callback()
    }

    private fun isPriceChanged(siteFavorite: Favorite, mFavorite: Favorite): Boolean {
        return ((siteFavorite.priceDouble != mFavorite.priceDouble
                || siteFavorite.additionalMsg != mFavorite.additionalMsg
                || siteFavorite.isEnded != mFavorite.isEnded))
    }

    fun showPb(favorite: Favorite) {
        dialogFavoritesHelper.showPb(favorite)
    }

}
