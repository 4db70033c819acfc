/*
 * Copies each emitted ride question into the view model's state, suspending until the flow ends.
 */
package app.bottomsheet.guide

import app.ride.ui3.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class ObserveRideFeedbackJob(
	private val flow: Flow<RideQuestion>,
	private val viewModel: InRideBottomSheetViewModel,
) {

	/**
	 * A failing upstream flow is printed and treated as completed.
	 */
	suspend operator fun invoke() {
		flow
			.catch { it.printStackTrace() }
			.collect { rideQuestion ->
				viewModel.applyState { copy(rideQuestion = rideQuestion) }
			}
	}

}
