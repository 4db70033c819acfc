package app.superapp.promo

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.promo.data.PromotionsDto

/**
 * Super-app promotions for the given products around a location (both coordinates optional).
 */
interface PromotionApi {
    @GET("v2.1/superapp/promotions")
    suspend fun getPromotion(
        @Query("products") products: List<String>,
        @Query("lat") lat: Double?,
        @Query("lon") lon: Double?,
    ): ApiResponse<PromotionsDto>
}
