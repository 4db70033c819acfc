/*
 * Fetches the prebook requests from the prebook repository as a suspending use case that takes no
 * arguments.
 */
package torvavex.usecase

import app.prebook2.PreBookRepository
import domain.usecase.NoArgUseCase
import domain.usecase.PrebookRequests

class GetPrebookRequestsUseCase(
  private val repository: PreBookRepository,
) : NoArgUseCase<PrebookRequests> {
  override suspend fun execute() = repository.getPrebookRequests()
}
