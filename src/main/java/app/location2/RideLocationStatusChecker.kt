/*
 * Turns the permission flag, the GPS flag and the stored suggestion's noise status into one
 * LocationState, checking them in that priority order.
 */
package app.location2

import app.mylocation.LocationState
import app.state4.RideRequestSuggestionsRepository
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

class RideLocationStatusChecker(
    private val rideRequestLocationSuggestionRepository: RideRequestSuggestionsRepository
) {

    fun execute(
        permissionGranted: Boolean,
        gpsEnabled: Boolean
    ): LocationState {
        return if (!permissionGranted) {
            LocationState.PermissionNotGranted
        } else if (!gpsEnabled) {
            LocationState.GpsDisabled
        } else when (rideRequestLocationSuggestionRepository.rideRequestLocationSuggestions?.locationNoiseStatus) {
            LocationNoiseStatus.Noisy -> {
                LocationState.NoisyLocation
            }

            else -> LocationState.Active
        }
    }
}
