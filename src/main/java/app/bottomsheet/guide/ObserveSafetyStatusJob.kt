/*
 * Mirrors each safety state from the flow into the view model's state; upstream errors are printed
 * and end the job normally.
 */
package app.bottomsheet.guide

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import editride.SafetyState

class ObserveSafetyStatusJob(
	private val flow: Flow<SafetyState>,
	private val viewModel: InRideBottomSheetViewModel,
) {

	suspend operator fun invoke() {
		flow
			.catch { it.printStackTrace() }
			.collect { safetyStatus ->
				viewModel.applyState { copy(safetyStatus = safetyStatus) }
			}
	}

}
