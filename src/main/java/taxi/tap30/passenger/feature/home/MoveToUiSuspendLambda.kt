/*
 * Moves the screen's map to the stored position when invoked; the caller switches to the UI
 * dispatcher first.
 */
package taxi.tap30.passenger.feature.home

import com.zalrerex.cartographer.LatLng

internal class MoveToUiSuspendLambda(
    private val screen: SelectNewDestinationScreen,
    private val lng: LatLng,
) {
    operator fun invoke() {
        screen.moveMapTo(lng)
    }
}
