package orderHistory.data.api

import retrofit2.http.GET
import retrofit2.http.Query
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.OrderHistoryDto

/**
 * One page of the user's order history, optionally limited to one category (null: all).
 */
interface OrderRetrofitApiV2 {
    @GET("v2.1/superapp/orders/history")
    suspend fun getOrderHistory(
        @Query("category") category: String?,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiResponse<OrderHistoryDto>
}
