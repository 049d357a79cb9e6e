/*
 * Gets the device's UK postcode for a caller, or asks for location permission first. Without
 * fine-location permission it requests both location permissions, but only when no rationale is
 * due, and the callback is not called on that path. With permission it asks LocationWorker for one
 * update and passes back a list holding that address's postcode.
 */
package net.quavero.carsfinderuk.location

import android.Manifest.permission
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Address
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import net.quavero.carsfinderuk.constans.LOCATION_PERMISSIONS_REQUEST

class LocationHelper(val activity: Activity) {

    var postcodeList: ArrayList<String> = ArrayList()

    fun checkLocation(callback: (ArrayList<String>) -> Unit) {
        if (ContextCompat.checkSelfPermission(activity, permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, permission.ACCESS_FINE_LOCATION)) {
                ActivityCompat.requestPermissions(activity, arrayOf(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION), LOCATION_PERMISSIONS_REQUEST)
            }
        } else {
            LocationWorker.requestSingleUpdate(activity, object : LocationWorker.LocationCallback {
                override fun onNewLocationAvailable(address: Address) {
                    // Addresses with no postcode or outside GB are dropped, so the callback may
                    // never run.
                    if (address.postalCode != null && address.countryCode == "GB") {
                        // The same list instance is reused and cleared first, so the caller always
                        // receives at most one postcode in a shared list.
                        postcodeList.clear()
                        postcodeList.add(address.postalCode)
                        callback.invoke(postcodeList)
                    }
                }
            })
        }
    }

}
