/*
 * Reads the device's OAID and its tracking-limit flag from an external identifier service reached
 * by binding the shared connector. getOaidInfo drives each attempt through fetchOaid, which gets a
 * bound connector from getOaidConnector and waits for the service. The attempt counter lives on
 * the instance, so retries are capped across all calls, not per call.
 */
package ir.dorravo.utils.oaid

import android.content.Context
import android.content.Intent
import android.os.RemoteException
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.OaidInfo
import java.util.concurrent.TimeUnit

class OpenDeviceIdentifierClient(
    private val openDeviceIdentifierConnector: OpenDeviceIdentifierConnector,
    private val context: Context
) {
    /**
     * Never reset, so once it reaches MAX_FETCH_AGAIN later calls skip fetching and return an
     * empty OaidInfo.
     */
    private var oaidFetchAttempts: Int = 0

    private fun fetchOaid(): OaidInfo {
        // Waits up to 3000 ms; a null connector or service leaves both OaidInfo fields null.
        val oaidService = getOaidConnector()?.getOaidService(3000L, TimeUnit.MILLISECONDS)
        return OaidInfo(oaidService?.getOaid(), oaidService?.isTrackLimited())
    }

    private fun getOaidConnector(): OpenDeviceIdentifierConnector? {
        if (openDeviceIdentifierConnector.isServiceConnected()) {
            return openDeviceIdentifierConnector
        }
        var bindSuccessful = false
        try {
            val serviceIntent = Intent(OAID_INTENT_ACTION)
            serviceIntent.setPackage(HUAWEI_PACKAGE_NAME)
            openDeviceIdentifierConnector.shouldUnbind()
            // On false, null is returned and the finally block releases the connector.
            bindSuccessful = context.bindService(
                serviceIntent,
                openDeviceIdentifierConnector,
                Context.BIND_AUTO_CREATE
            )
            if (!bindSuccessful) {
                return null
            }
            return openDeviceIdentifierConnector
        } catch (e: Exception) {
            Mlog.error("Utils", e)
            return null
        } finally {
            // Release the connector whenever binding did not succeed
            if (!bindSuccessful) openDeviceIdentifierConnector.unbindAndReset()
        }
    }

    fun getOaidInfo(): OaidInfo {
        var fetchedOaid = OaidInfo()
        try {
            // Only want to have a limited number of attempts for fetching OAID.
            while (fetchedOaid.notAvailable() && oaidFetchAttempts < MAX_FETCH_AGAIN) {
                // With MAX_FETCH_AGAIN of 2, a first call that fails twice uses up both attempts.
                oaidFetchAttempts++
                fetchedOaid = fetchOaid()
            }
        } catch (remoteException: RemoteException) {
            Mlog.warn("Utils", remoteException)
        }
        return fetchedOaid
    }

    companion object OaidPackages {
        private const val OAID_INTENT_ACTION = "com.uodis.opendevice.OPENIDS_SERVICE"
        private const val HUAWEI_PACKAGE_NAME = "com.huawei.hwid"
        private const val MAX_FETCH_AGAIN = 2
    }
}
