package app.superapp.remote

import network.ApiTarget

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.data.model.CoreServiceInitDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppInitDto

/**
 * Interface for making REST requests to a super app initialization endpoint.
 *
 * @see SuperAppInitDto for the response
 */
interface SuperAppInitApi {
    /**
     * Top-level init value.
     *
     * @param fetchActivityWidget flag for fetching the activity widget.
     * @return a call for a super app initialization response.
     */
    @GET("v2/superApp/init")
    suspend fun getSuperAppInit(@Query("fetchActivityWidget") fetchActivityWidget: Int): ApiResponse<SuperAppInitDto>

    /**
     * Core services init.
     *
     * @param xRequestSource the request source header
     * @return a call for a map of core service inits keyed by string
     */
    @GET("v2/superApp/init/coreServices")
    suspend fun getCoreServicesInit(@Header("X-Request-Source") xRequestSource: ApiTarget): ApiResponse<Map<String, CoreServiceInitDto>>
}
