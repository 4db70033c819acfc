/*
 * Cancels a prebook request by passing the request id and the ride id straight to the prebook
 * repository.
 */
package torvavex.usecase

import app.prebook2.PreBookRepository
import domain.usecase.TwoArgUseCase

class CancelPrebookRequestUseCase(
  private val repository: PreBookRepository,
) : TwoArgUseCase<String, String, Unit> {
  override suspend fun execute(
    requestId: String,
    rideId: String,
  ) = repository.cancelPrebookRequest(requestId, rideId)
}
