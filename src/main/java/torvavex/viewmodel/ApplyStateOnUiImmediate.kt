package torvavex.viewmodel

internal class ApplyStateOnUiImmediate(
    private val viewModel: TorvaVexViewModel,
) {

    /**
     * Puts every preview result back into Loading before a new result arrives.
     */
    operator fun invoke() {
        viewModel.applyState(ResetTorvaVexStateReducer(viewModel))
    }
}
