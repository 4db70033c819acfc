/*
 * Runs observeMapZoomChange on the map state view model and logs each zoom level it reports as the
 * accuracy of a map-zoom-changed event for pickerLogger.
 */
package app.riderequest

import app.map.overlay.observeMapZoomChange
import app.map5.MapStateManagerViewModel
import app.ride.request.PickerLogger
import home.analytics.HomeScreenLogger

/**
 * Forwards every map-zoom change reported by
 * [observeMapZoomChange] to the home-screen analytics logger.
 */
internal class ZoomChangeObserver(
    private val mapStateManagerViewModel: MapStateManagerViewModel,
    private val homeScreenLogger: HomeScreenLogger,
    private val pickerLogger: PickerLogger,
) {
    /**
     * Suspends for as long as observeMapZoomChange does, so it returns only when that call
     * returns.
     */
    suspend fun observe() {
        mapStateManagerViewModel.observeMapZoomChange { zoom ->
            homeScreenLogger.logMapZoomChanged(logger = pickerLogger, accuracy = zoom)
        }
    }
}
