/*
 * Keeps the ride map presenter in step with RideMapViewModel from a composable. Three LaunchOnce
 * blocks run independently. The first draws the active ride from the current state snapshot, the
 * second forwards map config changes, and the third collects the whole state flow.
 * updateMapForRide pushes a ride into the presenter and wipes the map when the ride has ended.
 */
package app.ride.components

import androidx.compose.runtime.Composable
import app.map5.RideMapViewModel
import compose.extension.LaunchOnce
import kotlinx.coroutines.flow.filterNotNull
import ridemap.RideMapPresenter as MapStateManager
import taxi.tap30.passenger.domain.entity.MapConfig
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideExtraInfo
import taxi.tap30.passenger.domain.entity.RideStatus

@Composable
fun UpdateRideMap(
    rideMapViewModel: RideMapViewModel,
    mapPresenter: MapStateManager,
) {
    LaunchOnce {
        // Throws ClassCastException if currentState is not an RideMapViewModel.State.
        with(rideMapViewModel.currentState as RideMapViewModel.State) {
            // When no ride is loaded yet, the initial draw is skipped and the state-flow collector
            // below handles later rides.
            activeRide.data?.also {
                updateMapForRide(
                    ride = it,
                    rideExtraInfo = rideExtraInfo,
                    driverMapMarkerUrl = driverMapMarkerUrl.data,
                    mapPresenter = mapPresenter
                )
            }
        }

    }

    LaunchOnce {
        rideMapViewModel.getMapConfigChangesStateFlow()
            .filterNotNull()
            .collect(MapConfigCollector(mapPresenter))
    }

    LaunchOnce {
        rideMapViewModel.stateFlow()
            .collect(ActiveRideCollector(mapPresenter = mapPresenter))
    }
}


private fun clearMap(mapPresenter: MapStateManager) {
    mapPresenter.clearAll()
}


fun updateMapForRide(
    ride: Ride,
    rideExtraInfo: RideExtraInfo?,
    driverMapMarkerUrl: String?,
    mapPresenter: MapStateManager
) {
    mapPresenter.updateMap(
        ride = ride,
        rideExtraInfo = rideExtraInfo,
        driverMarkerUrl = driverMapMarkerUrl
    )
    // The map is updated first and then cleared, so a FINISHED or CANCELED ride leaves an empty
    // map.
    when (ride.status) {
        RideStatus.FINISHED, RideStatus.CANCELED -> {
            clearMap(mapPresenter = mapPresenter)
        }
        else -> {}
    }
}

fun showMapConfig(mapConfig: MapConfig, mapPresenter: MapStateManager) {
    mapPresenter.mapConfigUpdated(mapConfig)
}
