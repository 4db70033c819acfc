/*
 * Data holder for one order item, carrying only its art URL.
 */
package app.order.model

data class OrderItemModel(val artUrl: String)
