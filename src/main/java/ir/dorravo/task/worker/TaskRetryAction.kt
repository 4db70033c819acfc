/*
 * Completion callback that either requests a retry or, once the attempt limit is reached, notifies
 * the task and the max-attempts callback without completing the future itself.
 */
package ir.dorravo.task.worker

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

internal class TaskRetryAction(
    private val task: MetrixTask,
    private val onMaxAttemptsReached: () -> Unit,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : Function0<Unit> {
    override fun invoke() {
        val maxAttempts = task.inputData.getInt("%max_attempts_count", -1)
        // The limit is read from the %max_attempts_count input key, and -1 means unlimited. With a
        // limit of 3 and runAttemptCount 2, 2+1 >= 3 holds, so no retry is requested.
        if (maxAttempts != -1 &&
            task.runAttemptCount + 1 >= maxAttempts
        ) {
            task.onMaximumRetriesReached()
            onMaxAttemptsReached()
        } else {
            task.logResult("Retry")
            completer.set(ListenableWorker.Result.retry())
        }
    }
}
