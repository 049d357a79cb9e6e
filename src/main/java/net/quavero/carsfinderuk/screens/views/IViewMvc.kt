/*
 * Declares the root View, which may be null, that screen views expose.
 */
package net.quavero.carsfinderuk.screens.views

import android.view.View
import androidx.viewbinding.ViewBinding

interface IViewMvc {
    val rootView: View?
    val bd: ViewBinding
}
