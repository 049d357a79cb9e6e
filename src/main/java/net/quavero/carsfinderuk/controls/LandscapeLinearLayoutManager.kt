/*
 * Linear layout manager for a RecyclerView whose horizontal scrolling is switched on or off
 * through isEnabledScroll. Index errors thrown during layout are reported instead of crashing.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.quavero.carsfinderuk.util.FirebaseWorker

class LandscapeLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Returned as is by canScrollHorizontally, replacing the base orientation check, so this flag
     * alone decides.
     */
    var isEnabledScroll = true
    /**
     * Predictive layout is not supported.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

    override fun onLayoutChildren(
        recycler: RecyclerView.Recycler?,
        state: RecyclerView.State
    ) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Logs and swallows the exception, so this layout pass ends early instead of failing.
            FirebaseWorker.addCrash("WrapContentLLM", "onLayoutChildren()", "$e meet a IOOBE in RecyclerView")
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return isEnabledScroll
    }
}
