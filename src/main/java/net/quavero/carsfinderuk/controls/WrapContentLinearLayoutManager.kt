/*
 * Linear layout manager for a RecyclerView that turns off predictive item animations. It catches
 * index errors thrown while laying out children and reports them through FirebaseWorker instead of
 * crashing.
 */
package net.quavero.carsfinderuk.controls

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.quavero.carsfinderuk.util.FirebaseWorker

class WrapContentLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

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
            // Logs and swallows the exception, so this layout pass ends early instead of crashing
            // the app.
            FirebaseWorker.addCrash("WrapContentLLM", "onLayoutChildren()", "$e meet a IOOBE in RecyclerView")
        }
    }

    override fun canScrollHorizontally(): Boolean {
        return super.canScrollHorizontally()
    }
}
