package ridepreview.viewmodel

import ridepreview.RidePreviewData
import app.preview3.RidePreviewUiModel
import app.ui.preview.toRidePreviewTopBannerUiModel
import app.resource.Resource
import app.resource.Success
import ridepreviewscreen.getActiveTabCategory
import ridepreviewscreen.getVisibleTabs

internal class RidePreviewStateReducer(
    private val viewModel: RidePreviewViewModel,
    private val ridePreviewData: RidePreviewData,
    private val ridePreviewUiModel: Resource<RidePreviewUiModel>,
) : (RidePreviewViewModel.State) -> RidePreviewViewModel.State {

    /**
     * Every result becomes Success, and the top banner follows the preview, cleared when the
     * preview has none.
     */
    override fun invoke(state: RidePreviewViewModel.State): RidePreviewViewModel.State {
        // The tab flag and the selected item come from the view model's current state, not from
        // the state passed in.
        val isTabularPreviewEnabled = viewModel.currentState.isTabularPreviewEnabled
        return state.copy(
            ridePreviewResult = Success(ridePreviewData),
            isRegularPreviewLoaded = viewModel.isRegularPreview(
                ridePreviewData.torvaVex,
            ),
            ridePreviewResultUiModel = ridePreviewUiModel,
            preview3RootUiModel = Success(Unit),
            topBannerUiModel = ridePreviewData.torvaVex.topBanner?.toRidePreviewTopBannerUiModel(),
            selectedTabInPreviewList = if (isTabularPreviewEnabled) {
                (ridePreviewUiModel.data?.tabs ?: emptyList()).getVisibleTabs().getActiveTabCategory(viewModel.currentState.selectedItem)?.key
            } else {
                // Without tabular preview no tab is selected. With it, a null key means no visible
                // tab matched the selected item.
                null
            },
        )
    }
}
