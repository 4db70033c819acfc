/*
 * Copies each emitted item list into the view model's state, suspending until the flow completes
 * or fails.
 */
package app.bottomsheet.guide

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObserveBottomSheetContentJob(
	private val flow: Flow<ImmutableList<InRideItem>>,
	private val viewModel: InRideBottomSheetViewModel,
) {

	suspend operator fun invoke() {
		// Upstream errors are printed, and collection then ends normally.
		flow
			.catch { it.printStackTrace() }
			.collect { itemsList ->
				viewModel.applyState { copy(itemsList = itemsList) }
			}
	}

}
