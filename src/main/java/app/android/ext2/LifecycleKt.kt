package app.android.ext2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Runs the given [block] in a new coroutine when [Lifecycle] state in [state] and cancels it as soon as leaving [Lifecycle]
 *
 * @param block the block to run in a coroutine when [Lifecycle] is entered in [state]
 * @receiver The [Lifecycle] in which the [state] is tracked
 * @throws [IllegalArgumentException] if a state is [Lifecycle.State.INITIALIZED]
 * @sample To run a coroutine when [Lifecycle] in [Lifecycle.State.STARTED] and cancel it on [Lifecycle] leaving [Lifecycle.State.STARTED] state.
 * ```
 *  lifecycleOwner.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED){
 *   //do your job here
 * }
 * ```
 * */
suspend fun Lifecycle.repeatOnLifecycle(
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    // INITIALIZED is rejected because no event moves up to it to start the work.
    require(state !== Lifecycle.State.INITIALIZED) {
        "repeatOnLifecycle cannot start work with the INITIALIZED lifecycle state."
    }
    // A destroyed lifecycle emits no further events, so waiting for ON_DESTROY would suspend
    // forever.
    if (currentState === Lifecycle.State.DESTROYED) {
        return
    }
    // This scope is required to preserve context before we move to Dispatchers.Main
    coroutineScope {
        // Observers are added and removed on the main thread; immediate avoids a redispatch when
        // the caller is already there.
        withContext(Dispatchers.Main.immediate) {
            // Checked again after the switch, since the state may have changed meanwhile.
            if (currentState === Lifecycle.State.DESTROYED) {
                return@withContext
            }
            // Instance of the running repeating coroutine for the current lifecycle state
            var launchedJob: Job? = null

            // Registered observer for the current lifecycle state
            // Holding a reference to it outside suspendCancellableCoroutine for
            // cancellation if the Lifecycle is destroyed
            var observer: LifecycleEventObserver? = null
            try {
                suspendCancellableCoroutine<Unit> { cont ->
                    val startWorkEvent = Lifecycle.Event.upTo(state)
                    // For STARTED, work starts on ON_START and is cancelled on ON_STOP.
                    val cancelWorkEvent = Lifecycle.Event.downFrom(state)

                    // Lifecycle observers that executes `block` when the lifecycle reaches certain state, and
                    // cancels when it moves out of that state.
                    val newObserver = LifecycleEventObserver { _, event ->
                        if (event == startWorkEvent) {
                            // Launch the repeating work preserving the calling context
                            launchedJob = this@coroutineScope.launch(block = block)
                            // The start event never matches the cancel or destroy checks below.
                            return@LifecycleEventObserver
                        }
                        if (event == cancelWorkEvent) {
                            launchedJob?.cancel()
                            launchedJob = null
                        }
                        // Resuming ends the suspension; the finally block then cancels the job and
                        // removes the observer.
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            cont.resume(Unit)
                        }
                    }

                    observer = newObserver
                    // Either resume repeatOnLifecycle immediately if Lifecycle.destroyed
                    // or add it as an observer for automatic clean up
                    this@repeatOnLifecycle.addObserver(newObserver)
                }
            } finally {
                // Runs on the caller's cancellation as well as on destroy, so no job or observer
                // outlives this call.
                launchedJob?.cancel()
                observer?.let { this@repeatOnLifecycle.removeObserver(it) }
            }
        }
    }
}
