/*
 * Dagger module holding the Application instance; it declares no provider methods.
 */
package net.quavero.carsfinderuk.common.di.application

import android.app.Application
import dagger.Module

@Module
class ApplicationModule(private val application: Application)
