/*
 * Shows composable content, or returns a value, only after a delay from when the key last changed.
 * A remembered flag is set by a coroutine that sleeps first, so a new key resets the flag and
 * restarts the timer.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import kotlinx.coroutines.delay

@Composable
fun Delayed(delayMillis: Long, key: Any? = Unit, content: @Composable () -> Unit) {
    var shouldComposeAfterDelay by remember(key) { mutableStateOf(false) }

    // The effect is cancelled and relaunched when the key changes, so a key change before the
    // delay ends restarts the wait.
    LaunchedEffect(key) {
        delay(delayMillis)
        shouldComposeAfterDelay = true
    }

    if (shouldComposeAfterDelay) {
        content()
    }
}

@Composable
fun <T : Any> T.delayed(key: Any? = Unit, delayMillis: Long): T? {
    var shouldShowAfterDelay by remember(key) { mutableStateOf(false) }

    LaunchedEffect(key) {
        delay(delayMillis)
        shouldShowAfterDelay = true
    }

    // Yields null until the delay has passed, then yields the receiver itself.
    return if (shouldShowAfterDelay) return this else null
}
