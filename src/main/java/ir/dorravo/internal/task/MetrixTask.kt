package ir.dorravo.internal.task

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import ir.dorravo.internal.log.Mlog

/**
 * Later pairs overwrite earlier ones with the same key; unsupported value types make put throw.
 */
public fun taskDataOf(vararg pairs: Pair<String, Any?>): Data = Data.Builder().run {
    pairs.forEach { (key, value) -> put(key, value) }
    build()
}

/** A WorkManager task of the SDK; its worker actions log each result through it. */
abstract class MetrixTask(context: Context, params: WorkerParameters) : ListenableWorker(context, params) {
    /** Called when the last allowed attempt failed. */
    open fun onMaximumRetriesReached() {}

    fun logResult(result: String) =
        Mlog.debug("Task", "Task finished", "Task" to javaClass.simpleName, "Result" to result, "Attempt" to runAttemptCount)
}
