/*
 * Builds the same failure state as ErrorStateReducer, but the message comes from the view model's
 * errorParser instead of a cast. So the reducer takes any Throwable, and the view model must be
 * passed in to reach the parser.
 */
package ridepreview.viewmodel

import androidx.compose.ui.unit.dp
import app.resource.Failure

internal class ParseErrorStateReducer(
    private val error: Throwable,
    private val viewModel: RidePreviewViewModel,
) : (RidePreviewViewModel.State) -> RidePreviewViewModel.State {

    override fun invoke(state: RidePreviewViewModel.State): RidePreviewViewModel.State {
        // errorParser.parse runs once for each Failure, three times per reduction, always with the
        // same error.
        return state.copy(
            isRegularPreviewLoaded = false,
            ridePreviewResult = Failure(
                error,
                viewModel.errorParser.parse(
                    error,
                ),
            ),
            ridePreviewResultUiModel = Failure(
                error,
                viewModel.errorParser.parse(
                    error,
                ),
            ),
            preview3RootUiModel = Failure(
                error,
                viewModel.errorParser.parse(
                    error,
                ),
            ),
            distanceFromFooterUpperEdge = 400.dp,
        )
    }
}
