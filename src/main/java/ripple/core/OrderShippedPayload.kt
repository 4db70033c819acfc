/*
 * Serializable payload wrapping one order plus optional custom JSON properties, which default to
 * null.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The serial name is fixed, so moving the class leaves its encoded type name unchanged.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderShippedPayload")
public data class OrderShippedPayload(
    val order: Order,
    val customProperties: JsonObject? = null,
) : Payload2
