/*
 * Ends a LifecycleHolder's lifecycle when a Compose effect is disposed, with onStop always before
 * onDestroy.
 */
package lifecycle

import androidx.compose.runtime.DisposableEffectResult

class LifecycleDisposable(private val lifecycleHolder: LifecycleHolder) :
    DisposableEffectResult {
    override fun dispose() {
        lifecycleHolder.onStop()
        lifecycleHolder.onDestroy()
    }
}
