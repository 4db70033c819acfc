/*
 * Lets a composable observe back presses without consuming them. An effect adds a
 * BackPressCallback to the current dispatcher, tied to the lifecycle owner, and returns a handle
 * that removes it on disposal.
 */
package compose.extension

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner

@Composable
fun ObserveBackPressWhileNotConsuming(onBackPressed: () -> Unit) {
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val lifecycleOwner = LocalLifecycleOwner.current

    // Changing either key disposes the old callback and registers a new one.
    DisposableEffect(lifecycleOwner, dispatcher) {
        createBackPressEffect(dispatcher, lifecycleOwner, onBackPressed)
    }
}

fun DisposableEffectScope.createBackPressEffect(
    dispatcher: OnBackPressedDispatcher?,
    lifecycleOwner: LifecycleOwner,
    onBackPressed: () -> Unit,
): DisposableEffectResult {
    val backCallback = BackPressCallback(onBackPressed, dispatcher)
    // Without a dispatcher owner, nothing is registered, so onBackPressed never runs.
    dispatcher?.addCallback(lifecycleOwner, backCallback)

    return DisposableBackPressHandle(backCallback)
}
