/*
 * Receives purchase results; BillingWorker calls onTokenConsumed on confirmed or owned purchases.
 */
package net.quavero.carsfinderuk.billing

interface BillingCallback {

    fun onTokenConsumed()

    fun onTokenCancelled()
}
