/*
 * Top-level order history payload that pairs an optional list of OrderCategoryDto with a required
 * OrderHistoryDataDto page.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class OrderHistoryDto(
    @SerializedName("categories")
    val categories: List<OrderCategoryDto>?,
    @SerializedName("orderHistoryData")
    val orderHistoryData: OrderHistoryDataDto,
) {
    companion object {
        /**
         * Fixture built from the nested fixtures: one category and one order.
         */
        val fixture = OrderHistoryDto(
            categories = listOf(OrderCategoryDto.fixture),
            orderHistoryData = OrderHistoryDataDto.fixture
        )
    }
}
