/*
 * Applies ParseErrorStateReducer, passing the view model so its errorParser builds the message.
 */
package ridepreview.viewmodel

internal class ShowErrorStateImmediate(
    private val viewModel: RidePreviewViewModel,
    private val error: Throwable,
) {

    operator fun invoke() {
        viewModel.applyState(ParseErrorStateReducer(error, viewModel))
    }

}
