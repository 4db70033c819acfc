/*
 * Compose helpers tied to the current LocalLifecycleOwner: one enables back handling only while
 * resumed, the other forwards lifecycle events to a callback through an observer that is removed
 * when the effect leaves.
 */
package compose.extension

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun BackHandlerOnResumed(
    enabled: Boolean = true,
    onBack: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The resumed state is read during composition, so the enabled flag only changes when this
    // composable recomposes.
    BackHandler(lifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED && enabled, onBack)
}

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Lets the observer call the latest onEvent without re-registering when the lambda changes.
    val eventHandler = rememberUpdatedState(onEvent)
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer = LifecycleEventObserver { owner, event ->
            eventHandler.value(owner, event)
        }
        lifecycle.addObserver(observer)
        LifecycleObserverHandle(lifecycle, observer)
    }
}
