/*
 * Writes the chosen service ride preview into the selected preview store, whose stream
 * GetSelectedServiceTorvaVexUseCaseImpl returns to readers such as the icon and prebook use
 * cases.
 */
package torvavex.usecase

import app.ride.preview.SelectedTorvaVexStore
import torvavex.SelectedServiceTorvaVex
import obtelio.SelectedServiceWriter

class SetSelectedServiceTorvaVexUseCase(
  private val selectedServiceTorvaVexRepository: SelectedTorvaVexStore,
) : SelectedServiceWriter {
  override fun execute(selectedService: SelectedServiceTorvaVex) {
    selectedServiceTorvaVexRepository.setSelectedServiceTorvaVex(selectedService)
  }
}
