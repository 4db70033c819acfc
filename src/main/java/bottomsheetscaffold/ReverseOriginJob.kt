/*
 * Origin counterpart of ReverseDestinationJob: on success it updates the origin text, and a
 * failure that is not a cancellation resets the origin search.
 */
package bottomsheetscaffold

import app.flags.LatLng
import java.util.concurrent.CancellationException

class ReverseOriginJob(
    private val viewModel: PreviewViewModel,
    private val latLng: LatLng,
) {
    suspend operator fun invoke() {
        viewModel.reverseUseCase.execute(latLng)
            .onSuccess(viewModel::updateOriginText)
            .onFailure { if (it !is CancellationException) viewModel.resetOriginSearch() }
    }
}
