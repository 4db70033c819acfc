package smartcommute

import app.smartcommute.SmartCommutePreview
import smartcommute.repository.RideRepository

class GetRidePreviewUseCase(
    private val repository: RideRepository,
) {
    /**
     * Returns the preview for this token; repository errors reach the caller.
     */
    suspend fun execute(commutePreviewToken: String): SmartCommutePreview {
        return repository.getPreview(commutePreviewToken)
    }
}
