/*
 * Turns a ride preview error into state: all three result fields become Failure with the error and
 * its message, the regular-preview flag is cleared, and the footer distance is set to 400 dp.
 */
package ridepreview.viewmodel

import androidx.compose.ui.unit.dp
import app.resource.Failure
import ride.preview2.RidePreviewException

internal class ErrorStateReducer(
    private val error: Throwable,
) : (RidePreviewViewModel.State) -> RidePreviewViewModel.State {

    /**
     * The error must be a RidePreviewException, because any other Throwable makes each cast throw
     * ClassCastException.
     */
    override fun invoke(state: RidePreviewViewModel.State): RidePreviewViewModel.State {
        return state.copy(
            isRegularPreviewLoaded = false,
            ridePreviewResult = Failure(
                error,
                (error as RidePreviewException).message,
            ),
            ridePreviewResultUiModel = Failure(
                error,
                (error as RidePreviewException).message,
            ),
            preview3RootUiModel = Failure(
                error,
                (error as RidePreviewException).message,
            ),
            distanceFromFooterUpperEdge = 400.dp,
        )
    }
}
