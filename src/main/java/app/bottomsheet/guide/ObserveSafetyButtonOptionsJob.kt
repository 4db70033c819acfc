/*
 * Keeps the view model's safety button config in step with the flow, one state copy per emission.
 */
package app.bottomsheet.guide

import app.compose.component.SafetyButtonConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObserveSafetyButtonOptionsJob(
	private val flow: Flow<SafetyButtonConfig>,
	private val viewModel: InRideBottomSheetViewModel,
) {

	suspend operator fun invoke() {
		// catch covers only the upstream flow, so exceptions thrown while applying state still
		// reach the caller.
		flow
			.catch { it.printStackTrace() }
			.collect { safetyButtonConfig ->
				viewModel.applyState { copy(safetyButtonConfig = safetyButtonConfig) }
			}
	}

}
