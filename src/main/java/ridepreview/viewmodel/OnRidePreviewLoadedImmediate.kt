package ridepreview.viewmodel

import ridepreview.RidePreviewData
import ridepreview.SelectedServiceRidePreview
import app.resource.Idle
import app.resource.Success
import taxi.tap30.passenger.domain.entity.AppConfig

internal class OnRidePreviewLoadedImmediate(
    private val viewModel: RidePreviewViewModel,
    private val ridePreviewData: RidePreviewData,
) {

    suspend operator fun invoke() {

        // Service-card update, default selection and view logging run before the config checks, so
        // they happen even when an early return below fires.
        viewModel.updateSelectedServiceCard()
        // Select the default service of the loaded preview
        val selectedItem = viewModel.findDefaultServiceKey(ridePreviewData.torvaVex)
        viewModel.onRidePreviewItemSelected(
            selectedItem,
        )
        viewModel.logServiceViewed(
            ridePreviewData.torvaVex,
            selectedItem,
        )
        // With no app config or no flexible price, nothing below runs: the loaded state is never
        // applied and no selected-service preview is published.
        val appConfig: AppConfig = viewModel.appConfigUseCase.execute().value ?: return
        val flexiblePrice = appConfig.flexiblePrice ?: return
        val ridePreviewUiModel = if (viewModel.isRidePreviewRedesignEnabled()) {
            Success(
                toRidePreviewUiModel(
                    ridePreviewData.torvaVex,
                    viewModel.currentState.selectedItem,
                    flexiblePrice,
                ),
            )
        } else {
            // With the redesign disabled the UI model stays Idle, while ridePreviewResult still
            // becomes Success.
            Idle
        }
        viewModel.applyState(
            RidePreviewStateReducer(
                viewModel,
                ridePreviewData,
                ridePreviewUiModel,
            ),
        )
        // Runs only after the loaded state has been applied.
        viewModel.updatePrebookState()
        val selectedServiceRidePreview = SelectedServiceRidePreview(
            ridePreviewData,
            viewModel.getSelectedServiceUiModel(),
        )
        viewModel.setSelectedServiceRidePreview.execute(
            selectedServiceRidePreview,
        )
    }
}
