package finding.guide

import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride

/**
 * After a ride request is cancelled on the finding screen, builds the deep link that reopens the
 * ride request with the cancelled ride's locations, service and options.
 */
class CreateCancelRideDeepLinkUseCase {
    /**
     * createdFrom names the screen the cancel came from; the reopened request does not depend on it.
     */
    fun createDeepLink(ride: Ride, createdFrom: String? = null): DeepLinkDefinition.RideLocationsSelected =
        DeepLinkDefinition.RideLocationsSelected(
            origin = ride.origin.location.toLatLng(),
            destinations = ride.destinations.map { it.location.toLatLng() },
            serviceKeySelected = ride.serviceKey,
            waitingTime = ride.waitingTime,
            hasReturn = ride.hasReturn,
        )

    private fun Coordinates.toLatLng() = LatLng(latitude, longitude)
}
