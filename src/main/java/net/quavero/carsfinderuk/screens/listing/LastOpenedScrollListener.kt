package net.quavero.carsfinderuk.screens.listing

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.quavero.carsfinderuk.databinding.ItemOffersFirstBinding

/**
 * Keeps the last-opened header's counter at the last card in view out of all cards, e.g. "3/10".
 */
class LastOpenedScrollListener(private val firstBinding: ItemOffersFirstBinding) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition() ?: return
        firstBinding.lastOpenedCounter.text = "${lastVisible + 1}/${recyclerView.adapter?.itemCount ?: 0}"
    }
}
