package app.ride8

import app.state4.RideRequestRepository

/**
 * Clears the active multi-request batch.
 */
class MultiRequestBatchClearer(
    private val repository: RideRequestRepository
) {
    /**
     * Takes no batch id, so the repository decides which batch counts as active.
     */
    fun execute() {
        repository.clearActiveMultiRequestBatch()
    }
}
