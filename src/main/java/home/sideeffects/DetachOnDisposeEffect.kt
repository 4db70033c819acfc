/*
 * Wraps a map state view model so that leaving composition calls its detach method.
 */
package home.sideeffects

import androidx.compose.runtime.DisposableEffectResult
import app.map5.MapStateManagerViewModel

class DetachOnDisposeEffect(
    private val viewModel: MapStateManagerViewModel
) : DisposableEffectResult {
    override fun dispose() {
        viewModel.detach()
    }
}
