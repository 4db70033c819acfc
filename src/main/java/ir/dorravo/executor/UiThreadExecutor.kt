/*
 * Keeps the scheduling API of NamedScheduledExecutor but runs every task on the Android main
 * thread. The pool only times the delay, then execute posts the task to the main looper.
 */
package ir.dorravo.executor

import android.os.Handler
import android.os.Looper
import ir.dorravo.MetrixUnhandledException
import ir.dorravo.internal.log.Mlog
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class UiThreadExecutor : NamedScheduledExecutor("ui thread") {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper())
            .post { runAndReport(command) }
    }

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledFuture<*> =
        super.schedule(Runnable { execute(command) }, delay, unit)

    /**
     * Tasks run on the main thread outside the pool, so afterExecute never sees their exceptions,
     * and they are logged here instead.
     */
    private fun runAndReport(command: Runnable) {
        try {
            command.run()
        } catch (error: Throwable) {
            Mlog.wtf("Metrix",
                "Unhandled exception occurred in Metrix SDK",
                MetrixUnhandledException(error),
                "Thread" to threadName)
        }
    }
}
