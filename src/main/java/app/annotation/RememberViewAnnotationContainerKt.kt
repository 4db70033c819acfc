/*
 * Gives a composable a view host that keeps one tracked wrapper across recompositions and removes
 * the wrapper's views when the call leaves composition.
 */
package app.annotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import app.bridge.ComposeViewHost

@Composable
fun rememberViewAnnotationContainer(): ComposeViewHost? {
    // Returns null, and sets up no tracking or disposal, when no annotation container is provided.
    val container = LocalViewAnnotationContainer.current.viewAnnotationContainer ?: return null

    val trackedContainer = remember {
        TrackedViewAnnotationContainer(container)
    }

    DisposableEffect(Unit) {
        ContainerDisposer(trackedContainer)
    }

    return trackedContainer
}
