package app.discount.api

import retrofit2.http.GET
import retrofit2.http.Path

import taxi.tap30.passenger.feature.superapp.oldDiscountCenter.data.DiscountCenterResponseDto

interface DiscountCenterApi {
    /**
     * The Continuation parameter makes each method a suspend call under Retrofit's coroutine
     * support.
     */
    @GET("v3/superApp/discountCenter/getDiscounts")
    suspend fun getDiscounts(): DiscountCenterResponseDto

    @GET("v3/superApp/discountCenter/getDiscoveryDiscounts")
    suspend fun getDiscoveryDiscounts(): DiscountCenterResponseDto

    /**
     * Retrofit fills the category path segment and rejects a null category.
     */
    @GET("v3/superApp/lannoDor/getDiscounts/category/{category}")
    suspend fun getDiscounts(@Path("category") category: String): DiscountCenterResponseDto
}
