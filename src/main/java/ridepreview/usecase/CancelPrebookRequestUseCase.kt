/*
 * Cancels a prebook request by passing the request id and the ride id straight to the prebook
 * repository.
 */
package ridepreview.usecase

import app.prebook2.PreBookRepository
import app.ride.action.SubmitAction

class CancelPrebookRequestUseCase(
  private val repository: PreBookRepository,
) : SubmitAction {
  override suspend fun execute(
    requestId: String,
    rideId: String,
  ) = repository.cancelPrebookRequest(requestId, rideId)
}
