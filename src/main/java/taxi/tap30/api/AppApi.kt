package taxi.tap30.api

import retrofit2.http.GET

interface AppApi {
    /**
     * Suspending call; the continuation receives the wrapped app configuration.
     */
    @GET(value = "v2/app/config")
    suspend fun getAppConfig(): ApiResponse<AppConfigDto>
}
