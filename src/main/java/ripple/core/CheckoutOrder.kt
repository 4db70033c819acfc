package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The order being built during checkout; it has no order id yet.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CheckoutOrder")
data class CheckoutOrder(
    val items: List<Product>,
    val cartValue: Money,
    val grandTotal: Money,
    val cartId: String? = null,
    val discount: Money? = null,
    val shipping: Shipping? = null,
    val customProperties: JsonObject? = null,
) : Payload2
