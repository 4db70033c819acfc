/*
 * Disposal hook that unregisters a scoped container's listeners when its composable effect ends.
 */
package app.location10

import androidx.compose.runtime.DisposableEffectResult

class ScopeDisposableEffectResult(
    private val container: ScopedLocationContainer,
) : DisposableEffectResult {
    override fun dispose() {
        container.destroyScope()
    }
}
