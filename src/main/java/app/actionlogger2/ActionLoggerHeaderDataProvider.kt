/*
 * Builds request header entries from a device id, read from the action logger's local data, plus
 * whatever entries the extra header source returns.
 */
package app.actionlogger2

import app.actionlogger.ActionLoggerLocalData
import app.headers.HeaderDataProvider

class ActionLoggerHeaderDataProvider(
    private val actionLoggerLocalData: ActionLoggerLocalData,
    private val extraHeaderData: ExtraHeaderData
) : HeaderDataProvider {

    override suspend fun getHeaderData(): Map<String, String> {
        // Map plus keeps the right-hand value on a key clash, so an extra "DeviceId" entry would
        // replace the local device id.
        return mapOf(DEVICE_ID to getDeviceId()) + extraHeaderData.getHeaderData()
    }

    private suspend fun getDeviceId(): String {
        return actionLoggerLocalData.getDeviceId()
    }

    companion object {
        private const val DEVICE_ID = "DeviceId"
    }
}
