package finding.guide

import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkDefinition
import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * After a ride request fails while finding a driver, builds the deep link that reopens the ride
 * request with the same locations, service and options, carrying the error to show there.
 */
class CreateRideRequestErrorDeepLink(
    private val getRideUseCase: GetRideUseCase,
) {
    fun createDeepLink(throwable: Throwable, title: String?): DeepLinkDefinition.RideLocationsSelected {
        val ride = getRideUseCase.getRide().value
        return DeepLinkDefinition.RideLocationsSelected(
            origin = ride?.origin?.location?.toLatLng(),
            destinations = ride?.destinations?.map { it.location.toLatLng() }.orEmpty(),
            serviceKeySelected = ride?.serviceKey,
            previousError = title ?: throwable.message,
            waitingTime = ride?.waitingTime ?: 0,
            hasReturn = ride?.hasReturn ?: false,
        )
    }

    private fun Coordinates.toLatLng() = LatLng(latitude, longitude)
}
