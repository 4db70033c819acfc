/*
 * Runs delayed tasks on a thread pool and reports any exception a task ends with through Mlog.wtf,
 * tagged with this executor's name. afterExecute checks each finished task and unwraps failures
 * that are held inside its future.
 */
package ir.dorravo.executor

import ir.dorravo.MetrixUnhandledException
import ir.dorravo.internal.log.Mlog
import ir.dorravo.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

open class NamedScheduledExecutor(name: String, corePoolSize: Int = 1)
    : ScheduledThreadPoolExecutor(corePoolSize) {

    val threadName: String = name

    fun scheduleAfterDelay(delay: Time, f: () -> Unit) {
        schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        super.afterExecute(runnable, t)
        var error = t
        // Tasks passed to schedule run wrapped in futures that catch their own exceptions, so t
        // arrives null and only get() rethrows the failure as an ExecutionException.
        if (error == null && runnable is Future<*>) {
            try {
                // Only a finished future is read, so get() never blocks the worker thread.
                if (runnable.isDone) {
                    runnable.get()
                }
            } catch (ce: CancellationException) {
                // Cancellation is not an error condition;
                // if a submitted task is cancelled, there's no need to bother reporting it as an error
            } catch (ee: ExecutionException) {
                error = ee.cause;
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt()
            }
        }

        if (error != null) {
            Mlog.wtf("Metrix",
                "Unhandled exception occurred in Metrix SDK",
                MetrixUnhandledException(error),
                "Thread" to threadName)
        }
    }
}
