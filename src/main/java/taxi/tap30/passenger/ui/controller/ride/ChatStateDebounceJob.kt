package taxi.tap30.passenger.ui.controller.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * Waits for the given delay, then runs the action if the scope is still active.
 */
internal suspend fun ChatStateDebounceJob(
    delayMillis: Long,
    scope: CoroutineScope,
    onActive: () -> Unit
) {
    delay(timeMillis = delayMillis)
    // The check is on the passed scope, not the caller's. If that scope is cancelled, the action
    // is skipped.
    if (scope.isActive) {
        onActive()
    }
}
