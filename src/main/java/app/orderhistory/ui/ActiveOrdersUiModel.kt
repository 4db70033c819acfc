/*
 * Holds the list of ActiveOrderUiModel cards as one UI model.
 */
package app.orderhistory.ui

data class ActiveOrdersUiModel(
    val activeOrders: List<ActiveOrderUiModel>
)
