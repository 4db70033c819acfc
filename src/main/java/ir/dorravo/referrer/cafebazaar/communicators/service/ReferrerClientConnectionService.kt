/*
 * Adapts a bound-service connection to the communicator interface. startConnection binds the
 * referrer provider through an explicit component, and stopConnection unbinds that same
 * connection. Reads and consumption go through the connection, and onConnected is handed to it.
 */
package ir.dorravo.referrer.cafebazaar.communicators.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import ir.dorravo.referrer.bazaarservice.BazaarServiceConnection
import ir.dorravo.referrer.cafebazaar.communicators.ClientConnectionCommunicator
import ir.dorravo.utils.common.Time

/** The service communicator: binds Bazaar's referrer provider through [BazaarServiceConnection]. */
internal class ReferrerClientConnectionService(private val context: Context, onConnected: () -> Unit) :
    ClientConnectionCommunicator {
    private val connection = BazaarServiceConnection(context, onConnected)

    override fun getReferrerBundle() = connection.getReferrerBundle()

    override fun consumeReferrer(installBeginTime: Time) = connection.consumeInstallTime(installBeginTime)

    fun startConnection(): Boolean {
        val intent = Intent("com.cafebazaar.referrer.BIND").setComponent(
            ComponentName("com.farsitel.bazaar", "com.farsitel.bazaar.referrerprovider.ReferrerProviderServiceImpl")
        )
        // Returns false when the system cannot bind the service, for instance when the store app
        // is absent.
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    /**
     * unbindService throws IllegalArgumentException for a connection that is not bound, so call
     * this only after startConnection returned true.
     */
    fun stopConnection() = context.unbindService(connection)
}
