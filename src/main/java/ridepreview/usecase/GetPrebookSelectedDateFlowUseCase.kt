/*
 * Exposes the prebook repository's stream of the selected prebook date, whose value may be null.
 */
package ridepreview.usecase

import kotlinx.coroutines.flow.StateFlow
import app.prebook2.PreBookRepository
import app.ride.ui.PrebookSelectedDate

class GetPrebookSelectedDateFlowUseCase(
  private val repository: PreBookRepository,
) {
  fun execute(): StateFlow<PrebookSelectedDate?> = repository.getPrebookSelectedDateFlow()
}
