package torvavex.viewmodel

internal class ShowErrorStateImmediate(
    private val viewModel: TorvaVexViewModel,
    private val error: Throwable,
) {

    /**
     * Accepts any Throwable, and the message comes from the view model's error parser.
     */
    operator fun invoke() {
        viewModel.applyState(ParseErrorStateReducer(error, viewModel))
    }

}
