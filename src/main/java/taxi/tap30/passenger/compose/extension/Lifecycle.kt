package taxi.tap30.passenger.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun OnLifecycleEvent(onEvent: (owner: LifecycleOwner, event: Lifecycle.Event) -> Unit) {
    // Safely update the current `onEvent` lambda when a new one is provided
    val currentOnEvent by rememberUpdatedState(onEvent)

    // If `lifecycleOwner` changes, dispose and reset the effect
    val currentLifecycleOwner by rememberUpdatedState(LocalLifecycleOwner.current)

    // Register the observer to the lifecycle
    val lifecycleOwner = currentLifecycleOwner

    // Keyed on the owner, so a new LocalLifecycleOwner disposes this effect and registers again on
    // the new lifecycle.
    DisposableEffect(lifecycleOwner) {
        val lifecycle = currentLifecycleOwner.lifecycle

        // Calls through currentOnEvent, so a newer lambda is used without registering again.
        val observer = LifecycleEventObserver { owner, event -> currentOnEvent(owner, event) }

        lifecycle.addObserver(observer)
        // Removing the observer here keeps it from outliving the composition.
        onDispose {
            lifecycle.removeObserver(observer)
        }
    }
}
