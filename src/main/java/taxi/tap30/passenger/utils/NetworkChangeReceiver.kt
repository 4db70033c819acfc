/*
 * Turns each received broadcast into a status refresh on the Koin-provided notifier, ignoring the
 * intent's action and extras.
 */
package taxi.tap30.passenger.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import network.NetworkStatusNotifier
import org.koin.java.KoinJavaComponent.inject

class NetworkChangeReceiver : BroadcastReceiver() {

    /**
     * Koin resolves this lazily on first access, so its module must be loaded before any broadcast
     * arrives.
     */
    val statusSource: NetworkStatusNotifier by inject(NetworkStatusNotifier::class.java)

    override fun onReceive(context: Context, intent: Intent) {
        statusSource.notifyInternetStatusUpdate()
    }

}
