/*
 * Exposes the prebook repository's stream of the selected prebook date, whose value may be null.
 */
package torvavex.usecase

import app.flow.SuperAppPage
import app.ride.preview.PrebookRepository
import torvavex.PrebookSelectedDate

class GetPrebookSelectedDateFlowUseCase(
  private val repository: PrebookRepository,
) {
  fun execute(): SuperAppPage<PrebookSelectedDate?> = repository.getPrebookSelectedDateFlow()
}
