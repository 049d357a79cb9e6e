package net.quavero.carsfinderuk.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * Connectivity check made before the listing asks the sites for offers.
 */
object NetworkUtil {

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }
}
