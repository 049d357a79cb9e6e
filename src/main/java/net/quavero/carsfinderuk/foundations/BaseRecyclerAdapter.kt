/*
 * Generic base adapter that stores its rows in masterList, replaces them through a DiffUtil pass
 * so only the changed rows are notified, and binds each row by casting its holder to
 * BaseViewHolder and passing it the item. TAG is kept for subclasses to use.
 */
package net.quavero.carsfinderuk.foundations

import android.view.View

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import net.quavero.carsfinderuk.util.DiffUtilCallbackImpl

@Suppress("UNCHECKED_CAST")
abstract class BaseRecyclerAdapter<T : Any>(protected val masterList: MutableList<T> = ArrayList(),
                             protected val TAG: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The diff is taken before clearing because the callback reads masterList itself.
     */
    fun updateList(list: List<T>) {
        val diffResult = list.let {
            DiffUtil.calculateDiff(DiffUtilCallbackImpl(masterList, it))
        }

        masterList.clear()
        masterList.addAll(list)
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int = masterList.size

    abstract class BaseViewHolder<E>(val view: View) : RecyclerView.ViewHolder(view) {
        abstract fun onBind(data: E)
    }

    /**
     * Holders from subclasses must extend BaseViewHolder for this cast to succeed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BaseViewHolder<T>
        viewHolder.onBind(masterList[position])
    }
}
