/*
 * Gets the Bazaar referrer over a bound service. On connect, the binder is wrapped into a
 * BazaarReferrerService on the cpu executor and onConnected is called. getReferrerBundle and
 * consumeInstallTime go through that client and do nothing, returning null where a value is
 * expected, while it is unset or after a disconnect.
 */
package ir.dorravo.referrer.bazaarservice

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.referrer.store.cafebazaar.BazaarReferrer
import ir.dorravo.utils.common.Time

internal class BazaarServiceConnection(
    private val context: Context,
    private val onConnected: () -> Unit
) : BazaarReferrer,
    ServiceConnection {

    private var bazaarClient: BazaarReferrerService? = null

    override fun getReferrerBundle(): Bundle? {
        return bazaarClient?.requestReferrer(context.packageName)
    }

    override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
        cpuExecutor {
            // The local interface is used when the binder lives in this process; otherwise calls
            // go through the stub proxy. A null binder leaves the client null, but onConnected
            // still runs.
            bazaarClient = if (service == null) null else service.queryLocalInterface("com.farsitel.bazaar.referrerprovider.ReferrerProviderService")
                    as? BazaarReferrerService ?: BazaarReferrerService.Stub.Proxy(service)
            onConnected()
        }
    }

    override fun onServiceDisconnected(className: ComponentName?) {
        cpuExecutor {
            bazaarClient = null
        }
    }

    private fun isValidBazaarPackage(`package`: String?, referrer: String?) =
        ("com.farsitel.bazaar" == `package`) and (referrer != null)

    override fun consumeInstallTime(installBeginTime: Time) {
        bazaarClient?.consumeReferrer(context.packageName, installBeginTime.toMillis())
    }
}
