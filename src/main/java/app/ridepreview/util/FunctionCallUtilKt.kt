/*
 * Wraps a callback so that the first call runs and later calls are dropped while a window is open.
 * Each remembered wrapper owns its own Job reference. A call launches a coroutine that runs the
 * function and then delays, and new calls are accepted again only once that job completes.
 */
package app.ridepreview.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Runs the function only when no earlier call is still inside its delay window.
private fun <T> throttleWithArg(
    timer: Ref.ObjectRef<Job?>,
    coroutineScope: CoroutineScope,
    function: (T) -> Unit,
    duration: Long,
    t: T,
) {
    // The window spans both the function and the delay, so a slow function makes it longer than
    // the duration.
    if (timer.element == null || timer.element!!.isCompleted) {
        timer.element = coroutineScope.launch {
            function(t)
            delay(duration)
        }
    }
}

private fun throttleNoArg(
    timer: Ref.ObjectRef<Job?>,
    coroutineScope: CoroutineScope,
    function: () -> Unit,
    duration: Long,
) {
    if (timer.element == null || timer.element!!.isCompleted) {
        timer.element = coroutineScope.launch {
            function()
            delay(duration)
        }
    }
}

@Composable
fun <T> rememberThrottleFirst(
    duration: Long = 300L, coroutineScope: CoroutineScope, function: (T) -> Unit
): (T) -> Unit {

    // No keys are given, so the function, scope and duration captured on first composition stay in
    // use after later recompositions.
    return remember {
        val timer = Ref.ObjectRef<Job?>()
        val throttled: (T) -> Unit = {
            throttleWithArg(timer, coroutineScope, function, duration, it)
        }
        throttled
    }
}

@Composable
fun rememberThrottleFirst(
    duration: Long = 300L, coroutineScope: CoroutineScope, function: () -> Unit
): () -> Unit {

    return remember {
        val timer = Ref.ObjectRef<Job?>()
        val throttled: () -> Unit = {
            throttleNoArg(timer, coroutineScope, function, duration)
        }
        throttled
    }
}
