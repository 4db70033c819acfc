/*
 * Swaps origin and destination through the use case, then calls onSettingsClicked after it
 * returns.
 */
package bottomsheetscaffold

class SwitchOriginDestinationJob(
    private val viewModel: PreviewViewModel,
) {
    suspend operator fun invoke() {
        viewModel.swapOriginAndDestinationUseCase.execute()
        viewModel.onSettingsClicked()
    }
}
