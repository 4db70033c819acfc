/*
 * Runs a Result-returning task from a BaseViewModel and reports progress to onAction as Loadable
 * states. It reports Loading first, then Loaded with the value, or Failed with a title parsed by
 * errorDecoder.
 */
package app.ui.viewmodel

import androidx.lifecycle.viewModelScope
import app.errors.ErrorDecoder
import app.errors.ErrorMessageParser
import m2.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading

fun <T : Any?, X : Any?> BaseViewModel<*, *>.executeLoadableResult(
    currentState: Loadable<T>,
    task: suspend () -> Result<X>,
    onAction: (Loadable<X>) -> Unit,
    errorDecoder: ErrorDecoder = ErrorMessageParser,
    keepLoaded: Boolean = false
): Job? {
    // A task already in progress is not started again, and the caller gets null instead of a Job.
    if (currentState is Loading) return null
    // keepLoaded suppresses Loading only when the current state is Loaded, so shown data stays
    // during a refresh. For example, a Failed state with keepLoaded true still emits Loading.
    if (currentState !is Loaded<*> || !keepLoaded) {
        onAction(Loading)
    }
    return viewModelScope.launch(coroutineDispatcherProvider.ioDispatcher()) {
        task().fold(
            onSuccess = { onAction(Loaded(it)) },
            onFailure = {
                it.printStackTrace()
                onAction(
                    Failed(
                        throwble = it,
                        title = errorDecoder.parse(it)
                    )
                )
            }
        )
    }
}
