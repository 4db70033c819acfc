package app.splash3

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.api.InitDto

/**
 * The start-up call: the user's state (active ride, rating, settings) at app start. The push
 * token goes along when the app has one.
 */
interface InitApi {
    @GET("v2.1/init")
    suspend fun init(@Query("fcmToken") fcmToken: String?): ApiResponse<InitDto>
}
