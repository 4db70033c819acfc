/*
 * Removes the back-press callback when its Compose effect is disposed.
 */
package compose.extension

import androidx.compose.runtime.DisposableEffectResult

class DisposableBackPressHandle(
    private val callback: BackPressCallback,
) : DisposableEffectResult {
    override fun dispose() {
        callback.remove()
    }
}
