/*
 * Payload for a cancelled order that can also name who cancelled it and why.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * issuer and reason are free-form strings that default to null.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderCancelledPayload")
data class OrderCancelledPayload(
    val order: Order,
    val issuer: String? = null,
    val reason: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
