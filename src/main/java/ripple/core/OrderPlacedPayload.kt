/*
 * Payload for a newly placed order.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Its fields match OrderCompletedPayload, so the serial name separates the two event types.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderPlacedPayload")
data class OrderPlacedPayload(
    val order: Order,
    val customProperties: JsonObject? = null,
) : Payload2
