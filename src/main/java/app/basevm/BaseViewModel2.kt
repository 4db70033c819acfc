package app.basevm

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.dispatch.CoroutineDispatcherProvider
import app.dispatch.coroutineDispatcherProvider

/**
 * A [BaseViewModel] that holds one state of type [STATE], published through LiveData.
 * [applyState] may be called from any thread: [currentState] changes at once, [onStateUpdated] and
 * observers get the new state on the main thread.
 *
 * With [distinctUntilChanged], a state equal to the current one is not published again.
 */
open class BaseViewModel2<STATE>(
    initialState: STATE,
    coroutineDispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
    private val distinctUntilChanged: Boolean = false,
) : BaseViewModel(coroutineDispatcherProvider) {

    private val lock = Any()

    private val mutableState = MutableLiveData<STATE>(initialState)

    @Volatile
    private var state: STATE = initialState

    val currentState: STATE get() = state

    fun stateLiveData(): LiveData<STATE> = mutableState

    /**
     * Replaces the state with [function] applied to the current one. Calls are applied one at a
     * time, each to the result of the one before.
     */
    fun applyState(function: STATE.() -> STATE) {
        val newState = synchronized(lock) {
            val oldState = state
            val updated = function(oldState)
            if (distinctUntilChanged && updated == oldState) return
            state = updated
            updated
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            onStateUpdated(newState)
            mutableState.value = newState
        } else {
            Handler(Looper.getMainLooper()).post {
                if (state === newState) {
                    onStateUpdated(newState)
                    mutableState.value = newState
                }
            }
        }
    }

    open fun onStateUpdated(newState: STATE) {
        // override if you need some behaviour
    }

    /**
     * Observes the state while [owner] is at least started; [observer] gets the current state at
     * once.
     */
    fun observe(owner: LifecycleOwner, observer: (STATE) -> Unit) {
        mutableState.observe(owner) { observer(it) }
    }
}
