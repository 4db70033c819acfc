package app.nearby.api

import retrofit2.http.Body
import retrofit2.http.POST

import taxi.tap30.api.ApiResponse
import taxi.tap30.api.NearDriverRequestDto
import taxi.tap30.api.NearDriversResponseDto

interface NearDriversApi {
    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL.
     */
    @POST("v2/location/drivers")
    suspend fun getNearDrivers(@Body requestDto: NearDriverRequestDto): ApiResponse<NearDriversResponseDto>
}
