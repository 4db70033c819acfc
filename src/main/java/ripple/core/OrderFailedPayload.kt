/*
 * Serializable Payload2 describing a failed Order with a required reason string.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized name is the SerialName string, not this Kotlin package path.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.OrderFailedPayload")
public data
class OrderFailedPayload(
        val order: Order,
        val reason: String,
        val customProperties: PropertyMap? = null
) : Payload2
