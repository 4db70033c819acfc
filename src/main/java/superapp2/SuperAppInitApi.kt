package superapp2

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import app.network2.RequestSource

import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.data.model.CoreServiceInitDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppInitDto

/**
 * Fetches the super-app bootstrap data.
 */
interface SuperAppInitApi {
    /**
     * The flag is sent as an integer query parameter. BooleanConverter.toInt gives 1 for true and
     * 0 for false.
     */
    @GET("v2/superApp/init")
    suspend fun getSuperAppInit(@Query("fetchActivityWidget") fetchActivityWidget: Int): ApiResponse<SuperAppInitDto>

    /**
     * RequestSource is sent as the X-Request-Source header. The response maps each key to one
     * CoreServiceInitDto.
     */
    @GET("v2/superApp/init/coreServices")
    suspend fun getCoreServicesInit(@Header("X-Request-Source") requestSource: RequestSource): ApiResponse<Map<String, CoreServiceInitDto>>
}
