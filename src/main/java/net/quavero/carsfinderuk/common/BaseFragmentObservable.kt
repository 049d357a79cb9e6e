/*
 * Fragment base that holds two listener sets, one of the subclass's listener type and one of
 * IStartView.Listener, and hands out a one-time presentation DI component. Outside code registers
 * and unregisters listeners, while subclasses read read-only views to notify them. The component
 * is built from the host activity via requireActivity, so it can only be requested while the
 * fragment is attached.
 */
package net.quavero.carsfinderuk.common

import androidx.fragment.app.Fragment
import net.quavero.carsfinderuk.common.di.presentation.PresentationComponent
import net.quavero.carsfinderuk.common.di.presentation.PresentationModule
import net.quavero.carsfinderuk.screens.start.IStartView
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class BaseFragmentObservable<LISTENER_CLASS> : Fragment() {

    private var mIsInjectorUsed = false

    /**
     * Concurrent-backed sets let listeners be added or removed while a subclass is iterating.
     * Registering the same listener twice keeps one entry.
     */
    private val mListeners = Collections.newSetFromMap(ConcurrentHashMap<LISTENER_CLASS, Boolean>(1))
    private val mStartListeners = Collections.newSetFromMap(ConcurrentHashMap<IStartView.Listener, Boolean>(1))

    protected fun getPresentationComponent(): PresentationComponent {
        if (mIsInjectorUsed) {
            throw RuntimeException("there is no need to use injector more than once")
        }
        mIsInjectorUsed = true

        return (requireActivity().application as MyApplication).applicationComponent.newPresentationComponent(PresentationModule(this.requireActivity()))
    }

    // the host activity, as the fragments name it
    protected val lifecycleActivity get() = requireActivity()

    /**
     * Each read calls getPresentationComponent, so a second read throws like a second direct call.
     * The JvmName annotations keep these getters from clashing with the explicit get functions on
     * the JVM.
     */
    @get:JvmName("presentationComponentProperty")
    protected val presentationComponent get() = getPresentationComponent()
    @get:JvmName("listenersProperty")
    protected val listeners get() = getListeners()
    @get:JvmName("startListenersProperty")
    protected val startListeners get() = getStartListeners()

    /**
     * Returns a view, not a copy, so later register and unregister calls show through it.
     */
    protected fun getListeners(): Set<LISTENER_CLASS> {
        return Collections.unmodifiableSet(mListeners)
    }
    fun registerListener(listener: LISTENER_CLASS) {
        mListeners.add(listener)
    }
    fun unregisterListener(listener: LISTENER_CLASS) {
        mListeners.remove(listener)
    }

    protected fun getStartListeners(): Set<IStartView.Listener> {
        return Collections.unmodifiableSet(mStartListeners)
    }
    fun registerStartListener(listener: IStartView.Listener) {
        mStartListeners.add(listener)
    }
    fun unregisterStartListener(listener: IStartView.Listener) {
        mStartListeners.remove(listener)
    }
}
