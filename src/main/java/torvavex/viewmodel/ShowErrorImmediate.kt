package torvavex.viewmodel

internal class ShowErrorImmediate(
    private val viewModel: TorvaVexViewModel,
    private val error: Throwable,
) {

    /**
     * The error must be a TorvaVexException, because ErrorStateReducer casts it.
     */
    operator fun invoke() {
        viewModel.applyState(ErrorStateReducer(error))
    }
}
