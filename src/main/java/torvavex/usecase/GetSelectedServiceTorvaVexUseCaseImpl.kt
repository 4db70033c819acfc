/*
 * Gives read access to the selected service ride preview by returning the store's stream directly;
 * SetSelectedServiceTorvaVexUseCase writes to the same store.
 */
package torvavex.usecase

import kotlinx.coroutines.flow.StateFlow
import app.ride.preview.SelectedTorvaVexStore
import torvavex.SelectedServiceTorvaVex

class GetSelectedServiceTorvaVexUseCaseImpl(
  private val selectedServiceTorvaVexRepository: SelectedTorvaVexStore,
) : GetSelectedServiceTorvaVexUseCase {
  override fun execute(): StateFlow<SelectedServiceTorvaVex?> = selectedServiceTorvaVexRepository.selectedServiceTorvaVex
}
