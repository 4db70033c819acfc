/*
 * Models each stage of requesting a ride as one of four states.
 */
package app.ride.request

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Sealed, so when-expressions over it need no else branch.
 */
sealed class RideRequestState {
    data object SelectCity : RideRequestState()
    data object Origin : RideRequestState()
    data class Destination(val cameraPosition: Coordinates) : RideRequestState()
    data class RequestPreview(val requestInfo: CabRideRequestInfo) : RideRequestState()
}
