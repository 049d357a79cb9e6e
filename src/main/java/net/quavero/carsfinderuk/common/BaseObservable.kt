/*
 * Plain observable base with the same two listener sets as the fragment version, but without the
 * DI component. Here startListeners and getStartListeners are public, so outside code can read the
 * start listener set.
 */
package net.quavero.carsfinderuk.common

import net.quavero.carsfinderuk.screens.start.IStartView
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

abstract class BaseObservable<LISTENER_CLASS> {

    /**
     * Concurrent-backed so listeners can change during notification; duplicates collapse.
     */
    private val mListeners = Collections.newSetFromMap(ConcurrentHashMap<LISTENER_CLASS, Boolean>(1))

    private val mStartListeners = Collections.newSetFromMap(ConcurrentHashMap<IStartView.Listener, Boolean>(1))

    /**
     * JvmName avoids a JVM signature clash with getListeners.
     */
    @get:JvmName("listenersProperty")
    protected val listeners get() = getListeners()
    @get:JvmName("startListenersProperty")
    val startListeners get() = getStartListeners()

    protected fun getListeners(): Set<LISTENER_CLASS> {
        return Collections.unmodifiableSet(mListeners)
    }
    fun registerListener(listener: LISTENER_CLASS) {
        mListeners.add(listener)
    }
    fun unregisterListener(listener: LISTENER_CLASS) {
        mListeners.remove(listener)
    }

    fun getStartListeners(): Set<IStartView.Listener> {
        return Collections.unmodifiableSet(mStartListeners)
    }
    fun registerStartListener(listener: IStartView.Listener) {
        mStartListeners.add(listener)
    }
    fun unregisterStartListener(listener: IStartView.Listener) {
        mStartListeners.remove(listener)
    }

}
