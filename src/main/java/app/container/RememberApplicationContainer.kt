/*
 * Hands a composable a wrapper around the provided bridge whose listeners are removed when it
 * leaves composition, or null when no bridge is provided.
 */
package app.container

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.bridge.PlatformBridge

@Composable
fun rememberApplicationContainer(): PlatformBridge? {
    val container = LocalApplicationContainer.current.applicationContainer ?: return null
    val delegatingContainer = remember { DelegatingApplicationContainer(container) }
    // The Unit key runs this once, and disposal calls destroy.
    DisposableEffect(Unit) {
        onDispose {
            delegatingContainer.destroy()
        }
    }
    return delegatingContainer
}
