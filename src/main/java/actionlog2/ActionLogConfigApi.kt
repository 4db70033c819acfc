package actionlog2

import retrofit2.http.GET

import taxi.tap30.passenger.analytics.actionlogger.data.model.AppLogsConfigResponseDto

interface ActionLogConfigApi {
    /**
     * The result is the bare DTO, not wrapped in ApiResponse as in other APIs.
     */
    @GET("v3/actionlog/get-configs")
    suspend fun getEnableLogs(): AppLogsConfigResponseDto
}
