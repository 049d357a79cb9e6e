package net.quavero.carsfinderuk.location

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.Parcelable
import android.os.ResultReceiver
import android.text.TextUtils
import android.util.Log
import net.quavero.carsfinderuk.constans.FAILURE_RESULT
import net.quavero.carsfinderuk.constans.LOCATION_DATA_EXTRA
import net.quavero.carsfinderuk.constans.RECEIVER
import net.quavero.carsfinderuk.constans.RESULT_DATA_KEY
import net.quavero.carsfinderuk.constans.SUCCESS_RESULT
import java.io.IOException
import java.util.Locale

/**
 * Reverse-geocodes the Location in the intent into one address and reports it to the
 * ResultReceiver as text.
 */
open class FetchAddressIntentService : IntentService("FetchAddressIntentServiceId") {
    private val TAG = "LocationService"
    protected var mReceiver: ResultReceiver? = null

    /**
     * Sends a resultCode and message to the receiver.
     */
    private fun deliverResultToReceiver(resultCode: Int, message: String) {
        val bundle = Bundle()
        bundle.putString(RESULT_DATA_KEY, message)
        // Only called after mReceiver has been read from the intent and checked for null.
        mReceiver!!.send(resultCode, bundle)
    }

    /**
     * The IntentService calls this method from the default worker thread with the intent that started
     * the service. When this method returns, IntentService stops the service, as appropriate.
     */
    override fun onHandleIntent(intent: Intent?) {

        if (intent != null) {
            val geocoder = Geocoder(this, Locale.getDefault())
            // Both extras are required. With no receiver the request is dropped quietly, and a
            // missing location throws.
            mReceiver = intent.getParcelableExtra(RECEIVER)

            // Check if receiver was properly registered.
            if (mReceiver == null) {
                Log.e("GetAddressIntentService", "No receiver, not processing the request further")
                return
            }

            // Get the location passed to this service through an extra.
            val location = intent.getParcelableExtra<Parcelable>(
                    LOCATION_DATA_EXTRA)!! as Location

            // Stays empty unless an exception is caught, so the no-address branch can tell a
            // failed lookup from a lookup with no match.
            var errorMessage = ""

            var addresses: List<Address>? = null

            try {
                addresses = geocoder.getFromLocation(
                        location.latitude,
                        location.longitude,
                        // Get just a single address.
                        1)
            } catch (ioException: IOException) {
                // Catch network or other I/O problems.
                errorMessage = "Service not available"
                Log.e(TAG, errorMessage, ioException)
            } catch (illegalArgumentException: IllegalArgumentException) {
                // Catch invalid latitude or longitude values.
                errorMessage = "Invalid lat long used"
                Log.e(TAG, "$errorMessage. " +
                        "Latitude = " + location.latitude +
                        " , Longitude = " +
                        location.longitude + ", " +
                        illegalArgumentException)
            }

            if (addresses == null || addresses.isEmpty()) {
                if (errorMessage.isEmpty()) {
                    errorMessage = "No address found"
                    Log.e(TAG, errorMessage)
                }
                deliverResultToReceiver(FAILURE_RESULT, errorMessage)
            } else {
                val address = addresses[0]
                val addressFragments = (0..address.maxAddressLineIndex).map { address.getAddressLine(it) }
                Log.i(TAG, "Address found " + address)
                // Lines are joined with the platform separator, which is "\n" on Android.
                deliverResultToReceiver(SUCCESS_RESULT, TextUtils.join(System.getProperty("line.separator")!!, addressFragments))
            }
        }
    }

}
