/*
 * Scheduled thread pool that reports its tasks' failures through ExceptionCatcher under its name.
 */
package ir.dorravo.internal

import ir.dorravo.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal open class MetrixExecutor(val name: String, size: Int = 1) : ScheduledThreadPoolExecutor(size) {
    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        super.afterExecute(runnable, throwable)
        var t: Throwable? = throwable
        // Submitted tasks are wrapped in futures that hold their exception, so afterExecute gets
        // null; get() on a finished future brings it back out, unwrapped from ExecutionException.
        if (t == null && runnable is Future<*>) {
            try {
                if (runnable.isDone)
                    runnable.get()
            } catch (ce: CancellationException) {
                t = ce
            } catch (ee: ExecutionException) {
                t = ee.cause
            } catch (ie: InterruptedException) {
                // Restores the interrupt flag rather than reporting.
                Thread.currentThread().interrupt(); // ignore/reset
            }
        }
        if (t != null) {
            ExceptionCatcher.reportError(name, t)
        }
    }

    /**
     * Converts the Time delay to milliseconds; the returned future is discarded.
     */
    open fun schedule(delay: Time, f: () -> Unit) {
        super.schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }
}
