package app.state4

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

import kotlin.Unit

import kotlinx.coroutines.flow.Flow

interface RideRequestRepository {
    /**
     * Suspending call that takes both the request and a Ride, and resolves to the resulting Ride.
     */
    suspend fun requestRide(rideRequest: TokenizedRequestRideRequestDto, lastRide: Ride?): Ride

    fun clearRideRequest()

    fun getActiveRideRequest(): TokenizedRequestRideRequestDto?

    fun clearActiveMultiRequestBatch()

    suspend fun fetchMultiRequestServices(batchId: String): MultiRequestServicesWrapper

    /**
     * Resolves to Unit, so the created batch is not returned. Read it through
     * getMultiRequestBatchFlow or fetchMultiRequestBatch.
     */
    suspend fun createBatchRideRequest(multiRequestBatchRequest: MultiRequestBatchRequest)

    fun getMultiRequestBatchFlow(): Flow<MultiRequestBatch?>

    suspend fun fetchMultiRequestBatch(batchId: String): MultiRequestBatch
}
