/*
 * Wraps a list of active orders; default is one shared instance holding an empty list.
 */
package app.order.model

data class ActiveOrders(
    val activeOrders: List<ActiveOrder>
) {

    companion object {
        val default = ActiveOrders(activeOrders = emptyList())

    }
}
