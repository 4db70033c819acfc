/*
 * On each string event, redraws the driver marker from the listener's current active ride and
 * ignores the string itself.
 */
package taxi.tap30.passenger.ui.controller.ride

import inride.RideStateHolder

internal class RideActiveCallback(
    private val listener: RideStateHolder.State,
    private val screen: InRideLegacyScreen
) : (String) -> Unit {
    override fun invoke(it: String) {
        // When there is no active ride data, it returns early and draws nothing.
        val ride = listener.activeRide.data ?: return
        screen.updateDriverMarkerOnMap(ride)
    }
}
