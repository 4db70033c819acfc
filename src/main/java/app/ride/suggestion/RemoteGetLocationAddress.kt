/*
 * Implements GetLocationAddressUseCase by handing the coordinates to DestinationInfoSource and
 * returning its Result directly, so any failure reaches callers inside the Result.
 */
package app.ride.suggestion

import app.location.mapmovement.GetLocationAddressUseCase
import destination.search.DestinationInfoSource
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

class RemoteGetLocationAddress(private val locationRepository: DestinationInfoSource) :
  GetLocationAddressUseCase {

  override suspend fun execute(coordinates: Coordinates): Result<Place> {
    return locationRepository.getDestinationInfo(coordinates)
  }
}
