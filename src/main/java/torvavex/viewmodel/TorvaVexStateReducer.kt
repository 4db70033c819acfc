package torvavex.viewmodel

import torvavex.TorvaVexData
import app.preview3.TorvaVexUiModel
import app.ui.preview.toTorvaVexTopBannerUiModel
import app.resource.Resource
import app.resource.Success
import obtelio.getActiveTabCategory
import obtelio.getVisibleTabs

internal class TorvaVexStateReducer(
    private val viewModel: TorvaVexViewModel,
    private val torvaVexData: TorvaVexData,
    private val torvaVexUiModel: Resource<TorvaVexUiModel>,
) : (TorvaVexViewModel.State) -> TorvaVexViewModel.State {

    /**
     * Every result becomes Success, and the top banner follows the preview, cleared when the
     * preview has none.
     */
    override fun invoke(state: TorvaVexViewModel.State): TorvaVexViewModel.State {
        // The tab flag and the selected item come from the view model's current state, not from
        // the state passed in.
        val isTabularPreviewEnabled = viewModel.currentState.isTabularPreviewEnabled
        return state.copy(
            torvaVexResult = Success(torvaVexData),
            isRegularPreviewLoaded = viewModel.isRegularPreview(
                torvaVexData.torvaVex,
            ),
            torvaVexResultUiModel = torvaVexUiModel,
            preview3RootUiModel = Success(Unit),
            topBannerUiModel = torvaVexData.torvaVex.topBanner?.toTorvaVexTopBannerUiModel(),
            selectedTabInPreviewList = if (isTabularPreviewEnabled) {
                (torvaVexUiModel.data?.tabs ?: emptyList()).getVisibleTabs().getActiveTabCategory(viewModel.currentState.selectedItem)?.key
            } else {
                // Without tabular preview no tab is selected. With it, a null key means no visible
                // tab matched the selected item.
                null
            },
        )
    }
}
