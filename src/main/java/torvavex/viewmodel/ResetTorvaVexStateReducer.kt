package torvavex.viewmodel

import app.resource.Loading

internal class ResetTorvaVexStateReducer(
    private val viewModel: TorvaVexViewModel,
) : (TorvaVexViewModel.State) -> TorvaVexViewModel.State {

    /**
     * Every result goes to Loading, but torvaVexResultUiModel takes the view model's current
     * torvaVexV2Result instead of being cleared.
     */
    override fun invoke(state: TorvaVexViewModel.State): TorvaVexViewModel.State {
        return state.copy(
            torvaVexResult = Loading,
            isRegularPreviewLoaded = false,
            torvaVexResultUiModel = viewModel.torvaVexV2Result,
            preview3RootUiModel = Loading,
        )
    }
}
