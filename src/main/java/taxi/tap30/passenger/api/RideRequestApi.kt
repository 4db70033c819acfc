/*
 * Retrofit calls for a multi-service ride request batch. One POST creates the request. The other
 * three calls reach an existing batch through its id in the path.
 */
package taxi.tap30.passenger.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import taxi.tap30.passenger.api.dto.multirequest.MultiRequestServicesWrapperDto
import taxi.tap30.passenger.api.dto.multirequest.MultipleServiceBatchDto
import taxi.tap30.passenger.api.dto.multirequest.MultipleServiceRequestUpdateDto
import taxi.tap30.passenger.api.dto.riderequest.RideRequestDto
import taxi.tap30.passenger.api.dto.riderequest.RideRequestResponseWrapperDto

/** The multi-service ride request: one request to several services, then its batch. */
interface RideRequestApi {
    /**
     * Suspends until the server answers, and Retrofit throws on a non-success HTTP status.
     */
    @POST("v3/ride-request/request-batch")
    suspend fun multiRequestRide(@Body request: RideRequestDto): RideRequestResponseWrapperDto

    /**
     * Reads the current state of one batch.
     */
    @GET("v3/ride-request/request-batch/{batch_id}")
    suspend fun fetchActiveRequest(@Path("batch_id") batchId: String): MultipleServiceBatchDto

    /**
     * Sends a change for an existing batch and gets a batch DTO back in the reply.
     */
    @PUT("v3/ride-request/request-batch/{batch_id}")
    suspend fun updateMultiRequest(@Path("batch_id") batchId: String, @Body request: MultipleServiceRequestUpdateDto): MultipleServiceBatchDto

    /**
     * Lists the services of one batch, wrapped in a DTO.
     */
    @GET("v3/ride-request/request-batch/{batch_id}/services")
    suspend fun fetchMultiRequestServices(@Path("batch_id") batchId: String): MultiRequestServicesWrapperDto
}
