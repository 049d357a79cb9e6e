/*
 * Wraps a Play Billing client for a single subscription SKU, "premium". setupBillingConnection
 * must run first: when setup returns OK or ITEM_ALREADY_OWNED, it queries SKU details
 * asynchronously into subsList. launchBillingFlow reads subsList and does nothing while the list
 * is empty or no activity was given. The client sends purchase results back through
 * onPurchasesUpdated, which forwards successes to callback.onTokenConsumed. purchaseSubs
 * separately checks purchases synchronously, and setup failures and disconnects are reported
 * through FirebaseWorker.addCrash.
 */
package net.quavero.carsfinderuk.billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import net.quavero.carsfinderuk.util.FirebaseWorker
import net.quavero.carsfinderuk.util.StaticWorker

class BillingWorker(val activity: Activity?, val context: Context, val callback: BillingCallback) : PurchasesUpdatedListener {
    var prefix = ""

    /**
     * Without an activity this worker can't start a purchase flow, so its log lines get a marker
     * prefix to tell the two kinds apart.
     */
    init {
        if (activity == null) {
            prefix = ">>>>>BG>>>>> "
        }
    }

    private val subsSKUList = listOf("premium")
    /**
     * Stays empty until the SKU query in getAvailableSubs returns.
     */
    private val subsList = ArrayList<SkuDetails>()

    private var billingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()

    /**
     * responseCallback gets the setup response code, or null on disconnect. It runs before the SKU
     * query starts, so subsList may still be empty when the caller reacts.
     */
    fun setupBillingConnection(responseCallback: (Int?) -> Unit) {
        StaticWorker.billPrintln(prefix + " BillingWorker.startBillingConnection")
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(result: BillingResult) {
                responseCallback(result.responseCode)
                when (result.responseCode) {
                    BillingClient.BillingResponseCode.OK -> {
                        getAvailableSubs()
                    }
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        StaticWorker.billPrintln(prefix + " BillingWorker.onBillingSetupFinished ITEM_ALREADY_OWNED")
                        getAvailableSubs()
                    }
                    else -> {
                        // Any other code only gets reported. No SKU query follows, so
                        // launchBillingFlow stays a no-op.
                        FirebaseWorker.addCrash(javaClass.simpleName, "init",
                                "onBillingSetupFinished", result.toString(), result.responseCode.toString())
                    }
                }
            }

            override fun onBillingServiceDisconnected() {
                StaticWorker.billPrintln(prefix + " startBillingConnection disconnected ")
                // Null tells the caller about the disconnect. This listener does not restart the
                // connection itself.
                responseCallback(null)
                FirebaseWorker.addCrash(javaClass.simpleName, "init", "onBillingServiceDisconnected")
            }
        })
    }

    /**
     * A single onTokenConsumed call covers any number of PURCHASED entries, and pending purchases
     * are ignored. ITEM_ALREADY_OWNED counts as success, and every other code, such as a user
     * cancel, triggers nothing.
     */
    override fun onPurchasesUpdated(result: BillingResult, purchases: MutableList<Purchase>?) {
        StaticWorker.billPrintln(prefix + " BillingWorker.onPurchasesUpdated purchases = " + result.responseCode)
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            if (purchases != null && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
                callback.onTokenConsumed()
            }
        } else if (result.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            callback.onTokenConsumed()
        }
    }

    internal fun getAvailableSubs() {
        StaticWorker.billPrintln(prefix + " BillingWorker.getAvailableProducts")
        // The query is skipped entirely if the connection isn't ready yet.
        if (billingClient.isReady) {
            val params = SkuDetailsParams.newBuilder()
            with(params) {
                setSkusList(subsSKUList)
                setType(BillingClient.SkuType.SUBS)
            }
            billingClient.querySkuDetailsAsync(params.build())
            { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Process the result.
                    if (skuDetailsList != null) {
                        // Clearing before adding makes repeated queries replace the list instead
                        // of duplicating entries.
                        subsList.clear()
                        subsList.addAll(skuDetailsList)
                    }
                }
            }
        }
    }

    /**
     * Buys nothing. It synchronously reads the client's known subscription purchases and reports
     * true only if one is PURCHASED; a null list gives false.
     */
    fun purchaseSubs(successCallback: (Boolean) -> Unit) {
        StaticWorker.billPrintln(prefix + " BillingWorker.purchaseSubs")
        val params = BillingClient.SkuType.SUBS
        val purchasesResult = billingClient.queryPurchases(params)
        val purchases = purchasesResult.purchasesList
        if (purchases != null && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            successCallback(true)
        } else {
            successCallback(false)
        }
    }

    fun launchBillingFlow() {
        StaticWorker.billPrintln(prefix + " launchBillingFlow() = " + subsList.size)
        // Only the first SKU is used, which is "premium" because that is the only SKU requested.
        if (subsList.size > 0 && activity != null ) {
            val flowParams = BillingFlowParams.newBuilder()
             .setSkuDetails(subsList[0])
             .build()
            billingClient.launchBillingFlow(activity, flowParams)
        }
    }
}
