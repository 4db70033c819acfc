package ir.dorravo.oaid

import android.content.Context
import android.content.Intent
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.OaidInfo
import java.util.concurrent.TimeUnit

internal class OaidFetcher(
    private val connector: OpenDeviceConnector,
    private val context: Context,
) {

    var attemptCount = 0

    /*
     Should be called from background, as it waits up to three seconds for the service to connect.
    */
    fun fetchOaidInfo(): OaidInfo {
        // A queued binder means the service is still connected, so binding again is skipped.
        val localConnector = if (connector.binders.isNotEmpty()) {
            connector
        } else {
            var connectSuccessful = false
            try {
                val intent = Intent("com.uodis.opendevice.OPENIDS_SERVICE").apply {
                    `package` = "com.huawei.hwid"
                }
                // Set before binding so the unbind in finally passes its bound check when
                // bindService fails or throws.
                connector.bound = true
                connectSuccessful = context.bindService(intent, connector, Context.BIND_AUTO_CREATE)
                // If connection was successful, return the connector for further operation, else return null
                if (connectSuccessful) connector else null
            } catch (e: Exception) {
                Mlog.error("Utils", e)
                null
            } finally {
                // Make sure we're unbinded if connection fails or an exception occurs
                if (!connectSuccessful) connector.unbind()
            }
        }
        val openDeviceIdentifierService = localConnector?.let {
            val binder: IBinder = try {
                // Waits up to 3000 ms for onServiceConnected to queue a binder.
                it.binders.poll(3000L, TimeUnit.MILLISECONDS) ?: return@let null
            } catch (e: InterruptedException) {
                Mlog.error("Utils", e)
                return@let null
            }
            // Put binder back for future uses
            it.offerBinder(binder)
            val localService = binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
            // An in-process implementation is called directly; otherwise calls go through the IPC
            // proxy.
            if (localService is OpenDeviceIdentifierService) {
                localService
            } else {
                OpenDeviceIdentifierService.Stub.Proxy(binder)
            }
        }
        // Both fields are null when binding failed or the wait was interrupted.
        return OaidInfo(
            openDeviceIdentifierService?.getOaid(),
            openDeviceIdentifierService?.isTrackLimited()
        )
    }
}
