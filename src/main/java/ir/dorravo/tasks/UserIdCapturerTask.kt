/*
 * Runs user id capture as a one-off WorkManager job that needs a connected network. startWork
 * looks up the core component when the job runs. If the component or its user id provider is
 * missing, the failure action completes the future at once. Otherwise captureUserId receives
 * success, retry and failure actions that complete it.
 */
package ir.dorravo.tasks

import android.content.Context
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.NetworkType
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import ir.dorravo.di.CoreComponent
import ir.dorravo.internal.MetrixInternals
import ir.dorravo.internal.task.MetrixTask
import ir.dorravo.internal.task.TaskOptions
import ir.dorravo.internal.task.TaskResult
import ir.dorravo.task.worker.TaskFailureAction
import ir.dorravo.task.worker.TaskRetryAction
import ir.dorravo.task.worker.TaskSuccessAction

/** Asks the server for the user's ids; fails when the core component is not registered. */
class UserIdCapturerTask(context: Context, params: WorkerParameters) : MetrixTask(context, params) {
    override fun startWork(): ListenableFuture<Result> = CallbackToFutureAdapter.getFuture { completer ->
        val failure = TaskFailureAction(this, completer)
        // The elvis calls failure when getComponent or userIdProvider yields null.
        MetrixInternals.getComponent(CoreComponent::class.java)?.userIdProvider()?.captureUserId(
            TaskResult(TaskSuccessAction(this, completer), TaskRetryAction(this, failure, completer), failure)
        ) ?: failure()
        "UserIdCapturerTask"
    }

    /**
     * An object, so every scheduling of this task uses the same options instance.
     */
    object Options : TaskOptions() {
        override fun networkType() = NetworkType.CONNECTED
        override fun task() = UserIdCapturerTask::class
        override fun taskId() = "metrix_user_id_capture"
    }
}
