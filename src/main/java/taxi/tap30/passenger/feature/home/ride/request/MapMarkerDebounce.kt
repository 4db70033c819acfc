package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * waits for [duration], then runs [action] on the ui dispatcher if [scope] is still active.
 */
private suspend fun RideRequestScreen.mapMarkerDebounce(
    duration: Long,
    scope: CoroutineScope,
    screen: RideRequestScreen,
    action: () -> Unit
) {
    delay(duration)
    // The scope is checked after the delay, so if it was cancelled meanwhile the action never
    // runs.
    if (scope.isActive) {
        withContext(screen.coroutineContexts.uiDispatcher()) { action() }
    }
}
