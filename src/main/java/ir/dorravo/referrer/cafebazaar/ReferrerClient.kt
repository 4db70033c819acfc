/*
 * Fetches Cafe Bazaar install referrer data through a short-lived connection and reports it to a
 * ReferrerListener. fetchReferrerData first rules out an installed Bazaar older than the supported
 * version. establishConnection then either reads at once when already connected or starts
 * scheduleConnection. That tries a service connection, then a broadcast receiver, and retries once
 * after three seconds. Both connection kinds call back into connectionEstablished, which builds
 * ReferrerData from the returned Bundle, notifies the listener, consumes the referrer and tears
 * the connection down.
 */
package ir.dorravo.referrer.cafebazaar

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import android.os.Bundle
import ir.dorravo.internal.cpuExecutor
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.seconds
import ir.dorravo.referrer.DeviceStoreSourceType
import ir.dorravo.referrer.ReferrerData
import ir.dorravo.referrer.cafebazaar.communicators.ClientConnectionCommunicator
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiver
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ClientReceiverCommunicator
import ir.dorravo.referrer.cafebazaar.communicators.broadcast.ReferrerClientConnectionBroadcast
import ir.dorravo.referrer.cafebazaar.communicators.service.ReferrerClientConnectionService
import java.util.concurrent.TimeUnit

/** This class provides a simple interface to fetch the Cafe Bazaar referrer data.
 */
internal class ReferrerClient(private val context: Context) {
    /**
     * CONNECTING is set during each connection attempt and blocks a second schedule. Only
     * connectionEstablished sets CONNECTED.
     */
    enum class ClientState {
        DISCONNECTED, CONNECTING, CONNECTED
    }

    private var clientState = ClientState.DISCONNECTED
    private var clientConnection: ClientConnectionCommunicator? = null
    /**
     * Replaced on every fetch that passes the version check, so only the latest listener receives
     * the result of a pending connection.
     */
    private var referrerListener: ReferrerListener? = null

    fun fetchReferrerData(referrerListener: ReferrerListener) {
        if (compatibleBazaarNotInstalled(context)) {
            referrerListener.onNotAvailable()
            return
        }
        this.referrerListener = referrerListener
        establishConnection()
    }

    private fun compatibleBazaarNotInstalled(context: Context): Boolean {
        val packageInfo = getBazaarPackageInfo(context)
        // True only when Bazaar is installed with a version code below
        // SUPPORTED_BAZAAR_CLIENT_VERSION. When the package lookup returns null this is false, and
        // fetching goes on to the connection attempts.
        return packageInfo != null && getBazaarVersionCode(packageInfo) < SUPPORTED_BAZAAR_CLIENT_VERSION
    }

    private fun connectionEstablished() {
        // Notifying the listener on a successful connection
        clientState = ClientState.CONNECTED
        // The elvis branch runs only when no referrer data could be read. The let block ends with
        // consumeReferrer, which returns Unit rather than null.
        getReferrerDetails()?.let { referrerData ->
            referrerListener?.onAvailable(referrerData)
            consumeReferrer(referrerData.installBeginTime)
        } ?: referrerListener?.onNotAvailable()

        // Terminate connection whenever the listener receives the result
        endConnection()
    }

    private fun consumeReferrer(installBeginTime: Time?) {
        if (installBeginTime != null) {
            clientConnection?.consumeReferrer(installBeginTime)
        }
    }

    /**
     * Unregisters the broadcast observer or stops the service, depending on which channel was
     * used. Then it resets the state so a later fetch opens a new connection.
     */
    private fun endConnection() {
        if (clientConnection != null) {
            if (clientConnection is ClientReceiverCommunicator) {
                ClientReceiver.removeObserver(clientConnection as ClientReceiverCommunicator)
            } else if (clientConnection is ReferrerClientConnectionService) {
                (clientConnection as ReferrerClientConnectionService).stopConnection()
            }
        }
        clientState = ClientState.DISCONNECTED
    }

    private fun establishConnection() {
        if (getConnected()) {
            connectionEstablished()
        } else {
            // A fetch arriving while an attempt is in progress only swaps in its listener and
            // waits for that attempt's callback.
            if (clientState == ClientState.CONNECTING) return
            scheduleConnection()
        }
    }

