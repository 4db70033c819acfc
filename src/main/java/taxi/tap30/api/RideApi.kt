/*
 * Declares Retrofit suspend endpoints for rides: cancelling rides and pending requests, polling,
 * history, receipts, rating, changing settings and payer, and driver details. Ride calls put the
 * ride id in the path, while request calls use a request id, service key or batch id. Result
 * shapes differ per call: some come wrapped in ApiResponse, some as a bare DTO, some return
 * nothing and one as Result, so each caller unwraps its own way.
 */
package taxi.tap30.api

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import taxi.tap30.passenger.datastore.menu.MenuNotifications

interface RideApi {

    @PUT("v2.1/ride/{rideId}/urgent")
    suspend fun dorreVan(
        @Path("rideId") rideId: String
    ): ApiResponse<VoidDto>

    @GET("v2.2/ride/{rideId}/cancelReasons")
    suspend fun getCancellationReason(
        @Path("rideId") rideId: String
    ): ApiResponse<RideCancellationDto>

    @HTTP(method = "DELETE", path = "v2/ride/{rideId}", hasBody = true)
    suspend fun cancelRide(
        @Path("rideId") rideId: String,
        @Body request: CancelRideRequestDto
    ): ApiResponse<CancellationResponseDto>

    @DELETE("v3/ride-request/{serviceKey}/request/{requestId}")
    suspend fun cancelRideRequest(
        @Path("requestId") requestId: String,
        @Path("serviceKey") serviceKey: String
    )

    @DELETE("v3/ride-request/request-batch/{batch_id}")
    suspend fun deleteBatchRequest(@Path("batch_id") batchId: String)

    @DELETE("v2.1/ride/request/{rideId}")
    suspend fun cancelDeliveryRideRequest(@Path("rideId") rideId: String)

    @GET("v2.3/ride/{rideId}")
    suspend fun pollRide(
        @Path("rideId") rideId: String
    ): ApiResponse<PollRideResponseDto>

    /**
     * When statuses is left null, Retrofit omits that query parameter, so only limit, page and
     * gateway are sent.
     */
    @GET("v2.3/ride/history")
    suspend fun getRideHistory(
        @Query("limit") limit: Int,
        @Query("page") page: Int,
        @Query("gateway") gateway: String,
        @Query(value = "statuses") statuses: String? = null
    ): ApiResponse<RideHistoryListResponseDto>

    @GET("v2.1/ride/{rideId}/receipt")
    suspend fun getRideReceiptDetail(
        @Path("rideId") id: String
    ): ApiResponse<RideReceiptDto>

    /**
     * Hits the receipt path of an older API version than getRideReceiptDetail and returns nothing,
     * so the caller sees only success or an exception.
     */
    @GET("v2/ride/{rideId}/receipt")
    suspend fun sendRideReceipt(
        @Path("rideId") rideId: String
    )

    @GET("v2.3/ride/history/{id}")
    suspend fun getRideHistoryDetail(
        @Path("id") id: String
    ): ApiResponse<RideHistoryDetailResponseDto>

    @POST("v3.1/rating/ride/{rideId}")
    suspend fun rateRide(
        @Path("rideId") rideId: String,
        @Body request: RateRideRequestDto
    ): VoidDto

    @GET("v3.1/rating/ride/{rideId}/config")
    suspend fun getRatingQuestions(@Path("rideId") rideId: String): RatingQuestionResponseDto

    /**
     * Shares its path with getInRideOptionsPricePreview, which POSTs to the pricePreview sub-path,
     * so a price can be fetched for changed settings before this PUT applies them.
     */
    @PUT("v2.3/ride/{rideId}/waitingTimeAndDestinations")
    suspend fun updateRideSettings(
        @Path("rideId") rideId: String,
        @Body request: UpdateRideSettingsRequestDto
    ): ApiResponse<UpdateRideDestinationsResponseDto>

    @POST("v2.3/ride/{rideId}/waitingTimeAndDestinations/pricePreview")
    suspend fun getInRideOptionsPricePreview(
        @Path("rideId") rideId: String,
        @Body request: InRideOptionsPricePreviewRequestDto
    ): ApiResponse<InRideOptionsPricePreviewDto>

    @PUT("v2.3/ride/{rideId}/waitingTime")
    suspend fun updateRideWaitingTime(
        @Path("rideId") rideId: String,
        @Body request: RideWaitingTimeRequestDto
    ): VoidDto

    @PUT("v2.3/ride/{rideId}/payer")
    suspend fun updatePayerSelectionRequest(
        @Path("rideId") rideId: String,
        @Body request: UpdatePayerSelectionRequestDTO
    )

    @GET("v2/ride/{rideId}/driver/profile/picture")
    suspend fun getDriverProfilePicture(
        @Path("rideId") rideId: String
    ): ApiResponse<DriverProfilePictureResponseDto>

    /**
     * The delivery variant below drops the serviceKey segment and takes only the request id; both
     * return the bare DTO without an ApiResponse wrapper.
     */
    @GET("v3/ride-request/{serviceKey}/request/{requestId}/give-up-details")
    suspend fun getCancelFindingInfo(
        @Path("requestId") requestId: String,
        @Path("serviceKey") serviceKey: String
    ): FindingCancellationInfoDto

    @GET("v3/ride-request/request/{requestId}/give-up-details")
    suspend fun getDeliveryCancelFindingInfo(
        @Path("requestId") requestId: String
    ): FindingCancellationInfoDto

    @PUT("v2.3/ride/{rideId}/driverProximity")
    suspend fun sendDriverProximity(
        @Path("rideId") rideId: String,
        @Body request: DriverProximityDto
    ): Result<VoidDto>

    /**
     * Menu badges (prebooking, inbox, FAQ, loyalty club, surprise element) for the signed-in user.
     */
    @GET("v2/menu/notifications")
    suspend fun getNotifications(): ApiResponse<MenuNotifications>
}
