/*
 * Hands user sign-in bookkeeping and featured-offer writes and lookups to two injected Firestore
 * repositories, ignoring every callback result, and copies a given stream into a file in the app's
 * private files directory.
 */
package net.quavero.carsfinderuk.screens.start

import android.content.Context
import androidx.lifecycle.ViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import javax.inject.Inject
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.repositories.firestore.IRepositoriesFirestore
import net.quavero.carsfinderuk.repositories.firestore.UserFirestoreRepository

class StartVM @Inject constructor(
    private val featuredFireRepo: IRepositoriesFirestore.FeaturedFirestoreRepository,
    private val userFireRepo: UserFirestoreRepository
) : ViewModel() {

    /**
     * Calls updateLastSignIn before createUserIfNotExists, and the empty callback means callers
     * learn nothing of the outcome.
     */
    fun userSignIn() {
        userFireRepo.updateLastSignIn()
        userFireRepo.createUserIfNotExists { }
    }

    fun saveFeatured(featuredOffer: Offer) {
        println(">>> StartVM.saveFeatured")
        featuredFireRepo.add(featuredOffer) {}
    }
    fun findFeatured() {
        // The lambda ignores both the offers array and the connection state, so nothing found here
        // is stored or returned.
        featuredFireRepo.find { arrayFeatureOffers, stateConnection -> }
    }

    fun copyRealm(context: Context, inputStream: InputStream, outFile: String) {

        // outFile is a name relative to context.filesDir, and an existing file with that name is
        // truncated and overwritten.
        copyBundledRealmFile(File(context.filesDir, outFile), inputStream)

    }

    // Copies the stream into outFile; both streams are closed afterwards, I/O errors are only logged
    private fun copyBundledRealmFile(outFile: File, inputStream: InputStream) {
        try {
            inputStream.use { stream ->
                FileOutputStream(outFile).use { outputStream ->
                    stream.copyTo(outputStream)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

}
