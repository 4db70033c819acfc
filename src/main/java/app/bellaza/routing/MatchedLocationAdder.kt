/*
 * Appends a location to the view model's matched location history and trims that history to the
 * configured window size.
 */
package app.bellaza.routing

import location.UserLocation

class MatchedLocationAdder(
    private val viewModel: RoutingViewModel,
    private val location: UserLocation,
) {

    // ---- PUBLIC API ----

    fun run() {
        // coerceAtLeast keeps the window at one or more, so a configured count of 0 still retains
        // the newest location.
        val chunkSize = viewModel.getDenoiseConfig().matchedLocationCount.coerceAtLeast(1)
        viewModel.matchedLocationHistory.add(location)
        // With a size of 3, history [a, b, c] plus d becomes a new list [b, c, d].
        viewModel.matchedLocationHistory =
            viewModel.matchedLocationHistory.takeLast(chunkSize).toMutableList()
    }
}
