/*
 * Fills the subscriptions screen with fixed counts and wires its back and create-account buttons
 * to the start listeners' fragment flows. onStart sets both the texts and the handlers, so they
 * are rewritten each time it runs.
 */
package net.quavero.carsfinderuk.screens.account.subsprofile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import java.util.Locale
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.databinding.FragmentSubsBinding
import net.quavero.carsfinderuk.screens.views.BaseViewMvc

/**
 * View of SubsFragment
 */
class SubsView (inflater: LayoutInflater, parent: ViewGroup?):
        BaseViewMvc<ISubs.Listener>(),
        ISubs.View {

    override val bd: FragmentSubsBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_subs, parent, true)
    override val rootView: View = bd.root

    fun onStart() {
        initLoginListeners()
        initText()
    }

    private fun initText() {
        // Each subtitle is a literal count prepended to a localized string resource.
        bd.subsHistoryBasicSubtitle.text = "10 " + context.getString(R.string.histories)
        bd.subsSavedSubtitle.text = "10 " + context.getString(R.string.offers_in_cloud)
        bd.subsSavedBasicSubtitle.text = "3 " + context.getString(R.string.offers_on_device)
        // Only this label is lower-cased, and it uses the device's default locale, so
        // locale-specific casing rules apply.
        bd.subsLastBasicSubtitle.text = "10 " + context.getString(R.string.Recently_opened).toLowerCase(Locale.getDefault())
    }


    private fun initLoginListeners() {
        bd.subsBack.setOnClickListener {
            for(startListener in startListeners) {
                startListener.fragmentFlows.closeSubs()
            }
        }

        // For each start listener, the subscriptions screen is closed first and then the sign
        // fragment is opened, in that order.
        bd.subsCreateAccount.setOnClickListener {
            for(startListener in startListeners) {
                startListener.fragmentFlows.closeSubs()
                startListener.fragmentFlows.gotoSingFragment()
            }
        }
    }

    fun initSubsButton(responseSuccess: Boolean) {

    }

}
