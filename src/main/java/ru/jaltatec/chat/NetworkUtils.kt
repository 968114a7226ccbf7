/*
 * Sorts the current connection into Wi-Fi, mobile or not connected, using ConnectivityManager. On
 * API 23+ it reads the active network's transports. Older versions use the legacy
 * activeNetworkInfo type. Both public methods re-query the system on every call, and nothing is
 * cached.
 */
package ru.jaltatec.chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

internal object NetworkUtils {

    private const val NETWORK_STATUS_MOBILE = 2
    private const val TYPE_MOBILE = 2

    private const val NETWORK_STATUS_WIFI = 1
    private const val TYPE_WIFI = 1

    private const val NETWORK_STATUS_NOT_CONNECTED = 0
    private const val TYPE_NOT_CONNECTED = 0

    /**
     * Returns 2 for mobile, 1 for Wi-Fi and 0 otherwise. Cellular is checked first, so a network
     * with both transports reports 2. A network with only another transport, such as Ethernet,
     * reports 0.
     */
    private fun getConnectivityStatus(context: Context): Int {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE)
        // If the service is missing or has an unexpected type, the method falls through to 0.
        if (cm is ConnectivityManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val network = cm.activeNetwork
                val capabilities = cm.getNetworkCapabilities(network)
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return TYPE_MOBILE // Cellular
                    }
                }
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return TYPE_WIFI // WiFi
                    }
                }
            } else {
                // When there is no active network, type is null, neither branch matches, and the
                // result is 0.
                val type = cm.activeNetworkInfo?.type
                if (type == ConnectivityManager.TYPE_WIFI) {
                    return TYPE_WIFI // WiFi
                } else if (type == ConnectivityManager.TYPE_MOBILE) {
                    return TYPE_MOBILE // Cellular
                }
            }
        }
        return TYPE_NOT_CONNECTED

    }

    fun connectionAvailable(context: Context): Boolean {
        val type = getConnectivityStatus(context)
        // A connection with a transport other than Wi-Fi or cellular counts as unavailable here.
        return type != TYPE_NOT_CONNECTED
    }

    /**
     * Maps the status code to a fixed label string.
     */
    fun getConnectivityStatusString(context: Context): String {
        val type = getConnectivityStatus(context)
        var status: String

        when (type) {
            TYPE_WIFI -> {
                status = "NETWORK_STATUS_WIFI"
            }
            TYPE_MOBILE -> {
                status = "NETWORK_STATUS_MOBILE"
            }
            TYPE_NOT_CONNECTED -> {
                status = "NETWORK_STATUS_NOT_CONNECTED"
            }
            else -> {
                // getConnectivityStatus returns only 0, 1 or 2, so this branch is never reached.
                throw Throwable("NetworkUtil unknown type")
            }
        }
        return status
    }
}
