package ir.dorravo.utils.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import ir.dorravo.oaid.OpenDeviceIdentifierService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The connection to the OAID service; keeps the latest binder for [getOaidService]. */
class OpenDeviceIdentifierConnector(private val context: Context) : ServiceConnection {
    private var bound = false
    private val binders = LinkedBlockingQueue<IBinder>(1)

    fun isServiceConnected() = binders.isNotEmpty()

    /** Marks the connection as one to unbind in [unbindAndReset]. */
    fun shouldUnbind() {
        bound = true
    }

    fun unbindAndReset() {
        if (!bound) return
        bound = false
        binders.clear()
        try {
            context.unbindService(this)
        } catch (e: Exception) {
            Mlog.error("Utils", e)
        }
    }

    /** Waits up to [timeout] for the service to connect; null if it did not. */
    internal fun getOaidService(timeout: Long, unit: TimeUnit): OpenDeviceIdentifierService? {
        val binder = binders.poll(timeout, unit) ?: return null
        binders.offer(binder)
        return binder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService")
                as? OpenDeviceIdentifierService ?: OpenDeviceIdentifierService.Stub.Proxy(binder)
    }

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        binders.clear()
        service?.let { binders.offer(it) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        binders.clear()
    }
}
