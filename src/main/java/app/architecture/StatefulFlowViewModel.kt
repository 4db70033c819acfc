/*
 * Base view model that keeps one state value in a MutableStateFlow, mirrors it as LiveData for
 * lifecycle-bound observers, and sends one-off UI effects through a single-event flow. Subclasses
 * change state through applyState, which retries a compare-and-set and calls the onStateUpdated
 * hook. They start work through ioJob or the collect helpers, which launch in viewModelScope on
 * dispatchers from the injected provider. Coroutines started this way are cancelled with
 * viewModelScope when the view model is cleared.
 */
package app.architecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.SingleEventFlow
import app.events.WritableSingleEventFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch

abstract class StatefulFlowViewModel<STATE>(
    initialState: STATE,
    private val coroutineDispatcherProvider: CoroutineDispatcherProvider
) :
    ViewModel() {
    private val mutableState: MutableStateFlow<STATE> =
        MutableStateFlow(initialState)
    /**
     * Built from the same flow, so it follows state writes; asLiveData collects only while the
     * LiveData has active observers.
     */
    val stateLiveData: LiveData<STATE> = mutableState.asLiveData()
    /**
     * Exposes the mutable flow itself, so writes made through it skip the retry loop and the
     * onStateUpdated hook in applyState.
     */
    val state: MutableStateFlow<STATE> get() = mutableState
    private val effectChannel: WritableSingleEventFlow<UiEffect> = MutableSingleEventFlow()

    private val effectFlow: SingleEventFlow<UiEffect> = effectChannel

    val currentState: STATE get() = state.value
    val effect: SingleEventFlow<UiEffect> get() = effectFlow

    fun stateFlow(): StateFlow<STATE> = mutableState

    fun ioDispatcher(): CoroutineDispatcher {
        return coroutineDispatcherProvider.ioDispatcher()
    }

    fun defaultDispatcher(): CoroutineDispatcher {
        // Unlike the other dispatcher getters, this one ignores the provider and returns the
        // global default pool.
        return Dispatchers.Default
    }

    fun immediateDispatcher(): CoroutineDispatcher {
        return coroutineDispatcherProvider.immediateDispatcher()
    }

    fun uiDispatcher(): CoroutineDispatcher {
        return coroutineDispatcherProvider.uiDispatcher()
    }

    /**
     * Atomically replaces the state with the result of [function],
     * notifying [onStateUpdated] on every attempt.
     */
    fun applyState(function: STATE.() -> STATE) {
        // If another writer replaces the value between the read and compareAndSet, the loop reads
        // again and reruns function. For example, two concurrent increments from 0 both compute 1;
        // one wins, and the other retries from 1 to 2. So function may run several times, and
        // onStateUpdated may receive values that never become state.
        var oldValue: STATE
        var newValue: STATE
        do {
            oldValue = mutableState.value
            newValue = function(oldValue)
            onStateUpdated(newValue)
        } while (!mutableState.compareAndSet(oldValue, newValue))
    }

    open fun onStateUpdated(newState: STATE) {
        // override if you need some behaviour
    }

    @Deprecated(
        "Use collectOnIo instead. ",
        ReplaceWith("collectOnIo")
    )
    suspend fun <T> Flow<T>.collectSafely(
        onException: (Throwable) -> Unit = {},
        onSuccess: (T) -> Unit
    ) {
        withContext(ioDispatcher()) {
            catch {
                onException(it)
            }.collect {
                onSuccess(it)
            }
        }
    }

    fun <T> Flow<T>.collectOnIo(
        onException: (Throwable) -> Unit = {},
        collector: (T) -> Unit = {}
    ): Job {
        // catch only sees exceptions from the upstream flow; an exception thrown inside collector
        // is not handled here and fails the launched job.
        return viewModelScope.launch(ioDispatcher()) {
            catch {
                it.printStackTrace()
                onException(it)
            }.collect {
                collector(it)
            }
        }
    }

    fun <T> Flow<T>.collectOnUIImmediate(
        onException: (Throwable) -> Unit = {},
        collector: (T) -> Unit = {}
    ): Job {
        // UNDISPATCHED runs the collection on the caller's thread until its first suspension, so
        // values already available can reach collector before this call returns.
        return viewModelScope.launch(
            immediateDispatcher(),
            start = CoroutineStart.UNDISPATCHED
        ) {
            catch {
                it.printStackTrace()
                onException(it)
            }.collect {
                collector(it)
            }
        }
    }

    /**
     * Run a block on the IO dispatcher and returns the result
     * */
    @Deprecated("Please use execute functions.")
    suspend fun <T> onIO(block: suspend () -> T): T {
        return withContext(ioDispatcher()) {
            block()
        }
    }

    /**
     * Run a block on the UI dispatcher and returns the result
     * */
    suspend fun <T> onUI(block: suspend () -> T): T {
        return withContext(uiDispatcher()) {
            block()
        }
    }

    /**
     * Run a block on the immediate dispatcher and returns the result
     * */
    suspend fun <T> onUIImmediate(block: suspend () -> T): T {
        return withContext(immediateDispatcher()) {
            block()
        }
    }

    @Deprecated("Use ioJob instead.", ReplaceWith("ioJob"))
    suspend fun <X> execute(block: suspend () -> X): Result<X> = withContext(ioDispatcher()) {
        // runCatching turns both a result and a thrown exception into a Result, so failures reach
        // the caller as a value instead of propagating.
        runCatching { block() }
    }

    fun observe(owner: LifecycleOwner, observer: Observer<STATE>) {
        stateLiveData.observe(owner, observer)
    }

    fun observeForever(observer: Observer<STATE>) {
        stateLiveData.observeForever(observer)
    }

    @Deprecated("Please use execute functions.")
    suspend fun <T> onBg(block: suspend () -> T): T {
        return withContext(ioDispatcher()) {
            block()
        }
    }

    fun <T> ioJob(
        onSuccess: (T) -> Unit = {},
        onFailure: (Throwable) -> Unit = {},
        task: suspend CoroutineScope.() -> T,
    ): Job {
        return viewModelScope.launch(ioDispatcher()) {
            // onSuccess and onFailure are invoked inside this IO coroutine, so both callbacks run
            // on an IO thread rather than the main thread.
            val result = runCatching { task() }
            result.onSuccess {
                onSuccess(it)
            }
            result.onFailure {
                it.printStackTrace()
                onFailure(it)
            }
        }
    }

    fun sendEffect(effect: UiEffect) {
        // Uses the ViewModel.launch extension below with an empty context, so the caller does not
        // suspend while the effect flow accepts the event.
        launch {
            effectChannel.emit(effect)
        }
    }

    @Deprecated(
        "Please don't run jobs in Main thread, use ioJob instead",
        ReplaceWith("taxi.tap30.core.framework.common.StatefulFlowViewModel.ioJob")
    )
    fun ViewModel.launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context) {
        block()
    }
}
