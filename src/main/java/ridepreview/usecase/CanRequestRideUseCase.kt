/*
 * Allows a ride request only when no active ride exists and the request's service keys include the
 * standard key.
 */
package ridepreview.usecase

import ride.mapping2.GetRideUseCase as GetActiveRideUseCase
import taxi.tap30.passenger.datastore.RidePreviewServiceKey
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class CanRequestRideUseCase(
  private val getRideUseCase: GetActiveRideUseCase,
) {

  fun execute(requestRideRequest: TokenizedRequestRideRequestDto): Boolean {
    if (getRideUseCase.getRide().value != null) {
      return false // Passenger can not request ride if there is already ride.
    }
    // A null serviceKeys list yields false, the same as a list without the standard key.
    return requestRideRequest.serviceKeys?.contains(RidePreviewServiceKey.Standard.value) == true
  }
}
