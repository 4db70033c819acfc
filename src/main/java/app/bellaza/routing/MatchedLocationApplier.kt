/*
 * Passes one user location to the view model's updateMatchedLocation.
 */
package app.bellaza.routing

import location.UserLocation

class MatchedLocationApplier(
    private val viewModel: RoutingViewModel,
    private val location: UserLocation,
) {

    // ---- PUBLIC API ----

    fun run() {
        viewModel.updateMatchedLocation(location)
    }
}
