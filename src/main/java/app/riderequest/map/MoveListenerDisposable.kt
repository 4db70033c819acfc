package app.riderequest.map

import androidx.compose.runtime.DisposableEffectResult
import app.map5.MapStateManagerViewModel
import cartography.map.ApiUsageSource

/**
 * Disposes the move listener by removing it from the map.
 */
class MoveListenerDisposable(
    private val viewModel: MapStateManagerViewModel,
    private val listener: (ApiUsageSource) -> Unit,
) : DisposableEffectResult {
    /**
     * Runs when the effect leaves composition or its coordinate key changes, so the old listener
     * stops writing to a discarded state.
     */
    override fun dispose() {
        viewModel.forceApplyOnMap(
            MoveListenerRemover(listener = listener)
        )
    }
}
