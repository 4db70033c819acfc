/*
 * Implements MultiRequestBatchCreateUseCase as a suspending pass-through: the batch request goes
 * to the ride request repository and its result is returned unchanged.
 */
package app.ride8

import multirequest.MultiRequestBatchCreateUseCase
import app.state4.RideRequestRepository
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest

class BatchRideRequestCreator(
  private val rideRequestRepository: RideRequestRepository
) : MultiRequestBatchCreateUseCase {

  override suspend fun execute(request: MultiRequestBatchRequest) = rideRequestRepository.createBatchRideRequest(request)

}
