/*
 * Mirrors the routing origin flow into the preview's origin marker, with one state update per
 * emission.
 */
package bottomsheetscaffold

import app.bellaza.icons.BellazaIcons
import app.map2.MapMarker
import app.map2.ScreenAlignment

private class ObserveOriginMarkerSuspend(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.routingOriginFlow.collect { routingOrigin ->
            viewModel.applyState { state ->
                state.copy(
                    originMarker = if (routingOrigin == null || routingOrigin.isMyLocation) {
                        null
                    } else {
                        // Unlike the bottom-aligned destination pin, this marker is centred on its
                        // point.
                        MapMarker(
                            id = "preview_origin_marker_id",
                            latLng = routingOrigin.latLng,
                            resId = BellazaIcons.ic_bellaza_origin_marker,
                            widthPx = PreviewViewModel.ORIGIN_MARKER_SIZE,
                            heightPx = PreviewViewModel.ORIGIN_MARKER_SIZE,
                            alignment = ScreenAlignment.CENTER,
                        )
                    },
                )
            }
        }
    }
}
