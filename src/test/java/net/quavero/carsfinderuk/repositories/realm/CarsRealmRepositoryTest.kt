/*
 * Checks CarsRealmRepository against the bundled agemp catalogue. Before each test the raw
 * resource is copied into the app's files dir and ConfigUseCase.initRealm opens the stores, so the
 * repository reads the shipped data. One test checks the make list and the models of one make. The
 * other runs a phrase search whose results arrive asynchronously and must be pumped through the
 * main looper before they can be read.
 */
package net.quavero.carsfinderuk.repositories.realm

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.models.Category
import net.quavero.carsfinderuk.screens.start.ConfigUseCase
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarsRealmRepositoryTest {
    private val repo = CarsRealmRepository()

    @Before
    fun openShippedCatalogue() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // as StartActivity does before initRealm: the bundled catalogue becomes agemp.realm
        context.resources.openRawResource(R.raw.agemp).use { raw ->
            File(context.filesDir, "agemp.realm").outputStream().use { raw.copyTo(it) }
        }
        // Runs after the copy so that the store it opens is the catalogue just written.
        ConfigUseCase().initRealm(context)
    }

    @Test
    fun makesAndTheModelsOfOneMake() {
        // The list starts with the "All Cars" entry, followed by the makes in alphabetical order.
        assertEquals(listOf("All Cars", "AUDI", "BMW", "FORD", "HONDA", "MERCEDES-BENZ", "TOYOTA", "VAUXHALL", "VOLKSWAGEN"),
            repo.makes().map { it.name })
        // The make is passed in lowercase while the expected names and parentName are uppercase,
        // so the lookup must match regardless of case.
        val models = repo.models("volkswagen")
        assertEquals(listOf("GOLF", "PASSAT", "POLO", "TIGUAN"), models.map { it.name })
        assertEquals(setOf("VOLKSWAGEN"), models.map { it.parentName }.toSet())
    }

    @Test
    fun phraseSearchPutsTheBestMatchFirst() {
        var found: ArrayList<Category>? = null
        // The callback has not run yet at this point; found stays null until the looper is idled
        // below.
        repo.byPhrase("toyota yaris") { found = it }
        shadowOf(Looper.getMainLooper()).idle() // the results of findAllAsync arrive through the main looper
        assertEquals("TOYOTA YARIS", found!!.first().let { "${it.parentName} ${it.name}" })
        // Besides the order, the match score of the top entry is pinned at 100 for a phrase that
        // is exactly its make plus model.
        assertEquals(100, found!!.first().matchesToSearchQuery)
    }
}
