package net.quavero.carsfinderuk.screens.start

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import net.quavero.carsfinderuk.models.BaseOffer
import net.quavero.carsfinderuk.util.FirebaseWorker

internal class OpenOfferAction(
    private val offer: BaseOffer,
    private val activity: StartActivity,
    private val tag: String
) : () -> Unit {
    override fun invoke() {
        // Urls without a scheme are reported and prefixed with https://
        val url = if (offer.url.startsWith("http"))
            offer.url
        else {
            FirebaseWorker.addCrash(
                "StarFrag NewlyAdapter",
                "onBindViewHolder()",
                "Fix OfferUrl in StartFrag",
                offer.url,
                "https://${offer.url}"
            )
            "https://${offer.url}"
        }

        // Converts with toOffer() and records the offer before any analytics call or tab opening.
        activity.lastVM.addLast(offer.toOffer())

        val b = Bundle()
        b.putString("siteAuthority", offer.siteAuthority)
        FirebaseAnalytics.getInstance(activity)
            .logEvent(tag, b)

        activity.openCustomTabs(url)
        activity.startView.expandAppBar(true)
    }
}
