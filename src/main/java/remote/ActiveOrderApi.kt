package remote

import retrofit2.http.GET
import taxi.tap30.api.ApiResponse
import taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto.ActiveOrdersDto

/**
 * The user's orders that are still in progress, across services.
 */
interface ActiveOrderApi {
    @GET("v2.1/superapp/orders/active")
    suspend fun getActiveOrders(): ApiResponse<ActiveOrdersDto>
}
