/*
 * A service connection that hands the connected binder to a waiting reader through a one-slot
 * blocking queue; disconnects are ignored.
 */
package ir.dorravo.device

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

internal class GmsServiceConnection : ServiceConnection {
    val binderQueue: BlockingQueue<IBinder> = ArrayBlockingQueue(1)

    override fun onServiceConnected(componentName: ComponentName, iBinder: IBinder) {
        try {
            // put blocks while the slot is full, so a later binder waits until the earlier one is
            // taken; an interruption is only logged.
            binderQueue.put(iBinder)
        } catch (ex: InterruptedException) {
            Mlog.warn("Utils", "Exception trying to parse GMS connection", ex)
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName) {
        // Do Nothing
    }
}
