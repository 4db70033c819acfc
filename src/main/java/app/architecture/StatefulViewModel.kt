/*
 * View model holding a State that starts from initialState and is built on BaseViewModel2, with a
 * helper that collects a flow and routes its failures to a callback.
 */
package app.architecture

import app.basevm.BaseViewModel2
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

@Deprecated("Consider using StatefulFlowViewModel in Compose View Models since it uses a more efficient base (Flow instead of LiveData)")
open class StatefulViewModel<State : Any>(
    val initialState: State,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : BaseViewModel2<State>(initialState, dispatcherProvider, true) {

    public override fun onCleared() {
        super.onCleared()
    }

    public suspend fun <T> collectSafely(flow: Flow<T>, onError: (Throwable) -> Unit = {}, action: (T) -> Unit) {
        // catch handles only upstream failures, and after onError runs the collection ends
        // normally; exceptions thrown by action reach the caller.
        flow.catch<T> { throwable ->
            onError(throwable)
        }.collect { action(it) }
    }
}
