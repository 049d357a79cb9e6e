/*
 * Base for dialogs that hands subclasses one presentation DI component, built from the application
 * component and the host activity. A second getPresentationComponent call throws, so fetch it once
 * and keep it.
 */
package net.quavero.carsfinderuk.common

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import net.quavero.carsfinderuk.common.di.presentation.PresentationComponent
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule

abstract class BaseDialog constructor(private val activity: FragmentActivity) : Dialog(activity) {

    private var mIsInjectorUsed = false

    protected fun getPresentationComponent(): PresentationComponent {
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true

        // The cast fails unless the application class is MyApplication.
        return (activity.application as MyApplication).applicationComponent.newPresentationComponent(PresentationModule(this.activity))
    }
}
