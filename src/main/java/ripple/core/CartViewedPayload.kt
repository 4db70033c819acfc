/*
 * Serializable payload holding one cart plus optional custom JSON properties.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * When encoded through toJsonPayload, a null customProperties is left out because defaults are not
 * encoded.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.CartViewedPayload")
public data class CartViewedPayload(
    val cart: Cart,
    val customProperties: JsonObject? = null,
) : Payload2
