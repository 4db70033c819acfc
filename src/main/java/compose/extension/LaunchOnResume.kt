package compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

/**
 * Executes the given [action] within a [LaunchedEffect] when the composable's lifecycle
 * is at least [androidx.lifecycle.Lifecycle.State.RESUMED], and cancels it if the lifecycle falls below
 * [androidx.lifecycle.Lifecycle.State.RESUMED] (e.g., on pause).
 *
 * This ensures the coroutine starts when the UI is visible and resumes automatically
 * if it was paused and brought back to foreground.
 *
 * @param action A suspend lambda to execute while the composable is resumed.
 */
@Composable
fun LaunchOnResume(action: suspend () -> Unit) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Each resume runs the action of the latest composition, with the values it captured.
    val currentAction by rememberUpdatedState(action)

    // Keyed on Unit, so recomposition never restarts the effect and the lifecycle owner read at
    // first composition is kept.
    LaunchedEffect(Unit) {
        // Each return to RESUMED calls action again from the start; dropping below RESUMED cancels
        // the running call.
        lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            currentAction()
        }
    }
}
