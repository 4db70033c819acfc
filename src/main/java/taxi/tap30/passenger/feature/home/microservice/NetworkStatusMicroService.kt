/*
 * Reports whether the device has a usable network, both as a one-off check and as a flow of
 * connect and disconnect events. getStatusFlow picks one of two callbackFlow sources by API level:
 * a default-network callback from API 24, or a connectivity broadcast receiver below that. Each
 * source registers its listener when collection starts and unregisters it in awaitClose when
 * collection stops. getCurrentStatus maps isNetworkConnected to CONNECTED or DISCONNECT. The
 * receiver path delivers its broadcasts on one lazily created background Handler, so they run off
 * the main thread.
 */
package taxi.tap30.passenger.feature.home.microservice

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.util.Log
import app.connection.ConnectionStatus
import app.status.RawStatusProvider
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class NetworkStatusMicroService(

    private val context: Context

) : RawStatusProvider {

    /**
     * Built on first access through handler, so the background thread starts only once the
     * receiver-based flow is collected; later collections reuse the same Handler.
     */
    private val handlerLazy = lazy {
        createHandler()
    }

    private val connectivityManager: ConnectivityManager =
        context.getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

    private val intentFilter: IntentFilter =
        IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)

    /**
     * Starts a dedicated looper thread and wraps its looper, giving registerReceiver a thread to
     * deliver broadcasts on.
     */
    private fun createHandler(): Handler {
        val handlerThread = HandlerThread("Network Handler Thread").apply {
            start()
        }
        return Handler(handlerThread.looper)
    }

    override fun getStatusFlow(): Flow<ConnectionStatus> {
        // From API 24 the default-network callback is used; older versions fall back to the
        // connectivity broadcast.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getNetworkCallbackResponseFlow()
        } else {
            getConnectivityReceiverResponseFlow()
        }
    }

    /**
     * Queries the connectivity manager synchronously on every call; nothing is cached between
     * calls or shared with the flows.
     */
    override fun getCurrentStatus(): ConnectionStatus {
        return if (isNetworkConnected())
            ConnectionStatus.CONNECTED
        else
            ConnectionStatus.DISCONNECT
    }

    @SuppressLint("MissingPermission")
    private fun getConnectivityReceiverResponseFlow(): Flow<ConnectionStatus> =
        callbackFlow {

            // The status depends only on whether activeNetworkInfo is non-null at the moment the
            // broadcast arrives.
            val networkReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    // The action is compared but the result does not gate the status update.
                    intent.action == ConnectivityManager.CONNECTIVITY_ACTION
                    val networkInfo = connectivityManager.activeNetworkInfo
                    val status = if (networkInfo != null) {
                        Log.d(
                            this@NetworkStatusMicroService.javaClass.name,
                            "The connectivity status of device changed to connect from network receiver."
                        )
                        ConnectionStatus.CONNECTED
                    } else {
                        Log.d(
                            this@NetworkStatusMicroService.javaClass.name,
                            "The connectivity status of device changed to disconnect from network receiver."
                        )
                        ConnectionStatus.DISCONNECT
                    }
                    // trySendBlocking makes the handler thread wait when the flow's buffer is
                    // full, so the update is not dropped.
                    trySendBlocking(status)
                }
            }

            // From API 33 a registered receiver must declare whether other apps may send to it, so
            // that flag is passed only there; older versions use the overload without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.applicationContext.registerReceiver(
                    networkReceiver,
                    intentFilter,
                    null,
                    handler,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.applicationContext.registerReceiver(
                    networkReceiver,
                    intentFilter,
                    null,
                    handler
                )
            }

            // Runs when the collector cancels or the channel closes; the receiver is removed
            // through the same application context it was registered on.
            awaitClose {
                Log.d(
                    this@NetworkStatusMicroService.javaClass.name,
                    "The network receiver has been unregistered."
                )
                context.applicationContext.unregisterReceiver(networkReceiver)
            }
        }

    private val handler: Handler
        get() = handlerLazy.value

    @SuppressLint("MissingPermission", "NewApi")
    private fun getNetworkCallbackResponseFlow(): Flow<ConnectionStatus> = callbackFlow {

        // Only availability and loss of the default network are reported; capability or link
        // changes on the same network emit nothing.
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                super.onAvailable(network)
                trySendBlocking(ConnectionStatus.CONNECTED)
            }

            override fun onLost(network: Network) {
                super.onLost(network)
                trySendBlocking(ConnectionStatus.DISCONNECT)
            }
        }

        // Requires API 24, which getStatusFlow checks before calling this method; the NewApi
        // suppression relies on that guard.
        connectivityManager.registerDefaultNetworkCallback(networkCallback)

        // Each collection registers its own callback object, and closing the flow unregisters it
        // so no callbacks arrive after collection ends.
        awaitClose {
            connectivityManager.unregisterNetworkCallback(networkCallback)
        }
    }

    /**
     * Returns true on API 23+ only when the active network has a cellular or Wi-Fi transport, and
     * on older versions only when NetworkInfo reports connected; a missing network or missing
     * capabilities gives false.
     */
    @SuppressLint("MissingPermission")
    private fun isNetworkConnected(): Boolean {
        val result: Boolean
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                // Because run is inline, the returns inside it leave isNetworkConnected directly
                // instead of assigning result.
                result = run {
                    val activeNetwork =
                        connectivityManager.activeNetwork ?: return false
                    val capabilities =
                        connectivityManager.getNetworkCapabilities(
                            activeNetwork
                        ) ?: return false
                    return when {
                        // Any other transport, such as Ethernet or Bluetooth, falls to else and
                        // counts as disconnected.
                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true

                        else -> false
                    }
                }
            }

            else -> {
                @Suppress("DEPRECATION")
                result = connectivityManager.activeNetworkInfo?.isConnected ?: return false
            }
        }
        return result
    }

}
