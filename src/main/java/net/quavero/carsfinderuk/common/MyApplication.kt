/*
 * Builds the app-wide Dagger component at process start. Dialogs and fragments cast their
 * application to this class to create presentation components from it.
 */
package net.quavero.carsfinderuk.common

import android.app.Application
import net.quavero.carsfinderuk.common.di.application.ApplicationComponent
import net.quavero.carsfinderuk.common.di.application.ApplicationModule
import net.quavero.carsfinderuk.common.di.application.DaggerApplicationComponent

class MyApplication : Application() {
    // Dependencies
    lateinit var applicationComponent: ApplicationComponent

        override fun onCreate() {
            super.onCreate()
            applicationComponent = DaggerApplicationComponent
                .builder()
                .applicationModule(ApplicationModule(this))
                .build()

            // Lifts the Dispatchers.IO thread limit to Int.MAX_VALUE. It only takes effect if set
            // before that dispatcher is first used.
            System.setProperty("kotlinx.coroutines.io.parallelism", Int.MAX_VALUE.toString())
        }
    }
