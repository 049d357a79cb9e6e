/*
 * Inflates ListingView with the app theme, attaches a listener built as a dynamic proxy, switches
 * to the portrait layout and drives its OffersAdapter by hand. Three offers are bound to freshly
 * created holders and their title and price text is compared in order. A click on one card's share
 * icon must then reach shareLink with that offer's url.
 */
package net.quavero.carsfinderuk.screens.listing

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import java.lang.reflect.Proxy
import net.quavero.carsfinderuk.R
import net.quavero.carsfinderuk.models.Offer
import net.quavero.carsfinderuk.screens.start.IStartView
import net.quavero.carsfinderuk.util.StaticWorker
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ListingViewTest {

    @Test
    fun offersShowTitleAndPriceInOrderAndCardClickReachesHandler() {
        // Pins the layout type in the shared StaticWorker, so the result does not depend on what
        // an earlier test left there.
        StaticWorker.layoutType = "list"
        // The application context is wrapped in AppTheme so the layout inflates with the app's
        // theme attributes.
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
        val listingView = ListingView(LayoutInflater.from(context), null)
        val shared = mutableListOf<String>()
        // The proxy implements IStartView.Listener without a hand-written class: hashCode and
        // equals give it identity semantics, shareLink records the url it receives, and other
        // methods do nothing.
        listingView.registerStartListener(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IStartView.Listener::class.java)) { proxy, method, args ->
            when (method.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args[0]
                "shareLink" -> shared.add(args[0] as String).let { null }
                else -> null
            }
        } as IStartView.Listener)
        // The portrait layout is set before the adapter is read; its header row is why the
        // positions below are shifted.
        listingView.portraitConfiguration()
        val adapter = listingView.bd.offersRv.adapter as ListingView.OffersAdapter

        // Each url ends in the offer's index, so the url reaching shareLink tells which card was
        // clicked.
        val offers = listOf("Ford Focus" to "£5,000", "Audi A3" to "£7,250", "Kia Rio" to "£3,100").mapIndexed { i, (title, price) ->
            Offer().apply { this.title = title; this.price = price; url = "https://www.autotrader.co.uk/car-details/$i" }
        }
        adapter.updateList(offers)

        // In portrait the first row is the header, so offer i sits at position i + 1.
        val holders = offers.indices.map { i ->
            val holder = adapter.onCreateViewHolder(FrameLayout(context), adapter.getItemViewType(i + 1)) as ListingView.OffersAdapter.VHItem
            adapter.onBindViewHolder(holder, i + 1)
            holder
        }
        assertEquals(offers.map { it.title }, holders.map { it.titleTv.text.toString() })
        assertEquals(listOf("£5,000", "£7,250", "£3,100"), holders.map { it.priceTv.text.toString() })

        // The second card is clicked rather than the first, so a handler tied to the wrong
        // position, or always to offer 0, would fail.
        holders[1].shareIc.performClick()
        assertEquals(listOf(offers[1].url), shared)
    }
}
