/*
 * Runs one of two callbacks each time the current lifecycle owner resumes or pauses, while the
 * calling composable stays in composition. The observer is added inside a DisposableEffect, and
 * the returned LifecycleObserverDisposable removes it when the effect ends.
 */
package app.ride.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.rememberUpdatedState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
@NonRestartableComposable
fun LifecycleEffect(
    onPauseEffect: () -> Unit,
    onResumeEffect: () -> Unit,
) {
    val lifecycleOwner = rememberUpdatedState(LocalLifecycleOwner.current)
    // Keyed on the owner, so a new owner disposes the old observer before one is added to the new
    // lifecycle.
    DisposableEffect(lifecycleOwner.value) {
        val lifecycle = lifecycleOwner.value.lifecycle
        val observer =
            LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> onResumeEffect()
                    Lifecycle.Event.ON_PAUSE -> onPauseEffect()
                    else -> Unit
                }
            }
        lifecycle.addObserver(observer)
        LifecycleObserverDisposable(
            lifecycle = lifecycle,
            observer = observer,
        )
    }
}
