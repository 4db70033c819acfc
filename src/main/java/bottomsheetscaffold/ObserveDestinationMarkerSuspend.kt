/*
 * Keeps the preview's destination marker and destination point in step with the routing
 * destination flow for as long as collection runs. On each emission it detaches the old marker if
 * the destination was cleared, then rebuilds or nulls the marker in state, then updates the point.
 */
package bottomsheetscaffold

import app.bellaza.icons.BellazaIcons
import app.map2.MapMarker
import app.map2.ScreenAlignment

private class ObserveDestinationMarkerSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.routingDestinationFlowUseCase.execute().collect { destination ->
            if (destination == null) {
                // The detach must happen before applyState, while currentState still holds the
                // marker being removed, because afterwards that field is already null.
                viewModel.detachMapMarker(viewModel.currentState.destinationMarker)
            }

            viewModel.applyState { state ->
                state.copy(
                    destinationMarker = destination?.latLng?.let {
                        MapMarker(
                            id = "preview_destination_marker_id",
                            latLng = it,
                            resId = BellazaIcons.ic_bellaza_pin,
                            widthPx = PreviewViewModel.DESTINATION_MARKER_SIZE,
                            heightPx = PreviewViewModel.DESTINATION_MARKER_SIZE,
                            alignment = ScreenAlignment.BOTTOM,
                        )
                    },
                )
            }

            // The destination point follows the destination's latLng, and becomes null when the
            // destination is cleared.
            viewModel.setDestinationPoint(destination?.latLng)
        }
    }
}
