/*
 * Gets one device position and reverse-geocodes it into an Address for the callback. The network
 * provider is used when it is enabled, otherwise GPS. A last known fix from that provider is
 * delivered at once, and only when there is none is a single update requested, with its listener
 * running on the main looper. The callback fires only if geocoding returns an address; a geocoder
 * exception or an empty result ends the request without a call.
 */
package net.quavero.carsfinderuk.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import java.util.Locale

/**
 * One location fix from the device, reverse-geocoded into an address. The caller has checked the permission.
 */
object LocationWorker {

    interface LocationCallback {
        fun onNewLocationAvailable(address: Address)
    }

    @SuppressLint("MissingPermission")
    fun requestSingleUpdate(context: Context, callback: LocationCallback) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val provider = if (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) LocationManager.NETWORK_PROVIDER else LocationManager.GPS_PROVIDER
        val last = manager.getLastKnownLocation(provider)
        if (last != null) return deliver(context, last, callback)
        manager.requestSingleUpdate(provider, object : LocationListener {
            override fun onLocationChanged(location: Location) = deliver(context, location, callback)
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }, Looper.getMainLooper())
    }

    private fun deliver(context: Context, location: Location, callback: LocationCallback) {
        val addresses = try {
            // Asks for at most one result in the UK locale, so firstOrNull below takes the only
            // candidate.
            Geocoder(context, Locale.UK).getFromLocation(location.latitude, location.longitude, 1)
        } catch (e: Exception) { null }
        addresses?.firstOrNull()?.let { callback.onNewLocationAvailable(it) }
    }
}
