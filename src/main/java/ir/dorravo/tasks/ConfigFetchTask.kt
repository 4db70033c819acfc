/*
 * Runs the config fetch as a WorkManager job. startWork wraps the callback-based fetchConfig in a
 * future and passes it success, retry and failure actions, each of which can complete that future.
 * The nested Job sets a periodic schedule at the given interval that requires a connected network.
 */
package ir.dorravo.tasks

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import ir.dorravo.internal.MetrixConfig_Provider
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.PeriodicTaskOptions
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.task.worker.TaskFailureAction
import ir.dorravo.task.worker.TaskRetryAction
import ir.dorravo.task.worker.TaskSuccessAction
import ir.dorravo.utils.common.Time

/** Fetches the SDK config from the server into the config store, every [Job] interval. */
class ConfigFetchTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val failure = TaskFailureAction(this, completer)
        MetrixConfig_Provider.get().fetchConfig(
            TaskResult(TaskSuccessAction(this, completer), TaskRetryAction(this, failure, completer), failure)
        )
        "ConfigFetchTask"
    }

    class Job(private val interval: Time) : PeriodicTaskOptions() {
        override fun interval() = interval
        override fun networkType() = NetworkType.CONNECTED
        override fun task() = ConfigFetchTask::class
        override fun taskId() = "metrix_config_fetch"
    }
}
