/*
 * Copies each value of the view model's penalty-notice flow into its state; failures are printed,
 * not rethrown.
 */
package app.bottomsheet.guide

class ObserveBnplPenaltyJob(
	private val viewModel: InRideBottomSheetViewModel,
) {

	suspend operator fun invoke() {
		runCatching {
			viewModel.showBnplPenaltyNotice
				.execute()
				.collect { showBnplPenaltyNotice ->
					viewModel.applyState { copy(showBnplPenaltyNotice = showBnplPenaltyNotice) }
				}
		}.onFailure(Throwable::printStackTrace)
	}

}
