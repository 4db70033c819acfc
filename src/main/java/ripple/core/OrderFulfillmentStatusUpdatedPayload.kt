/*
 * Records an order's fulfillment status change as a serializable Payload2, where only order and
 * newStatus must be given.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

/**
 * The serialized form uses this SerialName string rather than the Kotlin class name.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderFulfillmentStatusUpdatedPayload")
data class OrderFulfillmentStatusUpdatedPayload(
    val order: Order,
    val previousStatus: String? = null,
    val newStatus: String,
    val reason: String? = null,
    val customProperties: k0_2? = null,
) : Payload2