    // Referrer data is only built when the bundle holds an install referrer
    private fun generateReferrerData(bundle: Bundle?): ReferrerData? {
        // Both timestamps are in milliseconds. Bundle.getLong returns 0 for a missing key, so a
        // bundle holding only install_referrer yields Time(0, MILLISECONDS) for both times.
        return bundle?.getString(KEY_INSTALL_REFERRER)?.let {
            ReferrerData(
                isGiven = true,
                source = DeviceStoreSourceType.CAFEBAZAAR.name,
                installBeginTime = Time(bundle.getLong(KEY_INSTALL_BEGIN_TIMESTAMP), TimeUnit.MILLISECONDS),
                referrerClickTime = Time(bundle.getLong(KEY_REFERRER_CLICK_TIMESTAMP), TimeUnit.MILLISECONDS),
                referrer = it
            )
        }
    }

    private fun getBazaarPackageInfo(context: Context): PackageInfo? {
        return try {
            // Any lookup error, such as the package not being installed, is turned into null.
            context.packageManager.getPackageInfo(SERVICE_PACKAGE_NAME, 0)
        } catch (e: Exception) {
            null
        }
    }

    @Suppress("DEPRECATION")
    private fun getBazaarVersionCode(packageInfo: PackageInfo): Long {
        // longVersionCode exists from API 28; older releases only expose the int versionCode.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo.longVersionCode
        } else {
            packageInfo.versionCode.toLong()
        }
    }

    private fun getBroadcastConnection(): ClientConnectionCommunicator {
        return ReferrerClientConnectionBroadcast(context) {
            connectionEstablished()
        }
    }

    private fun getConnected() = clientState == ClientState.CONNECTED && clientConnection != null

    /**
     * Returns null when not connected (runIfConnected logs this), when clientConnection is null,
     * or when the bundle has no install referrer.
     */
    private fun getReferrerDetails(): ReferrerData? {
        return runIfConnected {
            clientConnection?.let {
                generateReferrerData(it.getReferrerBundle())
            }
        }
    }

    private fun getServiceConnection(): ClientConnectionCommunicator {
        return ReferrerClientConnectionService(context) {
            connectionEstablished()
        }
    }

    // Running an operation in a connected state.
    private fun <T> runIfConnected(block: () -> T): T? =
        if (!getConnected()) {
            Mlog.error("Referrer", "Cafebazaar", "Cafebazaar service was not connected on usage.")
            null
        } else {
            block()
        }

    private fun scheduleConnection() {
        if (!tryToConnect()) {
            // If the first attempt fails, one more runs after three seconds on cpuExecutor. Only a
            // failure of that second attempt reports onNotAvailable.
            cpuExecutor(seconds(3)) {
                // Retry once and give up if neither connection works
                if (!tryToConnect()) {
                    referrerListener?.onNotAvailable()
                }
            }
        }
    }

    /**
     * The broadcast channel is used only when the communicator is a ClientReceiverCommunicator. It
     * is then added as a ClientReceiver observer, which endConnection removes again.
     */
    private fun tryConnectingByBroadcast(): Boolean {
        return getBroadcastConnection().let { communicator ->
            if (communicator is ClientReceiverCommunicator) {
                ClientReceiver.addObserver(communicator)
                clientConnection = communicator
                return@let true
            }
            return@let false
        }
    }

    /**
     * The service channel counts only if startConnection reports success. The return inside the
     * inline let leaves this function directly.
     */
    private fun tryConnectingByService(): Boolean {
        return getServiceConnection().let { communicator ->
            if (communicator is ReferrerClientConnectionService
                && communicator.startConnection()
            ) {
                clientConnection = communicator
                return true
            }
            return false
        }
    }

    private fun tryToConnect(): Boolean {
        // Set before either attempt so that establishConnection calls made meanwhile return early.
        // It is reset to DISCONNECTED only when both channels fail.
        clientState = ClientState.CONNECTING

        // First, try to use the service connection
        if (tryConnectingByService()) {
            return true
        }

        // In case the service connection was unsuccessful, use the broadcast
        if (tryConnectingByBroadcast()) {
            return true
        }
        clientState = ClientState.DISCONNECTED
        return false
    }

    private companion object {
        const val SERVICE_PACKAGE_NAME = "com.farsitel.bazaar"

        const val SUPPORTED_BAZAAR_CLIENT_VERSION = 1700300L

        const val KEY_INSTALL_REFERRER = "install_referrer"

        const val KEY_INSTALL_BEGIN_TIMESTAMP = "install_begin_timestamp_milliseconds"

        const val KEY_REFERRER_CLICK_TIMESTAMP = "referrer_click_timestamp_milliseconds"
    }
}
