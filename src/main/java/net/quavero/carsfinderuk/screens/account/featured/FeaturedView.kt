/*
 * Inflates the featured screen layout through data binding and exposes the binding and its root
 * view as the screen's view object; passing true attaches the layout to parent whenever parent is
 * non-null.
 */
package net.quavero.carsfinderuk.screens.account.featured

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.databinding.FragmentFeaturedBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

class FeaturedView(inflater: LayoutInflater, parent: ViewGroup?) : BaseViewMvc<IFeatured.Listener>(), IFeatured.View {

    override val bd: FragmentFeaturedBinding
    override val rootView: View

    init{
        bd = DataBindingUtil.inflate(
                inflater, R.layout.fragment_featured, parent, true)
        rootView = bd.root
    }

    fun onStart(){

    }
}
