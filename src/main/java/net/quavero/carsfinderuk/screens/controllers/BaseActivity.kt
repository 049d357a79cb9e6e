/*
 * A base activity that builds a presentation component from the application component, with a
 * PresentationModule wrapping this activity; subclasses may read presentationComponent once, and a
 * second read throws.
 */
package net.quavero.carsfinderuk.screens.controllers

import androidx.appcompat.app.AppCompatActivity

import net.quavero.carsfinderuk.common.MyApplication
import net.quavero.carsfinderuk.common.di.presentation.PresentationComponent
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule

open class BaseActivity : AppCompatActivity() {

    /**
     * Set on the first read of presentationComponent so that any later read fails.
     */
    private var mIsInjectorUsed: Boolean = false

    // May be read only once per activity instance
    protected val presentationComponent: PresentationComponent
        get() {
            if (mIsInjectorUsed) {
                throw RuntimeException("there is no need to use injector more than once")
            }
           mIsInjectorUsed = true
            return (application as MyApplication).applicationComponent.newPresentationComponent(PresentationModule(this))
        }

}
