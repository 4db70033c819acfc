/*
 * One page of order history: its orders plus page, size and total counts.
 */
package app.order.model

data class OrderHistoryDataModel(
    val orders: List<OrderModel>, val page: Int, val size: Int, val total: Int
)
