/*
 * Turns ConnectivityManager network callbacks into a Boolean flow. The callback is registered
 * inside callbackFlow and unregistered by awaitClose when collection stops.
 */
package app.push

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Whether a VPN network is up: true when one becomes available, false once none is left. The
 * network callback is registered while the flow is collected.
 */
class BroadcastVpnConnectivityUseCase(private val context: Context) {

    /**
     * Nothing is sent until a callback fires, so with no VPN up the flow emits no initial false.
     */
    fun execute(): Flow<Boolean> = callbackFlow {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val vpnNetworks = mutableSetOf<Network>()
        val callback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                vpnNetworks.add(network)
                trySend(true)
            }

            override fun onLost(network: Network) {
                vpnNetworks.remove(network)
                // With two VPNs up, losing one leaves one in the set and sends true again, which
                // distinctUntilChanged drops. Losing the second sends false.
                trySend(vpnNetworks.isNotEmpty())
            }
        }
        // Only VPN-transport networks match. NOT_VPN is removed because a new request carries it
        // by default, and it would exclude every VPN.
        val request = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_VPN)
            .removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
            .build()
        connectivityManager.registerNetworkCallback(request, callback)
        awaitClose { connectivityManager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged()
}
