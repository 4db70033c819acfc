/*
 * Destroys a tracked annotation container when its Compose effect is disposed, removing every view
 * that container added.
 */
package app.annotation

import androidx.compose.runtime.DisposableEffectResult

class ContainerDisposer(
    private val container: TrackedViewAnnotationContainer,
) : DisposableEffectResult {
    override fun dispose() {
        container.destroy()
    }
}
