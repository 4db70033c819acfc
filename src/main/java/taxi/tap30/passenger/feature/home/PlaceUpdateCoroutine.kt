/*
 * Runs the cached-place write on the screen's UI dispatcher and suspends until it finishes.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.withContext
import app.location7.AbstractNearbyViewModel

class PlaceUpdateCoroutine(
    private val screen: SelectNewDestinationScreen,
    private val nearbyState: AbstractNearbyViewModel.NearbyState
) {
    suspend operator fun invoke() {
        // The writer runs inside this context, so the cache update happens on the UI dispatcher
        // even when the caller's coroutine runs elsewhere.
        withContext(screen.coroutineContexts.uiDispatcher()) {
            PlaceCacheWriter(screen, nearbyState)()
        }
    }
}
