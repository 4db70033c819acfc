/*
 * Runs an action once after a fixed delay, skipping it if the given scope was cancelled during the
 * wait.
 */
package taxi.tap30.passenger.ui.controller.ride

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class DelayedActionLauncher(
    private val delayMillis: Long,
    private val scope: CoroutineScope,
    private val action: () -> Unit
) {
    suspend fun runAfterDelay() {
        delay(delayMillis)
        // Checks the stored scope, not the caller's coroutine; with delayMillis 3000 the action
        // runs after three seconds only if that scope is still active.
        if (scope.isActive) {
            action()
        }
    }
}
