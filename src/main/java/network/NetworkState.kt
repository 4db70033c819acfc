/*
 * The same check runs once to build the initial State in the constructor call, and again on each
 * notifyInternetStatusUpdate, which writes the result through applyState.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.architecture.StatefulViewModel

/**
 * Holds whether the device has internet access; re-read each time the connectivity broadcast
 * reports a change.
 */
class NetworkState(
    private val context: Context,
) : StatefulViewModel<NetworkState.State>(State(isConnected(context))), NetworkStatusNotifier {

    data class State(val isConnected: Boolean)

    override fun notifyInternetStatusUpdate() {
        val connected = isConnected(context)
        applyState { copy(isConnected = connected) }
    }

    private companion object {
        fun isConnected(context: Context): Boolean {
            // A missing service, active network or capabilities object all count as offline.
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            // This capability means the network should reach the internet, not that this was
            // validated, so true is not proof of access.
            return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        }
    }
}
