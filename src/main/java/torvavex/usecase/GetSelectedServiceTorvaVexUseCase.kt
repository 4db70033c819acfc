package torvavex.usecase

import kotlinx.coroutines.flow.StateFlow
import torvavex.SelectedServiceTorvaVex

/**
 * Gives the ride preview service that the user has selected, as a stream; null until one is
 * selected.
 */
interface GetSelectedServiceTorvaVexUseCase {
    fun execute(): StateFlow<SelectedServiceTorvaVex?>
}
