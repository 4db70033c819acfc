/*
 * Logs a failed SDK config request and tells the given task result to retry; it serves as the
 * failure callback of a config fetch.
 */
package ir.dorravo.internal

import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.task.TaskResult

/** @suppress */
internal class ConfigFailureHandler(private val result: TaskResult): (Throwable) -> Unit {
    override fun invoke(ex: Throwable) {
        Mlog.error(TAG, "Failure trying to get SDK config. Scheduling a retry.", ex)
        result.retry()
    }

    companion object {
        private const val TAG = "Config"
    }
}
