/*
 * Hides the screen's search text 2.5 seconds after run starts.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.screen

import kotlinx.coroutines.delay

private class DelayedHideAction(private val screen: RideRequestScreen) {

    suspend fun run() {
        // If the coroutine is cancelled during this wait, the hide is skipped.
        delay(2_500)
        screen.setSearchTextVisible(false)
    }
}
