/*
 * Implements MultiRequestServicesFetchUseCase: the batch id goes to the repository's
 * fetchMultiRequestServices and its wrapper is returned as is, with no caching or error handling
 * here.
 */
package app.ride8

import multirequest.MultiRequestServicesFetchUseCase
import app.state4.RideRequestRepository
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

/**
 * Fetches the multi-request services from the repository.
 */
class MultiRequestServicesFetcher(
    private val repository: RideRequestRepository
) : MultiRequestServicesFetchUseCase {
    override suspend fun execute(batchId: String): MultiRequestServicesWrapper = repository.fetchMultiRequestServices(batchId)
}
