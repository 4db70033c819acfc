/*
 * Adapts the broadcast-based client to both communicator roles. Referrer reads and consumption go
 * to the client, and broadcasts routed from ClientReceiver go to its handleResponse.
 */
package ir.dorravo.referrer.cafebazaar.communicators.broadcast

import android.content.Context
import android.content.Intent
import ir.dorravo.referrer.bazaar.BazaarReferrerClient
import ir.dorravo.referrer.cafebazaar.communicators.ClientConnectionCommunicator
import ir.dorravo.utils.common.Time

/** The broadcast communicator: asks Bazaar by broadcast through [BazaarReferrerClient]. */
internal class ReferrerClientConnectionBroadcast(context: Context, onConnected: () -> Unit) :
    ClientConnectionCommunicator, ClientReceiverCommunicator {
    private val client = BazaarReferrerClient(context, onConnected)

    override fun getReferrerBundle() = client.getReferrerBundle()

    override fun consumeReferrer(installBeginTime: Time) = client.consumeInstallTime(installBeginTime)

    /**
     * Broadcasts arrive here only while this object is a ClientReceiver observer, and this class
     * does not register itself.
     */
    override fun onNewBroadcastReceived(intent: Intent?) = client.handleResponse(intent)
}
