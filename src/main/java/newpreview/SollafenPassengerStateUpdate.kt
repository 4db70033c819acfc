/*
 * Checks whether the Sollafen passenger app is installed and folds the result into the preview state.
 */
package newpreview

import kotlinx.coroutines.CoroutineScope
import location.Location2

internal class SollafenPassengerStateUpdate(
    private val viewModel: NewPreviewViewModel,
) : suspend CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The raw flag is not stored as is; the reducer ANDs it with the external-application
        // check.
        val isInstalled = viewModel.isApplicationInstalledUseCase.execute(Location2.SOLLAFEN_PASSENGER)
        viewModel.applyState(
            transform = SollafenStateReducer(isInstalled, viewModel),
        )
    }
}
