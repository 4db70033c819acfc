/*
 * Runs reverseUseCase on a coordinate and writes the result into the destination text; any failure
 * other than a cancellation resets the destination search instead.
 */
package bottomsheetscaffold

import app.flags.LatLng
import java.util.concurrent.CancellationException

class ReverseDestinationJob(
    private val viewModel: PreviewViewModel,
    private val latLng: LatLng,
) {
    suspend operator fun invoke() {
        viewModel.reverseUseCase.execute(latLng)
            .onSuccess(viewModel::updateDestinationText)
            .onFailure { if (it !is CancellationException) viewModel.resetDestinationSearch() }
    }
}
