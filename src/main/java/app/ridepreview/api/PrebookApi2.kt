package app.ridepreview.api

import kotlin.Unit

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookRideRequestDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookRequestResponseDto

interface PrebookApi2 {
    @GET("v3/pre-book/request")
    suspend fun getPrebookRequest(): PrebookRequestResponseDto

    /**
     * service_key fills the path segment. The result type is Unit, so no response content is handed
     * back.
     */
    @POST("v3/pre-book/{service_key}/request")
    suspend fun requestPrebookRide(@Path("service_key") serviceKey: String, @Body requestBody: PreBookRideRequestDto)

    /**
     * Both path values are substituted into the URL. The request carries no body.
     */
    @DELETE("v3/pre-book/{service_key}/request/{request_id}")
    suspend fun cancelPrebookRequest(@Path("service_key") serviceKey: String, @Path("request_id") requestId: String)
}
