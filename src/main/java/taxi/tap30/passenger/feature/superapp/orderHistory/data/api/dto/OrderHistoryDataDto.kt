/*
 * Holds one page of order history: a nullable orders list, read alongside the page index, page
 * size and total count as plain Ints.
 */
package taxi.tap30.passenger.feature.superapp.orderHistory.data.api.dto

import com.google.gson.annotations.SerializedName

data class OrderHistoryDataDto(
    @SerializedName("orders")
    val orders: List<OrderDto>?,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int,
    @SerializedName("total")
    val total: Int,
) {
    companion object {
        /**
         * Sample page holding one order fixture, with a size and total of one.
         */
        val fixture = OrderHistoryDataDto(
            orders = listOf(OrderDto.fixture),
            page = 0,
            size = 1,
            total = 1,
        )
    }
}
