/*
 * Stores a favourite and lowers its price through updatePrice. It then reopens the stores with
 * initRealm and reads the favourite back, showing that both the new price and the replaced price
 * in pricesHistory survive a restart.
 */
package net.quavero.carsfinderuk.repositories.realm

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import net.quavero.carsfinderuk.models.Favorite
import net.quavero.carsfinderuk.screens.start.ConfigUseCase
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FavoritesRealmRepositoryTest {

    @Test
    fun favouriteAndItsNewPriceAreReadBackAfterReopening() {
        val context: Context = ApplicationProvider.getApplicationContext()
        StaticWorker.realmFavoritesLocal = null // a store opened by an earlier test lives in another files dir
        ConfigUseCase().initRealm(context)
        val favorite = Favorite()
        favorite.url = "https://www.ebay.co.uk/itm/123"
        favorite.title = "Volkswagen Golf 1.4 TSI"
        favorite.price = "9995"
        // A new repository object is used for each call, so only the store opened by initRealm
        // carries data between them.
        FavoritesRealmRepository().addRealm(favorite)
        favorite.price = "8995"
        FavoritesRealmRepository().updatePrice(favorite) {}

        ConfigUseCase().initRealm(context) // a new start reads the stores from their files again
        // single() also fails if add and update produced two rows, so this checks that updatePrice
        // changed the stored favourite in place.
        val saved = FavoritesRealmRepository().fetch().single()
        assertEquals("Volkswagen Golf 1.4 TSI", saved.title)
        assertEquals("8995", saved.price)
        // pricesHistory holds only the replaced price, formatted with a pound sign and thousands
        // separator (9995 becomes £9,995), not the current 8995.
        assertEquals(listOf("£9,995"), saved.pricesHistory)
    }
}
