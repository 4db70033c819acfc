/*
 * Suspends for 2500 ms, then sets the screen's isDragging flag to false.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.delay

internal class HideAfterDelay(private val screen: RideRequestScreen) {
    suspend operator fun invoke() {
        delay(2500)
        screen.isDragging = false
    }
}
