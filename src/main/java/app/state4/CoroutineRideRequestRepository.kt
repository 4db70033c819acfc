/*
 * Sends single and batch ride requests through the API and keeps two pieces of state in memory:
 * the ride request last passed to requestRide, and the latest multi-request batch, exposed as a
 * flow. createBatchRideRequest and fetchMultiRequestBatch both publish the mapped API response
 * into that flow. requestRide and clearActiveMultiRequestBatch reset the flow to null.
 * fetchMultiRequestServices only maps its response and changes no state.
 */
package app.state4

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import location4.LocationProvider2 as LocationProvider
import multirequest.mapper.toMultiRequestServicesWrapper
import multirequest.mapper.toMultipleServiceBatch
import multirequest.mapper.toMultipleServiceRequestUpdateDto
import app.ride.mapping.toRide
import app.ride.mapping.toRideRequestDto
import taxi.tap30.passenger.api.RideRequestApi
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatch
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestServicesWrapper

class CoroutineRideRequestRepository(
    private val rideRequestApi: RideRequestApi,
    private val userLocationDataStore: LocationProvider
) : RideRequestRepository {

    /**
     * Set only by requestRide, before its network call, so it still holds the request if that call
     * throws; cleared only by clearRideRequest.
     */
    private var activeRideRequest: TokenizedRequestRideRequestDto? = null

    /**
     * Starts as null; a StateFlow skips a value equal to its current one, so publishing an equal
     * batch again triggers no new emission.
     */
    private val multiRequestBatchFlow = MutableStateFlow<MultiRequestBatch?>(null)

    override fun clearActiveMultiRequestBatch() {
        multiRequestBatchFlow.value = null
    }

    override fun clearRideRequest() {
        activeRideRequest = null
    }

    override suspend fun createBatchRideRequest(
        multiRequestBatchRequest: MultiRequestBatchRequest
    ) {
        val batchId = multiRequestBatchRequest.batchId
        val multiServiceRequest =
            multiRequestBatchRequest.toMultipleServiceRequestUpdateDto()

        val createBatchRideRequestResponse =
            rideRequestApi.updateMultiRequest(batchId, multiServiceRequest)

        // Written only after updateMultiRequest returns, so if the call throws, the flow keeps its
        // previous batch.
        multiRequestBatchFlow.value =
            createBatchRideRequestResponse.toMultipleServiceBatch()
    }

    override suspend fun fetchMultiRequestBatch(batchId: String): MultiRequestBatch {
        // The mapped batch is both returned and published, so the caller and flow collectors
        // receive the same object.
        return rideRequestApi.fetchActiveRequest(batchId)
            .toMultipleServiceBatch()
            .also { multiRequestBatchFlow.value = it }
    }

    override suspend fun fetchMultiRequestServices(batchId: String): MultiRequestServicesWrapper {
        return rideRequestApi.fetchMultiRequestServices(batchId)
            .toMultiRequestServicesWrapper()
    }

    override fun getActiveRideRequest(): TokenizedRequestRideRequestDto? = activeRideRequest

    override fun getMultiRequestBatchFlow(): Flow<MultiRequestBatch?> =
        multiRequestBatchFlow

    override suspend fun requestRide(
        rideRequest: TokenizedRequestRideRequestDto,
        lastRide: Ride?
    ): Ride {
        activeRideRequest = rideRequest
        // Starting a single ride request drops any batch the flow was showing, and does so before
        // the location lookup or the network call.
        multiRequestBatchFlow.value = null

        // Uses the provider's last known location, which toRideRequestDto folds into the request
        // body.
        val coordinates = userLocationDataStore.lastLocation()
        val multiRideRequestDto = rideRequest.toRideRequestDto(coordinates)

        val rideWrapperDto = rideRequestApi.multiRequestRide(multiRideRequestDto)

        // The tokenized request and lastRide go to toRide with the response, so the mapping can
        // draw on both.
        return rideWrapperDto.rideRequest.toRide(
            rideRequest,
            lastRide
        )
    }
}
