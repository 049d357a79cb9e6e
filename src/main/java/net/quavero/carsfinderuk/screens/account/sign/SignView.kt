/*
 * Hosts the sign screen's pages in a ViewPager2 that only code can move. The controller passes its
 * adapter in onStart and changes pages by index through changeFragment. The view also reports the
 * current page and shows messages in a Snackbar anchored to the pager.
 */
package net.quavero.carsfinderuk.screens.account.sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.snackbar.Snackbar

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.databinding.FragmentAccountBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

class SignView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<ISign.SignListener>(),
    ISign.SignView {

    override val bd =
        DataBindingUtil.inflate<FragmentAccountBinding>(inflater, R.layout.fragment_account, parent, true)
    override val rootView = bd.root

    fun onStart(fragmentStateAdapter: FragmentStateAdapter) {
        initViewPager(fragmentStateAdapter)
    }

    private fun initViewPager(fragmentStateAdapter: FragmentStateAdapter) {
        // The adapter is set only once, so a repeated onStart keeps the existing pages and the
        // current position instead of resetting them.
        if (bd.accountVp2.adapter == null) {
            bd.accountVp2.adapter = fragmentStateAdapter
        }
        // With swiping off, the page changes only through changeFragment.
        bd.accountVp2.isUserInputEnabled = false
    }

    override fun changeFragment(position: Int) {
        // Passing false jumps straight to the page with no scroll animation.
        bd.accountVp2.setCurrentItem(position, false)
    }

    override fun viewPagerPosition(): Int {
        return bd.accountVp2.currentItem
    }

    override fun showSnack(msg: String) {
        Snackbar.make(bd.accountVp2, msg, Snackbar.LENGTH_LONG).show()
    }
}
