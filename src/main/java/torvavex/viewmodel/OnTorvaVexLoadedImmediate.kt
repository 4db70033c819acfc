package torvavex.viewmodel

import torvavex.TorvaVexData
import torvavex.SelectedServiceTorvaVex
import app.resource.Idle
import app.resource.Success
import taxi.tap30.passenger.domain.entity.AppConfig

internal class OnTorvaVexLoadedImmediate(
    private val viewModel: TorvaVexViewModel,
    private val torvaVexData: TorvaVexData,
) {

    suspend operator fun invoke() {

        // Service-card update, default selection and view logging run before the config checks, so
        // they happen even when an early return below fires.
        viewModel.updateSelectedServiceCard()
        // Select the default service of the loaded preview
        val selectedItem = viewModel.findDefaultServiceKey(torvaVexData.torvaVex)
        viewModel.onTorvaVexItemSelected(
            selectedItem,
        )
        viewModel.logServiceViewed(
            torvaVexData.torvaVex,
            selectedItem,
        )
        // With no app config or no flexible price, nothing below runs: the loaded state is never
        // applied and no selected-service preview is published.
        val appConfig: AppConfig = viewModel.appConfigUseCase.execute().value ?: return
        val flexiblePrice = appConfig.flexiblePrice ?: return
        val torvaVexUiModel = if (viewModel.isTorvaVexRedesignEnabled()) {
            Success(
                toTorvaVexUiModel(
                    torvaVexData.torvaVex,
                    viewModel.currentState.selectedItem,
                    flexiblePrice,
                ),
            )
        } else {
            // With the redesign disabled the UI model stays Idle, while torvaVexResult still
            // becomes Success.
            Idle
        }
        viewModel.applyState(
            TorvaVexStateReducer(
                viewModel,
                torvaVexData,
                torvaVexUiModel,
            ),
        )
        // Runs only after the loaded state has been applied.
        viewModel.updatePrebookState()
        val selectedServiceTorvaVex = SelectedServiceTorvaVex(
            torvaVexData,
            viewModel.getSelectedServiceUiModel(),
        )
        viewModel.setSelectedServiceTorvaVex.execute(
            selectedServiceTorvaVex,
        )
    }
}
