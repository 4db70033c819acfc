/*
 * Implements MultiRequestBatchFetchUseCase by suspending on the repository fetch for the given
 * batch id; anything the repository throws propagates unchanged.
 */
package app.ride8

import multirequest.MultiRequestBatchFetchUseCase
import app.state4.RideRequestRepository
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

/**
 * Fetches a multi-request batch from the repository.
 */
class MultiRequestBatchFetcher(
    private val repository: RideRequestRepository
) : MultiRequestBatchFetchUseCase {
    override suspend fun execute(batchId: String): MultiRequestBatch = repository.fetchMultiRequestBatch(batchId)
}
