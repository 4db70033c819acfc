/*
 * Combines the order categories with one page of order history data.
 */
package app.order.model

data class OrderHistoryModel(
    val categories: List<OrderCategoryModel>,
    val orderHistoryData: OrderHistoryDataModel
)
