/*
 * Watches zoom changes on the map state manager and logs each reported zoom level as a preview-map
 * zoom interaction event.
 */
package ridepreviewscreen

import app.map.overlay.observeMapZoomChange
import app.map5.MapStateManagerViewModel
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionEventType
import taxi.tap30.passenger.analytics.actionlogger.data.model.application.MapInteractionLogData
import actionlogger.MapInteractionLogger

class MapZoomLogger(
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val mapInteractionLogger: MapInteractionLogger
) {
    suspend operator fun invoke() {
        // The callback receives each zoom value that observeMapZoomChange reports and forwards it
        // unchanged.
        mapStateManagerViewModel.observeMapZoomChange {
            logZoomChange(mapInteractionLogger, it)
        }
    }

    /**
     * Wraps the zoom in a PREVIEW_MAP_ZOOM_CHANGED entry, using the logger passed as an argument
     * rather than the field.
     */
    private fun logZoomChange(logger: MapInteractionLogger, zoom: Float) {
        logger.log(
            MapInteractionLogData(
                MapInteractionEventType.PREVIEW_MAP_ZOOM_CHANGED,
                zoom
            )
        )
    }
}
