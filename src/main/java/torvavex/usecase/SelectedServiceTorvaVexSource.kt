package torvavex.usecase

import torvavex.SelectedServiceTorvaVex
import app.ride.preview.SelectedTorvaVexStore as SelectedTorvaVexHolder
import kotlinx.coroutines.flow.StateFlow

/**
 * UseCase to get the currently selected service ride preview.
 */
class SelectedServiceTorvaVexSource(
	private val selectedServiceTorvaVexRepository: SelectedTorvaVexHolder,
) : DispatcherProvider {
	/**
	 * Exposes the repository's flow itself. Its value may be null, and consumers must handle that.
	 */
	override fun execute(): StateFlow<SelectedServiceTorvaVex?> {
		return selectedServiceTorvaVexRepository.selectedServiceTorvaVex
	}
}
