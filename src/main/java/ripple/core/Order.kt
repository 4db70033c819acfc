package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * A placed order: the checkout's items and totals plus the order id and payment method.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.Order")
data class Order(
    val id: String,
    val items: List<Product>,
    val cartValue: Money,
    val grandTotal: Money,
    val cartId: String? = null,
    val discount: Money? = null,
    val shipping: Shipping? = null,
    val paymentMethod: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
