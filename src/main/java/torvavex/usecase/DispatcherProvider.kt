package torvavex.usecase

import torvavex.SelectedServiceTorvaVex
import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the currently selected service ride preview as a stream (see
 * SelectedServiceTorvaVexSource); the value is null until a service is selected.
 */
interface DispatcherProvider {
    fun execute(): StateFlow<SelectedServiceTorvaVex?>
}
