/*
 * Chooses between reporting an off-route event and restarting route progress, based on a distance
 * noise check of the current and previous locations.
 */
package app.bellaza.routing

import location.UserLocation

class OffRouteHandler(
    private val viewModel: RoutingViewModel,
    private val currentLocation: UserLocation,
    private val previousLocation: UserLocation,
) {

    // ---- PUBLIC API ----

    suspend fun run() {
        if (!viewModel.isOffRouteDetectionNoisyByDistance(currentLocation, previousLocation)) {
            viewModel.reportOffRoute()
        } else {
            // Noisy detections emit true on the PiP mode flag and then restart the route progress
            // job.
            viewModel.applicationPipModeFlag.emit(true)
            viewModel.restartRouteProgressJob()
        }
    }
}
