/*
 * Serializable Payload2 wrapping a refunded Order; customProperties defaults to null, so input
 * lacking it still decodes.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("cab.sollafen.ripple.core.OrderRefundedPayload")
data class OrderRefundedPayload(
    val order: Order,
    val customProperties: kotlinx.serialization.json.JsonObject? = null,
) : Payload2
