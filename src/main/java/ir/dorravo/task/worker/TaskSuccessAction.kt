package ir.dorravo.task.worker

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ListenableWorker
import ir.dorravo.internal.task.MetrixTask

/**
 * Completion callback that logs a "Success" result on the task and then completes the worker's
 * future with ListenableWorker.Result.success().
 */
internal class TaskSuccessAction(
    private val task: MetrixTask,
    private val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>
) : Function0<Unit> {
    override fun invoke() {
        task.logResult("Success")
        completer.set(ListenableWorker.Result.success())
    }
}
