/*
 * Applies the reset reducer to the view model's state when invoked.
 */
package ridepreview.viewmodel

internal class ApplyStateOnUiImmediate(
    private val viewModel: RidePreviewViewModel,
) {

    operator fun invoke() {
        viewModel.applyState(ResetRidePreviewStateReducer(viewModel))
    }
}
