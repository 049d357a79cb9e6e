/*
 * Supplies bindings tied to one FragmentActivity, which serves as the Context, with its fragment
 * manager, inflater and preference helper derived from it.
 */
package net.quavero.carsfinderuk.common.di.presentation

import android.content.Context
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.Module
import dagger.Provides
import net.quavero.carsfinderuk.preferences.PreferencesWorker

@Module
class PresentationModule(private val activity: androidx.fragment.app.FragmentActivity) {

    /**
     * Built from provideContext(), so preferences go through the activity context, with a new
     * instance per injection.
     */
    @Provides
    fun providePreferencesWorker(): PreferencesWorker = PreferencesWorker(provideContext())

    @Provides
    fun provideContext(): Context = activity

    @Provides
    fun provideFragmentManager(): FragmentManager = activity.supportFragmentManager

    @Provides
    fun provideLayoutInflater(): LayoutInflater = LayoutInflater.from(provideContext())
}
