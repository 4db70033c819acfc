/*
 * Fetches the prebook requests from the prebook repository as a suspending use case that takes no
 * arguments.
 */
package torvavex.usecase

import app.ride.preview.PrebookRepository
import domain.usecase.NoArgUseCase
import domain.usecase.PrebookRequests

class GetPrebookRequestsUseCase(
  private val repository: PrebookRepository,
) : NoArgUseCase<PrebookRequests> {
  override suspend fun execute() = repository.getPrebookRequests()
}
