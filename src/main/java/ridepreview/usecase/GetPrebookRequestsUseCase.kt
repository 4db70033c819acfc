/*
 * Fetches the prebook requests from the prebook repository as a suspending use case that takes no
 * arguments.
 */
package ridepreview.usecase

import app.prebook2.PreBookRepository
import app.ride.action.LoadAction

class GetPrebookRequestsUseCase(
  private val repository: PreBookRepository,
) : LoadAction {
  override suspend fun execute() = repository.getPrebookRequests()
}
