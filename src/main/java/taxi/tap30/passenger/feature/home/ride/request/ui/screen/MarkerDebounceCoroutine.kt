package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class MarkerDebounceCoroutine(
    private val duration: Long,
    private val scope: CoroutineScope,
    private val screen: RideRequestScreen,
    private val function: () -> Unit
) {
    // Runs the function on the UI dispatcher once the delay has passed, if the scope is still active.
    suspend fun run() {
        delay(duration)
        // delay throws on this coroutine's own cancellation; this check also covers cancellation
        // of the given scope.
        if (scope.isActive) {
            withContext(screen.coroutineContexts.uiDispatcher()) { function() }
        }
    }
}
