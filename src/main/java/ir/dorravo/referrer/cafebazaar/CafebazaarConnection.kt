package ir.dorravo.referrer.cafebazaar

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import ir.dorravo.DeviceStoreSourceType
import ir.dorravo.internal.log.Mlog
import ir.dorravo.referrer.ReferrerData
import ir.dorravo.referrer.cafebazaar.client.BazaarReferrer
import ir.dorravo.referrer.bazaar.BazaarReferrerClient
import ir.dorravo.referrer.bazaar.ReferrerConnection
import ir.dorravo.referrer.bazaarservice.BazaarServiceConnection
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiver
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.getPackageInfoCompat
import java.util.concurrent.TimeUnit

internal class CafebazaarConnection(private val context: Context) {

    private var state: ConnectionState = ConnectionState.DISCONNECTED // Initial state of the state machine
    private var communicator: BazaarReferrer? = null // Can be both service connection and client receiver based communicator

    internal var listener: GetBottomSheetTextGuideUseCase? = null

    enum class ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED
    }

    /**
     * Check if bazaar app is outdated by fetching it's version from package manager
     */
    fun isBazaarOutdated(context: Context): Boolean {
        val bazaarPackageInfo = try {
            context.packageManager.getPackageInfoCompat("com.farsitel.bazaar")
        } catch (ex: Exception) {
            null
        }
        val minVersionWithServiceApi = 1700000 + 300L
        // longVersionCode exists only from API 28; older releases use the int versionCode.
        val bazaarVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            bazaarPackageInfo?.longVersionCode ?: 0L
        else
            bazaarPackageInfo?.versionCode?.toLong() ?: 0L
        // Returns false when Bazaar is not installed; only an installed version below the minimum
        // counts as outdated.
        return bazaarPackageInfo != null && bazaarVersion < minVersionWithServiceApi
    }

    /**
     * Get Bazaar referrer data.
     *
     * Reads the referrer data from the communicator's bundle and passes it to the listener.
     * If an install begin time is available, it is handed to the communicator.
     */
    fun fetchReferrer() {
        // Set state to connected. Required for receiver based communicator
        state = ConnectionState.CONNECTED

        // State was just set to CONNECTED, so this check fails only when connect has not created a
        // communicator.
        val referrerData: ReferrerData? =
            if (!isConnected()) {
                Mlog.error("Referrer", "Cafebazaar", "Cafebazaar service was not connected on usage.")
                null
            } else
                communicator?.referrerBundle?.let {
                    val referrerLink = it.getString("install_referrer")
                    // Data is produced only when the bundle holds an install_referrer string; a
                    // missing timestamp reads as 0.
                    if (it != null && referrerLink != null) {
                        ReferrerData(
                            true,
                            DeviceStoreSourceType.CAFEBAZAAR.name,
                            Time(it.getLong("install_begin_timestamp_milliseconds"), TimeUnit.MILLISECONDS),
                            Time(it.getLong("referrer_click_timestamp_milliseconds"), TimeUnit.MILLISECONDS),
                            referrerLink
                        )
                    } else
                        null
                }

        if (referrerData != null) {
            listener?.onReferrerData(referrerData)
            // If install_time is not empty - hand it to the communicator
            referrerData.installBeginTime?.let { communicator?.consumeInstallTime(it) }
        } else {
            listener?.onReferrerUnavailable()
        }

        // Close communication with bazaar, unbind if service, and return to disconnected state
        when (val c = communicator) {
            is ReferrerConnection -> ClientReceiver.communicators.remove(c) // Remove receiver connection
            is BazaarServiceConnection -> c.context.unbindService(c) // Unbind service connection if was a service connection
            null -> {} // Nothing to worry
        }
        // isConnected stays false from here until connect and the next callback run again.
        state = ConnectionState.DISCONNECTED
    }

    fun isConnected() = state == ConnectionState.CONNECTED && communicator != null

    /**
     * This function will setup a connection with CafeBazaar app in order to get Install Referrer Data.
     *
     * It binds to the bazaar referrer service if available, otherwise it registers a receiver based communicator.
     *
     * @return always true
     */
    fun connect(): Boolean {
        // Set connection state to connecting
        state = ConnectionState.CONNECTING

        // Try to connect to bazaar, try service first, then receiver
        val serviceConnection = BazaarServiceConnection(context) {
            // The service connection calls back here; fetchReferrer then unbinds it.
            fetchReferrer()
        }
        val serviceIntent = Intent("com.cafebazaar.referrer.BIND").apply {
            component = ComponentName(
                "com.farsitel.bazaar",
                "com.farsitel.bazaar.referrerprovider.ReferrerProviderServiceImpl"
            )
        }
        // Only the first matching service is checked; with none found, the receiver path is used.
        val resolveInfos = serviceConnection.context.packageManager.queryIntentServices(serviceIntent, 0)
        val resolveInfo = if (resolveInfos.isNotEmpty()) resolveInfos.first() else null
        val serviceInfo = resolveInfo?.serviceInfo
        // Connect to bazaar service and add communicator if connected
        val serviceConnected =
            if (serviceInfo != null && serviceConnection.isValidService(serviceInfo.packageName, serviceInfo.name)) {
                // Binding happens only after isValidService accepts the resolved package and
                // class.
                serviceConnection.context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
            } else {
                false
            }

        // If bindService returns false or the service fails validation, the receiver-based
        // communicator is used instead.
        if (serviceConnected) {
            communicator = serviceConnection
        } else {
            // Create a post install hook based referrer
            val clientReceiver = BazaarReferrerClient(context) {
                fetchReferrer()
            }

            // Added to the shared list so ClientReceiver can reach it; fetchReferrer removes it
            // afterwards.
            ClientReceiver.communicators.add(clientReceiver)
            communicator = clientReceiver
        }
        return true
    }
}
