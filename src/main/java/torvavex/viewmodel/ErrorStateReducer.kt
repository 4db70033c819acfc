package torvavex.viewmodel

import androidx.compose.ui.unit.dp
import app.resource.Failure
import ride.preview2.TorvaVexException

internal class ErrorStateReducer(
    private val error: Throwable,
) : (TorvaVexViewModel.State) -> TorvaVexViewModel.State {

    /**
     * The error must be a TorvaVexException, because any other Throwable makes the cast throw.
     * Its message goes into all three results, and the footer distance becomes 400.dp.
     */
    override fun invoke(state: TorvaVexViewModel.State): TorvaVexViewModel.State {
        return state.copy(
            isRegularPreviewLoaded = false,
            torvaVexResult = Failure(
                error,
                (error as TorvaVexException).message,
            ),
            torvaVexResultUiModel = Failure(
                error,
                (error as TorvaVexException).message,
            ),
            preview3RootUiModel = Failure(
                error,
                (error as TorvaVexException).message,
            ),
            distanceFromFooterUpperEdge = 400.dp,
        )
    }
}
