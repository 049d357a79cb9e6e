/*
 * Writes a realmLastOpened.realm file in a version-0 layout and checks that
 * ConfigUseCase.initRealm migrates it. The row written there must then be found by its formatted
 * creation time and be readable through the current field names. The file is written as JSON text
 * holding a schemaVersion plus the fields and rows of each class.
 */
package net.quavero.carsfinderuk.repositories.realm

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import net.quavero.carsfinderuk.screens.start.ConfigUseCase
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LastOpenedRealmRepositoryTest {

    @Test
    fun storeOfSchemaVersionZeroIsMigrated() {
        val context: Context = ApplicationProvider.getApplicationContext()
        // Epoch milliseconds used both as the stored createdAt and to build the key given to find,
        // so both must stay the same value.
        val opened = 1_600_000_000_000L
        // version 0 kept createdAt as epoch millis and the url as "link"
        File(context.filesDir, "realmLastOpened.realm").writeText("""{"schemaVersion":0,"classes":{"OfferRealm":{
            "fields":{"title":"String","link":"String","price":"String","favId":"String","createdAt":"long"},
            "rows":[{"title":"Ford Focus","link":"https://www.motors.co.uk/car-123/","price":"£5,000","favId":"f1","createdAt":$opened}]}}}""")
        StaticWorker.realmLastOpenedLocal = null // a store opened by an earlier test lives in another files dir
        // Opening the store is where the version-0 row is expected to be converted.
        ConfigUseCase().initRealm(context)

        // The key is the creation time formatted to the millisecond in the default time zone; !!
        // fails the test if the migrated row cannot be found by it.
        val offer = LastOpenedRealmRepository().find(SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(Date(opened)))!!
        // url reads what version 0 stored under link.
        assertEquals("https://www.motors.co.uk/car-123/", offer.url)
        // createdAtDate must equal the original millis, so the conversion must neither drop the
        // milliseconds nor shift the time.
        assertEquals(Date(opened), offer.createdAtDate)
        assertEquals("Ford Focus", offer.title)
    }
}
