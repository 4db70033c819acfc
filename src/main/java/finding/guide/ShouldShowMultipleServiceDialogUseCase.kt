/*
 * Asks the repository whether the multiple-service dialog should show for a trip id, which may be
 * null.
 */
package finding.guide

import app.ride.requests.MultipleServiceDialogRepository

/**
 * Implementation of [ShouldShowMultipleServiceDialogUseCase]
 * */
class ShouldShowMultipleServiceDialogUseCase(
    private val repository: MultipleServiceDialogRepository,
) {
    fun execute(tripId: String?): Boolean {
        return repository.shouldShowMultipleServiceDialog(tripId)
    }
}
