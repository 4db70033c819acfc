/*
 * Serializable Payload for an emptied cart, tagged by a fixed serial name for polymorphic
 * encoding.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject as k0_2

@Serializable
@SerialName("cab.sollafen.ripple.core.CartEmptiedPayload")
data class CartEmptiedPayload(
    val cart: Cart,
    val customProperties: k0_2? = null,
) : Payload
