package app.riderequest2

import app.data.repository.StatusStore
import app.mylocation.LocationState
import app.riderequest.domain.GetLocationTroubleStateUseCase
import app.state4.RideRequestSuggestionsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import location4.LocationProvider2
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

/**
 * The passenger's location state from the permission status, the GPS switch and the noise status
 * of the last suggestions. The checks run in the same order as the GPS status of the action log:
 * a missing permission wins over GPS off, and GPS off over a noisy location. While the permission
 * status is still unknown, the location provider is asked directly.
 */
class GetLocationTroubleStateUseCaseImpl(
    private val locationPermissionStatus: StatusStore,
    private val locationProvider: LocationProvider2,
    private val suggestionsRepository: RideRequestSuggestionsRepository,
) : GetLocationTroubleStateUseCase {

    override fun execute(): Flow<LocationState> = combine(
        locationPermissionStatus.statusFlow,
        locationProvider.isGpsEnabledFlow(),
        suggestionsRepository.rideRequestLocationSuggestionsFlow,
    ) { isPermissionGranted, isGpsEnabled, suggestions ->
        when {
            !(isPermissionGranted ?: locationProvider.hasLocationPermission()) -> LocationState.PermissionNotGranted
            !isGpsEnabled -> LocationState.GpsDisabled
            suggestions?.locationNoiseStatus == LocationNoiseStatus.Noisy -> LocationState.NoisyLocation
            else -> LocationState.Active
        }
    }.distinctUntilChanged()
}
