/*
 * Payload for a changed order, with an optional reason for the change.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Unlike OrderPlacedPayload, it adds a nullable reason string.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderUpdatedPayload")
data class OrderUpdatedPayload(
    val order: Order,
    val reason: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
