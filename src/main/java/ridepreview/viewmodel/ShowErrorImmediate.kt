/*
 * Pushes the error into the view model's state through ErrorStateReducer.
 */
package ridepreview.viewmodel

internal class ShowErrorImmediate(
    private val viewModel: RidePreviewViewModel,
    private val error: Throwable,
) {

    operator fun invoke() {
        viewModel.applyState(ErrorStateReducer(error))
    }
}
