/*
 * Acts as a move-changed listener that re-projects a fixed coordinate to screen space whenever the
 * map reports movement. It writes the result into the MutableState that locateMarker's graphics
 * layer reads. Each event runs a fresh projection through forceApplyOnMap.
 */
package app.riderequest.map

import androidx.compose.runtime.MutableState
import app.address3.RideRequestPinUiModel
import app.map5.MapStateManagerViewModel
import cartography.map.ApiUsageSource
import cartography.map.MapController2

/**
 * Updates the mutable state position whenever the map camera moves.
 */
class MoveListenerUpdater(
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val state: MutableState<Pair<Float, Float>>,
    private val latLngUiModel: RideRequestPinUiModel.LatLngUiModel,
) : (ApiUsageSource) -> Unit {
    /**
     * The ApiUsageSource argument is ignored, so every move event updates the position.
     */
    override fun invoke(p1: ApiUsageSource) {
        mapStateManagerViewModel.forceApplyOnMap {
            updateStateOnMove(
                state = state,
                latLngUiModel = latLngUiModel,
            )
        }
    }

    /** Updates the state with the new projected position. */
    private fun MapController2.updateStateOnMove(
        state: MutableState<Pair<Float, Float>>,
        latLngUiModel: RideRequestPinUiModel.LatLngUiModel,
    ) {
        val screen = toScreenOffset(this, latLngUiModel)
        state.value = screen
    }
}
