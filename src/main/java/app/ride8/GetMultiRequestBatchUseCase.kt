/*
 * Exposes the repository's multi request batch flow with null values dropped. Collectors see only
 * present batches and receive nothing while the repository holds null.
 */
package app.ride8

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import multirequest.GetMultiRequestBatch
import app.state4.RideRequestRepository
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch

/**
 * A use case that provides the multi request batch flow.
 */
class GetMultiRequestBatchUseCase(private val rideRequestRepository: RideRequestRepository) : GetMultiRequestBatch {
    override fun execute(): Flow<MultiRequestBatch> {
        return rideRequestRepository.getMultiRequestBatchFlow().filterNotNull()
    }
}
