package app.extensions

import app.error.ErrorParser
import app.resource.Failure
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.basevm.BaseViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Use this to execute non-network tasks, within view model context.
 * This has no error-mapping and no loading-related mechanism; any thrown error is wrapped in a failed [Result].
 * The operation is executed on the IO dispatcher by default.
 */
suspend fun <X> BaseViewModel.execute(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> X
) = withContext(dispatcher) {
    try {
        Result.success(task())
    } catch (t: Throwable) {
        Result.failure<X>(t)
    }
}

/**
 * Use this to execute network-related tasks, within view model context.
 * This has no loading-related mechanism, and executes the operation on the IO dispatcher by default.
 */
suspend fun <X> BaseViewModel.executeApi(
    dispatcher: CoroutineDispatcher = ioDispatcher(),
    task: suspend () -> Result<X>
) = withContext(dispatcher) {
    task()
}

/**
 * This is a common mechanism to execute tasks within view model context.
 * The task will be executed, its loading state, and error state will be handled,
 * and result (or error) will be given through onAction callback.
 * Use the mechanism only when UI depends on [Resource] objects.
 * Also notice that this function will manage loading state within itself and caller is not responsible for that.
 * This function does not accept network suspendable tasks, results are not [Result] instances.
 *
 * Note that once the task is executed, loading status will be switched automatically.
 */
fun <X> BaseViewModel.executeLoadable(
    currentState: Resource<X>,
    task: suspend () -> X,
    onAction: (Resource<X>) -> Unit,
    errorDecoder: ErrorParser = ErrorMessageParser,
) {
    // Do not continue execution if current loadable is in LOADING state
    if (currentState is Loading) {
        // Returning here means the caller's state stays Loading; no second task is launched while
        // one is in progress.
        return
    }

    // Loading is emitted synchronously, before the coroutine starts, so the caller can update
    // state before any result arrives.
    onAction(Loading)

    launch {
        // Runs on the IO dispatcher; exceptions thrown by task arrive as a failed Result rather
        // than escaping the coroutine.
        val result = execute(task = task)

        result.onSuccess {
            onAction(Success(it))
        }.onFailure {
            it.printStackTrace()
            // The parsed message may be null; Failure still carries the original throwable.
            onAction(Failure(it, errorDecoder.parse(it)))
        }
    }
}
