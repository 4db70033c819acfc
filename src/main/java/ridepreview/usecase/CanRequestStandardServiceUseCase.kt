package ridepreview.usecase

import ride.mapping2.GetRideUseCase
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * Use case that checks whether standard service can be requested.
 *
 * Returns false if:
 * - An activeRide is present.
 * - serviceKeys is null or does not contain standard.
 *
 * @param requestRideRequest Current TokenizedRequestRideRequestDto.
 * @return true if standard service can be requested, false otherwise.
 */
class CanRequestStandardServiceUseCase(
	private val getRideUseCase: GetRideUseCase,
) {
	fun execute(requestRideRequest: TokenizedRequestRideRequestDto): Boolean {
		// Any active ride blocks the request, whatever the service keys.
		if (getRideUseCase.ride.value != null) return false
		// Null serviceKeys does not equal true, so it returns false just like a missing standard
		// key.
		return requestRideRequest.serviceKeys?.contains(RidePreviewServiceKey.Standard.value) == true
	}
}
