/*
 * Holds a bound service's binder in a one-slot queue, so a caller can wait on poll until
 * onServiceConnected delivers it. The bound flag guards unbind, which also runs when the binder
 * dies. Disconnecting and unbinding both empty the queue.
 */
package ir.dorravo.oaid

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingQueue

internal class OpenDeviceConnector(private val context: Context) :
    ServiceConnection, IBinder.DeathRecipient {
    var bound = false
    val binders: BlockingQueue<IBinder> = LinkedBlockingQueue(1)
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        offerBinder(binder)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        try {
            binders.clear()
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    /**
     * Offers new binder to blocking queue, but only keeps the latest one.
     */
    fun offerBinder(binder: IBinder) {
        try {
            // Clearing first keeps add from throwing on the full one-slot queue, which would drop
            // the newer binder.
            binders.clear()
            binders.add(binder)
        } catch (e: Exception) {
            Mlog.warn("Utils", e)
        }
    }

    override fun binderDied() {
        unbind()
    }

    fun unbind() {
        if (!bound) {
            return
        }
        try {
            // The flag drops before unbindService, so a repeated call, such as from binderDied,
            // returns early.
            bound = false
            try {
                binders.clear()
            } catch (e: Exception) {
                Mlog.warn("Utils", e)
            }
            context.unbindService(this)
        } catch (e: Exception) {
            Mlog.error("Utils", e)
        }
    }
}
