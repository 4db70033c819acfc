package draveto

import app.draveto.DraveToPreview
import draveto.repository.RideRepository

class GetRidePreviewUseCase(
    private val repository: RideRepository,
) {
    /**
     * Returns the preview for this token; repository errors reach the caller.
     */
    suspend fun execute(commutePreviewToken: String): DraveToPreview {
        return repository.getPreview(commutePreviewToken)
    }
}
