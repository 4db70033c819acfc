/*
 * Exposes the prebook repository's stream of the selected prebook date, whose value may be null.
 */
package torvavex.usecase

import superapp.ui.SuperAppPage
import app.prebook2.PreBookRepository
import torvavex.PrebookSelectedDate

class GetPrebookSelectedDateFlowUseCase(
  private val repository: PreBookRepository,
) {
  fun execute(): SuperAppPage<PrebookSelectedDate?> = repository.getPrebookSelectedDateFlow()
}
