package ridepreview.viewmodel

import app.resource.Loading

internal class ResetRidePreviewStateReducer(
    private val viewModel: RidePreviewViewModel,
) : (RidePreviewViewModel.State) -> RidePreviewViewModel.State {

    /**
     * Every result goes to Loading, but ridePreviewResultUiModel takes the view model's current
     * ridePreviewV2Result instead of being cleared.
     */
    override fun invoke(state: RidePreviewViewModel.State): RidePreviewViewModel.State {
        return state.copy(
            ridePreviewResult = Loading,
            isRegularPreviewLoaded = false,
            ridePreviewResultUiModel = viewModel.ridePreviewV2Result,
            preview3RootUiModel = Loading,
        )
    }
}
