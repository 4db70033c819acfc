/*
 * Effect result whose dispose does nothing, for effects needing no cleanup.
 */
package app.compose.component

import androidx.compose.runtime.DisposableEffectResult

class NoOpDisposable : DisposableEffectResult {
    override fun dispose() {
    }
}
