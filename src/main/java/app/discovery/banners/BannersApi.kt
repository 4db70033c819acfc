package app.discovery.banners

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.passenger.feature.superapp.discovery.data.model.BannersDto

/**
 * The banners of the given placements, keyed by placement name in the response.
 */
interface BannersApi {
    @GET("v1/superapp/banners")
    suspend fun fetchBanners(@Query("placements") placements: List<String>): BannersDto
}
