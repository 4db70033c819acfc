/*
 * Payload for a product added to a cart, with the cart id when one is given.
 */
package ripple.core

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * cartId is nullable, so an add without a cart still encodes.
 */
@Serializable
@SerialName("cab.sollafen.ripple.core.ProductAddedPayload")
data class ProductAddedPayload(
    val product: Product,
    val cartId: String? = null,
    val customProperties: JsonObject? = null,
) : Payload2
