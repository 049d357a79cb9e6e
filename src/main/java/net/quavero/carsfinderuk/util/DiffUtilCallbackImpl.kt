package net.quavero.carsfinderuk.util

import androidx.recyclerview.widget.DiffUtil

/**
 * The adapters' diff of an old and a new list, items compared by equality.
 */
class DiffUtilCallbackImpl<T>(private val oldList: List<T>, private val newList: List<T>) : DiffUtil.Callback() {
    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldList[oldItemPosition] == newList[newItemPosition]
}
